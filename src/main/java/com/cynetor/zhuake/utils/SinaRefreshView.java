/*
 * Builds its arrow and label in code, with no layout file. The refresh layout then switches the
 * label as the pull passes its threshold, while refreshing, and on reset.
 */
package com.cynetor.zhuake.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Pull-to-refresh header: an arrow image and a state text in one row.
 */
public class SinaRefreshView extends LinearLayout implements IHeaderView {

    private ImageView ivArrow;
    private TextView tvText;

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels: at density 2.0 this gives 24 px, used for the vertical padding
        // and the gap before the label.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        ivArrow = new ImageView(context);
        tvText = new TextView(context);
        tvText.setPadding(pad, 0, 0, 0);
        addView(ivArrow);
        addView(tvText);
        // Sets the starting label; the arrow stays empty until setArrowResource is called.
        reset();
    }

    public void setArrowResource(int resId) {
        ivArrow.setImageResource(resId);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        // A fraction of 1 or more means the pull reached the full trigger distance, so letting go
        // now starts the refresh.
        tvText.setText(fraction >= 1 ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        tvText.setText("正在刷新");
    }

    @Override
    public void reset() {
        tvText.setText("下拉刷新");
    }
}
