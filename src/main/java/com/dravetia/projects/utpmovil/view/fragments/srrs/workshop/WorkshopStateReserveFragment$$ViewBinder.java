/*
 * Wires the views of the reservation screen into a WorkshopStateReserveFragment and removes that
 * wiring again. bind looks up each view by id in the source through the ButterKnife Finder, casts
 * it to the type of the matching field and stores it. It also gives the delete icon and the rating
 * button click handlers that call back into the fragment. unbind nulls every field that bind set,
 * so the fragment may only use these fields between the two calls.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.workshop;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;

public class WorkshopStateReserveFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.srrs.workshop.WorkshopStateReserveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails instead of returning null when an id is missing from the layout, and
    // the quoted text names the field, or the field and method, for that error. castView likewise
    // names the field when the view's type does not match.
    View view;
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.tviStart, "field 'tviStart'");
    target.tviStart = finder.castView(view, R.id.tviStart, "field 'tviStart'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.llaStateRes, "field 'llaStateRes'");
    target.llaStateRes = finder.castView(view, R.id.llaStateRes, "field 'llaStateRes'");
    // The loading overlay field is declared as a plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.rviWorkSchedule, "field 'rviWorkSchedule'");
    target.rviWorkSchedule = finder.castView(view, R.id.rviWorkSchedule, "field 'rviWorkSchedule'");
    view = finder.findRequiredView(source, R.id.tviTeacher, "field 'tviTeacher'");
    target.tviTeacher = finder.castView(view, R.id.tviTeacher, "field 'tviTeacher'");
    view = finder.findRequiredView(source, R.id.tviData, "field 'tviData'");
    target.tviData = finder.castView(view, R.id.tviData, "field 'tviData'");
    view = finder.findRequiredView(source, R.id.tviLocation, "field 'tviLocation'");
    target.tviLocation = finder.castView(view, R.id.tviLocation, "field 'tviLocation'");
    view = finder.findRequiredView(source, R.id.tviRating, "field 'tviRating'");
    target.tviRating = finder.castView(view, R.id.tviRating, "field 'tviRating'");
    view = finder.findRequiredView(source, R.id.iviDelete, "field 'iviDelete' and method 'onClickDelete'");
    target.iviDelete = finder.castView(view, R.id.iviDelete, "field 'iviDelete'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // clicks are re-enabled on the main thread, so a quick double tap calls onClickDelete once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickDelete();
        }
      });
    view = finder.findRequiredView(source, R.id.fabRating, "field 'fabRating' and method 'onClickRating'");
    target.fabRating = finder.castView(view, R.id.fabRating, "field 'fabRating'");
    // The rating button gets the same debounced listener and forwards to onClickRating.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickRating();
        }
      });
    view = finder.findRequiredView(source, R.id.llaCalificacion, "field 'llaCalificacion'");
    target.llaCalificacion = finder.castView(view, R.id.llaCalificacion, "field 'llaCalificacion'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
  }

  /**
   * Clears all fifteen view references set in bind. The click listeners attached in bind are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.tviTitleBar = null;
    target.tviStart = null;
    target.iviBackBar = null;
    target.llaStateRes = null;
    target.vieLoading = null;
    target.rviWorkSchedule = null;
    target.tviTeacher = null;
    target.tviData = null;
    target.tviLocation = null;
    target.tviRating = null;
    target.iviDelete = null;
    target.fabRating = null;
    target.llaCalificacion = null;
    target.imageView1 = null;
    target.imageView2 = null;
  }
}
