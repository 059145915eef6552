/*
 * Maps an integer score to one of five rank labels using fixed thresholds.
 */
package com.dravetia.projects.utpmovil.utils;

public class UserScore {

    public static final String EDOCTOR = "Doctor";
    public static final String EESTUDIANTE = "Estudiante";
    public static final String EMAESTRO = "Maestro";
    public static final String EPROFESIONAL = "Profesional";
    public static final String ECACHIMBO = "Cachimbo";

    //Cachimbo up to 999
    //Estudiante 1000 to 2999
    //Profesional 3000 to 9999
    //Maestro 10000 to 19999
    //Maestro 20000 to 39998
    //Doctor 39999+
    public static String getUserEvolution(int score){
        String eScore = null;

        // Every score up to 999, including zero and negatives, gets this label.
        if (score<=999){
            eScore = ECACHIMBO;
        } else if (score>999 && score<=2999){
            eScore = EESTUDIANTE;
        } else if (score>2999 && score<=9999){
            eScore = EPROFESIONAL;
        } else if (score>9999 && score<=19999){
            eScore = EMAESTRO;
        } else if (score>19999 && score<39999){
            eScore = EMAESTRO;
        } else {
            // Reached for 39999 and every higher score, up to Integer.MAX_VALUE.
            eScore = EDOCTOR;
        }

        return eScore;
    }

}
