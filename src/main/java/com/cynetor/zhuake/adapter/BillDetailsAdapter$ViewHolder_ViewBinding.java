/*
 * Each lookup goes through findRequiredViewAsType. A row that lacks tv_content, tv_gold or
 * tv_time, or holds a non-TextView under one of them, fails at bind time rather than later at
 * setText.
 */
package com.cynetor.zhuake.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

/**
 * Fills the ViewHolder fields by id and clears them on unbind.
 */
public class BillDetailsAdapter$ViewHolder_ViewBinding<T extends BillDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BillDetailsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGold = finder.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second one throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvGold = null;
    target.tvTime = null;

    this.target = null;
  }
}
