/*
 * Wires the views of StadiumDateFragment's layout into its fields. bind looks up each required
 * view by id in the source and casts it to the field's type. unbind clears the same four fields so
 * the fragment holds no views after unbinding.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class StadiumDateFragment$$ViewBinder<T extends StadiumDateFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tviDate, "field 'tviDate'");
    target.tviDate = finder.castView(view, R.id.tviDate, "field 'tviDate'");
    view = finder.findRequiredView(source, R.id.rviHours, "field 'rviHours'");
    target.rviHours = finder.castView(view, R.id.rviHours, "field 'rviHours'");
    view = finder.findRequiredView(source, R.id.llaStadiumDate, "field 'llaStadiumDate'");
    target.llaStadiumDate = finder.castView(view, R.id.llaStadiumDate, "field 'llaStadiumDate'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // The loading view is stored as a plain View, so no cast is needed.
    target.vieLoading = view;
  }

  @Override public void unbind(T target) {
    target.tviDate = null;
    target.rviHours = null;
    target.llaStadiumDate = null;
    target.vieLoading = null;
  }
}
