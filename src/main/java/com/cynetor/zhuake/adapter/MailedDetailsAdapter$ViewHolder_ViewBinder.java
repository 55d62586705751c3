/*
 * Gives ButterKnife a binding for a MailedDetailsAdapter row holder. bind builds one that fills
 * its four view fields from source.
 */
package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MailedDetailsAdapter$ViewHolder_ViewBinder implements ViewBinder<MailedDetailsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MailedDetailsAdapter.ViewHolder target, Object source) {
    return new MailedDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
