/*
 * Connects GroupRoomFriendFragment to its layout. bind stores five views in the fragment's fields
 * and attaches click handlers that call onClickAddFriend and onClickConfirm. unbind sets those
 * five fields back to null.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravetia.projects.utpmovil.R;

public class GroupRoomFriendFragment$$ViewBinder<T extends GroupRoomFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required. A missing view, or a view of the wrong type, fails at bind time with
    // the quoted field or method name in the message.
    view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
    target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    view = finder.findRequiredView(source, R.id.rviFriend, "field 'rviFriend'");
    target.rviFriend = finder.castView(view, R.id.rviFriend, "field 'rviFriend'");
    view = finder.findRequiredView(source, R.id.llaGroupRoomFriend, "field 'llaGroupRoomFriend'");
    target.llaGroupRoomFriend = finder.castView(view, R.id.llaGroupRoomFriend, "field 'llaGroupRoomFriend'");
    view = finder.findRequiredView(source, R.id.editCode, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.editCode, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.llaAddFriend, "method 'onClickAddFriend'");
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // fast double tap on add does not start the friend check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.llaConfirm, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  /**
   * Only the field references are cleared here. The two buttons keep the click listeners that bind
   * attached.
   */
  @Override public void unbind(T target) {
    target.tviTitleBar = null;
    target.iviBackBar = null;
    target.rviFriend = null;
    target.llaGroupRoomFriend = null;
    target.editCode = null;
  }
}
