package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills the view fields of IconAdapter.ViewHolder from source.
 */
public final class IconAdapter$ViewHolder_ViewBinder implements ViewBinder<IconAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, IconAdapter.ViewHolder target, Object source) {
    return new IconAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
