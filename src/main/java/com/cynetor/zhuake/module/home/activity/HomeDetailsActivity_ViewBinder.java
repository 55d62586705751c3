/*
 * Registers the binding for HomeDetailsActivity: bind hands the finder, target and source to a new
 * HomeDetailsActivity_ViewBinding.
 */
package com.cynetor.zhuake.module.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDetailsActivity_ViewBinder implements ViewBinder<HomeDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeDetailsActivity target, Object source) {
    // The returned Unbinder is the binding itself, so calling unbind on it clears the activity's
    // view fields.
    return new HomeDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
