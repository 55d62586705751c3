/*
 * Butter Knife binder for TestActivity: bind returns a new TestActivity_ViewBinding built from the
 * finder, target and source, as the Unbinder.
 */
package com.cynetor.zhuake;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestActivity_ViewBinder implements ViewBinder<TestActivity> {
  @Override public Unbinder bind(Finder finder, TestActivity target, Object source) {
    return new TestActivity_ViewBinding<>(target, finder, source);
  }
}
