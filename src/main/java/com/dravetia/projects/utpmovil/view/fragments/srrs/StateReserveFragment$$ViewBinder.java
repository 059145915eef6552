/*
 * Connects StateReserveFragment's annotated fields and click handlers to the views of its inflated
 * layout. When the fragment calls ButterKnife.bind, bind runs with the fragment and its root view.
 * Each view is found by id, checked against the field's type and written straight into the
 * fragment's package-private field. Three of the views also get debounced click listeners that
 * forward to the fragment's handler methods. unbind clears the same fields, so the two methods
 * must cover the same set.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;

/**
 * The type bound lets the binder write StateReserveFragment's package-private fields directly,
 * because both classes share a package.
 */
public class StateReserveFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.srrs.StateReserveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup in turn, so every find/cast pair must use the same id.
    View view;
    // findRequiredView throws, naming the description string, when the id is absent from the
    // layout. A removed or renamed id therefore stops binding at once instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    // castView checks the found view against the field's declared type (TextView here) and fails
    // with the same description if the layout holds an incompatible widget.
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.tviSede, "field 'tviSede'");
    target.tviSede = finder.castView(view, R.id.tviSede, "field 'tviSede'");
    view = finder.findRequiredView(source, R.id.tviDia, "field 'tviDia'");
    target.tviDia = finder.castView(view, R.id.tviDia, "field 'tviDia'");
    view = finder.findRequiredView(source, R.id.tviHorIni, "field 'tviHorIni'");
    target.tviHorIni = finder.castView(view, R.id.tviHorIni, "field 'tviHorIni'");
    view = finder.findRequiredView(source, R.id.tviHorFin, "field 'tviHorFin'");
    target.tviHorFin = finder.castView(view, R.id.tviHorFin, "field 'tviHorFin'");
    view = finder.findRequiredView(source, R.id.tviTole, "field 'tviTole'");
    target.tviTole = finder.castView(view, R.id.tviTole, "field 'tviTole'");
    view = finder.findRequiredView(source, R.id.tviDur, "field 'tviDur'");
    target.tviDur = finder.castView(view, R.id.tviDur, "field 'tviDur'");
    view = finder.findRequiredView(source, R.id.tviCode, "field 'tviCode'");
    target.tviCode = finder.castView(view, R.id.tviCode, "field 'tviCode'");
    view = finder.findRequiredView(source, R.id.imgCode, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.imgCode, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.llaStateRes, "field 'llaStateRes'");
    target.llaStateRes = finder.castView(view, R.id.llaStateRes, "field 'llaStateRes'");
    // The description names both the field and the click method, so a missing llaShowFriend
    // reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.llaShowFriend, "field 'llaShowFriend' and method 'onClickShowFriend'");
    target.llaShowFriend = finder.castView(view, R.id.llaShowFriend, "field 'llaShowFriend'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClickShowFriend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.iviDelete, "field 'iviDelete' and method 'onClickDelete'");
    target.iviDelete = finder.castView(view, R.id.iviDelete, "field 'iviDelete'");
    // The same debounce keeps a double tap from calling onClickDelete twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    // vieLoading is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.fabRating, "field 'fabRating' and method 'onClickRating'");
    target.fabRating = finder.castView(view, R.id.fabRating, "field 'fabRating'");
    // The debounce here stops a double tap from calling onClickRating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRating();
      }
    });
  }

  /**
   * Nulls every field set in bind, so the fragment keeps no reference to the views once they are
   * released. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.tviSede = null;
    target.tviDia = null;
    target.tviHorIni = null;
    target.tviHorFin = null;
    target.tviTole = null;
    target.tviDur = null;
    target.tviCode = null;
    target.imgCode = null;
    target.llaStateRes = null;
    target.llaShowFriend = null;
    target.iviDelete = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.vieLoading = null;
    target.fabRating = null;
  }
}
