/*
 * Butter Knife binder for MainActivity: bind returns a new MainActivity_ViewBinding built from the
 * finder, activity and source, as its Unbinder.
 */
package com.cynetor.zhuake;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
