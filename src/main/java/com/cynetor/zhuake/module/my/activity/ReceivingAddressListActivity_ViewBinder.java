/*
 * Binds a ReceivingAddressListActivity by creating a ReceivingAddressListActivity_ViewBinding from
 * the finder, activity and source, and returning it as the Unbinder.
 */
package com.cynetor.zhuake.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivingAddressListActivity_ViewBinder implements ViewBinder<ReceivingAddressListActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceivingAddressListActivity target, Object source) {
    return new ReceivingAddressListActivity_ViewBinding<>(target, finder, source);
  }
}
