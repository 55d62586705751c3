/*
 * Binds a GameRecordActivity by returning a new GameRecordActivity_ViewBinding for the finder,
 * target and source.
 */
package com.cynetor.zhuake.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRecordActivity_ViewBinder implements ViewBinder<GameRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, GameRecordActivity target, Object source) {
    return new GameRecordActivity_ViewBinding<>(target, finder, source);
  }
}
