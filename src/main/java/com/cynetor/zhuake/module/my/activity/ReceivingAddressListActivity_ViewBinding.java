/*
 * Binds five views of the address list screen onto fields of the target and wires two of them to
 * its onClick, then undoes all of it in unbind. Each lookup throws if the id is missing or the
 * view has another type, and the message names the field.
 */
package com.cynetor.zhuake.module.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynetor.zhuake.R;

/**
 * Keeps target until unbind clears it. layout_add and layout_close both route to onClick, which
 * tells them apart by view id.
 */
public class ReceivingAddressListActivity_ViewBinding<T extends ReceivingAddressListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener; the target's own field is nulled
   * separately.
   */
  private View layoutAddView;

  private View layoutCloseView;

  public ReceivingAddressListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.layoutRolling = finder.findRequiredViewAsType(source, R.id.layout_rolling, "field 'layoutRolling'", LinearLayout.class);
    // findRequiredView followed by castView makes the same check as findRequiredViewAsType but
    // keeps the plain View for the listener.
    view = finder.findRequiredView(source, R.id.layout_add, "field 'layoutAdd' and method 'onClick'");
    target.layoutAdd = finder.castView(view, R.id.layout_add, "field 'layoutAdd'", RelativeLayout.class);
    layoutAddView = view;
    // Debouncing drops a second tap that comes right after the first, so one tap gives one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets the shared onClick tell add from close.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onClick'");
    target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'", RelativeLayout.class);
    layoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.layoutRefreshLayout = null;
    target.layoutRolling = null;
    target.layoutAdd = null;
    target.layoutClose = null;

    // Clearing the listeners stops them from calling into a target whose views are gone.
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;

    this.target = null;
  }
}
