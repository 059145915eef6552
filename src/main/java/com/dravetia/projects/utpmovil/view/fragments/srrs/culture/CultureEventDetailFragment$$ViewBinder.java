/*
 * Wires the culture event detail fragment's layout views into its fields and routes taps on the
 * save button to onClickFabSave. bind looks up each id in the source, fails with the quoted
 * description when the id is absent, casts the view to the field's type and stores it. unbind
 * clears the same fields so the fragment holds no views once they are torn down. bind has to run
 * before any fragment code reads these fields.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.components.CustomTextView;

public class CultureEventDetailFragment$$ViewBinder<T extends CultureEventDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewEvent, "field 'imageViewEvent'");
    target.imageViewEvent = finder.castView(view, R.id.imageViewEvent, "field 'imageViewEvent'");
    view = finder.findRequiredView(source, R.id.tviName, "field 'tviName'");
    target.tviName = finder.castView(view, R.id.tviName, "field 'tviName'");
    view = finder.findRequiredView(source, R.id.tviDate, "field 'tviDate'");
    target.tviDate = finder.castView(view, R.id.tviDate, "field 'tviDate'");
    view = finder.findRequiredView(source, R.id.tviDesc, "field 'tviDesc'");
    target.tviDesc = finder.castView(view, R.id.tviDesc, "field 'tviDesc'");
    view = finder.findRequiredView(source, R.id.tviLocal, "field 'tviLocal'");
    target.tviLocal = finder.castView(view, R.id.tviLocal, "field 'tviLocal'");
    view = finder.findRequiredView(source, R.id.tviNumber, "field 'tviNumber'");
    target.tviNumber = finder.castView(view, R.id.tviNumber, "field 'tviNumber'");
    view = finder.findRequiredView(source, R.id.tviHorIni, "field 'tviHorIni'");
    target.tviHorIni = finder.castView(view, R.id.tviHorIni, "field 'tviHorIni'");
    // The save view is stored in a field and also gets a click listener, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.fabSave, "field 'fabSave' and method 'onClickFabSave'");
    target.fabSave = finder.castView(view, R.id.fabSave, "field 'fabSave'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // forwards only one call to onClickFabSave.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickFabSave();
      }
    });
    view = finder.findRequiredView(source, R.id.llaCulEveDet, "field 'llaCulEveDet'");
    target.llaCulEveDet = finder.castView(view, R.id.llaCulEveDet, "field 'llaCulEveDet'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    // vieLoading is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    target.vieLoading = view;
  }

  /**
   * Nulls all eleven fields that bind assigned; the click listener stays on the save view.
   */
  @Override public void unbind(T target) {
    target.imageViewEvent = null;
    target.tviName = null;
    target.tviDate = null;
    target.tviDesc = null;
    target.tviLocal = null;
    target.tviNumber = null;
    target.tviHorIni = null;
    target.fabSave = null;
    target.llaCulEveDet = null;
    target.iviBackBar = null;
    target.vieLoading = null;
  }
}
