/*
 * A DialogFragment whose setters must be called before it is shown: onCreateDialog reads the
 * back-key setting, and onCreateView reads the content view and the text. onStart arms a one-shot
 * timer on a main-looper handler that calls dismissCusDialog. The caller may also call
 * dismissCusDialog directly, and both paths clear the timer first.
 */
package com.dn.sdk;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * The loading dialog shown while a reward video is fetched. It shows the caller's view, or a
 * progress wheel with a line of text, and closes itself after the loading time.
 */
public class OptimizeLoadingDialog extends DialogFragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismissCusDialog();
        }
    };
    private boolean dismissOnBackPressed = true;
    /**
     * Delay in milliseconds for postDelayed; zero or less means the dialog stays until it is
     * dismissed.
     */
    private int loadingTime;
    private View contentView;
    private String loadingContent;

    public OptimizeLoadingDialog() {
    }

    public void setDismissOnBackPressed(boolean dismissOnBackPressed) {
        this.dismissOnBackPressed = dismissOnBackPressed;
    }

    public void setLoadingTime(int loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setLoadingContent(String loadingContent) {
        this.loadingContent = loadingContent;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside never closes the dialog; only the back key can, and only when
        // dismissOnBackPressed is true.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(dismissOnBackPressed);
        if (dialog.getWindow() != null) {
            // Transparent window, so only the returned view is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (contentView != null) {
            // A view has at most one parent, and returning a view still attached elsewhere would
            // make addView throw IllegalStateException, so it is detached first.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            return contentView;
        }
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        // Padding is in pixels; the background is translucent black behind a progress wheel and
        // white text.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(inflater.getContext()));
        TextView text = new TextView(inflater.getContext());
        text.setTextColor(Color.WHITE);
        text.setText(loadingContent == null || loadingContent.isEmpty() ? "Loading..." : loadingContent);
        layout.addView(text);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (loadingTime > 0) {
            // onStart runs again each time the dialog returns to the foreground; removing the task
            // first restarts the full countdown instead of stacking a second timer.
            handler.removeCallbacks(dismissTask);
            handler.postDelayed(dismissTask, loadingTime);
        }
    }

    /**
     * Closes the dialog if it is showing; otherwise does nothing.
     */
    public void dismissCusDialog() {
        handler.removeCallbacks(dismissTask);
        if (isAdded()) {
            // Allows state loss, so the timer can still close the dialog after the host has saved
            // its state.
            dismissAllowingStateLoss();
        }
    }
}
