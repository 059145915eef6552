/*
 * Connects AssistanceFragment's annotated fields to views in its inflated layout. bind looks up
 * each id, casts the view to the field's type where needed and stores it on the target, and unbind
 * clears the same five fields again.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.dravetia.projects.utpmovil.R;

// Generated code from Butter Knife. Do not modify!
public class AssistanceFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.core.grade.AssistanceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout that lacks any of these ids makes findRequiredView throw
   * instead of leaving a null field. The quoted text names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewAsistio, "field 'textViewAsistio'");
    target.textViewAsistio = finder.castView(view, R.id.textViewAsistio, "field 'textViewAsistio'");
    view = finder.findRequiredView(source, R.id.textViewFalta, "field 'textViewFalta'");
    target.textViewFalta = finder.castView(view, R.id.textViewFalta, "field 'textViewFalta'");
    view = finder.findRequiredView(source, R.id.textViewNoAsistio, "field 'textViewNoAsistio'");
    target.textViewNoAsistio = finder.castView(view, R.id.textViewNoAsistio, "field 'textViewNoAsistio'");
    view = finder.findRequiredView(source, R.id.calendarAssistance, "field 'calendarAssistance'");
    target.calendarAssistance = finder.castView(view, R.id.calendarAssistance, "field 'calendarAssistance'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is declared as a plain View, so it is stored without going through castView.
    target.vieLoading = view;
  }

  @Override public void unbind(T target) {
    target.textViewAsistio = null;
    target.textViewFalta = null;
    target.textViewNoAsistio = null;
    target.calendarAssistance = null;
    target.vieLoading = null;
  }
}
