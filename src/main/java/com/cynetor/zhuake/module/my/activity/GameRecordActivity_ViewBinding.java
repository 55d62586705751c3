/*
 * Assigns lvView and layoutRefreshLayout of a GameRecordActivity from the source and sets up no
 * click handling. unbind nulls both fields.
 */
package com.cynetor.zhuake.module.my.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynetor.zhuake.R;

public class GameRecordActivity_ViewBinding<T extends GameRecordActivity> implements Unbinder {
  protected T target;

  public GameRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The cleared target marks a finished unbind, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.layoutRefreshLayout = null;

    this.target = null;
  }
}
