/*
 * Dialog subclass that only fixes the constructor to a context plus a theme resource; it adds no
 * behavior of its own.
 */
package com.obvadex.appqmlfl.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the voice-read task dialogs: a plain dialog on the given theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
