/*
 * Binds the nine views that AccountStateDetail shows into that activity's fields, and clears those
 * fields again on unbind.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class AccountStateDetail$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.core.AccountStateDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when the id is missing from the
   * inflated layout, so removing any of these ids from the layout breaks bind instead of leaving a
   * null field; castView then converts the found view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.tviCycle, "field 'tviCycle'");
    target.tviCycle = finder.castView(view, R.id.tviCycle, "field 'tviCycle'");
    view = finder.findRequiredView(source, R.id.tviCuota, "field 'tviCuota'");
    target.tviCuota = finder.castView(view, R.id.tviCuota, "field 'tviCuota'");
    view = finder.findRequiredView(source, R.id.tviAmount, "field 'tviAmount'");
    target.tviAmount = finder.castView(view, R.id.tviAmount, "field 'tviAmount'");
    view = finder.findRequiredView(source, R.id.tviFecVen, "field 'tviFecVen'");
    target.tviFecVen = finder.castView(view, R.id.tviFecVen, "field 'tviFecVen'");
    view = finder.findRequiredView(source, R.id.tviState, "field 'tviState'");
    target.tviState = finder.castView(view, R.id.tviState, "field 'tviState'");
    view = finder.findRequiredView(source, R.id.tviDiscount, "field 'tviDiscount'");
    target.tviDiscount = finder.castView(view, R.id.tviDiscount, "field 'tviDiscount'");
    view = finder.findRequiredView(source, R.id.tviTypeName, "field 'tviTypeName'");
    target.tviTypeName = finder.castView(view, R.id.tviTypeName, "field 'tviTypeName'");
    view = finder.findRequiredView(source, R.id.tviTotal, "field 'tviTotal'");
    target.tviTotal = finder.castView(view, R.id.tviTotal, "field 'tviTotal'");
  }

  /**
   * Clearing every bound field drops the activity's references to its views; after this the target
   * must not use them until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.iviBackBar = null;
    target.tviCycle = null;
    target.tviCuota = null;
    target.tviAmount = null;
    target.tviFecVen = null;
    target.tviState = null;
    target.tviDiscount = null;
    target.tviTypeName = null;
    target.tviTotal = null;
  }
}
