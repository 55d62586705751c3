/*
 * Assigns the tab row and ViewPager of a MyPrizeActivity from the source by resource id, each cast
 * to its expected class. unbind nulls both fields and then target, so a second unbind fails with
 * IllegalStateException.
 */
package com.cynetor.zhuake.module.my.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class MyPrizeActivity_ViewBinding<T extends MyPrizeActivity> implements Unbinder {
  protected T target;

  public MyPrizeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutMian = finder.findRequiredViewAsType(source, R.id.layout_mian, "field 'layoutMian'", LinearLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMian = null;
    target.viewPager = null;

    this.target = null;
  }
}
