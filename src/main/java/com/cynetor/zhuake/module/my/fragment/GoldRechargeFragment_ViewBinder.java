/*
 * Creates the view binding for a GoldRechargeFragment by constructing
 * GoldRechargeFragment_ViewBinding with the finder, target and view source.
 */
package com.cynetor.zhuake.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class GoldRechargeFragment_ViewBinder implements ViewBinder<GoldRechargeFragment> {
  @Override public Unbinder bind(Finder finder, GoldRechargeFragment target, Object source) {
    return new GoldRechargeFragment_ViewBinding<>(target, finder, source);
  }
}
