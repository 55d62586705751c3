/*
 * Creates the view binding for a BillDetailsFragment by passing the finder, target and view source
 * to BillDetailsFragment_ViewBinding.
 */
package com.cynetor.zhuake.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BillDetailsFragment_ViewBinder implements ViewBinder<BillDetailsFragment> {
  @Override public Unbinder bind(Finder finder, BillDetailsFragment target, Object source) {
    return new BillDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
