/*
 * Gives ButterKnife a binding for a NotMailedAdapter row holder. bind builds one that fills its
 * five view fields from source.
 */
package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotMailedAdapter$ViewHolder_ViewBinder implements ViewBinder<NotMailedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NotMailedAdapter.ViewHolder target, Object source) {
    return new NotMailedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
