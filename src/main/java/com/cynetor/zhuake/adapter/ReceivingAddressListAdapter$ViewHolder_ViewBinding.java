/*
 * Binds the five TextViews of an address row (name, phone, address, and the edit and delete
 * buttons) through findRequiredViewAsType. A row that lacks any of these ids, or holds another
 * view type under one, fails at bind time.
 */
package com.cynetor.zhuake.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

/**
 * Fills the ViewHolder fields by id and clears them on unbind.
 */
public class ReceivingAddressListAdapter$ViewHolder_ViewBinding<T extends ReceivingAddressListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReceivingAddressListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // No listeners are attached here; ReceivingAddressListAdapter sets them on tvEdit and tvDelete
    // in every getXView call.
    target.tvEdit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvEdit = null;
    target.tvDelete = null;

    this.target = null;
  }
}
