/*
 * Copies the six views of the barcode layout into a TestCB's fields and clears them again. bind
 * finds each id in the source, casts it to the field's type (one LinearLayout and five ImageViews)
 * and assigns it. A missing id or a wrong type fails with the quoted field name. unbind nulls all
 * six fields, after which TestCB must not use them.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class TestCB$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.core.TestCB> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same id is cast to CoordinatorLayout in the ServicesListFragment binder; each cast
    // follows the field declared in its own fragment and the view found in that fragment's layout.
    view = (View) finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = (LinearLayout) finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = (View) finder.findRequiredView(source, R.id.imgCode1, "field 'imgCode1'");
    target.imgCode1 = (ImageView) finder.castView(view, R.id.imgCode1, "field 'imgCode1'");
    view = (View) finder.findRequiredView(source, R.id.imgCode2, "field 'imgCode2'");
    target.imgCode2 = (ImageView) finder.castView(view, R.id.imgCode2, "field 'imgCode2'");
    view = (View) finder.findRequiredView(source, R.id.imgCode3, "field 'imgCode3'");
    target.imgCode3 = (ImageView) finder.castView(view, R.id.imgCode3, "field 'imgCode3'");
    view = (View) finder.findRequiredView(source, R.id.imgCode4, "field 'imgCode4'");
    target.imgCode4 = (ImageView) finder.castView(view, R.id.imgCode4, "field 'imgCode4'");
    view = (View) finder.findRequiredView(source, R.id.imgCode5, "field 'imgCode5'");
    target.imgCode5 = (ImageView) finder.castView(view, R.id.imgCode5, "field 'imgCode5'");
  }

  @Override
  public void unbind(T target) {
    target.llaHeaderUtp = null;
    target.imgCode1 = null;
    target.imgCode2 = null;
    target.imgCode3 = null;
    target.imgCode4 = null;
    target.imgCode5 = null;
  }
}
