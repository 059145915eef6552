/*
 * Connects ForgotPasswordActivity's email field, send button and loading view to their fields,
 * casting the first two to their types. unbind sets all three back to null so the activity no
 * longer holds its views.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eteEmail, "field 'eteEmail'");
    target.eteEmail = finder.castView(view, R.id.eteEmail, "field 'eteEmail'");
    view = finder.findRequiredView(source, R.id.butSend, "field 'butSend'");
    target.butSend = finder.castView(view, R.id.butSend, "field 'butSend'");
    // vLoading is a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.vLoading = view;
  }

  @Override public void unbind(T target) {
    target.eteEmail = null;
    target.butSend = null;
    target.vLoading = null;
  }
}
