/*
 * Fills the name and id views once, from the user LoginHelp holds when the page is created. With
 * no user both views keep their layout text, and nothing here updates them later.
 */
package com.obvadex.mine.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.mine.R;

/**
 * The signed-in user's page: name and id.
 */
public class UserCenterActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_user_center);
        UserInfoBean user = LoginHelp.getInstance().getUserInfoBean();
        if (user != null) {
            ((TextView) findViewById(R.id.tv_user_name)).setText(user.getUserName());
            ((TextView) findViewById(R.id.tv_user_id)).setText("ID: " + user.getId());
        }
    }
}
