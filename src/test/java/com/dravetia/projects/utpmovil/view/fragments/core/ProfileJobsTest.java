/*
 * Drives the app end to end under Robolectric against the local server from ServerRule, signed in
 * as one student, and checks the profile data, the photo upload, the card barcode, the mail page
 * and the settings. Every test starts with logIn, which also closes the enrolment-turn notice if
 * it is up. Tests that read profile fields go through openProfile, which runs one second of
 * main-looper time so the delayed fill has happened. A second logIn inside a test builds a new
 * host, so checks after it see what was stored in preferences or on the server, not what stayed in
 * memory.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dravetia.projects.utpmovil.AppHost;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.ServerRule;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.view.activity.core.ConfigurationActivity;
import com.dravetia.projects.utpmovil.view.activity.core.grade.GradeOptionActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * The profile, the student card, the mail and the settings (J6-J8, J33, J58, J59), run from the
 * app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * JUnit makes a new test object for every test method, so each test gets its own rule
     * instance.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void profileShowsTheStudentsOwnData() throws Exception {
        AppHost host = logIn();
        openProfile(host);
        // These values come from the server's data for this account, so a change there breaks
        // these exact strings.
        assertEquals("Lucía Fernández Ríos", host.text("tviUserName"));
        assertEquals("71234567", host.text("tviDNI"));
        assertEquals("alumno@utp.edu.pe", host.text("tviEmail"));
        assertEquals("Ingeniería De Sistemas E Informática", host.text("tviCareer"));
        // The points are shown with a "pts" suffix and no space.
        assertEquals("120pts", host.text("tviBonnus"));
        // Only checks that some badge image was set, not which one.
        assertNotNull(((ImageView) host.find("iviBadge")).getDrawable());
    }

    @Test
    public void pickedPhotoIsKeptAndShownAfterNewLogin() throws Exception {
        AppHost host = logIn();
        openProfile(host);
        // Tapping the picture starts a content picker for a result; the test reads that request
        // and answers it itself instead of opening a gallery.
        host.click("iviProfilePicture");
        ShadowActivity.IntentForResult pick = shadowOf(host.current()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "galeria.jpg");
        // A 400 by 400 solid red JPEG lets later checks tell the stored copy apart by size and
        // colour.
        BufferedImage red = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics paint = red.createGraphics();
        paint.setColor(Color.RED);
        paint.fillRect(0, 0, 400, 400);
        ImageIO.write(red, "jpg", picked);
        // Hands the file back as the picker's OK result, the way a gallery would return it.
        shadowOf(host.current()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        host.settle();
        host.click("llaySave");
        assertEquals(host.current().getString(R.string.h1_message_photo), host.text("tviDialogMessage"));
        host.click("butDialogAccept");

        // The new login reads the session from preferences, so the URL here is the one the server
        // returned for the upload.
        host = logIn();
        String url = PreferencesHelper.getUserSession(host.current()).getStudent_profile_picture();
        BufferedImage kept;
        try (InputStream in = new URL(url).openStream()) {
            kept = ImageIO.read(in);
        }
        // 400 pixels in, 200 out: the stored image is smaller than the picked one, so this checks
        // the copy that was sent, not the local file.
        assertEquals(200, kept.getWidth());
        // Pixel (100, 100) is the middle of the 200-wide copy; JPEG compression shifts colours, so
        // red is checked with bounds instead of an exact value.
        Color middle = new Color(kept.getRGB(100, 100));
        assertTrue(middle.toString(), middle.getRed() > 200 && middle.getGreen() < 60 && middle.getBlue() < 60);
        openProfile(host);
        // The profile must show the 200-wide bitmap, so it loads the server copy rather than the
        // 400-wide picked file.
        Bitmap shown = ((BitmapDrawable) ((ImageView) host.find("iviProfilePicture")).getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
    }

    @Test
    public void cardShowsCodeAndBarcodeOfDni() throws Exception {
        AppHost host = logIn();
        host.drawer(2);
        assertEquals("U20201234", host.text("txtCode"));
        // The barcode is read back from the bitmap's pixels and decoded, with ZXing detecting the
        // format; it must carry the same DNI the profile shows.
        Bitmap code = ((BitmapDrawable) ((ImageView) host.find("imgCode")).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        assertEquals("71234567", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void mailLoadsItsAddress() throws Exception {
        AppHost host = logIn();
        host.drawer(6);
        WebView mail = (WebView) host.find("webViewMail");
        // Robolectric does not load the page; the shadow only records the last URL handed to the
        // WebView.
        assertEquals("https://outlook.office365.com/", shadowOf(mail).getLastLoadedUrl());
        assertTrue(mail.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void coursesChosenAsStartScreenOpenNextStart() throws Exception {
        AppHost host = logIn();
        openProfile(host);
        // Picking the courses item stores the choice at once, with no accept step.
        host.click("llaConfiguration");
        host.click("llayItemCourse");

        // After a fresh login the grade list must already be on screen, so the choice survived the
        // restart.
        host = logIn();
        assertTrue(host.find("rviGrade").isShown());
        openProfile(host);
        host.click("llaConfiguration");
        assertTrue(host.current() instanceof ConfigurationActivity);
        // The settings screen shows the stored choice through its icons: the courses item has the
        // active icon and the first item the inactive one.
        assertEquals(R.drawable.icon_boton_activo, shadowOf(((ImageView) host.find("iviItem2")).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_boton_inactivo, shadowOf(((ImageView) host.find("iviItem1")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickedCourseColourIsTheBackgroundOfItsScreen() throws Exception {
        AppHost host = logIn();
        openProfile(host);
        host.click("llaConfiguration");
        // Row 1 of the list picks a course and cell 3 of the grid picks its colour.
        host.row("rviColors", 1);
        host.row("gviColor", 3);
        host.click("btnAccept");
        host.back();
        // Going back to the main screen can bring up the enrolment notice again, so it is closed
        // if showing.
        closeDialog(host);
        host.drawer(5);
        host.row("rviGrade", 1);
        assertTrue(host.current() instanceof GradeOptionActivity);
        // The grid's cell 3 and entry 3 of arr_colors are the same colour, so the expected value
        // is read from resources rather than written out.
        int orange = host.current().getResources().getIntArray(R.array.arr_colors)[3];
        // The background must be a plain ColorDrawable; any other drawable makes the cast fail.
        assertEquals(orange, ((ColorDrawable) host.find("rlayContent").getBackground()).getColor());
    }

    private AppHost logIn() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        closeDialog(host);
        return host;
    }

    /** Closes the enrolment-turn notice that the main screen shows. */
    private void closeDialog(AppHost host) throws Exception {
        // The latest dialog may be an old, already-closed one, which is why isShowing is checked
        // too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            host.click("butDialogCancel");
        }
    }

    /** The profile fills its fields a second after the points arrive. */
    private void openProfile(AppHost host) throws Exception {
        host.drawer(1);
        // Without this, posts scheduled a second ahead would not have run and the fields would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.settle();
    }
}
