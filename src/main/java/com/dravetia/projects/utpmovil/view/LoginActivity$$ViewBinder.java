/*
 * Wires a LoginActivity's annotated fields to views in its layout by id, and clears them again.
 * bind looks up each required view in source and fails with the quoted field name when an id is
 * absent. It then casts each view to the field's declared type. unbind nulls the same five fields
 * so the activity stops holding the views.
 */
package com.dravetia.projects.utpmovil.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eteUser, "field 'eteUser'");
    target.eteUser = finder.castView(view, R.id.eteUser, "field 'eteUser'");
    view = finder.findRequiredView(source, R.id.etePassword, "field 'etePassword'");
    target.etePassword = finder.castView(view, R.id.etePassword, "field 'etePassword'");
    view = finder.findRequiredView(source, R.id.butLogin, "field 'butLogin'");
    target.butLogin = finder.castView(view, R.id.butLogin, "field 'butLogin'");
    view = finder.findRequiredView(source, R.id.tviForgotPassword, "field 'tviForgotPassword'");
    target.tviForgotPassword = finder.castView(view, R.id.tviForgotPassword, "field 'tviForgotPassword'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is declared as a plain View, so no cast is needed.
    target.vieLoading = view;
  }

  @Override public void unbind(T target) {
    target.eteUser = null;
    target.etePassword = null;
    target.butLogin = null;
    target.tviForgotPassword = null;
    target.vieLoading = null;
  }
}
