/*
 * Looks up each of the seven views that WorkshopInCampusFragment binds and stores them in its
 * fields, then clears those fields on unbind. ButterKnife calls bind with a Finder that searches
 * the given source.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.workshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class WorkshopInCampusFragment$$ViewBinder<T extends WorkshopInCampusFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from source. The quoted field name only labels that
   * error. castView converts each view to its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llaWorkInCamp, "field 'llaWorkInCamp'");
    target.llaWorkInCamp = finder.castView(view, R.id.llaWorkInCamp, "field 'llaWorkInCamp'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is declared as a plain View, so the found view is assigned without a cast.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.rviWorkInCamp, "field 'rviWorkInCamp'");
    target.rviWorkInCamp = finder.castView(view, R.id.rviWorkInCamp, "field 'rviWorkInCamp'");
    view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
    target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
    view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
  }

  /**
   * Nulls every bound field so the fragment keeps no references to the discarded view hierarchy.
   */
  @Override public void unbind(T target) {
    target.llaWorkInCamp = null;
    target.tviTitleBar = null;
    target.vieLoading = null;
    target.iviBackBar = null;
    target.rviWorkInCamp = null;
    target.llaNotFound = null;
    target.textViewMessage = null;
  }
}
