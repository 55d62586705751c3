/*
 * Assigns the fragment's recyclerView and layoutRefreshLayout from source when built; unbind nulls
 * both and then the target. Each binding thus serves one bind and one unbind, and a second unbind
 * throws IllegalStateException.
 */
package com.cynetor.zhuake.module.my.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynetor.zhuake.R;

/**
 * Both views are required with these types, or the lookup throws naming the field.
 */
public class MailedFragment_ViewBinding<T extends MailedFragment> implements Unbinder {
  protected T target;

  public MailedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The third argument only labels the field in the lookup's error message.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.layoutRefreshLayout = null;

    this.target = null;
  }
}
