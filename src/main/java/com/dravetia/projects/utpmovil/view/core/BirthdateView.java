/*
 * Marker view adding nothing beyond BaseView's context and loading toggle.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface BirthdateView extends BaseView {}
