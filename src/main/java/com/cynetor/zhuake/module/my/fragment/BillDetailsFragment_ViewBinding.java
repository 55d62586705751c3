/*
 * When constructed, assigns the list and refresh-layout views found in the source to the
 * fragment's fields, and unbind clears them again. Both lookups are required, so a layout lacking
 * either id fails at bind time.
 */
package com.cynetor.zhuake.module.my.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynetor.zhuake.R;

// Generated code from Butter Knife. Do not modify!
public class BillDetailsFragment_ViewBinding<T extends BillDetailsFragment> implements Unbinder {
  protected T target;

  public BillDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first one cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.layoutRefreshLayout = null;

    this.target = null;
  }
}
