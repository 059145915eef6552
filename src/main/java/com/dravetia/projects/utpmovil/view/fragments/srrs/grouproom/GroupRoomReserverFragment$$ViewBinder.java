/*
 * Binds the views of the group-room reservation fragment's layout into that fragment's fields,
 * wires three click handlers, and clears those fields again in unbind. bind must run against the
 * inflated layout before any bound field is read. Every lookup goes through findRequiredView, so a
 * missing id makes binding fail with the quoted description instead of leaving a null field. The
 * add-friend row and the save button carry only a click handler and get no field, so unbind has
 * nothing to clear for them.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;

public class GroupRoomReserverFragment$$ViewBinder<T extends GroupRoomReserverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up the view by id and then casts it to the field's declared type; the quoted
    // text only names the field when the view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.llaGroRoomRes, "field 'llaGroRoomRes'");
    target.llaGroRoomRes = finder.castView(view, R.id.llaGroRoomRes, "field 'llaGroRoomRes'");
    view = finder.findRequiredView(source, R.id.rviDuration, "field 'rviDuration'");
    target.rviDuration = finder.castView(view, R.id.rviDuration, "field 'rviDuration'");
    view = finder.findRequiredView(source, R.id.tviSede, "field 'tviSede'");
    target.tviSede = finder.castView(view, R.id.tviSede, "field 'tviSede'");
    view = finder.findRequiredView(source, R.id.tviBiblioteca, "field 'tviBiblioteca'");
    target.tviBiblioteca = finder.castView(view, R.id.tviBiblioteca, "field 'tviBiblioteca'");
    view = finder.findRequiredView(source, R.id.tviFecha, "field 'tviFecha'");
    target.tviFecha = finder.castView(view, R.id.tviFecha, "field 'tviFecha'");
    view = finder.findRequiredView(source, R.id.tviHoraInicio, "field 'tviHoraInicio'");
    target.tviHoraInicio = finder.castView(view, R.id.tviHoraInicio, "field 'tviHoraInicio'");
    view = finder.findRequiredView(source, R.id.tviMessageFriend, "field 'tviMessageFriend'");
    target.tviMessageFriend = finder.castView(view, R.id.tviMessageFriend, "field 'tviMessageFriend'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // No cast here, because the target field is a plain View.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.tviLinkTerms, "field 'tviLinkTerms' and method 'onClickLinkTerms'");
    target.tviLinkTerms = finder.castView(view, R.id.tviLinkTerms, "field 'tviLinkTerms'");
    // The debouncing listener drops extra taps that arrive before the previous click has been
    // handled, so a quick double tap on the terms link calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLinkTerms();
      }
    });
    view = finder.findRequiredView(source, R.id.checkboxTerms, "field 'checkboxTerms'");
    target.checkboxTerms = finder.castView(view, R.id.checkboxTerms, "field 'checkboxTerms'");
    // This lookup only attaches the click handler; no field receives the view.
    view = finder.findRequiredView(source, R.id.llaAddFriend, "method 'onClickOpenAddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOpenAddFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSaveReserve, "method 'onClickSaveReserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSaveReserve();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the fragment keeps no view references afterwards; the
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.llaGroRoomRes = null;
    target.rviDuration = null;
    target.tviSede = null;
    target.tviBiblioteca = null;
    target.tviFecha = null;
    target.tviHoraInicio = null;
    target.tviMessageFriend = null;
    target.vieLoading = null;
    target.tviLinkTerms = null;
    target.checkboxTerms = null;
  }
}
