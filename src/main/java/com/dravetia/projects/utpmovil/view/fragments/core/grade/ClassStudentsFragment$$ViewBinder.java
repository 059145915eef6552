/*
 * Connects ClassStudentsFragment's RecyclerView and loading view to ids in its layout. Both views
 * are required, so a missing id makes findRequiredView throw, and unbind clears the two fields
 * again.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

// Generated code from Butter Knife. Do not modify!
public class ClassStudentsFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.core.grade.ClassStudentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rviStudents, "field 'rviStudents'");
    target.rviStudents = finder.castView(view, R.id.rviStudents, "field 'rviStudents'");
    view = finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    // vLoading is a plain View, so no cast is needed.
    target.vLoading = view;
  }

  @Override public void unbind(T target) {
    target.rviStudents = null;
    target.vLoading = null;
  }
}
