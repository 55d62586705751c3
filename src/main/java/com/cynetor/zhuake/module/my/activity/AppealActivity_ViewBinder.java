/*
 * Binds an AppealActivity by returning a new AppealActivity_ViewBinding for the finder, target and
 * source.
 */
package com.cynetor.zhuake.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppealActivity_ViewBinder implements ViewBinder<AppealActivity> {
  @Override
  public Unbinder bind(Finder finder, AppealActivity target, Object source) {
    return new AppealActivity_ViewBinding<>(target, finder, source);
  }
}
