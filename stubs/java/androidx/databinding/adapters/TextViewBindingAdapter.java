// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (androidx data-binding runtime,
// not served by any registry): the one adapter the bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it differs, so the cursor and listeners are left alone otherwise. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Skips changes of spans alone, which the library applies to Spanned text.
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
