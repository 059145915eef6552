/*
 * Binds the five view fields of PsychologistInCampusFragment to the views of an inflated layout,
 * and clears them again. ButterKnife reaches this class through ButterKnife.bind(this, view) in
 * the fragment's onCreateView, and the fragment's setup code reads these fields right after.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.psychologist;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class PsychologistInCampusFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.srrs.psychologist.PsychologistInCampusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id. castView then casts the view
    // to the field's declared type, so a type mismatch in the layout also fails here.
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.rlaPsyCamp, "field 'rlaPsyCamp'");
    target.rlaPsyCamp = finder.castView(view, R.id.rlaPsyCamp, "field 'rlaPsyCamp'");
    view = finder.findRequiredView(source, R.id.rviPsyCamp, "field 'rviPsyCamp'");
    target.rviPsyCamp = finder.castView(view, R.id.rviPsyCamp, "field 'rviPsyCamp'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is declared as a plain View, so it is assigned without a cast.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no view references after unbinding.
   */
  @Override public void unbind(final T target) {
    target.tviTitleBar = null;
    target.rlaPsyCamp = null;
    target.rviPsyCamp = null;
    target.vieLoading = null;
    target.iviBackBar = null;
  }
}
