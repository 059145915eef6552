/*
 * Binds the nine views the reservation fragment reads into its fields and wires two click targets
 * to its handler methods. The add-friend row and the save button get debouncing listeners that
 * call onClickOpenAddFriend and onClickSaveReserve on the fragment, and unbind later clears the
 * field references. Binding must happen in onCreateView before initUI touches any of these views.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;

public class StadiumReserveFragment$$ViewBinder<T extends StadiumReserveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with an error naming the description string if the id is
    // missing, so every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.llaStadiumRes, "field 'llaStadiumRes'");
    target.llaStadiumRes = finder.castView(view, R.id.llaStadiumRes, "field 'llaStadiumRes'");
    view = finder.findRequiredView(source, R.id.rviDuration, "field 'rviDuration'");
    target.rviDuration = finder.castView(view, R.id.rviDuration, "field 'rviDuration'");
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    // vieLoading is a plain View, so it is assigned without a cast.
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.tviSede, "field 'tviSede'");
    target.tviSede = finder.castView(view, R.id.tviSede, "field 'tviSede'");
    view = finder.findRequiredView(source, R.id.tviFecha, "field 'tviFecha'");
    target.tviFecha = finder.castView(view, R.id.tviFecha, "field 'tviFecha'");
    view = finder.findRequiredView(source, R.id.tviHoraInicio, "field 'tviHoraInicio'");
    target.tviHoraInicio = finder.castView(view, R.id.tviHoraInicio, "field 'tviHoraInicio'");
    view = finder.findRequiredView(source, R.id.tviMessageFriend, "field 'tviMessageFriend'");
    target.tviMessageFriend = finder.castView(view, R.id.tviMessageFriend, "field 'tviMessageFriend'");
    view = finder.findRequiredView(source, R.id.llaAddFriend, "method 'onClickOpenAddFriend'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap opens the picker or sends the reservation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenAddFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSaveReserve, "method 'onClickSaveReserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveReserve();
      }
    });
  }

  /**
   * Only the fields are nulled; the two click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.llaStadiumRes = null;
    target.rviDuration = null;
    target.vieLoading = null;
    target.tviSede = null;
    target.tviFecha = null;
    target.tviHoraInicio = null;
    target.tviMessageFriend = null;
  }
}
