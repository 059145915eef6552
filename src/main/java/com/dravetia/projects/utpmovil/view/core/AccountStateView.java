/*
 * Callbacks a screen receives for payment results: success, error and server error, each also
 * offered with an int type.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface AccountStateView extends BaseView {
	void paymentSuccess(Object result);

	void paymentError(Object result);

	void paymentServerError(Object result);

    void paymentSuccess(Object result, int type);

    void paymentError(Object result, int type);

    void paymentServerError(Object result, int type);
}
