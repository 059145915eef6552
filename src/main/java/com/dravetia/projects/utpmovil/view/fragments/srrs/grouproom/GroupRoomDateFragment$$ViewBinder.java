/*
 * Connects GroupRoomDateFragment to its layout: bind looks up four ids in the source view and
 * stores them in the fragment's fields, and unbind sets the same four fields back to null.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class GroupRoomDateFragment$$ViewBinder<T extends GroupRoomDateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails here with the quoted field name in the
    // message. castView fails in the same way if the view has a different type.
    view = finder.findRequiredView(source, R.id.tviDate, "field 'tviDate'");
    target.tviDate = finder.castView(view, R.id.tviDate, "field 'tviDate'");
    view = finder.findRequiredView(source, R.id.rviHours, "field 'rviHours'");
    target.rviHours = finder.castView(view, R.id.rviHours, "field 'rviHours'");
    view = finder.findRequiredView(source, R.id.llaGroupRoomDate, "field 'llaGroupRoomDate'");
    target.llaGroupRoomDate = finder.castView(view, R.id.llaGroupRoomDate, "field 'llaGroupRoomDate'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    target.vieLoading = view;
  }

  @Override public void unbind(T target) {
    target.tviDate = null;
    target.rviHours = null;
    target.llaGroupRoomDate = null;
    target.vieLoading = null;
  }
}
