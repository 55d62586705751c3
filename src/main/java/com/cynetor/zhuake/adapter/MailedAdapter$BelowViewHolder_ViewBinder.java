/*
 * Gives ButterKnife a binding for a MailedAdapter item holder. bind builds one that fills the
 * holder's four view fields from source.
 */
package com.cynetor.zhuake.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MailedAdapter$BelowViewHolder_ViewBinder implements ViewBinder<MailedAdapter.BelowViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MailedAdapter.BelowViewHolder target, Object source) {
    return new MailedAdapter$BelowViewHolder_ViewBinding<>(target, finder, source);
  }
}
