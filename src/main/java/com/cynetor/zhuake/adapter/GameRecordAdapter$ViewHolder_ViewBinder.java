/*
 * Butter Knife binder for a GameRecordAdapter row holder: bind returns a new
 * GameRecordAdapter$ViewHolder_ViewBinding built from the finder, holder and row source.
 */
package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRecordAdapter$ViewHolder_ViewBinder implements ViewBinder<GameRecordAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, GameRecordAdapter.ViewHolder target, Object source) {
    return new GameRecordAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
