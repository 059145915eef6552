/*
 * Connects the fragment's annotated fields and click handlers to the inflated layout. bind fetches
 * each view by id from the source, casts it to the field's declared type and stores it on the
 * target. The rating button and the delete icon also get click listeners that call back into the
 * fragment. unbind clears the same fields, so the fragment keeps no view references once its
 * layout is released. bind must run before any of those fields are read.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.components.CustomTextView;

public class CultureEventStateReserveFragment$$ViewBinder<T extends CultureEventStateReserveFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which fails with the given description text if the
   * layout has no view with that id, so all fifteen ids must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field follows the same two steps: the view is fetched into the shared local, then
    // castView converts it to the field's type before assignment.
    view = finder.findRequiredView(source, R.id.tviName, "field 'tviName'");
    target.tviName = finder.castView(view, R.id.tviName, "field 'tviName'");
    view = finder.findRequiredView(source, R.id.imageViewEvent, "field 'imageViewEvent'");
    target.imageViewEvent = finder.castView(view, R.id.imageViewEvent, "field 'imageViewEvent'");
    view = finder.findRequiredView(source, R.id.tviLocal, "field 'tviLocal'");
    target.tviLocal = finder.castView(view, R.id.tviLocal, "field 'tviLocal'");
    view = finder.findRequiredView(source, R.id.tviDate, "field 'tviDate'");
    target.tviDate = finder.castView(view, R.id.tviDate, "field 'tviDate'");
    view = finder.findRequiredView(source, R.id.tviHorIni, "field 'tviHorIni'");
    target.tviHorIni = finder.castView(view, R.id.tviHorIni, "field 'tviHorIni'");
    view = finder.findRequiredView(source, R.id.fabRating, "field 'fabRating' and method 'onClickRating'");
    target.fabRating = finder.castView(view, R.id.fabRating, "field 'fabRating'");
    // The listener goes on the same view just stored in fabRating. DebouncingOnClickListener drops
    // a second tap that arrives before the first click is handled, so a double tap calls
    // onClickRating once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRating();
      }
    });
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.tviCode, "field 'tviCode'");
    target.tviCode = finder.castView(view, R.id.tviCode, "field 'tviCode'");
    view = finder.findRequiredView(source, R.id.imgCode, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.imgCode, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.iviDelete, "field 'iviDelete' and method 'onClickDelete'");
    target.iviDelete = finder.castView(view, R.id.iviDelete, "field 'iviDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is declared as a plain View, so it needs no cast.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
  }

  /**
   * Nulls exactly the fields assigned in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tviName = null;
    target.imageViewEvent = null;
    target.tviLocal = null;
    target.tviDate = null;
    target.tviHorIni = null;
    target.fabRating = null;
    target.appBar = null;
    target.iviBackBar = null;
    target.tviCode = null;
    target.imgCode = null;
    target.iviDelete = null;
    target.vieLoading = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
  }
}
