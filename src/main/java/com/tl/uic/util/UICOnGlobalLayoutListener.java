/*
 * Defers a screenshot and a screen-layout log for an activity until its view tree has been laid
 * out. When a layout pass ends, onGlobalLayout uses setListenersOnChildren to attach new instances
 * of this listener to unmeasured views two levels below the watched view, then unregisters itself.
 * Each instance keeps its own pending counter. Only when that counter reaches zero does it post
 * work to the UI thread that captures the view and logs the screen, and the activity's took-image
 * flag blocks repeat snapshots.
 */
package com.tl.uic.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tl.uic.Tealeaf;
import com.tl.uic.app.UICActivity;
import com.tl.uic.webkit.UICWebView;

@SuppressLint("NewApi")
public class UICOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts at 1 for this listener itself. setListenersOnChildren adds one for each nested
     * listener it attaches, and onGlobalLayout subtracts one when this instance unregisters.
     */
    private int numOnGlobalLayoutListener = 1;
    private View view;
    private Activity activity;
    private String logicalPageName;
    private int delayMS;
    private Boolean takeLogScreenLayout;
    private String currentLayoutKey;
    
    public UICOnGlobalLayoutListener(Activity activity, View view, String logicalPageName) {
        init(activity, view, logicalPageName, 1, true, null);
    }

    public UICOnGlobalLayoutListener(Activity activity, View view, String logicalPageName, int delayMS) {
        init(activity, view, logicalPageName, delayMS, true, null);
    }
    
    public UICOnGlobalLayoutListener(Activity activity, View view, String logicalPageName, int delayMS, Boolean takeLogScreenLayout) {
        init(activity, view, logicalPageName, delayMS, takeLogScreenLayout, null);
    }
    
    public UICOnGlobalLayoutListener(Activity activity, View view, String logicalPageName, int delayMS,
            Boolean takeLogScreenLayout, String currentLayoutKey) {
        init(activity, view, logicalPageName, delayMS, takeLogScreenLayout, currentLayoutKey);
    }
    
    /**
     * Every constructor ends up here, and the counter is reset so a listener always starts with
     * only itself pending. The shorter constructors fill in a delay of 1, layout logging on and a
     * null layout key.
     */
    private void init(Activity activity, View view, String logicalPageName, int delayMS,
            Boolean takeLogScreenLayout, String currentLayoutKey) {
        numOnGlobalLayoutListener = 1;
        this.activity = activity;
        this.view = view;
        this.logicalPageName = logicalPageName;
        this.delayMS = delayMS;
        this.takeLogScreenLayout = takeLogScreenLayout;
        this.currentLayoutKey = currentLayoutKey;
    }
    
    @Override
    public final void onGlobalLayout() {
        if (view instanceof ViewGroup) {
            for (int i=0; i < ((ViewGroup)view).getChildCount(); i++) {
                View viewChild = ((ViewGroup)view).getChildAt(i);
                setListenersOnChildren(viewChild);
            }
        }
        // removeOnGlobalLayoutListener exists only from API 16, so older devices use the older
        // name for the same removal. Unregistering stops this listener from firing on every later
        // layout pass.
        if (android.os.Build.VERSION.SDK_INT > 15) { 
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this); 
        } else { 
        	view.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
        }
        // Example: if setListenersOnChildren attached two nested listeners, the count is 1 + 2 - 1
        // = 2 and this instance does nothing more. With none attached it drops to 0 and the
        // capture block below runs.
        numOnGlobalLayoutListener--;

        // only act once no child listeners are still pending
        if (!(view instanceof UICWebView)
                && ( (activity instanceof UICActivity && ((UICActivity)activity).getTakeSnapshotAfterCreate()) || ConfigurationUtil.getBoolean("LogViewLayoutOnScreenTransition") ) 
                && !(activity instanceof UICActivity && ((UICActivity)activity).getTookImage()) 
                && numOnGlobalLayoutListener == 0) {
        	
            final String currentLogicalPageName = logicalPageName;
	        // The thread only posts a runnable through runOnUiThread, so both tasks start on the
	        // UI thread after the current layout callback has returned.
	        Thread thread = new Thread() {
	          @Override
	          public void run() {
	            activity.runOnUiThread(new Runnable() {
	              @Override
	              public void run() {
	                // take screenshot if applicable
		            if (activity instanceof UICActivity && ((UICActivity)activity).getTakeSnapshotAfterCreate()) {
		            	// Setting the took-image flag makes getTookImage true, which blocks this
		            	// branch in later listeners for the same activity.
		            	ScreenShotTask screenShotTask = new ScreenShotTask(view);
		                screenShotTask.execute(); 
		            	((UICActivity)activity).setTookImage(true);
		            }
		            
		            // log screen if applicable
		            if (takeLogScreenLayout && ConfigurationUtil.getBoolean("LogViewLayoutOnScreenTransition")) {
		            	// The session id is read when the runnable runs. The delay and layout key
		            	// are the ones this listener was built with.
		            	LogScreenTask logScreenTask = new LogScreenTask(Tealeaf.getCurrentSessionId(), activity, currentLogicalPageName, delayMS, currentLayoutKey);
		            	logScreenTask.execute();
		            }
	              }
	            });
	          }
	        };
	        thread.start();
        }
    }

    /**
     * Only the children of viewChild are examined, which are grandchildren of the watched view.
     * Deeper levels are reached only when the attached listeners fire and repeat the same
     * two-level step from their own views.
     */
    public final void setListenersOnChildren(View viewChild) {
        if (viewChild instanceof ViewGroup) {
            for (int i=0; i < ((ViewGroup)viewChild).getChildCount(); i++){
                View viewGrandChild = ((ViewGroup)viewChild).getChildAt(i);
                // Because instanceof matches subclasses, buttons and other TextView, ListView,
                // ImageView or LinearLayout subclasses are never given a listener either.
                if (!(viewGrandChild instanceof ListView) 
                        && !(viewGrandChild instanceof ImageView) 
                        && !(viewGrandChild instanceof LinearLayout)
                        && !(viewGrandChild instanceof TextView)) {
                    // skip children that already have a size
                    if (viewGrandChild.getHeight() != 0 && viewGrandChild.getWidth() != 0) {
                        continue;
                    }
                    // Example: a FrameLayout measuring 0 by 0 gets a listener with this one's page
                    // name, delay, logging flag and layout key, and the counter rises from 1 to 2.
                    viewGrandChild.getViewTreeObserver().addOnGlobalLayoutListener(new UICOnGlobalLayoutListener(activity, viewGrandChild, logicalPageName, delayMS, takeLogScreenLayout, currentLayoutKey));
                    numOnGlobalLayoutListener++;
                }
            }
        }
    }
}
