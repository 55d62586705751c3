// Plain stand-in for the TwinklingRefreshLayout library's refresh layout (library not served).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps one scrolling child. A pull down at its top refreshes, a pull up at its end loads more
 * (while enabled); the header and bottom views show while these run.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    /** True while a refresh or a load-more runs, until its finish call. */
    private boolean busy;
    private float downY;
    private final float dragDistance = 48 * getResources().getDisplayMetrics().density;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(IHeaderView headerView) {
        header = headerView;
        addEdgeView(header.getView(), Gravity.TOP);
    }

    public void setBottomView(IBottomView bottomView) {
        bottom = bottomView;
        addEdgeView(bottom.getView(), Gravity.BOTTOM);
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void startRefresh() {
        busy = true;
        header.getView().setVisibility(VISIBLE);
        header.startAnim();
        listener.onRefresh(this);
    }

    public void finishRefreshing() {
        busy = false;
        header.reset();
        header.getView().setVisibility(GONE);
    }

    public void finishLoadmore() {
        busy = false;
        bottom.reset();
        bottom.getView().setVisibility(GONE);
    }

    /** Watches every touch (the child may forbid interception once it scrolls) and passes it on. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        float dy = ev.getY() - downY;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (!busy && action == MotionEvent.ACTION_MOVE && dy > 0 && !content.canScrollVertically(-1)) {
            header.getView().setVisibility(VISIBLE);
            header.onPullingDown(Math.min(dy / dragDistance, 1f));
        } else if (!busy && action == MotionEvent.ACTION_UP) {
            if (dy > dragDistance && !content.canScrollVertically(-1)) {
                startRefresh();
            } else if (-dy > dragDistance && !content.canScrollVertically(1) && enableLoadmore) {
                busy = true;
                bottom.getView().setVisibility(VISIBLE);
                bottom.startAnim();
                listener.onLoadMore(this);
            } else {
                finishRefreshing();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The first child that is neither the header nor the bottom view. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != bottom.getView()) {
                return child;
            }
        }
        return null;
    }
}
