/*
 * Creates the binding for the result dialog's ViewHolder: bind hands the holder, finder and source
 * to HomeDetailsActivity$ViewHolder_ViewBinding, which looks up the views.
 */
package com.cynetor.zhuake.module.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDetailsActivity$ViewHolder_ViewBinder implements ViewBinder<HomeDetailsActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeDetailsActivity.ViewHolder target, Object source) {
    return new HomeDetailsActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
