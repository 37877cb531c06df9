/*
 * Dialog shown when the user has no guess energy. It counts down the time until energy is
 * available and offers a rewarded video once that time has run out. showNoEnergyDialog sets the
 * guess type and remaining time before show, because initView starts the countdown and loads the
 * ad from those fields. Tapping the claim button while time remains shows a toast. Otherwise the
 * dialog closes and a reward video plays, and a successful play adds one to the user's
 * guessEnergy. onDestroy cancels the timer.
 */
package com.obvadex.dialog;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.time.TimeFormatUtil;
import com.obvadex.appqmlfl.toast.ToastUtils;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.dialog.databinding.CommonNoEnergyDialogBinding;
import com.helper.adhelper.pool.AdMidController;
import com.helper.adhelper.pool.OpenVideoCallback;

public class GuessNoEnergyDialog extends GuessBaseAdDialog<CommonNoEnergyDialogBinding> {

    public long remainTime;
    public CountDownTimer countDownTimer;
    public int guessType;

    public static void showNoEnergyDialog(FragmentActivity context, int guessType, long remainTime) {
        // The fluent setters return the same dialog, so fields are set before the fragment manager
        // shows it under the tag "NoEnergy".
        new GuessNoEnergyDialog().setGuessType(guessType)
                .setRemainTime(remainTime).show(context.getSupportFragmentManager(), "NoEnergy");
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_no_energy_dialog;
    }


    @Override
    public void initView() {
        startCountDownTime();
        dataBinding.tvGiveUp.setOnClickListener(view -> disMissDialog());
        dataBinding.tvImmGet.setOnClickListener(view -> {
            // remainTime acts as the gate; the countdown lowers it and sets it to 0 when it
            // finishes.
            if (remainTime > 0) {
                String toastMsg = String.format("", remainTime);
                showToast(toastMsg);
            } else {
                // The dialog is closed before the video loads, so the reward callback does not
                // depend on this dialog still existing.
                disMissDialog();
                AdMidController.getInstance().loadRewardVideo(getActivity(), new OpenVideoCallback() {
                    @Override
                    public void success() {
                        // Each successful video adds exactly one energy, directly on the cached
                        // user info bean.
                        LoginHelp.getInstance().getUserInfoBean().guessEnergy += 1;
                    }

                    @Override
                    public void error() {

                    }
                });
            }
        });
        loadAd(guessType, 1, dataBinding.adContainer);
    }

    private void showToast(String msg) {
        ToastUtils.show(AppContextProvider.getContext(), msg);
    }


    public GuessNoEnergyDialog() {
        // Passes false for both flags, so the dialog cannot be closed by touching outside or
        // pressing back; only the give-up and claim buttons close it.
        super(false, false);
    }

    public GuessNoEnergyDialog setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public GuessNoEnergyDialog setGuessType(int guessType) {
        this.guessType = guessType;
        return this;
    }

    private void startCountDownTime() {
        // Only a value of exactly 0 hides the time views and skips the timer.
        if (remainTime == 0) {
            dataBinding.tvTime.setVisibility(View.GONE);
            dataBinding.tvTimeSuffix.setVisibility(View.GONE);
            return;
        }
        // remainTime is first taken as milliseconds for the timer's length, and each tick then
        // overwrites it with whole seconds. For example, 90000 runs for 90 s, and a tick at 45500
        // ms left stores 45 and shows formatSeconds(45). A tick with under 1000 ms left floors to
        // 0, which already unlocks the claim button.
        countDownTimer = new CountDownTimer(remainTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainTime = millisUntilFinished / 1000;
                dataBinding.tvTime.setText(TimeFormatUtil.formatSeconds(remainTime));
            }

            @Override
            public void onFinish() {
                remainTime = 0;
                dataBinding.tvTime.setVisibility(View.GONE);
                dataBinding.tvTimeSuffix.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing into the binding after the dialog is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
