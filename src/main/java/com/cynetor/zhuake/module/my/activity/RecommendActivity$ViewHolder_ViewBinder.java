/*
 * Connects ButterKnife to RecommendActivity.ViewHolder: bind passes the target and view source to
 * a new binding, whose returned Unbinder later clears the holder's fields.
 */
package com.cynetor.zhuake.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendActivity$ViewHolder_ViewBinder
    implements ViewBinder<RecommendActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendActivity.ViewHolder target, Object source) {
    return new RecommendActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
