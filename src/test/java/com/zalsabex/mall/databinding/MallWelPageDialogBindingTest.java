package com.zalsabex.mall.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.mall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MallWelPageDialogBindingTest {

    @Test
    public void inflatesWelcomeDialogAndBindsItsViews() {
        MallWelPageDialogBinding binding =
                MallWelPageDialogBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.iv_btn), binding.ivBtn);
        assertSame(root.findViewById(R.id.iv_close), binding.ivClose);
        assertSame(root.findViewById(R.id.rl_ad_div), binding.rlAdDiv);
        assertSame(root.findViewById(R.id.rl_ad_div_bg), binding.rlAdDivBg);
        assertSame(root.findViewById(R.id.rl_div_two), binding.rlDivTwo);
        assertSame(root.findViewById(R.id.tv_content), binding.tvContent);
    }
}
