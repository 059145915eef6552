/*
 * Callbacks a screen receives when note data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface GradeNotesView extends BaseView {
	void noteSuccess(Object result);

	void noteError(Object result);

	void noteServerError(Object result);
}
