package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills the view fields of PayStyleAdapter.ViewHolder from source.
 */
public final class PayStyleAdapter$ViewHolder_ViewBinder implements ViewBinder<PayStyleAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PayStyleAdapter.ViewHolder target, Object source) {
    return new PayStyleAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
