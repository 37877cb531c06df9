/*
 * Runs a dialog fragment through its lifecycle. onCreateDialog sets the cancel rules, onCreateView
 * inflates the subclass layout into a wrapping frame, onViewCreated hands over to initView, and
 * onStart clears the window background. dataBinding is set only when isUseDataBinding() is true,
 * so initView must not read it otherwise.
 */
package com.obvadex.base.fragmentdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: inflates getLayoutId() (through data binding when
 * isUseDataBinding()) at the layout's width, then calls initView(). No title, a transparent
 * window, so the layout's own card shows.
 */
public abstract class AbstractFragmentDialog<T extends ViewDataBinding> extends DialogFragment {
    public T dataBinding;
    protected SureListener sureListener;
    private boolean cancelOnTouchOutside = true;

    public interface SureListener {
        void onSure();
    }

    public AbstractFragmentDialog() {
    }

    public AbstractFragmentDialog(boolean cancelOnTouchOutside, boolean cancelOnBack) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        // setCancelable(false) also blocks touch-outside cancelling, because onCreateDialog
        // requires both flags.
        setCancelable(cancelOnBack);
    }

    public abstract boolean isUseDataBinding();

    public abstract int getLayoutId();

    public abstract void initView();

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touch outside cancels only when both flags allow it; arguments (true, false) give a
        // dialog that neither back nor an outside tap closes.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside && isCancelable());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The dialog has no container: a frame keeps the layout root's own width (e.g. 300dp).
        FrameLayout frame = new FrameLayout(inflater.getContext());
        if (isUseDataBinding()) {
            // attachToParent true puts the bound root inside the frame, and the frame, not the
            // binding root, becomes the fragment's view.
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), frame, true);
            return frame;
        }
        // With attachToParent true, inflate returns the frame itself, so both branches return the
        // same kind of wrapper.
        return inflater.inflate(getLayoutId(), frame, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Set in onStart, when the window exists; without it the default dialog background
            // would show around the layout's card.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void disMissDialog() {
        // Allowing state loss lets this run after the host has saved its state, where a plain
        // dismiss would throw.
        dismissAllowingStateLoss();
    }
}
