/*
 * Finds the recycler view by id in the source, failing with the quoted description if it is
 * absent, and stores it in the fragment's rviCulEvent field; unbind clears that field again.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class CultureEventFragment$$ViewBinder<T extends CultureEventFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rviCulEvent, "field 'rviCulEvent'");
    target.rviCulEvent = finder.castView(view, R.id.rviCulEvent, "field 'rviCulEvent'");
  }

  @Override public void unbind(T target) {
    target.rviCulEvent = null;
  }
}
