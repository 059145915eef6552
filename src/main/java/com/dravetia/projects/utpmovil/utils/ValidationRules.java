package com.dravetia.projects.utpmovil.utils;

/**
 * Class ValidationRules.java
 * Description: Clase que sirve para definir las reglas de validacion
 */

public class ValidationRules
{
    /**
     * Length limits for username and password; these are public and non-final, so any code can
     * change them.
     */
    public static int RULE_USERNAME = 4;

    public static int RULE_PASSWORD = 4;

    /**
     *
     * mensajes para los errores de validacion
     */

    public static String ERROR_USERNAME = "Usuario inválido";

    /**
     * Messages shown to the user in Spanish, matching the rest of the UI.
     */
    public static String ERROR_PASSWORD = "Password inválido";

    public static String ERROR_EMPTY = "Este campo es obligatorio";

    public static String ERROR_DATES = "La hora final no puede ser mayor que la hora inicial";

    public static String ERROR_EQUALS = "Password diferentes";

    public static String ERROR_EMAIL = "Email inválido";

}
