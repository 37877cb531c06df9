/*
 * Shows a full-screen download tip whose background and button images come from remote URLs in
 * DownloadTipsConfig. It closes in one of four ways: the close icon, the OK button, the back key,
 * or a delayed task posted on the OK view. Each user-driven close removes that pending task first.
 * Each way out except the close icon reports its own event, and every creation raises the stored
 * show count by one.
 */
package com.dn.sdk.downloadtips;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dn.optimize.CustomImageTarget;
import com.dn.optimize.DownloadTipsConfig;
import com.dn.optimize.DownloadTipsCounter;
import com.dn.optimize.ErrorReporter;
import com.dn.optimize.EventReporter;
import com.dn.optimize.ImageLoader;
import com.dn.optimize.ImageRequestBuilder;
import com.dn.optimize.ImageTransition;
import com.dn.sdk.R;

public class TranslucentActivity extends Activity {
    public LinearLayout mainLayout;
    public ImageView okView;
    /**
     * Replaced in onCreate by the "close_time" extra; the value is an int extra widened to long.
     */
    public long closeDelayMillis = 3000;
    public AutoCloseTask closeTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the call throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the tip covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_translucent);
        // A missing extra keeps 3000, so the tip closes after 3 s; passing 5000 makes it close
        // after 5 s.
        closeDelayMillis = getIntent().getIntExtra("close_time", 3000);
        initViews();
        bindClickListeners();
        // count this display of the tip
        DownloadTipsCounter.setShowCount(DownloadTipsCounter.getShowCount() + 1);
        // Persists the count just raised, so later launches see the new total.
        DownloadTipsCounter.saveShowState();
    }

    public final void initViews() {
        EventReporter.onEvent(this, "popupdisplay");
        okView = findViewById(R.id.tv_ok);
        mainLayout = findViewById(R.id.ll_main);
        closeTask = new AutoCloseTask();
        // Posted on okView, so removal must go through okView.removeCallbacks with the same
        // closeTask instance.
        okView.postDelayed(closeTask, closeDelayMillis);
        try {
            if (!TextUtils.isEmpty(DownloadTipsConfig.instance.getBackgroundUrl())) {
                ImageRequestBuilder<Bitmap> request = ImageLoader.with(this).asBitmap();
                request.load(DownloadTipsConfig.instance.getBackgroundUrl());
                // The bitmap is set as the layout background only once loading finishes; until
                // then the layout's own background shows.
                request.into(new CustomImageTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                        mainLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
            if (!TextUtils.isEmpty(DownloadTipsConfig.instance.getButtonUrl())) {
                ImageLoader.with(this).load(DownloadTipsConfig.instance.getButtonUrl()).into(okView);
            }
        } catch (Exception e) {
            // Load failures are reported and swallowed, so the tip still shows without the remote
            // images.
            ErrorReporter.report(e);
        }
    }

    public final void bindClickListeners() {
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            // Cancels the pending auto-close, so "Autoclose" is not reported after the user has
            // already closed the tip.
            okView.removeCallbacks(closeTask);
            finish();
        });
        okView.setOnClickListener(view -> {
            okView.removeCallbacks(closeTask);
            EventReporter.onEvent(this, "know");
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Guards against a back press before initViews assigned the view.
        if (okView != null) {
            okView.removeCallbacks(closeTask);
        }
        EventReporter.onEvent(this, "back");
    }

    /**
     * Inner, not static, so run can call the enclosing activity's finish and pass it to
     * EventReporter.
     */
    public class AutoCloseTask implements Runnable {
        @Override
        public void run() {
            EventReporter.onEvent(TranslucentActivity.this, "Autoclose");
            finish();
        }
    }
}
