/*
 * Fills the five view fields of a NotMailedAdapter row holder, including the selection icon and
 * its tap area, and later clears them. Construction does the binding, and unbind releases it only
 * once.
 */
package com.cynetor.zhuake.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class NotMailedAdapter$ViewHolder_ViewBinding<T extends NotMailedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NotMailedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type makes each lookup throw with the field name, so the row
    // layout must contain all five ids.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivChoose = finder.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.layoutChoose = finder.findRequiredViewAsType(source, R.id.layout_choose, "field 'layoutChoose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivChoose = null;
    target.layoutChoose = null;

    this.target = null;
  }
}
