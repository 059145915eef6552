/*
 * Finds the teacher ListView and the loading view in the inflated source by resource id and stores
 * them on a TeacherDataFragment, failing if either is absent. Unbind sets both fields back to
 * null.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class TeacherDataFragment$$ViewBinder<T extends TeacherDataFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlayTeacher, "field 'rlayTeacher'");
    target.rlayTeacher = (ListView) finder.castView(view, R.id.rlayTeacher, "field 'rlayTeacher'");
    view = finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.vLoading = view;
  }

  @Override public void unbind(T target) {
    target.rlayTeacher = null;
    target.vLoading = null;
  }
}
