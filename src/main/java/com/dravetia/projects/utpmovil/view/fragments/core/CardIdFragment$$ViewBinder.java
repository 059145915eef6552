/*
 * Connects CardIdFragment's six view fields to the views of the inflated layout and clears them
 * again. bind uses findRequiredView to find each id in the source, so a missing id fails at bind
 * time. castView then checks that each view matches its field's type, so renaming or retyping a
 * view in the layout shows up here rather than later. unbind sets all six fields back to null.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class CardIdFragment$$ViewBinder<T extends CardIdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. The quoted text names the field in ButterKnife's
    // error message.
    View view;
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.imgProfile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.imgProfile, "field 'imgProfile'");
    view = finder.findRequiredView(source, R.id.imgCode, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.imgCode, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.txtCareer, "field 'txtCareer'");
    target.txtCareer = finder.castView(view, R.id.txtCareer, "field 'txtCareer'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtCode, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txtCode, "field 'txtCode'");
  }

  @Override
  public void unbind(T target) {
    target.llaHeaderUtp = null;
    target.imgProfile = null;
    target.imgCode = null;
    target.txtCareer = null;
    target.txtName = null;
    target.txtCode = null;
  }
}
