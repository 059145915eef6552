/*
 * Declares WorkshopRatingDialog as a class with no fields or methods.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.workshop;

public class WorkshopRatingDialog {
}
