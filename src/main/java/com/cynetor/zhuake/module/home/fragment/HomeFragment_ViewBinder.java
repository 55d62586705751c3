/*
 * Registers HomeFragment's view binding: bind creates a HomeFragment_ViewBinding for the target,
 * finder and source.
 */
package com.cynetor.zhuake.module.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    // The binding returned here is the Unbinder that later clears the fragment's bound views.
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
