/*
 * Looks up the grid and the refresh layout in source and assigns them to the fragment's fields on
 * construction. unbind reverses this, nulling both fields and then the target, so the fragment
 * keeps neither view through the binding afterwards and a repeat unbind throws.
 */
package com.cynetor.zhuake.module.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.view.HeaderGridView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynetor.zhuake.R;

/**
 * Both views are required with these types, or the lookup throws naming the field.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headGrView = finder.findRequiredViewAsType(source, R.id.head_gr_view, "field 'headGrView'", HeaderGridView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headGrView = null;
    target.layoutRefreshLayout = null;

    // Clearing target last makes the null check above catch a second call.
    this.target = null;
  }
}
