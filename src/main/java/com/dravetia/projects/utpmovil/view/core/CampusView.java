/*
 * Callbacks for local (campus) results: success, error and server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface CampusView extends BaseView {
	void localSuccess(Object result);
	void localError(Object result);
	void localServerError(Object result);
}
