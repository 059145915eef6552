/*
 * Wires the note screen's two views into a NoteDetailsFragment. bind looks up each required view
 * by id in source, casts it to the field's type and assigns it. unbind nulls both fields so the
 * fragment stops holding the views.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade.multimediaFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class NoteDetailsFragment$$ViewBinder<T extends NoteDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eteNotes, "field 'eteNotes'");
    target.eteNotes = finder.castView(view, R.id.eteNotes, "field 'eteNotes'");
    view = finder.findRequiredView(source, R.id.tviCharacterCounter, "field 'tviCharacterCounter'");
    target.tviCharacterCounter = finder.castView(view, R.id.tviCharacterCounter, "field 'tviCharacterCounter'");
  }

  @Override public void unbind(T target) {
    target.eteNotes = null;
    target.tviCharacterCounter = null;
  }
}
