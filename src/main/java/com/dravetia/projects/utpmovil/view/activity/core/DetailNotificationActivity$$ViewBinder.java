/*
 * Connects the back image and title text of a DetailNotificationActivity to their views in source,
 * casting each one to its field type. A missing id fails through findRequiredView. unbind nulls
 * both fields.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class DetailNotificationActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.core.DetailNotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
  }

  @Override public void unbind(T target) {
    target.iviBackBar = null;
    target.tviTitleBar = null;
  }
}
