// Plain stand-in for the TwinklingRefreshLayout library's IBottomView (library not served).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    void startAnim();

    void reset();
}
