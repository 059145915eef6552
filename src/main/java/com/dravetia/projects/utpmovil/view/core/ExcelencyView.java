/*
 * Callbacks a screen receives when excelency data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface ExcelencyView extends BaseView {
	void excelencySuccess(Object result);
    void excelencyError(Object result);
	void excelencyServerError(Object result);
}
