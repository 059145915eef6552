/*
 * Looks up each view a GradeNotesFragment needs in the inflated source by resource id, casts it to
 * the field's type and stores it on the fragment. Unbind clears the same five fields. If a view is
 * absent, findRequiredView fails, and the string passed with each call names the field in that
 * failure.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class GradeNotesFragment$$ViewBinder<T extends GradeNotesFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rviNotes, "field 'rviNotes'");
    target.rviNotes = (RecyclerView) finder.castView(view, R.id.rviNotes, "field 'rviNotes'");
    view = finder.findRequiredView(source, R.id.llaExcellency, "field 'llaExcellency'");
    target.llaExcellency = (LinearLayout) finder.castView(view, R.id.llaExcellency, "field 'llaExcellency'");
    // vieLoading is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.llaFinalScore, "field 'llaFinalScore'");
    target.llaFinalScore = (LinearLayout) finder.castView(view, R.id.llaFinalScore, "field 'llaFinalScore'");
    view = finder.findRequiredView(source, R.id.tviFinalScore, "field 'tviFinalScore'");
    target.tviFinalScore = (TextView) finder.castView(view, R.id.tviFinalScore, "field 'tviFinalScore'");
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree; they stay null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.rviNotes = null;
    target.llaExcellency = null;
    target.vieLoading = null;
    target.llaFinalScore = null;
    target.tviFinalScore = null;
  }
}
