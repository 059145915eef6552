/*
 * Copies views from an inflated layout into the fields of a ServicesListFragment, and later clears
 * them. bind looks up each id in the source, casts it to the field's declared type and assigns it.
 * unbind sets the same four fields back to null, so the fragment must not touch them after
 * unbinding.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class ServicesListFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.core.ServicesListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, rather than leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.iviConsultAction, "field 'iviConsultAction'");
    target.iviConsultAction = (ImageView) finder.castView(view, R.id.iviConsultAction, "field 'iviConsultAction'");
    view = (View) finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = (CoordinatorLayout) finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = (View) finder.findRequiredView(source, R.id.llayContainer, "field 'llayContainer'");
    target.llayContainer = (LinearLayout) finder.castView(view, R.id.llayContainer, "field 'llayContainer'");
    view = (View) finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    // There is no cast here because the field is declared as a plain View.
    target.vLoading = view;
  }

  @Override
  public void unbind(T target) {
    target.iviConsultAction = null;
    target.llaHeaderUtp = null;
    target.llayContainer = null;
    target.vLoading = null;
  }
}
