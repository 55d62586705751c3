/*
 * Needs a TextView with id tv_title in the row. findRequiredViewAsType fails at bind time if it is
 * missing or not a TextView.
 */
package com.cynetor.zhuake.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

/**
 * Fills the ViewHolder fields by id and clears them on unbind.
 */
public class PayStyleAdapter$ViewHolder_ViewBinding<T extends PayStyleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PayStyleAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled by the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
