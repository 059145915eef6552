/*
 * Null-tolerant string helpers that never return null: a null input yields the empty string, and
 * the other cases trim the text and change letter case.
 */
package com.dravetia.projects.utpmovil.utils;

public class StringUtils
{
    /**
     * Capitaliza el primer caracter de un string
     *
     * @param text Texto a capitalizar
     * @return Texto con el primer caracter en mayuscula
     */
    public static String capitalize(String text)
    {
        String result;

        if ( text == null )
        {
            result = "";
        }
        else if ( text.trim().length() == 0 )
        {
            result = "";
        }
        else
        {
            // The text is trimmed before the first character is raised, so the first visible
            // letter changes; "  juan" becomes "Juan". The remaining characters keep their case.
            char[] chars = text.trim().toCharArray();
            chars[ 0 ] = Character.toUpperCase( chars[ 0 ] );
            result = new String( chars );
        }

        return result;
    }

    public static String capitalizeNamesUpper(String text){
        String result;

        if ( text == null )
        {
            result = "";
        }
        else
        {
            // The whole text is lowercased first, then each word's first letter is raised. "MARIA
            // LOPEZ" splits into "maria", "" and "lopez"; the empty piece from the double space is
            // skipped, giving "Maria Lopez ".
            String exampleSplit[] = text.toLowerCase().trim().split(" ");
            StringBuffer sb = new StringBuffer();

            for (String each : exampleSplit) {
                if(each.length()>0){
                    sb.append(each.substring(0, 1).toUpperCase() +
                            each.substring(1));
                    sb.append(" ");
                }
            }

            // A trailing space is left whenever any word was found; blank input gives "".
            result = sb.toString();

        }

        return result;
    }

    public static String capitalizeNames(String text){
        String result;

        if ( text == null )
        {
            result = "";
        }
        else
        {
            // Same as capitalizeNamesUpper but without lowercasing, so "mARIA" becomes "MARIA".
            String exampleSplit[] = text.trim().split(" ");
            StringBuffer sb = new StringBuffer();

            for (String each : exampleSplit) {
                if(each.length()>0){
                    sb.append(each.substring(0, 1).toUpperCase() +
                            each.substring(1));
                    sb.append(" ");
                }
            }

            result = sb.toString();

        }

        return result;
    }

    public static String stringToLower(String text){
        return (text==null) ? "" : text.toLowerCase();
    }

}
