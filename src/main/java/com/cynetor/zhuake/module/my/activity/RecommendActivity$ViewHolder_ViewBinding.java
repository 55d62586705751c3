/*
 * Fills the ViewHolder's code text, reward text and share layout from a view source, and clears
 * them again on unbind. Each lookup is required, so a layout missing one of these ids fails
 * binding with an error whose message names the field.
 */
package com.cynetor.zhuake.module.my.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class RecommendActivity$ViewHolder_ViewBinding<T extends RecommendActivity.ViewHolder>
    implements Unbinder {
  protected T target;

  public RecommendActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvRemGold = finder.findRequiredViewAsType(source, R.id.tv_remGold, "field 'tvRemGold'", TextView.class);
    target.layoutShar = finder.findRequiredViewAsType(source, R.id.layout_shar, "field 'layoutShar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding unbinds only once: the first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.tvRemGold = null;
    target.layoutShar = null;

    this.target = null;
  }
}
