package com.cynetor.zhuake.module.my.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

/**
 * Binds the list only; tvMoney comes from the list header, looked up by the fragment itself.
 */
public class GoldRechargeFragment_ViewBinding<T extends GoldRechargeFragment> implements Unbinder {
  protected T target;

  public GoldRechargeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;

    this.target = null;
  }
}
