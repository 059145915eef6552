/*
 * Stand-in written for this project for the Tealeaf library's UICWebView (not served here);
 * UICOnGlobalLayoutListener only tells it apart from other views.
 */
package com.tl.uic.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A plain WebView whose layouts the listener does not log.
 */
public class UICWebView extends WebView {

    public UICWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
