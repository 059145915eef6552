/*
 * Connects the views of an inflated calendar layout to the fields of a Calendar3Fragment and later
 * clears them; bind needs the layout to exist, and unbind releases the view references.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class Calendar3Fragment$$ViewBinder<T extends Calendar3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view is looked up by id and then cast to the field's declared type. A missing
    // id or a view of another type fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.elviCalendar, "field 'elviCalendar'");
    target.elviCalendar = finder.castView(view, R.id.elviCalendar, "field 'elviCalendar'");
    view = finder.findRequiredView(source, R.id.tviDate, "field 'tviDate'");
    target.tviDate = finder.castView(view, R.id.tviDate, "field 'tviDate'");
    view = finder.findRequiredView(source, R.id.tviCycle, "field 'tviCycle'");
    target.tviCycle = finder.castView(view, R.id.tviCycle, "field 'tviCycle'");
    // vieLoading is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    target.vieLoading = view;
  }

  @Override public void unbind(T target) {
    target.llaHeaderUtp = null;
    target.elviCalendar = null;
    target.tviDate = null;
    target.tviCycle = null;
    target.vieLoading = null;
  }
}
