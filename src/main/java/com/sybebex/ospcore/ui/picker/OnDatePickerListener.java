package com.sybebex.ospcore.ui.picker;

import java.util.Date;

/**
 * Interfaz con los metodos de respuesta del selector de fecha
 */
public interface OnDatePickerListener {

        /**
         * The date picker calls back with either a Date or a formatted string for the same
         * selection.
         */
        public void onSelectedDate(Date date);
        public void onSelectedString(String date);
        public void onCancel();

}
