/*
 * Binds the finance campus fragment's five view fields to views in the inflated layout and clears
 * them again. `bind` finds each id as a required view and casts it to the field's type. `unbind`
 * nulls each of those fields.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class FinanceInCampusFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.srrs.finance.FinanceInCampusFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id in the source layout makes its required lookup fail, so binding needs all five
   * views to be present.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.rlaFncCamp, "field 'rlaFncCamp'");
    target.rlaFncCamp = finder.castView(view, R.id.rlaFncCamp, "field 'rlaFncCamp'");
    view = finder.findRequiredView(source, R.id.rviFncCamp, "field 'rviFncCamp'");
    target.rviFncCamp = finder.castView(view, R.id.rviFncCamp, "field 'rviFncCamp'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // The loading field is a plain View, so the found view is assigned without a cast.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
  }

  /**
   * After this, all five bound fields are null, and any use of them must wait for a fresh bind.
   */
  @Override public void unbind(T target) {
    target.tviTitleBar = null;
    target.rlaFncCamp = null;
    target.rviFncCamp = null;
    target.vieLoading = null;
    target.iviBackBar = null;
  }
}
