/*
 * Fills the activity's layoutBg from source on construction; unbind nulls that field and the
 * stored target, so each binding unbinds only once.
 */
package com.cynetor.zhuake;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Binds the play window's container; it must be a FrameLayout.
 */
public class Test2Activity_ViewBinding<T extends Test2Activity> implements Unbinder {
  protected T target;

  public Test2Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string argument only labels the field in the lookup's error message.
    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBg = null;

    this.target = null;
  }
}
