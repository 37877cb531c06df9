/*
 * Shows a full-screen, non-cancellable completion dialog with the reward count, a shrink-to-fit
 * reward unit, an uninstall tip and a countdown on the confirm button. The constructor inflates
 * the layout and wires the views; callers then fill them through showReward and
 * bindCompleteConfig. Once attached, playEntranceAnimation shrinks the reward text and slides the
 * tip block open. The overrides updateCountdown, disableConfirmButton and resetConfirmButton
 * render the inherited countdown state on the confirm button. View and click events are reported
 * only while eventReportDisabled is false.
 */
package com.obvadex.appqmlfl.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.appqmlfl.report.EventReporter;
import com.obvadex.appqmlfl.util.ViewClickListener;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.IAdData;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

/**
 * 多次奖励卸载提示弹窗
 */
public class MultipleRewardUninstallDialog extends CountdownDialog {

    public TextView confirmButton;

    public View rewardLayout;
    public View tipLayout;
    public TextView rewardCountView;
    public TextView rewardUnitView;
    public TextView extendedRewardView;
    public TextView uninstallTipView;
    public TextView extendedRewardTipView;

    /**
     * Base label for the confirm button: updateCountdown appends the seconds to it and
     * resetConfirmButton restores it, which is why bindCompleteConfig replaces it when a config
     * supplies its own button text.
     */
    public String confirmText = "知道了";

    public MultipleRewardUninstallDialog(@NonNull Context context) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_multiple_reward_task_complete_uninstall_tips);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    @Override
    public void show() {
        try {
            // The window is resized only after super.show(), so the match-parent size lands on the
            // window that is actually showing; any Throwable from showing or resizing is
            // swallowed.
            super.show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        } catch (Throwable e) {

        }
    }

    public final void initViews() {
        setCancelable(false);

        confirmButton = findViewById(R.id.xlx_voice_tv_confirm);
        confirmButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The click event is reported before confirm() runs, and skipped when reporting is
                // disabled.
                if (!eventReportDisabled) {
                    EventReporter.report("experiencereward_page_click");
                }
                confirm();
            }
        });

        rewardLayout = findViewById(R.id.xlx_voice_layout_reward);
        tipLayout = findViewById(R.id.xlx_voice_layout_tip);

        rewardCountView = findViewById(R.id.xlx_voice_tv_reward_count);
        rewardUnitView = findViewById(R.id.xlx_voice_tv_reward_unit);
        extendedRewardView = findViewById(R.id.xlx_voice_tv_extended_reward);
        uninstallTipView = findViewById(R.id.xlx_voice_tv_uninstall_tip);
        extendedRewardTipView = findViewById(R.id.xlx_voice_tv_extended_reward_tip);
    }

    public void showReward(AdReward rewardInfo) {
        rewardCountView.setText(rewardInfo.getFormatRewardCount());
        rewardUnitView.setText(rewardInfo.getRewardName());

        // Shrinks the unit text 1px at a time until it fits the xlx_voice_dp_100 width, giving up
        // once the size drops below xlx_voice_dp_26. Because that floor is checked after each
        // shrink, the text can end one pixel under it: with a 52px floor and a 54px start that
        // never fits, the sizes go 53, 52, 51 and the loop stops at 51.
        float maxRewardWidth = getContext().getResources().getDimension(R.dimen.xlx_voice_dp_100);
        float rewardWidth = rewardUnitView.getPaint().measureText(rewardInfo.getRewardName());
        while (rewardWidth > maxRewardWidth) {
            rewardUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rewardUnitView.getTextSize() - 1);
            rewardWidth = rewardUnitView.getPaint().measureText(rewardInfo.getRewardName());
            if (rewardUnitView.getTextSize() < getContext().getResources().getDimension(R.dimen.xlx_voice_dp_26)) {
                break;
            }
        }
    }

    @Override
    public void resetConfirmButton() {
        // Re-enables the button at full opacity and drops the countdown suffix by restoring the
        // plain confirmText.
        confirmButton.setEnabled(true);
        confirmButton.setAlpha(1f);
        confirmButton.setText(confirmText);
    }

    @Override
    public void disableConfirmButton() {
        confirmButton.setEnabled(false);
    }

    public final void playEntranceAnimation() {
        // reward animation
        ValueAnimator rewardAnimation = ValueAnimator.ofFloat(0f, 1f);
        rewardAnimation.setDuration(400);
        // Captured once when the animation is built, so any shrinking showReward already did
        // counts as the starting size.
        final float rewardUnitOriginSize = rewardUnitView.getTextSize();
        rewardAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Resources resources = getContext().getResources();
                float fraction = animation.getAnimatedFraction();
                // At fraction 0 the count text is xlx_voice_dp_52 and at 1 it is that minus
                // xlx_voice_dp_17; halfway it is xlx_voice_dp_52 minus half of xlx_voice_dp_17.
                // The unit size and the top margin move linearly the same way, toward
                // xlx_voice_dp_26 and toward xlx_voice_dp_31 minus xlx_voice_dp_11.
                rewardCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.xlx_voice_dp_52) -
                        resources.getDimensionPixelSize(R.dimen.xlx_voice_dp_17) * fraction);
                rewardUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        rewardUnitOriginSize - (rewardUnitOriginSize - resources.getDimensionPixelSize(R.dimen.xlx_voice_dp_26)) * fraction);

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rewardLayout.getLayoutParams();
                params.topMargin = (int) (resources.getDimensionPixelSize(R.dimen.xlx_voice_dp_31) -
                        resources.getDimensionPixelSize(R.dimen.xlx_voice_dp_11) * fraction);
                rewardLayout.setLayoutParams(params);
            }
        });
        // With this 800 ms delay and two 400 ms animations played in sequence, the tip finishes
        // opening about 1600 ms after the set starts.
        rewardAnimation.setStartDelay(800);

        ViewGroup parent = (ViewGroup) tipLayout.getParent();
        // Measures the tip at the parent's exact width with unbounded height to learn its natural
        // height before it is visible; this relies on the parent already having a measured width.
        tipLayout.measure(View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int finalHeight = tipLayout.getMeasuredHeight();
        ValueAnimator tipAnimation = ValueAnimator.ofFloat(0f, 1f);
        tipAnimation.setDuration(400);
        tipAnimation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tipLayout.setVisibility(View.VISIBLE);
            }
        });
        tipAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // With a zero measured height the tip is only made visible, with no height or fade
                // animation.
                if (finalHeight > 0) {
                    ViewGroup.LayoutParams params = tipLayout.getLayoutParams();
                    params.height = (int) (finalHeight * fraction);
                    tipLayout.setLayoutParams(params);
                    tipLayout.setAlpha(fraction);
                }
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(rewardAnimation, tipAnimation);
        set.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = findViewById(R.id.xlx_voice_cl_content);
        // Posted to the content view so playEntranceAnimation runs after attachment instead of
        // inside this callback.
        content.post(this::playEntranceAnimation);
    }

    @Override
    public void updateCountdown(long millisLeft) {
        // Seconds are rounded, not truncated: 2499 ms shows as confirmText(2) and 2500 ms as
        // confirmText(3).
        confirmButton.setText(confirmText + "(" + Math.round(millisLeft / 1000f) + ")");
    }

    public void bindCompleteConfig(ExperienceAdvertPageInfo.CompleteDialogConfigDTO completeConfig, IAdData simpleAdDetail) {
        // With a config, every text including the button label comes from the bean. Without one, a
        // fixed highlighted reward tip and an uninstall tip naming the ad are used, while the
        // extended reward title and the button keep their existing text; simpleAdDetail must then
        // be non-null.
        if (completeConfig != null) {
            extendedRewardView.setText(completeConfig.getExtendedRewardTitle());
            extendedRewardTipView.setText(Html.fromHtml(completeConfig.getExtendedRewardTip()));
            uninstallTipView.setText(completeConfig.getUninstallTip());
            confirmButton.setText(completeConfig.getButton());
            confirmText = completeConfig.getButton();
        } else {
            extendedRewardTipView.setText(Html.fromHtml("明天还可获得<font color='#FF295B'>体验奖励</font>！"));
            uninstallTipView.setText(String.format("不要卸载【%s】", simpleAdDetail.getAdName()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page-view event fires in onCreate, and only when reporting is enabled.
        if (!eventReportDisabled) {
            EventReporter.report("experiencereward_page_view");
        }
    }
}
