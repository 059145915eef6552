/*
 * Looks up seven views of a GradeOptionActivity by resource id and stores each in the activity's
 * matching field, then clears those fields again on unbind. ButterKnife calls bind with a Finder
 * that resolves each id against the source, which here is the activity itself. The quoted field
 * name is used in the error message when a view is missing or has the wrong type.
 */
package com.dravetia.projects.utpmovil.view.activity.core.grade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

/**
 * T must be GradeOptionActivity or a subclass because the binder writes the activity's
 * package-private fields directly.
 */
public class GradeOptionActivity$$ViewBinder<T extends GradeOptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required, so findRequiredView fails instead of returning null and no field is
    // left null after bind returns.
    view = finder.findRequiredView(source, R.id.rviDetailCourse, "field 'rviDetailCourse'");
    target.rviDetailCourse = finder.castView(view, R.id.rviDetailCourse, "field 'rviDetailCourse'");
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.rlayContent, "field 'rlayContent'");
    target.rlayContent = finder.castView(view, R.id.rlayContent, "field 'rlayContent'");
    view = finder.findRequiredView(source, R.id.tviCycle, "field 'tviCycle'");
    target.tviCycle = finder.castView(view, R.id.tviCycle, "field 'tviCycle'");
    view = finder.findRequiredView(source, R.id.tviSection, "field 'tviSection'");
    target.tviSection = finder.castView(view, R.id.tviSection, "field 'tviSection'");
  }

  /**
   * Nulling the fields drops the activity's references to the views, so any field read after
   * unbind is null.
   */
  @Override
  public void unbind(T target) {
    target.rviDetailCourse = null;
    target.llaHeaderUtp = null;
    target.iviBackBar = null;
    target.tviTitleBar = null;
    target.rlayContent = null;
    target.tviCycle = null;
    target.tviSection = null;
  }
}
