/*
 * Builds a UICActivity subclass whose content is a frame holding another frame with a 0 by 0 view,
 * attaches the listener to that root, and fires global layouts by hand. The subclass counts its
 * setTookImage calls as snapshots. Each dispatch is followed by settle, so that work the listener
 * posts runs on the main looper. The count is compared for an activity that sets
 * takeSnapshotAfterCreate and one that does not.
 */
package com.tl.uic.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tl.uic.app.UICActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After a layout the listener registers on the children still waiting for their size, and once
 * they are laid out it takes one snapshot for a UICActivity that asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class UICOnGlobalLayoutListenerTest {

    /** A screen of a frame holding a view that has no size yet; counts the snapshots taken. */
    public static class SnapshotActivity extends UICActivity {
        /**
         * Incremented in setTookImage after the base call.
         */
        int snapshots;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Read from the intent extra, so each run of snapshotsAfterLayouts chooses whether a
            // snapshot is asked for.
            takeSnapshotAfterCreate = getIntent().getBooleanExtra("snapshot", false);
            FrameLayout root = new FrameLayout(this);
            FrameLayout child = new FrameLayout(this);
            // The 0 by 0 params leave the inner view without a size.
            child.addView(new View(this), new ViewGroup.LayoutParams(0, 0));
            root.addView(child);
            setContentView(root);
        }

        @Override
        public void setTookImage(boolean tookImage) {
            super.setTookImage(tookImage);
            snapshots++;
        }
    }

    @Test
    public void snapshotOnceTheChildrenAreLaidOut() throws Exception {
        // Exactly one snapshot when asked, even after four layouts; none otherwise.
        assertEquals(1, snapshotsAfterLayouts(true));
        assertEquals(0, snapshotsAfterLayouts(false));
    }

    private static int snapshotsAfterLayouts(boolean asks) throws Exception {
        SnapshotActivity activity = Robolectric.buildActivity(SnapshotActivity.class,
                new android.content.Intent().putExtra("snapshot", asks)).setup().get();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new UICOnGlobalLayoutListener(activity, root, "Inicio"));

        root.getViewTreeObserver().dispatchOnGlobalLayout();
        settle();
        // The child's size is still to come: its own listener now waits for it.
        assertEquals(0, activity.snapshots);
        // Three more layouts give the child's own listener its turn, yet the snapshot must still
        // be taken only once.
        for (int i = 0; i < 3; i++) {
            root.getViewTreeObserver().dispatchOnGlobalLayout();
            settle();
        }
        return activity.snapshots;
    }

    /** The listener's thread posts the snapshot to the main looper. */
    private static void settle() throws Exception {
        // Ten rounds of a 20 ms sleep followed by a looper idle give the listener's thread time to
        // post its work and let that work run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
