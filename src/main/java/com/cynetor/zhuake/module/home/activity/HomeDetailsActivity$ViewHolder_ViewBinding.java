/*
 * Fills the four views of HomeDetailsActivity.ViewHolder from an inflated dialog layout and clears
 * them again. The constructor looks up each id through the Finder with findRequiredViewAsType, so
 * every id must be present with the stated type. unbind nulls the same four fields and then drops
 * the target, so only the first call succeeds and any later call throws.
 */
package com.cynetor.zhuake.module.home.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class HomeDetailsActivity$ViewHolder_ViewBinding<T extends HomeDetailsActivity.ViewHolder> implements Unbinder {
  protected T target;

  public HomeDetailsActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivCome = finder.findRequiredViewAsType(source, R.id.iv_come, "field 'ivCome'", ImageView.class);
    target.ivGo = finder.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.ivCome = null;
    target.ivGo = null;
    target.tvTime = null;

    this.target = null;
  }
}
