/*
 * Binds ConfigurationActivity's seven view fields from its layout and nulls the same seven on
 * unbind. Each lookup uses findRequiredView, which throws if the id is missing. castView then
 * converts the found view to the field's declared type, such as LinearLayout, TextView or
 * RecyclerView.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class ConfigurationActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.core.ConfigurationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llaPrueba, "field 'llaPrueba'");
    target.llaPrueba = finder.castView(view, R.id.llaPrueba, "field 'llaPrueba'");
    // The TextView field named iviTitleBar is bound to the tviTitleBar id; the message text names
    // the field, so a missing view is reported as 'iviTitleBar'.
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'iviTitleBar'");
    target.iviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'iviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.rviColors, "field 'rviColors'");
    target.rviColors = finder.castView(view, R.id.rviColors, "field 'rviColors'");
    view = finder.findRequiredView(source, R.id.llayItemCalendar, "field 'llayItemCalendar'");
    target.llayItemCalendar = finder.castView(view, R.id.llayItemCalendar, "field 'llayItemCalendar'");
    view = finder.findRequiredView(source, R.id.llayItemCourse, "field 'llayItemCourse'");
    target.llayItemCourse = finder.castView(view, R.id.llayItemCourse, "field 'llayItemCourse'");
    // vieLoading is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    target.vieLoading = view;
  }

  /**
   * Nulling every field drops the references to the layout's views once the activity no longer
   * needs them.
   */
  @Override public void unbind(T target) {
    target.llaPrueba = null;
    target.iviTitleBar = null;
    target.iviBackBar = null;
    target.rviColors = null;
    target.llayItemCalendar = null;
    target.llayItemCourse = null;
    target.vieLoading = null;
  }
}
