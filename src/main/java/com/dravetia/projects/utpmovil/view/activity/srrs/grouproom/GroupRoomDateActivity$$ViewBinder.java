/*
 * Connects the views of a GroupRoomDateActivity to its annotated fields and later disconnects
 * them. bind looks up each view by resource id in the source and casts it to the field's type. If
 * a view is missing, the error message quotes the field's name. unbind sets the same eight fields
 * back to null, so the activity no longer holds those views after it is unbound.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.grouproom;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class GroupRoomDateActivity$$ViewBinder<T extends GroupRoomDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required. A layout that lacks one of these ids makes bind fail rather
    // than leave that field null.
    view = finder.findRequiredView(source, R.id.llaGroupRoomDate, "field 'llaGroupRoomDate'");
    target.llaGroupRoomDate = finder.castView(view, R.id.llaGroupRoomDate, "field 'llaGroupRoomDate'");
    view = finder.findRequiredView(source, R.id.viPaDate, "field 'viPaDate'");
    target.viPaDate = finder.castView(view, R.id.viPaDate, "field 'viPaDate'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is declared as a plain View, so the view found is assigned without a cast.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.page_indicator, "field 'pageIndicator'");
    view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
    target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
    view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigns. A field added to one of the two methods must be
    // added to the other as well.
    target.llaGroupRoomDate = null;
    target.viPaDate = null;
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.vieLoading = null;
    target.pageIndicator = null;
    target.llaNotFound = null;
    target.textViewMessage = null;
  }
}
