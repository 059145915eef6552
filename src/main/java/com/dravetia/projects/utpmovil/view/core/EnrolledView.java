/*
 * Callbacks a screen receives when enrolled data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface EnrolledView extends BaseView {
	void enrolledSuccess(Object result);

	void enrolledError(Object result);

	void enrolledServerError(Object result);
}
