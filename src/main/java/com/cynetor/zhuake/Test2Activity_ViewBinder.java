/*
 * Butter Knife binder for Test2Activity: bind returns a new Test2Activity_ViewBinding built from
 * the finder, target and source, as the Unbinder.
 */
package com.cynetor.zhuake;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Test2Activity_ViewBinder implements ViewBinder<Test2Activity> {
  @Override public Unbinder bind(Finder finder, Test2Activity target, Object source) {
    return new Test2Activity_ViewBinding<>(target, finder, source);
  }
}
