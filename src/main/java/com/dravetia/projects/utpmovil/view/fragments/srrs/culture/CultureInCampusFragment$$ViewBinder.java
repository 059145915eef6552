/*
 * Binds the culture campus fragment's seven view fields to views in the inflated layout and clears
 * them again. `bind` looks up each id as a required view and casts it to the field's type, and
 * `unbind` sets every one of those fields back to null.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class CultureInCampusFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.srrs.culture.CultureInCampusFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails if its id is missing from the source layout, so a layout without
   * one of these views cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llaCulInCamp, "field 'llaCulInCamp'");
    target.llaCulInCamp = finder.castView(view, R.id.llaCulInCamp, "field 'llaCulInCamp'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // The loading field is declared as a plain View, so the found view is assigned without a cast.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.rviCulInCamp, "field 'rviCulInCamp'");
    target.rviCulInCamp = finder.castView(view, R.id.rviCulInCamp, "field 'rviCulInCamp'");
    view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
    target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
    view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
  }

  /**
   * Clearing all seven fields drops the fragment's references to the released layout. Any later
   * access to them will then hit null.
   */
  @Override public void unbind(T target) {
    target.llaCulInCamp = null;
    target.tviTitleBar = null;
    target.vieLoading = null;
    target.iviBackBar = null;
    target.rviCulInCamp = null;
    target.llaNotFound = null;
    target.textViewMessage = null;
  }
}
