/*
 * Binds the ten views of CalendarDetailActivity into its fields: the back and title bar, the day,
 * time, classroom and description texts, two LinearLayouts and the edit and delete images. unbind
 * sets all of them back to null.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class CalendarDetailActivity$$ViewBinder<T extends CalendarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.tviCalendarDay, "field 'tviCalendarDay'");
    target.tviCalendarDay = finder.castView(view, R.id.tviCalendarDay, "field 'tviCalendarDay'");
    view = finder.findRequiredView(source, R.id.tviCalendarTime, "field 'tviCalendarTime'");
    target.tviCalendarTime = finder.castView(view, R.id.tviCalendarTime, "field 'tviCalendarTime'");
    view = finder.findRequiredView(source, R.id.tviClassRoom, "field 'tviClassRoom'");
    target.tviClassRoom = finder.castView(view, R.id.tviClassRoom, "field 'tviClassRoom'");
    view = finder.findRequiredView(source, R.id.tviDetailCalendar, "field 'tviDetailCalendar'");
    target.tviDetailCalendar = finder.castView(view, R.id.tviDetailCalendar, "field 'tviDetailCalendar'");
    // llaPrueba receives the bottom padding in setScreenPosition, and llaClassroom is the
    // container that the activity hides or shows depending on the event type.
    view = finder.findRequiredView(source, R.id.llaPrueba, "field 'llaPrueba'");
    target.llaPrueba = finder.castView(view, R.id.llaPrueba, "field 'llaPrueba'");
    view = finder.findRequiredView(source, R.id.llaClassroom, "field 'llaClassroom'");
    target.llaClassroom = finder.castView(view, R.id.llaClassroom, "field 'llaClassroom'");
    // Both action buttons are bound as ImageView-compatible views, matching the ImageView fields
    // they fill.
    view = finder.findRequiredView(source, R.id.btnEdit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btnEdit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
  }

  /**
   * After this call the activity's view fields are null, so it must not touch them until it is
   * bound again.
   */
  @Override
  public void unbind(T target) {
    target.iviBackBar = null;
    target.tviTitleBar = null;
    target.tviCalendarDay = null;
    target.tviCalendarTime = null;
    target.tviClassRoom = null;
    target.tviDetailCalendar = null;
    target.llaPrueba = null;
    target.llaClassroom = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}
