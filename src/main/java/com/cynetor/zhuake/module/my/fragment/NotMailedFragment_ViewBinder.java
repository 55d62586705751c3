/*
 * Lets ButterKnife bind a NotMailedFragment by returning a NotMailedFragment_ViewBinding built
 * from the given finder and source.
 */
package com.cynetor.zhuake.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotMailedFragment_ViewBinder implements ViewBinder<NotMailedFragment> {
  @Override public Unbinder bind(Finder finder, NotMailedFragment target, Object source) {
    return new NotMailedFragment_ViewBinding<>(target, finder, source);
  }
}
