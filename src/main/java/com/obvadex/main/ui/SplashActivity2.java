/*
 * Runs the app's launch screen: it tags the ad manager with channel, user id and register time,
 * gates everything behind a privacy agreement dialog, asks for permissions, and then shows a
 * splash ad or jumps straight to MainActivity. Agreement state lives in two stores: the MMKV key
 * DEAL, which decides whether the dialog appears, and the SpUtils key agreement_first, which
 * decides whether ads load in onCreate and whether showSplash plays the ad. Control reaches
 * showSplash from the permission helper callbacks, from onStart's static flags and from the
 * permission result. Leaving goes through goToMain, whose isGoToMain flag lets only the first
 * caller start the next screen.
 */
package com.obvadex.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.common.adsdk.listener.SplashListener;
import com.obvadex.adcall.AdManager;
import com.obvadex.appqmlfl.statusbar.StatusBarHelper;
import com.obvadex.appqmlfl.context.AppContextBinder;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.appqmlfl.util.AppInfo;
import com.obvadex.appqmlfl.util.SpUtils;
import com.obvadex.appqmlfl.screen.ScreenAdapter;
import com.obvadex.appqmlfl.kd.KdInitializer;
import com.obvadex.appqmlfl.notify.NotifyForegroundHelper;
import com.obvadex.appqmlfl.startup.AdInitializer;
import com.obvadex.appqmlfl.login.LoginResultCallback;
import com.obvadex.appqmlfl.permission.PermissionHelper;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.MsManagerHelp;
import com.obvadex.main.R;
import com.obvadex.main.common.CommonParams;
import com.obvadex.main.dialog.PersonGuideDialog;
import com.gyf.immersionbar.BarHide;
import com.helper.adhelper.activity.SplashActivity;
import com.ms.sdk.Express;

import java.util.concurrent.Executors;

public class SplashActivity2 extends SplashActivity {
    /**
     * MMKV key checked by checkDeal; it is written true only when the user confirms the guide
     * dialog.
     */
    public static final String DEAL = "main_agree_deal";
    public Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Wall-clock time of the last onPause, compared in onResume.
     */
    public long stopTime;
    /**
     * Set by the first goToMain call so that ad dismissal and turnToNext cannot both start
     * MainActivity.
     */
    public boolean isGoToMain = false;

    /**
     * Relaunches the splash as the root of a fresh task; CLEAR_TASK only takes effect together
     * with NEW_TASK, and the calling activity is finished afterwards.
     */
    public static void startClearLastTask(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            ScreenAdapter.setDesignWidth(this, 375.0F);
            StatusBarHelper statusBar = StatusBarHelper.with(this);
            statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
            statusBar.setFitsSystemWindows(true);
            statusBar.init();

        //写入渠道号
        AdManager.getInstance().setChannel(AppInfo.getChannel());


        // Stored values are pushed first so the ad manager has an id before login state is
        // checked; an empty string is used when none was saved.
        String userId = SpUtils.getString("userId", "");
        String userCreateTs = SpUtils.getString("user_create_ts", "");
        AdManager.getInstance().setUserId(userId);
        AdManager.getInstance().setRegisterTime(userCreateTs);
        // A logged-in user overrides the stored values at once; otherwise the callback overrides
        // them only after a successful login, and a failed login keeps the stored ones.
        if (!LoginHelp.getInstance().needsLogin()) {
            AdManager.getInstance().setUserId(LoginHelp.getInstance().getUserInfoBean().getId());
            AdManager.getInstance().setRegisterTime(LoginHelp.getInstance().getUserInfoBean().getCreated_ts());
        } else {
            LoginHelp.getInstance().setResultCallBack(new LoginResultCallback() {
                @Override
                public void setResult(boolean isSuccess) {
                    if (isSuccess) {
                        AdManager.getInstance().setUserId(LoginHelp.getInstance().getUserInfoBean().getId());
                        AdManager.getInstance().setRegisterTime(LoginHelp.getInstance().getUserInfoBean().getCreated_ts());
                    }
                }
            });
        }
        // Users who agreed on an earlier launch start loading the splash ad here, ahead of the
        // permission step in checkDeal.
        boolean agreed = SpUtils.getBoolean("agreement_first", false);
        if (agreed) {
            loadSplashAD();
        }
        checkDeal();
    }

    @Override
    public ViewGroup getAdContainer() {
        return findViewById(R.id.ad_container);
    }

    /**
     * Chooses between the permission request, for users who already accepted, and the guide
     * dialog, whose confirm button loads the ad, records both agreement flags, starts the
     * post-agreement and OAID initialisation, then requests permissions.
     */
    private void checkDeal() {
        boolean dealAgreed = MmkvCache.getInstance().getKv().getBoolean(DEAL, false);
        if (dealAgreed) {
            PermissionHelper.requestPermissions(this, new PermissionHelper.SplashCallback() {
                @Override
                public void onShowSplash() {
                    showSplash();
                }
            });
        } else {
            PersonGuideDialog dialog = new PersonGuideDialog();
            dialog.setSureListener(new AbstractFragmentDialog.SureListener() {
                @Override
                public void onSure() {
                    // Both flags are written right after loadSplashAD returns, so the later
                    // showSplash call sees agreement_first as true and plays the ad.
                    loadSplashAD();
                    MmkvCache.getInstance().getKv().putBoolean(DEAL, true); // 同意协议后存 sp
                    SpUtils.putBoolean("agreement_first", true);
                    AdInitializer.initAfterAgree(getApplication());
                    if (!AdInitializer.oaidInitialized) {
                        // Attempting to fetch OAID because it hasn't been initialized
                        AdInitializer.initOaid(getApplication());
                    }
                    requestLocalPermissions();
                }
            });
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    private void goToMainWithExtra(String shortCutType) {
        MainActivity.startWithExtra(this, shortCutType);
        finish();
    }

    /**
     * Returns true only when a non-empty shortCutType extra was present, in which case
     * MainActivity has already been started and this activity finished.
     */
    private boolean checkShortCuts() {
        Intent intent = getIntent();
        if (null == intent) {
            return false;
        }
        String shortCutType = intent.getStringExtra("shortCutType");
        if (shortCutType == null || shortCutType.isEmpty()) {
            return false;
        }
        goToMainWithExtra(shortCutType);
        return true;
    }

    /**
     * 在线程池中初始化 Kd SDK
     */
    private void initKdSdk() {
        // KdInitializer runs on a pool thread rather than the UI thread; a new cached pool is
        // created on each call.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                KdInitializer.init(getApplication());
            }
        });
    }

    /**
     * Express starts only once the observed init flag turns true; the observer is tied to this
     * activity's lifecycle, so a value arriving after destroy is not delivered.
     */
    private void initMsManager() {
        //Ms SDK 初始化完成后再启动
        MsManagerHelp.getInstance().getIsInitMLD().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isInit) {
                if (isInit) {
                    Express.getInstance().Go(getApplicationContext());
                    Express.getInstance().setUserID(getApplicationContext(), "0000000");
                }
            }
        });
    }

    private void requestLocalPermissions() {
        PermissionHelper.requestPermissions(this, new PermissionHelper.SplashCallback() {
            @Override
            public void onShowSplash() {
                showSplash();
            }
        });
    }

    @Override
    public SplashListener getSplashListener() {
        return splashListener;
    }

    /**
     * Only onAdDismissed and turnToNext move on, both through goToMain; the other callbacks do
     * nothing.
     */
    public SplashListener splashListener = new SplashListener() {
        @Override
        public void onAdClicked() {
        }
        @Override
        public void onAdDismissed() {
            goToMain();
        }
        @Override
        public void onAdError(int code, String msg) {
        }
        @Override
        public void onAdExposure() {
        }
        @Override
        public void onAdLoad() {
        }
        @Override
        public void onAdShow() {
        }
        @Override
        public void turnToNext() {
            goToMain();
        }
        @Override
        public void onAdStatus(int whatEvent, Object result) {
        }
    };

    @Override
    public int getSplashTimeOut() {
        // Timeout value handed to the base splash class through this override.
        return 7_000;
    }

    @Override
    public int getLayoutID() {
        return R.layout.main_activity_splash;
    }

    @Override
    public String getMainSplashAdID() {
        return "2599";
    }

    @Override
    public String getSecondSplashAdID() {
        return "2598";
    }

    @Override
    public void loadSplashAD() {
        // Order: ad pre-init and AdManager init, then the Ms and Kd SDK setup, and only then the
        // base class load.
        AdInitializer.preInit(getApplication());
        AdManager.getInstance().init(getApplication(), "YOUR_AD_APP_ID");
        initMsManager();
        initKdSdk();
        super.loadSplashAD();
    }

    /**
     * A launch URI sends its htmlopen and itemNum query values to MainActivity, either of which
     * may be null; without a URI a shortcut extra is tried, and its early return skips the finish
     * below because goToMainWithExtra has already finished.
     */
    private void goToMain() {
        if (!isGoToMain) {
            isGoToMain = true;
            Uri uri = getIntent().getData();
            if (uri != null) {
                String htmlUrl = uri.getQueryParameter("htmlopen");
                String itemNum = uri.getQueryParameter("itemNum");
                MainActivity.start(this, itemNum, htmlUrl);
            } else {//非网页，检查shortCuts
                if (checkShortCuts()) {
                    return;
                }
                MainActivity.start(this);
            }
            finish();
        }
    }

    @Override
    public void showSplash() {
        // A saved OAID lets network params and the OAID fetch run now; otherwise a lifecycle-bound
        // observer waits for the first non-empty OAID, and nothing is registered once the activity
        // is finishing.
        if (!TextUtils.isEmpty(SpUtils.getString("share_util_oaid", ""))) {
            CommonParams.setNetWork();
            AdInitializer.fetchOaid();
        } else {
            //oaid还未初始化好，监听oaid初始化结果
            if (!isFinishing()) {
                AdInitializer.getOaidLiveData().observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String oaid) {
                        if (!TextUtils.isEmpty(oaid)) {
                            CommonParams.setNetWork();
                            AdInitializer.fetchOaid();
                        }
                    }
                });
            }
        }

        //绑定上下文
        AppContextBinder.bind(AppContextProvider.getAppContext());

        //在隐私协议同意的情况下才请求开屏广告
        boolean agreed = SpUtils.getBoolean("agreement_first", false);
        // Without agreement the ad is skipped and the app goes straight to MainActivity.
        if (agreed) {
            super.showSplash();
        } else {
            goToMain();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        NotifyForegroundHelper.switchForeground(true);
        // showSplashNow takes priority over showSplashOnStart; whichever flag is used is reset to
        // false after its action, so it fires once.
        if (PermissionHelper.showSplashNow) {
            showSplash();
            PermissionHelper.showSplashNow = false;
        } else {
            if (PermissionHelper.showSplashOnStart) {
                PermissionHelper.requestPermissionsOnStart(this, new PermissionHelper.SplashCallback() {
                    @Override
                    public void onShowSplash() {
                        showSplash();
                    }
                });
                PermissionHelper.showSplashOnStart = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume under one second after the pause, e.g. paused at 10,000 ms and resumed at
        // 10,400, clears permissionRequesting; after a longer gap a set flag is passed to the
        // setter as true again.
        if (System.currentTimeMillis() - stopTime < 1_000) {
            if (PermissionHelper.permissionRequesting) {
                PermissionHelper.setPermissionRequesting(false);
            }
        } else {
            if (PermissionHelper.permissionRequesting) {
                PermissionHelper.setPermissionRequesting(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NotifyForegroundHelper.switchForeground(false);
        // Recorded on pause so onResume can measure how long the screen was away.
        stopTime = System.currentTimeMillis();
    }

    /**
     * Passing null to removeCallbacksAndMessages removes every pending callback and message on
     * mHandler, whatever its token.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ads are released when the splash is destroyed.
        AdManager.getInstance().releaseAds();
        //防止内存泄露
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded to PermissionHelper together with a callback that
        // runs showSplash.
        PermissionHelper.handlePermissionResult(requestCode, permissions, grantResults, this, new PermissionHelper.SplashCallback() {
            @Override
            public void onShowSplash() {
                showSplash();
            }
        });
    }
}
