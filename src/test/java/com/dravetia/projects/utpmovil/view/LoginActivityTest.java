/*
 * Launches the app, checks that it opens on LoginActivity, then clicks login with both fields
 * empty. The test expects the toast asking to complete them, read from Robolectric's record of the
 * latest toast; no server rule is used.
 */
package com.dravetia.projects.utpmovil.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravetia.projects.utpmovil.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyFieldsAskToCompleteThem() throws Exception {
        AppHost host = AppHost.launch();
        assertTrue(host.current() instanceof LoginActivity);
        host.click("butLogin");
        assertEquals("Completar los campos", ShadowToast.getTextOfLatestToast());
    }
}
