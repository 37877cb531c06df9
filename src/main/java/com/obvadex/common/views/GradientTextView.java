/*
 * Sets the paint's shader each time the size changes, so the gradient always spans the view's
 * current width.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is painted with a left-to-right gradient.
 */
public class GradientTextView extends AppCompatTextView {
    private static final int START_COLOR = 0xFFFFE259;
    private static final int END_COLOR = 0xFFFF8A00;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // From x 0 to w with y fixed; CLAMP holds the edge colours beyond that range, and the
        // width is known only here, not in the constructor.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
    }
}
