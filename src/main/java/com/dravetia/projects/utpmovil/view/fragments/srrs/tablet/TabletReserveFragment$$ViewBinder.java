/*
 * Connects each bound field of TabletReserveFragment to its view in the inflated layout, and wires
 * the save button and the terms link to their handler methods. bind looks up each id with
 * findRequiredView, which fails with the quoted description when the view is missing, then casts
 * the view to the field's type. unbind sets the same ten fields back to null, but leaves the click
 * listeners on the views.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.tablet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;

public class TabletReserveFragment$$ViewBinder<T extends TabletReserveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // No cast is needed, because the field is declared as a plain View.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.llaTabRes, "field 'llaTabRes'");
    target.llaTabRes = finder.castView(view, R.id.llaTabRes, "field 'llaTabRes'");
    view = finder.findRequiredView(source, R.id.llaData2, "field 'llaData2'");
    target.llaData2 = finder.castView(view, R.id.llaData2, "field 'llaData2'");
    view = finder.findRequiredView(source, R.id.btnSaveReserve, "field 'btnSaveReserve' and method 'onClickSaveReserve'");
    target.btnSaveReserve = finder.castView(view, R.id.btnSaveReserve, "field 'btnSaveReserve'");
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap starts onClickSaveReserve only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSaveReserve();
      }
    });
    // The field is named rvTime while the layout id is rviTime; the description string uses the
    // field name.
    view = finder.findRequiredView(source, R.id.rviTime, "field 'rvTime'");
    target.rvTime = finder.castView(view, R.id.rviTime, "field 'rvTime'");
    view = finder.findRequiredView(source, R.id.tviLinkTerms, "field 'tviLinkTerms' and method 'onClickLinkTerms'");
    target.tviLinkTerms = finder.castView(view, R.id.tviLinkTerms, "field 'tviLinkTerms'");
    // The terms link gets the same debounced wiring, calling onClickLinkTerms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLinkTerms();
      }
    });
    view = finder.findRequiredView(source, R.id.checkboxTerms, "field 'checkboxTerms'");
    target.checkboxTerms = finder.castView(view, R.id.checkboxTerms, "field 'checkboxTerms'");
    view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
  }

  @Override public void unbind(T target) {
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.vieLoading = null;
    target.llaTabRes = null;
    target.llaData2 = null;
    target.btnSaveReserve = null;
    target.rvTime = null;
    target.tviLinkTerms = null;
    target.checkboxTerms = null;
    target.textViewMessage = null;
  }
}
