/*
 * Finds the accept button, back bar and colour grid in ColorActivity's layout and stores them in
 * its fields, then sets the same three fields back to null on unbind. findRequiredView throws when
 * an id is absent, so a layout without any of these views fails at bind time.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class ColorActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.core.ColorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnAccept, "field 'btnAccept'");
    target.btnAccept = view;
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = view;
    view = finder.findRequiredView(source, R.id.gviColor, "field 'gviColor'");
    target.gviColor = finder.castView(view, R.id.gviColor, "field 'gviColor'");
  }

  @Override public void unbind(T target) {
    target.btnAccept = null;
    target.iviBackBar = null;
    target.gviColor = null;
  }
}
