/*
 * Binds the rating dialog's close icon, rating bar, comment field and save button into its fields.
 * It also attaches debouncing click listeners that call onClickClose and onClickSaveComent. Each
 * lookup fails with the quoted description if the id is absent from the source, and unbind clears
 * the four fields.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;

public class CultureEventRatingDialog$$ViewBinder<T extends CultureEventRatingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose' and method 'onClickClose'");
    target.imageViewClose = finder.castView(view, R.id.imageViewClose, "field 'imageViewClose'");
    // Taps on the close icon are forwarded to onClickClose; repeated quick taps are collapsed into
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.ratingBarEvent, "field 'ratingBarEvent'");
    target.ratingBarEvent = finder.castView(view, R.id.ratingBarEvent, "field 'ratingBarEvent'");
    view = finder.findRequiredView(source, R.id.editTextComent, "field 'editTextComent'");
    target.editTextComent = finder.castView(view, R.id.editTextComent, "field 'editTextComent'");
    view = finder.findRequiredView(source, R.id.butSaveComent, "field 'butSaveComent' and method 'onClickSaveComent'");
    target.butSaveComent = finder.castView(view, R.id.butSaveComent, "field 'butSaveComent'");
    // The save button forwards to onClickSaveComent; debouncing keeps a quick double tap from
    // sending the rating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickSaveComent();
      }
    });
  }

  /**
   * Only the four field references are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.imageViewClose = null;
    target.ratingBarEvent = null;
    target.editTextComent = null;
    target.butSaveComent = null;
  }
}
