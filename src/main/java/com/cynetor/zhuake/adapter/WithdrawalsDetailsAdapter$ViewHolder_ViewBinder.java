package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills the view fields of WithdrawalsDetailsAdapter.ViewHolder from source.
 */
public final class WithdrawalsDetailsAdapter$ViewHolder_ViewBinder implements ViewBinder<WithdrawalsDetailsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WithdrawalsDetailsAdapter.ViewHolder target, Object source) {
    return new WithdrawalsDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
