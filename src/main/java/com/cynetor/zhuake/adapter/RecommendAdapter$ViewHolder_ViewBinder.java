package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills the view fields of RecommendAdapter.ViewHolder from source.
 */
public final class RecommendAdapter$ViewHolder_ViewBinder implements ViewBinder<RecommendAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendAdapter.ViewHolder target, Object source) {
    return new RecommendAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
