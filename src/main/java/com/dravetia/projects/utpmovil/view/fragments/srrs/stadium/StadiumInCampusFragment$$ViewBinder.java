/*
 * Looks up each of the seven views the fragment needs in its inflated layout and stores them in
 * the fragment's package-private fields, then clears those fields again on unbind. bind must run
 * after the layout is inflated and before any code touches the fields; the fragment calls it from
 * onCreateView.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class StadiumInCampusFragment$$ViewBinder<T extends StadiumInCampusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent, so
    // a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.llaStadiumInCamp, "field 'llaStadiumInCamp'");
    target.llaStadiumInCamp = finder.castView(view, R.id.llaStadiumInCamp, "field 'llaStadiumInCamp'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // The loading overlay is stored as a plain View, so no cast is needed.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.rviStadiumInCamp, "field 'rviStadiumInCamp'");
    target.rviStadiumInCamp = finder.castView(view, R.id.rviStadiumInCamp, "field 'rviStadiumInCamp'");
    view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
    target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
    view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
  }

  /**
   * Only drops the field references; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.llaStadiumInCamp = null;
    target.tviTitleBar = null;
    target.vieLoading = null;
    target.iviBackBar = null;
    target.rviStadiumInCamp = null;
    target.llaNotFound = null;
    target.textViewMessage = null;
  }
}
