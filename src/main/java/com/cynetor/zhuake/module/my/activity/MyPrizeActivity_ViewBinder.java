/*
 * Binds a MyPrizeActivity by building a MyPrizeActivity_ViewBinding over the given source and
 * returning it as that binding's Unbinder.
 */
package com.cynetor.zhuake.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPrizeActivity_ViewBinder implements ViewBinder<MyPrizeActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPrizeActivity target, Object source) {
    return new MyPrizeActivity_ViewBinding<>(target, finder, source);
  }
}
