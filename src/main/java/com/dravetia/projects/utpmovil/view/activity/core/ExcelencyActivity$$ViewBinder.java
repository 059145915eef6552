/*
 * Connects each view of ExcelencyActivity's layout to its field. bind looks up every id as a
 * required view and casts it to the field's type, and unbind sets the same eight fields back to
 * null so the activity stops holding its views. bind has to run after the layout is in place on
 * the source, because every lookup is required and is passed a field description for its error
 * message.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.components.simulator.SimulatorNotesLayout;

public class ExcelencyActivity$$ViewBinder<T extends ExcelencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.rlayContent, "field 'rlayContent'");
    target.rlayContent = finder.castView(view, R.id.rlayContent, "field 'rlayContent'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.iviIcon, "field 'iviIcon'");
    target.iviIcon = finder.castView(view, R.id.iviIcon, "field 'iviIcon'");
    view = finder.findRequiredView(source, R.id.llaySimulator, "field 'llaySimulator'");
    target.llaySimulator = finder.castView(view, R.id.llaySimulator, "field 'llaySimulator'");
    view = finder.findRequiredView(source, R.id.tviGrade, "field 'tviGrade'");
    target.tviGrade = finder.castView(view, R.id.tviGrade, "field 'tviGrade'");
    view = finder.findRequiredView(source, R.id.tviCycle, "field 'tviCycle'");
    target.tviCycle = finder.castView(view, R.id.tviCycle, "field 'tviCycle'");
    // vLoading is declared as a plain View, so the found view is assigned directly without a
    // castView step.
    view = finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.vLoading = view;
  }

  /**
   * Clears exactly the fields that bind filled, in the same order, so the target keeps no view
   * references after unbinding.
   */
  @Override public void unbind(T target) {
    target.llaHeaderUtp = null;
    target.rlayContent = null;
    target.iviBackBar = null;
    target.iviIcon = null;
    target.llaySimulator = null;
    target.tviGrade = null;
    target.tviCycle = null;
    target.vLoading = null;
  }
}
