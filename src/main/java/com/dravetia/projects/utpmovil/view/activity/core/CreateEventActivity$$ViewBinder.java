/*
 * Binds twelve views from a layout to the matching fields of a CreateEventActivity, and clears
 * those fields again on unbind. bind looks up each id in source, casts the view to the type of its
 * field and assigns it. unbind sets every one of those fields back to null. The two methods must
 * name the same fields, so adding a view to the activity means adding a line to each.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class CreateEventActivity$$ViewBinder<T extends CreateEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The quoted text names the field in
    // that failure's message. castView then converts the view to the type the target field
    // declares.
    view = finder.findRequiredView(source, R.id.butOk, "field 'butOk'");
    target.butOk = finder.castView(view, R.id.butOk, "field 'butOk'");
    view = finder.findRequiredView(source, R.id.butCancel, "field 'butCancel'");
    target.butCancel = finder.castView(view, R.id.butCancel, "field 'butCancel'");
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.llaPrueba, "field 'llaPrueba'");
    target.llaPrueba = finder.castView(view, R.id.llaPrueba, "field 'llaPrueba'");
    view = finder.findRequiredView(source, R.id.tviCalendarDay, "field 'tviCalendarDay'");
    target.tviCalendarDay = finder.castView(view, R.id.tviCalendarDay, "field 'tviCalendarDay'");
    view = finder.findRequiredView(source, R.id.tviCalendarTimeFrom, "field 'tviCalendarTimeFrom'");
    target.tviCalendarTimeFrom = finder.castView(view, R.id.tviCalendarTimeFrom, "field 'tviCalendarTimeFrom'");
    view = finder.findRequiredView(source, R.id.tviCalendarTimeTo, "field 'tviCalendarTimeTo'");
    target.tviCalendarTimeTo = finder.castView(view, R.id.tviCalendarTimeTo, "field 'tviCalendarTimeTo'");
    view = finder.findRequiredView(source, R.id.eteClassRoom, "field 'eteClassRoom'");
    target.eteClassRoom = finder.castView(view, R.id.eteClassRoom, "field 'eteClassRoom'");
    view = finder.findRequiredView(source, R.id.eteTitle, "field 'eteTitle'");
    target.eteTitle = finder.castView(view, R.id.eteTitle, "field 'eteTitle'");
    view = finder.findRequiredView(source, R.id.eteDescription, "field 'eteDescription'");
    target.eteDescription = finder.castView(view, R.id.eteDescription, "field 'eteDescription'");
    // vLoading is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.vLoading = view;
  }

  /**
   * After unbind the activity holds no reference to any of the bound views, so code that runs
   * later must not touch them.
   */
  @Override public void unbind(T target) {
    target.butOk = null;
    target.butCancel = null;
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.llaPrueba = null;
    target.tviCalendarDay = null;
    target.tviCalendarTimeFrom = null;
    target.tviCalendarTimeTo = null;
    target.eteClassRoom = null;
    target.eteTitle = null;
    target.eteDescription = null;
    target.vLoading = null;
  }
}
