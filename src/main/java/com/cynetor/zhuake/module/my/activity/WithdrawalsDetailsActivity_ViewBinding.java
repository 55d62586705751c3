/*
 * Sets WithdrawalsDetailsActivity's text views, list and scroll view from a view source, and
 * routes taps on tv_complaint to the activity's onClick. unbind sets all of these fields to null
 * and removes that listener. Every lookup is required, so a missing id fails binding with a
 * message naming the field.
 */
package com.cynetor.zhuake.module.my.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.view.MyListView;

public class WithdrawalsDetailsActivity_ViewBinding<T extends WithdrawalsDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View complaintView;

  public WithdrawalsDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddressDetail = finder.findRequiredViewAsType(source, R.id.tv_addressDetail, "field 'tvAddressDetail'", TextView.class);
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", MyListView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    View view = finder.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onClick'");
    target.tvComplaint = finder.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    complaintView = view;
    // DebouncingOnClickListener drops further clicks until a runnable posted to the view runs
    // again, so a fast double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddressDetail = null;
    target.lvView = null;
    target.tvMoney = null;
    target.scrollView = null;
    target.tvComplaint = null;

    // Removing the listener drops its reference to target, which the click handler would otherwise
    // keep.
    complaintView.setOnClickListener(null);
    complaintView = null;

    this.target = null;
  }
}
