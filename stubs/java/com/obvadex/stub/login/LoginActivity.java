// Stand-in for the sign-in screen at the route "/login/Login" (part of the outside account SDK):
// one button that logs in through the LoginService stand-in and closes the screen.
package com.obvadex.stub.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.dn.drouter.ARouteHelper;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button login = new Button(this);
        login.setText("Log in");
        login.setOnClickListener(v -> {
            ARouteHelper.routeAccessServiceForResult("/service/login", "getLogin");
            finish();
        });
        setContentView(login);
    }
}
