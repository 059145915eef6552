/*
 * Looks up each of the six views that WorkshopGroupFragment binds and stores them in its fields,
 * then clears those fields again on unbind. ButterKnife calls bind with a Finder that searches the
 * given source, and unbind when the binding ends.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.workshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class WorkshopGroupFragment$$ViewBinder<T extends WorkshopGroupFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view takes the same two steps: findRequiredView locates it by id in source and fails if
   * the id is absent, then castView converts it to the field's type. The quoted field name is used
   * only in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.tviStart, "field 'tviStart'");
    target.tviStart = finder.castView(view, R.id.tviStart, "field 'tviStart'");
    view = finder.findRequiredView(source, R.id.tviLocation, "field 'tviLocation'");
    target.tviLocation = finder.castView(view, R.id.tviLocation, "field 'tviLocation'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.rviWorkGroup, "field 'rviWorkGroup'");
    target.rviWorkGroup = finder.castView(view, R.id.rviWorkGroup, "field 'rviWorkGroup'");
    view = finder.findRequiredView(source, R.id.llaWorkGroup, "field 'llaWorkGroup'");
    target.llaWorkGroup = finder.castView(view, R.id.llaWorkGroup, "field 'llaWorkGroup'");
  }

  /**
   * Sets every bound field back to null so the fragment holds no references to the old view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.tviTitleBar = null;
    target.tviStart = null;
    target.tviLocation = null;
    target.iviBackBar = null;
    target.rviWorkGroup = null;
    target.llaWorkGroup = null;
  }
}
