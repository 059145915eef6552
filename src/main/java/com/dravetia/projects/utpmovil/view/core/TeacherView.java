/*
 * Callbacks for teacher and teacher-course successes, with a single shared error callback and a
 * single shared server-error callback.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface TeacherView extends BaseView {
    void teacherSuccess(Object result);

    void teacherCoursesSuccess(Object result);

	void teacherError(Object result);

	void teacherServerError(Object result);
}
