package com.sybebex.ospcore.ui.font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Utilities class for setContent of textView.
 */
public class ValidateTextViewSetContent {

    public ValidateTextViewSetContent() {
    }

    /**
     *  Sets the content of the received TextView; when it is null, sets the default content
     *  (or empty) and the given font.
     * @param context
     * @param textView
     * @param nombreValue
     * @param nombreAux
     * @param ruta
     */
    public static void validateTextView(Context context, TextView textView, String nombreValue, String nombreAux, String ruta) {
        Typeface tf;

        // A non-null value is set as is and the font is left alone, so the custom font only
        // applies on the fallback path.
        if (nombreValue != null) {
            textView.setText(nombreValue);
        } else {
            // A null fallback becomes an empty string, so the TextView is cleared rather than
            // keeping its old text.
            String nombre = nombreAux != null ? nombreAux : "";

            if(ruta!=null){
                // ruta is an asset path, and loading it fails with an exception if the asset is
                // missing.
                tf = Typeface.createFromAsset(context.getAssets(), ruta);
                textView.setTypeface(tf);
            }

            textView.setText(nombre);
        }
    }

}
