/*
 * Callbacks a screen receives when a forgot-password request succeeds, fails or hits a server
 * error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface ForgotPasswordView extends BaseView {
	void forgotPasswordSuccess(Object result);
	void forgotPasswordError(Object result);
	void forgotPasswordServerError(Object result);
}
