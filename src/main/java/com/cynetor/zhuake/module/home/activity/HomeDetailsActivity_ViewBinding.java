/*
 * Fills the view fields of a HomeDetailsActivity from a view source and later clears them. The
 * constructor stores the target first. It then resolves 31 views one by one through the Finder,
 * each by its layout id, cast to the class given. unbind nulls those same 31 fields and then drops
 * the target, so the binding is used once: bound in the constructor, released in a single unbind.
 * Because the fields are assigned straight onto the target, it relies on them not being private.
 */
package com.cynetor.zhuake.module.home.activity;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.view.HorizontalListView;
import com.cynetor.zhuake.view.MyListView;
import com.cynetor.zhuake.view.MyScrollView;

import pl.droidsonroids.gif.GifImageView;

public class HomeDetailsActivity_ViewBinding<T extends HomeDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to tell whether the
   * bindings have already been released.
   */
  protected T target;

  /**
   * The source is whatever the Finder searches, such as the activity or its root view. Each id
   * must exist in the inflated layout, because every lookup is a required one.
   */
  public HomeDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the requested
    // class. The quoted field text is used only to name the field in that error.
    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.layoutVideo1 = finder.findRequiredViewAsType(source, R.id.layout_video1, "field 'layoutVideo1'", RelativeLayout.class);
    target.layoutVideo2 = finder.findRequiredViewAsType(source, R.id.layout_video2, "field 'layoutVideo2'", RelativeLayout.class);
    // Only ViewGroup is required here and at the next line, so any container class in the layout
    // satisfies these two bindings.
    target.layoutBg2 = finder.findRequiredViewAsType(source, R.id.layout_bg2, "field 'layoutBg2'", ViewGroup.class);
    target.layoutStart = finder.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", ViewGroup.class);
    target.btUp = finder.findRequiredViewAsType(source, R.id.bt_up, "field 'btUp'", Button.class);
    // This view and the next three, plus ivCatch, must be GifImageView from the
    // pl.droidsonroids.gif library in the layout. A plain ImageView there would fail the typed
    // lookup.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", GifImageView.class);
    target.ivTop = finder.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", GifImageView.class);
    target.ivBelow = finder.findRequiredViewAsType(source, R.id.iv_below, "field 'ivBelow'", GifImageView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", GifImageView.class);
    target.layoutOperation = finder.findRequiredViewAsType(source, R.id.layout_operation, "field 'layoutOperation'", LinearLayout.class);
    target.ivStarting = finder.findRequiredViewAsType(source, R.id.iv_starting, "field 'ivStarting'", ImageView.class);
    target.layoutTime = finder.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.layoutMian = finder.findRequiredViewAsType(source, R.id.layout_mian, "field 'layoutMian'", LinearLayout.class);
    target.layoutStartModel = finder.findRequiredViewAsType(source, R.id.layout_start_model, "field 'layoutStartModel'", RelativeLayout.class);
    target.layoutIcon = finder.findRequiredViewAsType(source, R.id.layout_icon, "field 'layoutIcon'", RelativeLayout.class);
    target.layoutAgain = finder.findRequiredViewAsType(source, R.id.layout_again, "field 'layoutAgain'", RelativeLayout.class);
    target.layoutView = finder.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", RelativeLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGamePalyeTime = finder.findRequiredViewAsType(source, R.id.tv_game_palye_time, "field 'tvGamePalyeTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWaiting = finder.findRequiredViewAsType(source, R.id.tv_waiting, "field 'tvWaiting'", TextView.class);
    target.tvWatch = finder.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    target.ivCatch = finder.findRequiredViewAsType(source, R.id.iv_catch, "field 'ivCatch'", GifImageView.class);
    target.ivSwitch = finder.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivGraphic = finder.findRequiredViewAsType(source, R.id.iv_graphic, "field 'ivGraphic'", ImageView.class);
    target.ivHomeLoading = finder.findRequiredViewAsType(source, R.id.iv_home_loading, "field 'ivHomeLoading'", ImageView.class);
    // This view and the next two are the app's own list, horizontal list and scroll view classes,
    // so the layout has to declare those exact types for the casts to succeed.
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", MyListView.class);
    target.lvHView = finder.findRequiredViewAsType(source, R.id.lv_h_view, "field 'lvHView'", HorizontalListView.class);
    target.mySc = finder.findRequiredViewAsType(source, R.id.my_sc, "field 'mySc'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so they are not kept alive
    // after unbinding. The list mirrors the constructor's assignments one for one.
    target.layoutBg = null;
    target.layoutVideo1 = null;
    target.layoutVideo2 = null;
    target.layoutBg2 = null;
    target.layoutStart = null;
    target.btUp = null;
    target.ivLeft = null;
    target.ivTop = null;
    target.ivBelow = null;
    target.ivRight = null;
    target.layoutOperation = null;
    target.ivStarting = null;
    target.layoutTime = null;
    target.layoutMian = null;
    target.layoutStartModel = null;
    target.layoutIcon = null;
    target.layoutAgain = null;
    target.layoutView = null;
    target.tvTime = null;
    target.tvGamePalyeTime = null;
    target.tvMoney = null;
    target.tvWaiting = null;
    target.tvWatch = null;
    target.ivCatch = null;
    target.ivSwitch = null;
    target.ivBack = null;
    target.ivGraphic = null;
    target.ivHomeLoading = null;
    target.lvView = null;
    target.lvHView = null;
    target.mySc = null;

    // Cleared last, after every field has been reset, so that a later call stops at the check
    // above.
    this.target = null;
  }
}
