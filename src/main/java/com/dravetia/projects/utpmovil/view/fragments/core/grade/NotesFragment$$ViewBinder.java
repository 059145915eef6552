/*
 * Binds the single RecyclerView of a NotesFragment from the inflated source by its resource id,
 * failing if it is absent, and sets that field back to null on unbind.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class NotesFragment$$ViewBinder<T extends NotesFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rviMedia, "field 'rviMedia'");
    target.rviMedia = (RecyclerView) finder.castView(view, R.id.rviMedia, "field 'rviMedia'");
  }

  @Override public void unbind(T target) {
    target.rviMedia = null;
  }
}
