/*
 * Connects a FeedbackActivity to edContent and tvComplaint in the source. Clicks on tvComplaint
 * pass through a debouncing listener to target.onClick. unbind clears both fields and the
 * listener, and it throws if the target was already cleared.
 */
package com.cynetor.zhuake.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cynetor.zhuake.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View view2131558505;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.edContent = finder.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    View view = finder.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onClick'");
    target.tvComplaint = finder.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    // Held so that unbind can remove the listener from this same view.
    view2131558505 = view;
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

    target.edContent = null;
    target.tvComplaint = null;

    view2131558505.setOnClickListener(null);
    view2131558505 = null;

    this.target = null;
  }
}
