/*
 * Creates the view binding for a MailedFragment by constructing MailedFragment_ViewBinding with
 * the finder, target and view source.
 */
package com.cynetor.zhuake.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MailedFragment_ViewBinder implements ViewBinder<MailedFragment> {
  @Override public Unbinder bind(Finder finder, MailedFragment target, Object source) {
    return new MailedFragment_ViewBinding<>(target, finder, source);
  }
}
