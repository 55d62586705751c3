/*
 * Gives ButterKnife a binding for a HomeAdapter row holder. bind builds one that fills the
 * holder's view fields from source.
 */
package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeAdapter.ViewHolder target, Object source) {
    return new HomeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
