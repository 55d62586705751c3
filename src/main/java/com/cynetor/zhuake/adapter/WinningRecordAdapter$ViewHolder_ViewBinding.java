/*
 * Fills the avatar ImageView and the name and time TextViews from a winner row.
 * findRequiredViewAsType fails at bind time if any id is absent or holds another view type.
 */
package com.cynetor.zhuake.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

/**
 * Fills the ViewHolder fields by id and clears them on unbind.
 */
public class WinningRecordAdapter$ViewHolder_ViewBinding<T extends WinningRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WinningRecordAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once only: it nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;

    this.target = null;
  }
}
