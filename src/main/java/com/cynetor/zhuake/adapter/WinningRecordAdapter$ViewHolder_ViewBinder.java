package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills the view fields of WinningRecordAdapter.ViewHolder from source.
 */
public final class WinningRecordAdapter$ViewHolder_ViewBinder implements ViewBinder<WinningRecordAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WinningRecordAdapter.ViewHolder target, Object source) {
    return new WinningRecordAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
