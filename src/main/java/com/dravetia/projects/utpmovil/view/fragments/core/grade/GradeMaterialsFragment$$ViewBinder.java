/*
 * Connects GradeMaterialsFragment's three ImageView fields to the matching ids in its layout. Each
 * is required and cast to ImageView, so a missing id or a view of another type makes the lookup
 * throw, and unbind clears all three fields.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

// Generated code from Butter Knife. Do not modify!
public class GradeMaterialsFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.core.grade.GradeMaterialsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iviLecciones, "field 'iviLecciones'");
    target.iviLecciones = finder.castView(view, R.id.iviLecciones, "field 'iviLecciones'");
    view = finder.findRequiredView(source, R.id.iviDocumentos, "field 'iviDocumentos'");
    target.iviDocumentos = finder.castView(view, R.id.iviDocumentos, "field 'iviDocumentos'");
    view = finder.findRequiredView(source, R.id.iviSilabo, "field 'iviSilabo'");
    target.iviSilabo = finder.castView(view, R.id.iviSilabo, "field 'iviSilabo'");
  }

  /**
   * After unbind, any use of these fields in the fragment finds null.
   */
  @Override public void unbind(T target) {
    target.iviLecciones = null;
    target.iviDocumentos = null;
    target.iviSilabo = null;
  }
}
