package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills the view fields of ReceivingAddressListAdapter.ViewHolder from source.
 */
public final class ReceivingAddressListAdapter$ViewHolder_ViewBinder implements ViewBinder<ReceivingAddressListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReceivingAddressListAdapter.ViewHolder target, Object source) {
    return new ReceivingAddressListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
