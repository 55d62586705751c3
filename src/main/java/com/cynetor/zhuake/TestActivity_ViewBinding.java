package com.cynetor.zhuake;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Binds the play window's container and routes taps on tv_enter to onClick. tv_enter has no field;
 * its view is kept only to remove the listener on unbind.
 */
public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  private View tvEnterView;

  public TestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", ViewGroup.class);
    View view = finder.findRequiredView(source, R.id.tv_enter, "method 'onClick'");
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBg = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;

    this.target = null;
  }
}
