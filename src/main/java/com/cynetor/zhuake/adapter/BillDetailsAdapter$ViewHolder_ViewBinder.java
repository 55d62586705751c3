package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills the view fields of BillDetailsAdapter.ViewHolder from source.
 */
public final class BillDetailsAdapter$ViewHolder_ViewBinder implements ViewBinder<BillDetailsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BillDetailsAdapter.ViewHolder target, Object source) {
    return new BillDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
