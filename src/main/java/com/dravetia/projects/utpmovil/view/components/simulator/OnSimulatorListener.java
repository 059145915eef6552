/*
 * Callback interface that delivers a computed average as a double.
 */
package com.dravetia.projects.utpmovil.view.components.simulator;

public interface OnSimulatorListener {
    void calculationPerformed(double average);
}
