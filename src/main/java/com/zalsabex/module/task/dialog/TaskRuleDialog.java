/*
 * Shows the rule title and text in an AlertDialog with one button that only dismisses it.
 * cancelable decides whether back or an outside tap can close it.
 */
package com.zalsabex.module.task.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.main.R;

/**
 * The task rules, shown over the task page.
 */
public class TaskRuleDialog {

    public static void show(FragmentActivity activity, boolean cancelable) {
        // A missing or finishing activity gets no dialog, so none is shown over a window that is
        // going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.task_rule)
                .setMessage(R.string.task_rule_content)
                .setPositiveButton(R.string.task_rule_ok, null)
                .setCancelable(cancelable)
                .show();
    }
}
