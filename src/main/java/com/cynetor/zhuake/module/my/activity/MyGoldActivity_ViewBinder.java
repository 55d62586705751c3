/*
 * Binds a MyGoldActivity by building a MyGoldActivity_ViewBinding over the given source and
 * returning it as the Unbinder for that binding.
 */
package com.cynetor.zhuake.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGoldActivity_ViewBinder implements ViewBinder<MyGoldActivity> {
  @Override
  public Unbinder bind(Finder finder, MyGoldActivity target, Object source) {
    return new MyGoldActivity_ViewBinding<>(target, finder, source);
  }
}
