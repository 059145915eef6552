/*
 * Replacement written for this project of the material calendar view library's
 * OutOfDateRangeException (the library is not served here).
 */
package com.applandeo.materialcalendarview.exceptions;

/**
 * Thrown when a date outside the range of the calendar is set.
 */
public class OutOfDateRangeException extends Exception {

    public OutOfDateRangeException(String message) {
        super(message);
    }
}
