/*
 * Requires an ImageView with id iv_icon in the row. findRequiredViewAsType fails at bind time if
 * it is missing or of another type.
 */
package com.cynetor.zhuake.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

/**
 * Fills the ViewHolder fields by id and clears them on unbind.
 */
public class IconAdapter$ViewHolder_ViewBinding<T extends IconAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IconAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;

    this.target = null;
  }
}
