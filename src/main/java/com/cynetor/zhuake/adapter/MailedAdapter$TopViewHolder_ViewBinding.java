/*
 * Fills the order number and status text fields of a MailedAdapter header holder, and clears them
 * on a single unbind.
 */
package com.cynetor.zhuake.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class MailedAdapter$TopViewHolder_ViewBinding<T extends MailedAdapter.TopViewHolder> implements Unbinder {
  protected T target;

  public MailedAdapter$TopViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type makes these lookups throw, naming the field.
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNumber = null;
    target.tvStatus = null;

    this.target = null;
  }
}
