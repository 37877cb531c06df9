// Stand-in for the voice-read ad SDK's list spacing: left, top, right and bottom offsets for every
// item, plus extra space before the first and after the last item.
package com.xlx.speech.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int firstExtra;
    private final int lastExtra;

    public SpacingItemDecoration(int left, int top, int right, int bottom, int firstExtra, int lastExtra) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.firstExtra = firstExtra;
        this.lastExtra = lastExtra;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(left, top, right, bottom);
        if (position == 0) {
            outRect.top += firstExtra;
        }
        if (position == state.getItemCount() - 1) {
            outRect.bottom += lastExtra;
        }
    }
}
