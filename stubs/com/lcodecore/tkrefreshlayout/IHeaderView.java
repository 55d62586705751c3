// Plain stand-in for the TwinklingRefreshLayout library's IHeaderView (library not served).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
