/*
 * Sets RecommendActivity's list view and refresh layout from a view source, and sets them back to
 * null on unbind. Both lookups are required, so a layout missing either id fails binding with a
 * message naming the field.
 */
package com.cynetor.zhuake.module.my.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynetor.zhuake.R;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
  protected T target;

  public RecommendActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.layoutRefreshLayout = null;

    this.target = null;
  }
}
