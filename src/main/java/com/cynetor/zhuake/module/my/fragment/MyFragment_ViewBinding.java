/*
 * Looks up the five views of MyFragment's layout in source and stores them in the fragment's
 * fields; unbind sets them back to null. Each lookup is required and typed, so a missing id or a
 * view of the wrong class fails when binding, not later in initData. The held target is the only
 * state: unbind can run once, and a second call throws because target has already been cleared.
 */
package com.cynetor.zhuake.module.my.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTable = finder.findRequiredViewAsType(source, R.id.layout_table, "field 'layoutTable'", LinearLayout.class);
    target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btOut = finder.findRequiredViewAsType(source, R.id.bt_out, "field 'btOut'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutTable = null;
    target.ivImage = null;
    target.ivSex = null;
    target.tvName = null;
    target.btOut = null;

    this.target = null;
  }
}
