/*
 * Connects the view fields of an ExamsFragment to the views of its inflated layout and later
 * releases them. bind looks up each id in source through the finder, which fails when the id is
 * absent, then casts the view to the type of the field it fills. unbind sets the same eight fields
 * to null so the fragment stops holding the old views.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class ExamsFragment$$ViewBinder<T extends ExamsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description of the field, so a missing view can be reported by field
    // name.
    view = finder.findRequiredView(source, R.id.rviExams, "field 'rviExams'");
    target.rviExams = finder.castView(view, R.id.rviExams, "field 'rviExams'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is declared as a plain View, so no cast step is needed.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.tviTitle, "field 'tviTitle'");
    target.tviTitle = finder.castView(view, R.id.tviTitle, "field 'tviTitle'");
    view = finder.findRequiredView(source, R.id.tviCycle, "field 'tviCycle'");
    target.tviCycle = finder.castView(view, R.id.tviCycle, "field 'tviCycle'");
    view = finder.findRequiredView(source, R.id.iviIconUtp, "field 'iviIconUtp'");
    target.iviIconUtp = finder.castView(view, R.id.iviIconUtp, "field 'iviIconUtp'");
    view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
    target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
    view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
  }

  @Override
  public void unbind(T target) {
    target.rviExams = null;
    target.vieLoading = null;
    target.llaHeaderUtp = null;
    target.tviTitle = null;
    target.tviCycle = null;
    target.iviIconUtp = null;
    target.llaNotFound = null;
    target.textViewMessage = null;
  }
}
