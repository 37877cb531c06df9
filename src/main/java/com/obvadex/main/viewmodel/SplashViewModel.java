/*
 * Splash-screen view model whose initModel only creates a SplashModel and registers no listener on
 * it.
 */
package com.obvadex.main.viewmodel;

import android.content.Context;

import com.obvadex.appqmlfl.model.SplashModel;
import com.obvadex.base.viewmodel.MvmBaseViewModel;

public class SplashViewModel extends MvmBaseViewModel<Object, SplashModel> {

    @Override
    public void initModel(Context context) {
        model = new SplashModel();
    }
}
