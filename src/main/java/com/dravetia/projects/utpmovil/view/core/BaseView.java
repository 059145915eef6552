/*
 * Base contract the view interfaces extend: supplies a Context and shows or hides loading.
 */
package com.dravetia.projects.utpmovil.view.core;

import android.content.Context;

public interface BaseView {
	Context getContext();
	void showLoading(boolean show);
}
