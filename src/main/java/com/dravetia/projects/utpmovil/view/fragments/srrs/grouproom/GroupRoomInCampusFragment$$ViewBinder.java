/*
 * Connects the campus-list screen's views to the fields of GroupRoomInCampusFragment and later
 * releases them. bind looks up seven ids in the source through the ButterKnife finder, casts each
 * view to its field's type and stores it on the target. unbind sets the same seven fields back to
 * null. The fragment uses these fields in its setup and callbacks, so bind must run first.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class GroupRoomInCampusFragment$$ViewBinder<T extends GroupRoomInCampusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id fails here and the message names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.llaGroRoCamp, "field 'llaGroRoCamp'");
    target.llaGroRoCamp = finder.castView(view, R.id.llaGroRoCamp, "field 'llaGroRoCamp'");
    view = finder.findRequiredView(source, R.id.rviGroRoCamp, "field 'rviGroRoCamp'");
    target.rviGroRoCamp = finder.castView(view, R.id.rviGroRoCamp, "field 'rviGroRoCamp'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // The field is a plain View, so no cast is needed.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
    view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
    target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
  }

  /**
   * This clears the same fields that bind sets, so any view added to bind must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.tviTitleBar = null;
    target.llaGroRoCamp = null;
    target.rviGroRoCamp = null;
    target.vieLoading = null;
    target.iviBackBar = null;
    target.textViewMessage = null;
    target.llaNotFound = null;
  }
}
