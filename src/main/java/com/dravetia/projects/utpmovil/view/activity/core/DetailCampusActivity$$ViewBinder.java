/*
 * Fills the view fields of a DetailCampusActivity from its inflated layout and later clears them.
 * bind looks up each id in source through the Finder and stores the result on the target, so it
 * must run after the layout has been set. unbind sets all seven fields back to null, so the
 * activity no longer holds its views.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class DetailCampusActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.core.DetailCampusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing id as an error, and the quoted text names the field in
    // that error. castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iviLogoUTP, "field 'iviLogoUTP'");
    target.iviLogoUTP = finder.castView(view, R.id.iviLogoUTP, "field 'iviLogoUTP'");
    view = finder.findRequiredView(source, R.id.llaPrueba, "field 'llaPrueba'");
    target.llaPrueba = finder.castView(view, R.id.llaPrueba, "field 'llaPrueba'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.rviMapDetail, "field 'rviMapDetail'");
    target.rviMapDetail = finder.castView(view, R.id.rviMapDetail, "field 'rviMapDetail'");
    view = finder.findRequiredView(source, R.id.tviAddress, "field 'tviAddress'");
    target.tviAddress = finder.castView(view, R.id.tviAddress, "field 'tviAddress'");
    // vLoading is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.vLoading = view;
  }

  @Override public void unbind(T target) {
    target.iviLogoUTP = null;
    target.llaPrueba = null;
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.rviMapDetail = null;
    target.tviAddress = null;
    target.vLoading = null;
  }
}
