/*
 * Callbacks for success, error and server error results, named after exams.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface AssistanceView extends BaseView {
	void examsSucces(Object result);

	void examsError(Object result);

	void examsServerError(Object result);
}
