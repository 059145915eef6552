/*
 * Wires the views of GradeOptionDetailActivity's layout into its fields and clears them again.
 * bind looks up each of the nine ids in the given source, casts the view to the field's declared
 * type and assigns it. unbind sets the same nine fields back to null, so the activity no longer
 * holds references to those views.
 */
package com.dravetia.projects.utpmovil.view.activity.core.grade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class GradeOptionDetailActivity$$ViewBinder<T extends GradeOptionDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from the source, so the inflated layout must contain
   * all nine ids. The quoted string names the field in the error raised when the lookup or the
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.tviTitle, "field 'tviTitle'");
    target.tviTitle = finder.castView(view, R.id.tviTitle, "field 'tviTitle'");
    view = finder.findRequiredView(source, R.id.tviGrade, "field 'tviGrade'");
    target.tviGrade = finder.castView(view, R.id.tviGrade, "field 'tviGrade'");
    view = finder.findRequiredView(source, R.id.tviCycle, "field 'tviCycle'");
    target.tviCycle = finder.castView(view, R.id.tviCycle, "field 'tviCycle'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    // No castView here because iviBackBar is declared as a plain View, so the found view is
    // assigned as is.
    target.iviBackBar = view;
    view = finder.findRequiredView(source, R.id.iviIcon, "field 'iviIcon'");
    target.iviIcon = finder.castView(view, R.id.iviIcon, "field 'iviIcon'");
    view = finder.findRequiredView(source, R.id.iviLogo, "field 'iviLogo'");
    target.iviLogo = finder.castView(view, R.id.iviLogo, "field 'iviLogo'");
    view = finder.findRequiredView(source, R.id.rlayContent, "field 'rlayContent'");
    target.rlayContent = finder.castView(view, R.id.rlayContent, "field 'rlayContent'");
    view = finder.findRequiredView(source, R.id.imageView8, "field 'imageView8'");
    target.imageView8 = finder.castView(view, R.id.imageView8, "field 'imageView8'");
  }

  /**
   * Must stay in step with bind: every field assigned there is nulled here, and a field added to
   * one needs the same change in the other.
   */
  @Override public void unbind(T target) {
    target.llaHeaderUtp = null;
    target.tviTitle = null;
    target.tviGrade = null;
    target.tviCycle = null;
    target.iviBackBar = null;
    target.iviIcon = null;
    target.iviLogo = null;
    target.rlayContent = null;
    target.imageView8 = null;
  }
}
