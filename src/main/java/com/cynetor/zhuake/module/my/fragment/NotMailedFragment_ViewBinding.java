/*
 * Finds the list, the withdraw area and the refresh layout of NotMailedFragment in source and
 * stores them in its fields. The withdraw view also gets a click listener that calls
 * target.onClick. That view is kept in layoutWithdrawalsView so unbind can remove the listener
 * again. unbind nulls the fields and removes the listener once; a second call throws because
 * target is already null.
 */
package com.cynetor.zhuake.module.my.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynetor.zhuake.R;

public class NotMailedFragment_ViewBinding<T extends NotMailedFragment> implements Unbinder {
  protected T target;

  private View layoutWithdrawalsView;

  public NotMailedFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    // Looked up first as a plain View so the same object can take the listener and be kept for
    // unbind, then cast for the field.
    View view = finder.findRequiredView(source, R.id.layout_withdrawals, "field 'layoutWithdrawals' and method 'onClick'");
    target.layoutWithdrawals = finder.castView(view, R.id.layout_withdrawals, "field 'layoutWithdrawals'", RelativeLayout.class);
    layoutWithdrawalsView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lvView = null;
    target.layoutWithdrawals = null;
    target.layoutRefreshLayout = null;

    // Removing the listener drops its reference to target along with the kept view.
    layoutWithdrawalsView.setOnClickListener(null);
    layoutWithdrawalsView = null;

    this.target = null;
  }
}
