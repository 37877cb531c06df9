/*
 * Builds the privacy dialog from a plain layout and wires its two buttons in initView.
 */
package com.obvadex.main.dialog;

import androidx.databinding.ViewDataBinding;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.main.R;

/**
 * The privacy agreement shown on first launch: agreeing tells the sure listener and closes,
 * disagreeing leaves the app. It cannot be cancelled.
 */
public class PersonGuideDialog extends AbstractFragmentDialog<ViewDataBinding> {

    public PersonGuideDialog() {
        super(false, false);
    }

    /**
     * Data binding is off, so the buttons are found by id on the inflated root.
     */
    @Override
    public boolean isUseDataBinding() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_dialog_person_guide;
    }

    @Override
    public void initView() {
        requireView().findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // The sure listener may be unset; the dialog closes either way.
            if (sureListener != null) {
                sureListener.onSure();
            }
            disMissDialog();
        });
        // Disagreeing ends the host activity and notifies no listener.
        requireView().findViewById(R.id.btn_disagree).setOnClickListener(v -> requireActivity().finish());
    }
}
