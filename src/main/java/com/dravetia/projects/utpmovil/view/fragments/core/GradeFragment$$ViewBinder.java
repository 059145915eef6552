/*
 * Binds the five view fields of a GradeFragment to views found in source and sets them back to
 * null on unbind. Each lookup fails when its id is missing from the layout, and each field except
 * vieLoading is cast to its declared type.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class GradeFragment$$ViewBinder<T extends GradeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tviCycle, "field 'tviCycle'");
    target.tviCycle = finder.castView(view, R.id.tviCycle, "field 'tviCycle'");
    view = finder.findRequiredView(source, R.id.rviGrade, "field 'rviGrade'");
    target.rviGrade = finder.castView(view, R.id.rviGrade, "field 'rviGrade'");
    view = finder.findRequiredView(source, R.id.iviIconUtp, "field 'iviIconUtp'");
    target.iviIconUtp = finder.castView(view, R.id.iviIconUtp, "field 'iviIconUtp'");
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is a plain View, so it is stored without a cast.
    target.vieLoading = view;
  }

  @Override
  public void unbind(T target) {
    target.tviCycle = null;
    target.rviGrade = null;
    target.iviIconUtp = null;
    target.llaHeaderUtp = null;
    target.vieLoading = null;
  }
}
