/*
 * Wires five views from the catalog layout into a CatalogServicesFragment. bind finds each
 * required view by id in source and assigns it, casting to the field's type where needed. unbind
 * sets all five fields back to null.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.components.CustomTextView;

public class CatalogServicesFragment$$ViewBinder<T extends CatalogServicesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llaCatServ, "field 'llaCatServ'");
    target.llaCatServ = finder.castView(view, R.id.llaCatServ, "field 'llaCatServ'");
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.rviCatServ, "field 'rviCatServ'");
    target.rviCatServ = finder.castView(view, R.id.rviCatServ, "field 'rviCatServ'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is a plain View field, so the found view is assigned without a cast.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
  }

  /**
   * Nulling every bound field lets the views be collected while the fragment object itself stays
   * alive.
   */
  @Override
  public void unbind(T target) {
    target.llaCatServ = null;
    target.llaHeaderUtp = null;
    target.rviCatServ = null;
    target.vieLoading = null;
    target.tviTitleBar = null;
  }
}
