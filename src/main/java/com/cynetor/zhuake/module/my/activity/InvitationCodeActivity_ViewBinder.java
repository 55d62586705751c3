/*
 * Binds an InvitationCodeActivity by returning a new InvitationCodeActivity_ViewBinding for the
 * finder, target and source.
 */
package com.cynetor.zhuake.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitationCodeActivity_ViewBinder implements ViewBinder<InvitationCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, InvitationCodeActivity target, Object source) {
    return new InvitationCodeActivity_ViewBinding<>(target, finder, source);
  }
}
