/*
 * Connects ButterKnife to WithdrawalsDetailsActivity: bind creates a
 * WithdrawalsDetailsActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.cynetor.zhuake.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalsDetailsActivity_ViewBinder
    implements ViewBinder<WithdrawalsDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawalsDetailsActivity target, Object source) {
    return new WithdrawalsDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
