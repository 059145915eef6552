/*
 * Wires the header layout and back-arrow image of the report alerts screen into the activity's
 * fields on bind, and clears them on unbind.
 */
package com.dravetia.projects.utpmovil.view.activity.core.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class ReportAlertsActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.core.reports.ReportAlertsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the layout lacks this
    // id; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
  }

  @Override public void unbind(T target) {
    target.llaHeaderUtp = null;
    target.iviBackBar = null;
  }
}
