/*
 * A TextView subclass that adds no behaviour. Its three constructors forward to TextView, so it
 * can be created in code or inflated from XML, with or without a default style attribute.
 */
package com.dravetia.projects.utpmovil.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view of the bookings screens; it takes its look from the layout attributes like any
 * TextView.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
