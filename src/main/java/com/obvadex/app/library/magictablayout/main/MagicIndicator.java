/*
 * Tab strip bound to a ViewPager. bind builds one equal-width TextView per page, and a tap moves
 * the pager. The pager's page-change events call select, so the highlighted tab also follows
 * swipes.
 */
package com.obvadex.app.library.magictablayout.main;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** Tab bar: one tab per page title of the bound pager; a tap selects its page. */
public class MagicIndicator extends FrameLayout {
    private final LinearLayout tabs;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bind(final ViewPager pager) {
        // Clearing first lets bind run again after the adapter changes without stacking old tabs.
        // A missing adapter gives zero tabs.
        tabs.removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            // Passing false jumps straight to the page without the smooth-scroll animation.
            tab.setOnClickListener(v -> pager.setCurrentItem(index, false));
            // Width 0 with weight 1 splits the strip evenly; four tabs each get a quarter.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the current page right away, since onPageSelected fires only on later
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#FF5722") : Color.DKGRAY);
        }
    }
}
