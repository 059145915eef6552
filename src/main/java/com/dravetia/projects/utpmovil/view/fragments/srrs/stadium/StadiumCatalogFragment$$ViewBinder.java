/*
 * Binds the seven view fields of StadiumCatalogFragment to the views of an inflated layout, and
 * clears them again. ButterKnife reaches this class through ButterKnife.bind(this, view) in the
 * fragment's onCreateView, so all seven ids must exist in that layout.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class StadiumCatalogFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.srrs.stadium.StadiumCatalogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when the id is missing from the layout, and each castView fails
    // when the view's class does not match the field. For example, llaStadiumCat must be a
    // RelativeLayout even though its name begins with "lla".
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.llaStadiumCat, "field 'llaStadiumCat'");
    target.llaStadiumCat = finder.castView(view, R.id.llaStadiumCat, "field 'llaStadiumCat'");
    view = finder.findRequiredView(source, R.id.rviStadiumCat, "field 'rviStadiumCat'");
    target.rviStadiumCat = finder.castView(view, R.id.rviStadiumCat, "field 'rviStadiumCat'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is a plain View field, so no cast is needed.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
    target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
    view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
  }

  /**
   * Nulls every field that bind set, so no view references stay on the fragment after unbinding.
   */
  @Override public void unbind(final T target) {
    target.tviTitleBar = null;
    target.llaStadiumCat = null;
    target.rviStadiumCat = null;
    target.vieLoading = null;
    target.iviBackBar = null;
    target.llaNotFound = null;
    target.textViewMessage = null;
  }
}
