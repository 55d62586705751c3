/*
 * Gives ButterKnife a binding for a MailedAdapter header holder. bind builds one that fills the
 * order number and status fields.
 */
package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MailedAdapter$TopViewHolder_ViewBinder implements ViewBinder<MailedAdapter.TopViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MailedAdapter.TopViewHolder target, Object source) {
    return new MailedAdapter$TopViewHolder_ViewBinding<>(target, finder, source);
  }
}
