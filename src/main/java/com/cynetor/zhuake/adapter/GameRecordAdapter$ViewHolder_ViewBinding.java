/*
 * Fills the five view fields of a GameRecordAdapter row holder by id from the row view, and fails
 * on any view that is missing or of the wrong type. unbind clears those fields again, and the
 * holder reference is kept only until then.
 */
package com.cynetor.zhuake.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class GameRecordAdapter$ViewHolder_ViewBinding<T extends GameRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameRecordAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComplaint = finder.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvComplaint = null;

    this.target = null;
  }
}
