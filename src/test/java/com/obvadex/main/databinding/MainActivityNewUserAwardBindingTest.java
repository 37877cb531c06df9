/*
 * Checks the generated binding for the new-user award layout. Setting a BonusSkinBean fills both
 * title views, with the reward number placed between two string resources, and a later setter call
 * on the bean updates the view. The looper is idled after each change because the binding applies
 * pending updates on a later pass rather than at once.
 */
package com.obvadex.main.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;

import com.obvadex.main.R;
import com.obvadex.main.bean.BonusSkinBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewUserAwardBindingTest {

    @Test
    public void beanFillsBothTitlesAndAChangedFieldRebinds() {
        Context ctx = RuntimeEnvironment.getApplication();
        MainActivityNewUserAwardBinding binding = MainActivityNewUserAwardBinding.inflate(LayoutInflater.from(ctx));
        BonusSkinBean bean = new BonusSkinBean();
        bean.setRewardNum(50);
        bean.setName("skin");

        binding.setBonusSkinBean(bean);
        ShadowLooper.idleMainLooper();
        String prefix = ctx.getString(R.string.main_congratulation);
        String suffix = ctx.getString(R.string.main_gold);
        assertEquals(prefix + "50" + suffix, binding.jianliTitle.getText().toString());
        assertEquals("skin", binding.jianliTitle2.getText().toString());

        // There is no second setBonusSkinBean call: the bean itself must notify the binding of the
        // change.
        bean.setRewardNum(80);
        ShadowLooper.idleMainLooper();
        assertEquals(prefix + "80" + suffix, binding.jianliTitle.getText().toString());
    }
}
