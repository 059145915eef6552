/*
 * Callbacks a screen receives when user data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface UserView extends BaseView {
	void userSuccess(Object result);
	void userError(Object result);
	void userServerError(Object result);
}
