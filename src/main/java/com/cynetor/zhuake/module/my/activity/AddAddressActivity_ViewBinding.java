/*
 * Links AddAddressActivity's annotated fields to views found in the source and routes clicks on
 * the region row, delete and save to its onClick. The constructor does all binding at once, and
 * unbind reverses it by clearing the fields and detaching the three listeners. After that the
 * instance can't be used again.
 */
package com.cynetor.zhuake.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View layoutChooseAreaView;

  private View tvCleanView;

  private View tvSaveView;

  public AddAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has the wrong type; the text names the
    // field in that error.
    target.edName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_choose_area, "field 'layoutChooseArea' and method 'onClick'");
    target.layoutChooseArea = finder.castView(view, R.id.layout_choose_area, "field 'layoutChooseArea'", RelativeLayout.class);
    layoutChooseAreaView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // and then passes the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutCity = finder.findRequiredViewAsType(source, R.id.layout_city, "field 'layoutCity'", LinearLayout.class);
    target.edAddress = finder.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClick'");
    target.tvClean = finder.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edName = null;
    target.edPhone = null;
    target.tvAddress = null;
    target.layoutChooseArea = null;
    target.layoutCity = null;
    target.edAddress = null;
    target.tvClean = null;
    target.tvSave = null;

    layoutChooseAreaView.setOnClickListener(null);
    layoutChooseAreaView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // Clearing target marks this binding as used, so the check at the top stops any later unbind.
    this.target = null;
  }
}
