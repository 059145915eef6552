/*
 * Connects the report-category list, header layout and back arrow of the report details screen to
 * the activity's fields, and clears all three on unbind so the activity keeps no view references
 * afterwards.
 */
package com.dravetia.projects.utpmovil.view.activity.core.reports;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class ReportDetailsActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.core.reports.ReportDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is absent from the inflated layout or
    // the view has another type.
    view = finder.findRequiredView(source, R.id.rviReports, "field 'rviReports'");
    target.rviReports = finder.castView(view, R.id.rviReports, "field 'rviReports'");
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
  }

  @Override public void unbind(T target) {
    target.rviReports = null;
    target.llaHeaderUtp = null;
    target.iviBackBar = null;
  }
}
