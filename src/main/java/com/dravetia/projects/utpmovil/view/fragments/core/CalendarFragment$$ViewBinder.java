/*
 * Binds the calendar fragment's views from its inflated layout into the target's package-visible
 * fields by resource id, and wires two of those views to the fragment's click methods.
 * ButterKnife.bind in onCreateView runs bind, and every field bind sets is cleared again by
 * unbind.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;

public class CalendarFragment$$ViewBinder<T extends CalendarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the layout lacks the id, so each view here is mandatory. The quoted
   * description only goes into that error message. castView converts the view to the field's
   * declared type and reports the same description if the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.elviCalendar, "field 'elviCalendar'");
    target.elviCalendar = finder.castView(view, R.id.elviCalendar, "field 'elviCalendar'");
    view = finder.findRequiredView(source, R.id.tviDate, "field 'tviDate'");
    target.tviDate = finder.castView(view, R.id.tviDate, "field 'tviDate'");
    view = finder.findRequiredView(source, R.id.tviCycle, "field 'tviCycle'");
    target.tviCycle = finder.castView(view, R.id.tviCycle, "field 'tviCycle'");
    view = finder.findRequiredView(source, R.id.tviDateRange, "field 'tviDateRange'");
    target.tviDateRange = finder.castView(view, R.id.tviDateRange, "field 'tviDateRange'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is declared as a plain View, so no cast is needed.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.btnLeft, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btnLeft, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.btnRight, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btnRight, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tviInfClasesVirtuales, "field 'tviInfClasesVirtuales'");
    target.tviInfClasesVirtuales = finder.castView(view, R.id.tviInfClasesVirtuales, "field 'tviInfClasesVirtuales'");
    view = finder.findRequiredView(source, R.id.llaClassVirtual, "field 'llaClassVirtual'");
    target.llaClassVirtual = finder.castView(view, R.id.llaClassVirtual, "field 'llaClassVirtual'");
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = finder.findRequiredView(source, R.id.llaGoCanvas, "field 'llaGoCanvas' and method 'onClickGoCanvas'");
    target.llaGoCanvas = finder.castView(view, R.id.llaGoCanvas, "field 'llaGoCanvas'");
    // The listener goes on the same view just stored in the field. target is final so the
    // anonymous listener can call back into this fragment. DebouncingOnClickListener filters rapid
    // repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoCanvas();
      }
    });
    view = finder.findRequiredView(source, R.id.iviNextCalendar, "field 'iviNextCalendar' and method 'onClickCreateEvent'");
    target.iviNextCalendar = finder.castView(view, R.id.iviNextCalendar, "field 'iviNextCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCreateEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.iviIconUtp, "field 'iviIconUtp'");
    target.iviIconUtp = finder.castView(view, R.id.iviIconUtp, "field 'iviIconUtp'");
  }

  /**
   * Clears each of the thirteen fields that bind set, so the fragment holds no views afterwards.
   */
  @Override public void unbind(T target) {
    target.llaHeaderUtp = null;
    target.elviCalendar = null;
    target.tviDate = null;
    target.tviCycle = null;
    target.tviDateRange = null;
    target.vieLoading = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tviInfClasesVirtuales = null;
    target.llaClassVirtual = null;
    target.llaGoCanvas = null;
    target.iviNextCalendar = null;
    target.iviIconUtp = null;
  }
}
