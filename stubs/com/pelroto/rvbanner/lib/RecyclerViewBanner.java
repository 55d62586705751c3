// Plain stand-in for the RecyclerViewBanner library's banner view (library not served; its R is given).
package com.pelroto.rvbanner.lib;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one banner at a time and moves to the next every interval while attached. The image is
 * filled by OnSwitchRvBannerListener; taps report the current index.
 */
public class RecyclerViewBanner extends FrameLayout {

    public interface OnSwitchRvBannerListener {
        void switchBanner(int position, AppCompatImageView bannerView);
    }

    public interface OnRvBannerClickListener {
        void onClick(int position);
    }

    private final AppCompatImageView imageView;
    private final TextView indicator;
    private List<Object> data = new ArrayList<>();
    private int currentIndex;
    private int interval = 3000;
    private OnSwitchRvBannerListener switchListener;
    private OnRvBannerClickListener clickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            currentIndex = (currentIndex + 1) % data.size();
            show();
            postDelayed(this, interval);
        }
    };

    public RecyclerViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new AppCompatImageView(context);
        imageView.setId(R.id.rvb_banner_image_view_id);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && !data.isEmpty()) {
                    clickListener.onClick(currentIndex);
                }
            }
        });
    }

    public void setRvBannerData(List<?> list) {
        data = new ArrayList<Object>(list);
        currentIndex = 0;
        show();
        restart();
    }

    public void isShowIndicator(boolean showIndicator) {
        indicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    public void setIndicatorInterval(int millis) {
        interval = millis;
        restart();
    }

    public void setOnSwitchRvBannerListener(OnSwitchRvBannerListener listener) {
        switchListener = listener;
        show();
    }

    public void setOnRvBannerClickListener(OnRvBannerClickListener listener) {
        clickListener = listener;
    }

    /** Hands the current index to the listener and updates the "i/n" indicator. */
    private void show() {
        if (data.isEmpty()) {
            return;
        }
        indicator.setText((currentIndex + 1) + "/" + data.size());
        if (switchListener != null) {
            switchListener.switchBanner(currentIndex, imageView);
        }
    }

    private void restart() {
        removeCallbacks(next);
        if (data.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
