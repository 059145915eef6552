/*
 * Connects the views of a WorkshopCatalogActivity layout to its annotated fields and releases them
 * again. bind looks up each view by resource id in the given source and assigns it to the matching
 * field, casting it to the field's declared type. unbind sets the same eight fields back to null.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.workshop;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class WorkshopCatalogActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.srrs.workshop.WorkshopCatalogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the source, so the layout must contain
    // every one of these views.
    view = finder.findRequiredView(source, R.id.tabsWorkshop, "field 'tabsWorkshop'");
    target.tabsWorkshop = finder.castView(view, R.id.tabsWorkshop, "field 'tabsWorkshop'");
    view = finder.findRequiredView(source, R.id.viPaWorkshop, "field 'viPaWorkshop'");
    target.viPaWorkshop = finder.castView(view, R.id.viPaWorkshop, "field 'viPaWorkshop'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.llaWorkCatalog, "field 'llaWorkCatalog'");
    target.llaWorkCatalog = finder.castView(view, R.id.llaWorkCatalog, "field 'llaWorkCatalog'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // No cast is needed here because vieLoading is declared as a plain View.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
    target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
    view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity must not touch these fields until bind runs again.
    target.tabsWorkshop = null;
    target.viPaWorkshop = null;
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.llaWorkCatalog = null;
    target.vieLoading = null;
    target.llaNotFound = null;
    target.textViewMessage = null;
  }
}
