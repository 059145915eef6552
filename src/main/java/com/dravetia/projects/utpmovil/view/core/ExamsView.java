/*
 * Callbacks a screen receives when exam data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface ExamsView extends BaseView {
	void examsSucces(Object result);

	void examsError(Object result);

	void examsServerError(Object result);
}
