/*
 * Binds a MailedDetailsActivity by returning a new MailedDetailsActivity_ViewBinding for the
 * finder, target and source.
 */
package com.cynetor.zhuake.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MailedDetailsActivity_ViewBinder implements ViewBinder<MailedDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, MailedDetailsActivity target, Object source) {
    return new MailedDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
