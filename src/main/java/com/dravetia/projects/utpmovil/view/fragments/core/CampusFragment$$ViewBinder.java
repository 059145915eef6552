/*
 * Connects CampusFragment's view fields to the views of an inflated layout and releases them
 * again. bind uses findRequiredView to look up each id in the source, so ButterKnife fails at bind
 * time if an id is missing. It then uses castView to check that each view matches its field's
 * type; vLoading is the exception and is stored as a plain View without a cast. unbind sets the
 * same six fields to null, so the fragment holds no views afterwards.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;
import com.dravetia.projects.utpmovil.R;

public class CampusFragment$$ViewBinder<T extends CampusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. The quoted description names the field in any error
    // ButterKnife reports.
    View view;
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
    target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
    view = finder.findRequiredView(source, R.id.iviConsultAction, "field 'iviConsultAction'");
    target.iviConsultAction = finder.castView(view, R.id.iviConsultAction, "field 'iviConsultAction'");
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.butLima, "field 'butLima'");
    target.butLima = finder.castView(view, R.id.butLima, "field 'butLima'");
    view = finder.findRequiredView(source, R.id.butChiclayo, "field 'butChiclayo'");
    target.butChiclayo = finder.castView(view, R.id.butChiclayo, "field 'butChiclayo'");
    view = finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.vLoading = view;
  }

  @Override
  public void unbind(T target) {
    target.mapview = null;
    target.iviConsultAction = null;
    target.llaHeaderUtp = null;
    target.butLima = null;
    target.butChiclayo = null;
    target.vLoading = null;
  }
}
