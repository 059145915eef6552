/*
 * Callbacks for login and logout results, each with success, error and server error, plus a
 * missing-credentials case carrying a String message.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface LoginView extends BaseView {
	void loginSuccess(Object result);

	void loginError(Object result);

	void loginNotCredentials(String msg);

	void loginServerError(Object result);

	void logoutSuccess(Object result);

	void logoutError(Object result);

	void logoutServerError(Object result);
}
