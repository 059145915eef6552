/*
 * Binds StadiumFriendFragment's views and click handlers. bind finds each required view by id and
 * casts it into the matching field. It also attaches click listeners to the add-friend and confirm
 * layouts, which call the fragment's handler methods.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;

public class StadiumFriendFragment$$ViewBinder<T extends StadiumFriendFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.rviFriend, "field 'rviFriend'");
    target.rviFriend = finder.castView(view, R.id.rviFriend, "field 'rviFriend'");
    view = finder.findRequiredView(source, R.id.llaStadiumFriend, "field 'llaStadiumFriend'");
    target.llaStadiumFriend = finder.castView(view, R.id.llaStadiumFriend, "field 'llaStadiumFriend'");
    view = finder.findRequiredView(source, R.id.editCode, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.editCode, "field 'editCode'");
    // The add and confirm layouts are not stored in fields, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.llaAddFriend, "method 'onClickAddFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickAddFriend();
        }
      });
    view = finder.findRequiredView(source, R.id.llaConfirm, "method 'onClickConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickConfirm();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.rviFriend = null;
    target.llaStadiumFriend = null;
    target.editCode = null;
  }
}
