// Plain stand-in for the TwinklingRefreshLayout library's footer LoadingView (library not served).
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * A small spinner with "加载中..." shown while more items load.
 */
public class LoadingView extends LinearLayout implements IBottomView {

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("加载中...");
        addView(text);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void startAnim() {
    }

    @Override
    public void reset() {
    }
}
