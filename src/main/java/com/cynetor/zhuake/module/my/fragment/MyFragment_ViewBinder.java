/*
 * Lets ButterKnife bind a MyFragment by returning a MyFragment_ViewBinding built from the given
 * finder and source.
 */
package com.cynetor.zhuake.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
  @Override public Unbinder bind(Finder finder, MyFragment target, Object source) {
    return new MyFragment_ViewBinding<>(target, finder, source);
  }
}
