/*
 * Fills the view fields of a MailedDetailsActivity from a layout source and later clears them. The
 * constructor looks each view up by resource id and stores it on the target. unbind reverses this
 * and works once per binding: a second call throws, because target is already null.
 */
package com.cynetor.zhuake.module.my.activity;

import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.view.MyListView;

public class MailedDetailsActivity_ViewBinding<T extends MailedDetailsActivity> implements Unbinder {
  protected T target;

  public MailedDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup takes the source to search, the resource id, a field description used in error
    // text, and the class the found view is cast to.
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", MyListView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddressDetail = finder.findRequiredViewAsType(source, R.id.tv_addressDetail, "field 'tvAddressDetail'", TextView.class);
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.tvNumber = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddressDetail = null;
    target.tvInfo = null;
    target.scrollView = null;

    // Dropping target is what makes a repeated unbind hit the guard above.
    this.target = null;
  }
}
