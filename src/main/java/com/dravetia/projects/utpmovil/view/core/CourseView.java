/*
 * Callbacks a screen receives when course data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface CourseView extends BaseView {
    void courseSuccess(Object result);
    void courseError(Object result);
    void courseServerError(Object result);
}
