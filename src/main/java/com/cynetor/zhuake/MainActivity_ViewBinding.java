/*
 * The constructor looks up five views of MainActivity by resource id and stores them in the
 * activity's fields, and unbind nulls those same fields and drops the target reference. Each
 * lookup goes through findRequiredViewAsType, so a view that is missing or of the wrong class
 * makes construction fail instead of leaving a null field.
 */
package com.cynetor.zhuake;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.contentFrame = finder.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.mainTabhost = finder.findRequiredViewAsType(source, R.id.main_tabhost, "field 'mainTabhost'", LinearLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutUpdateConfirm = finder.findRequiredViewAsType(source, R.id.layout_update_confirm, "field 'layoutUpdateConfirm'", RelativeLayout.class);
    target.layoutUpdate = finder.findRequiredViewAsType(source, R.id.layout_update, "field 'layoutUpdate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentFrame = null;
    target.mainTabhost = null;
    target.tvTitle = null;
    target.layoutUpdateConfirm = null;
    target.layoutUpdate = null;

    this.target = null;
  }
}
