/*
 * Wires an AppealActivity to its views. The constructor looks up layoutTable, edContent and
 * tvConfirm in the source and sends confirm clicks to target.onClick through a debouncing
 * listener. unbind undoes this by nulling the fields and removing the listener; it can run only
 * once, because the cleared target makes a second call throw.
 */
package com.cynetor.zhuake.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class AppealActivity_ViewBinding<T extends AppealActivity> implements Unbinder {
  protected T target;

  private View view2131558502;

  public AppealActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTable = finder.findRequiredViewAsType(source, R.id.layout_table, "field 'layoutTable'", LinearLayout.class);
    target.edContent = finder.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // One lookup serves both the tvConfirm field and the click binding, so that view must exist
    // and be a TextView.
    View view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Kept so that unbind can take the listener off the same view.
    view2131558502 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTable = null;
    target.edContent = null;
    target.tvConfirm = null;

    view2131558502.setOnClickListener(null);
    view2131558502 = null;

    this.target = null;
  }
}
