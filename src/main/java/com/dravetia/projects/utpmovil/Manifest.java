/*
 * Holds the package-qualified names of two custom permissions as string constants for use in code.
 */
package com.dravetia.projects.utpmovil;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.dravetia.projects.utpmovil.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.dravetia.projects.utpmovil.permission.MAPS_RECEIVE";
    }
}
