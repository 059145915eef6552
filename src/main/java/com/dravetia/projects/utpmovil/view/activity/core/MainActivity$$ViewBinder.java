/*
 * Connects MainActivity's view fields to the inflated layout. bind looks up each id in the source
 * through the ButterKnife Finder, casts the view when the field has a concrete widget type, and
 * stores it on the target. unbind later clears the same six fields.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class MainActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.core.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name labels the error that a required lookup raises when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.lviOptions, "field 'lviOptions'");
    target.lviOptions = finder.castView(view, R.id.lviOptions, "field 'lviOptions'");
    view = finder.findRequiredView(source, R.id.tbaTitle, "field 'tbaTitle'");
    target.tbaTitle = finder.castView(view, R.id.tbaTitle, "field 'tbaTitle'");
    view = finder.findRequiredView(source, R.id.dlaOptions, "field 'dlaOptions'");
    target.dlaOptions = finder.castView(view, R.id.dlaOptions, "field 'dlaOptions'");
    view = finder.findRequiredView(source, R.id.llaDrawer, "field 'llaDrawer'");
    target.llaDrawer = finder.castView(view, R.id.llaDrawer, "field 'llaDrawer'");
    // vKitkat and vieLoading are plain View fields, so they are assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.vKitkat, "field 'vKitkat'");
    target.vKitkat = view;
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    target.vieLoading = view;
  }

  @Override public void unbind(T target) {
    target.lviOptions = null;
    target.tbaTitle = null;
    target.dlaOptions = null;
    target.llaDrawer = null;
    target.vKitkat = null;
    target.vieLoading = null;
  }
}
