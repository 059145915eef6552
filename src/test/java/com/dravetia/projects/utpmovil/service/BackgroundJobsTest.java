/*
 * Logs in through AppHost against a fresh StubServer per test and checks the work done around the
 * screens. This covers the dialog shown after login and the link it opens, entries recorded on the
 * server and under the analytics log tag, and the stored push token. It also checks profile points
 * with the server stopped, the permissions requested and the points earned by creating an event.
 * Every test starts from AppHost.logIn, then handles or dismisses the post-login dialog before
 * navigating.
 */
package com.dravetia.projects.utpmovil.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dravetia.projects.utpmovil.AppHost;
import com.dravetia.projects.utpmovil.ServerRule;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.view.activity.core.CreateEventActivity;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Jobs J49-J57: turn reminder, birthday, usage log, analytics, push token, offline cache, permissions, points. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registrationTurnIsRemindedAndLinksToThePortal() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        assertEquals("Turno de matrícula", host.text("tviDialogTitle"));
        String message = host.text("tviDialogMessage");
        // The message must start with the greeting and end with the time; the text in between is
        // not checked.
        assertTrue(message, message.startsWith("Hola Lucía, tu turno de matrícula es: ") && message.endsWith(" a las 09:00"));
        host.find("butDialogAccept").performClick();
        // Accepting leaves the app for the browser, so the intent is read from the application's
        // shadow rather than from AppHost.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://campus-portal.example/", browser.getDataString());
    }

    @Test
    public void birthdayIsGreetedWhenNoTurnIsActive() throws Exception {
        AppHost host = AppHost.logIn("marco.salas@utp.edu.pe", "clave000");
        // A second account whose post-login dialog must carry the birthday greeting instead of the
        // turn message.
        assertEquals("¡Feliz cumpleaños Marco, que pases un gran día!", host.text("tviDialogMessage"));
    }

    @Test
    public void screensAreLoggedToScasAndAnalytics() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        // Drawer row 2 is the card screen, as the tag list in SessionJobsTest maps it.
        host.drawer(2);
        // Queries the stub server directly and matches the expected text literally in its reply.
        assertTrue(get("scas-rest/alumno/TCARNE").contains("TCARNE (2)"));
        boolean tracked = false;
        // Scans every line logged under the tag, so the check holds wherever the entry falls among
        // them.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WLAnalytics")) {
            tracked |= item.msg.equals("log servicios {\"Acciones\":\"carné\"}");
        }
        assertTrue(tracked);
    }

    @Test
    public void pushTokenIsFetchedAndKeptAtLogIn() throws Exception {
        AppHost.logIn("alumno@utp.edu.pe", "clave123");
        // The expected token comes straight from FirebaseInstanceId, so the test holds for
        // whatever value it yields, as long as the same value was stored.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), PreferencesHelper.getGCMID(app));
    }

    @Test
    public void offlineTheProfileShowsTheCachedPoints() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        host.drawer(1);
        // Row 1 is the profile; this first visit happens while the server is still up.
        assertEquals("120pts", host.text("tviBonnus"));
        // With the server gone, leaving the profile and coming back must still show 120, so the
        // points come from what the device kept.
        server.stop();
        host.drawer(2);
        host.drawer(1);
        assertEquals("120pts", host.text("tviBonnus"));
    }

    @Test
    public void permissionsAreAskedOnTheMainScreen() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        MainActivity main = (MainActivity) host.current();
        // The last request the main screen made; all three permissions must be in that single
        // request.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        // new int[n] is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // permission is answered as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(main.statePermission);
    }

    @Test
    public void aNewEventEarnsPoints() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        // Dismisses the post-login dialog so the click reaches the calendar's next arrow.
        host.click("butDialogCancel");
        host.click("iviNextCalendar");
        assertTrue(host.current() instanceof CreateEventActivity);
        host.type("eteTitle", "Repaso");
        host.type("eteDescription", "Capítulo 3");
        // The date field keeps today, so 0, 0 are ignored there; the two time fields get 15:00 and
        // 16:30.
        pick(host, "tviCalendarDay", 0, 0);
        pick(host, "tviCalendarTimeFrom", 15, 0);
        pick(host, "tviCalendarTimeTo", 16, 30);
        host.click("butOk");
        assertTrue(host.current() instanceof MainActivity);
        host.drawer(1);
        // The account shows 120 points after login, as the offline test checks, so the new event
        // adds 5.
        assertEquals("125pts", host.text("tviBonnus"));
    }

    /** Opens the picker behind a field and accepts it (a date picker keeps today). */
    private static void pick(AppHost host, String field, int hour, int minute) throws Exception {
        // Clicking the field opens its picker, taken here as the most recent dialog.
        host.find(field).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Only a time picker gets the given hour and minute; any other dialog is cast to
        // DatePickerDialog and accepted unchanged.
        if (d instanceof TimePickerDialog) {
            ((TimePickerDialog) d).updateTime(hour, minute);
            ((TimePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((DatePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Lets the app act on the picked value before the next field is touched.
        host.settle(300);
    }

    private static String get(String path) throws Exception {
        // A plain GET on the stub server's port, with the whole body read as UTF-8.
        try (InputStream in = new URL("http://127.0.0.1:8089/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
