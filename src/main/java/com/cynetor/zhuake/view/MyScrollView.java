/*
 * Turns every horizontal scroll change into exactly one of three listener calls. The left end is
 * tested first, then the right end.
 */
package com.cynetor.zhuake.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports scrolling: onLeft at the left end, onRight at the right end,
 * onScroll anywhere in between.
 */
public class MyScrollView extends HorizontalScrollView {

    public interface OnScrollListener1 {
        void onScroll();

        void onRight();

        void onLeft();
    }

    private OnScrollListener1 onScrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener1 onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling still happens, but nothing is reported.
        if (onScrollListener == null) return;
        // Content no wider than the view never moves from l = 0, so it only ever reports onLeft.
        if (l == 0) {
            onScrollListener.onLeft();
        } else if (l + getWidth() >= getChildAt(0).getWidth()) {
            onScrollListener.onRight();
        } else {
            onScrollListener.onScroll();
        }
    }
}
