/*
 * Callbacks a screen receives when calendar data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface CalendarView extends BaseView {
	void calendarSuccess(Object result);

	void calendarError(Object result);

	void calendarServerError(Object result);
}
