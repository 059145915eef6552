/*
 * Connects the views of an AccountStateFragment layout to its fields and releases them again. bind
 * looks up five ids in the source, checks each view's type through the finder and stores it on the
 * target; unbind sets the same five fields to null.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class AccountStateFragment$$ViewBinder<T extends AccountStateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as required, so a layout without one of them fails here instead of
   * leaving a field null. The quoted text names that field in the failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tviCycle, "field 'tviCycle'");
    target.tviCycle = (TextView) finder.castView(view, R.id.tviCycle, "field 'tviCycle'");
    view = (View) finder.findRequiredView(source, R.id.iviConsultAction, "field 'iviConsultAction'");
    target.iviConsultAction = (ImageView) finder.castView(view, R.id.iviConsultAction, "field 'iviConsultAction'");
    view = (View) finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = (CoordinatorLayout) finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = (View) finder.findRequiredView(source, R.id.rviAccount, "field 'rviAccount'");
    target.rviAccount = (RecyclerView) finder.castView(view, R.id.rviAccount, "field 'rviAccount'");
    view = (View) finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    // The loading view is kept as a plain View, so no cast is needed for it.
    target.vLoading = view;
  }

  @Override public void unbind(T target) {
    target.tviCycle = null;
    target.iviConsultAction = null;
    target.llaHeaderUtp = null;
    target.rviAccount = null;
    target.vLoading = null;
  }
}
