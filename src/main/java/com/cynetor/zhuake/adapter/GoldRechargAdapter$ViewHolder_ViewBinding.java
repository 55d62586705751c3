package com.cynetor.zhuake.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class GoldRechargAdapter$ViewHolder_ViewBinding<T extends GoldRechargAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Throws if the row layout lacks one of these ids or the view is of a different class.
   */
  public GoldRechargAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvGive = finder.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
  }

  /**
   * Works once. Calling it again throws because target was already cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvGive = null;
    target.tvMoney = null;
    target.layoutBg = null;

    this.target = null;
  }
}
