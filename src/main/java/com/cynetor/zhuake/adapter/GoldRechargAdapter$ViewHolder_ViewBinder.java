package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Pairs the gold row holder with its binding, giving a new Unbinder on every bind call.
 */
public final class GoldRechargAdapter$ViewHolder_ViewBinder implements ViewBinder<GoldRechargAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, GoldRechargAdapter.ViewHolder target, Object source) {
    return new GoldRechargAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
