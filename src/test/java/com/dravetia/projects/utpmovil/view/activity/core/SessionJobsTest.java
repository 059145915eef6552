/*
 * Covers the session round trip through AppHost, with a fresh StubServer per test. It checks
 * logging in with the stored session and cookies, refused logins, the recovery link, logging out
 * with its server and local cleanup, the exit question on back, and the main screen's drawer. Two
 * helpers read the live UI: screenTag names the fragment in llaContainer, and shownRows lists the
 * visible drawer labels. The drawer tests compare these against fixed tag and label lists.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.AppHost;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.ServerRule;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.db.CalendarRepository;
import com.dravetia.projects.utpmovil.view.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Permission;

/** Jobs J1-J5: log in, forgot password, log out, exit on back, and the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logInOpensTheCalendarWithTheSessionStored() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        assertTrue(host.current() instanceof MainActivity);
        // Login must land on the calendar, identified by its fragment tag in llaContainer.
        assertEquals("calendarFragment", screenTag(host));
        // The cycle label carries the current year, read from the same clock the test runs on.
        assertTrue(host.screen().contains("#tviCycle \"" + java.time.LocalDate.now().getYear() + " - Ciclo 1\""));
        assertEquals("U20201234", PreferencesHelper.getUserSession(app).getStudent_id());
        assertNotNull(PreferencesHelper.getCookies(app).getPhpsessid());
        assertNotNull(PreferencesHelper.getCookies(app).getTokenSrrs());
    }

    @Test
    public void refusedLoginsShowWhy() throws Exception {
        // A wrong password keeps the login screen and shows the reason as a toast.
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "otra");
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        host.type("eteUser", "egresado@utp.edu.pe");
        host.type("etePassword", "clave456");
        host.click("butLogin");
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("No se encuentra matriculado en el periodo actual.", ShadowToast.getTextOfLatestToast());
        // Neither refusal may leave a user session stored.
        assertNull(PreferencesHelper.getUserSession(app));
    }

    @Test
    public void forgotPasswordOpensTheRecoveryPage() throws Exception {
        AppHost host = AppHost.launch();
        host.find("tviForgotPassword").performClick();
        // The link opens outside the app, so the intent is read from the application's shadow.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://accounts.campus.example/Recuperacion/OlvideMiClave.aspx", browser.getDataString());
    }

    @Test
    public void logOutEndsTheSessionAndClearsWhatWasStored() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        // The session id is kept before logging out, so the server can be asked afterwards whether
        // it still accepts it.
        String session = PreferencesHelper.getCookies(app).getPhpsessid();
        // Login filled the calendar table, so the later empty check shows that logout cleared it.
        assertFalse(new CalendarRepository(app).findAll().isEmpty());
        // Position 11 is the row after the ten screen rows checked below; it asks to confirm
        // logging out.
        host.drawer(11);
        assertEquals("¿Desea cerrar sesión?", host.text("tviDialogMessage"));
        host.click("butDialogAccept");
        assertTrue(host.current() instanceof LoginActivity);
        assertNull(PreferencesHelper.getUserSession(app));
        assertTrue(new CalendarRepository(app).findAll().isEmpty());
        // Sending the old id as a PHPSESSID header must get 401, so the server ended the session
        // as well.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/adapters/studentRest/info-student/U20201234").openConnection();
        c.setRequestProperty("PHPSESSID", session);
        assertEquals(401, c.getResponseCode());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        // Closes the post-login dialog first, so the first back reaches the exit question.
        host.click("butDialogCancel");
        host.back();
        assertEquals("¿Desea salir de la aplicación?", host.text("tviDialogMessage"));
        // Cancelling keeps the app open; the second back asks again.
        host.click("butDialogCancel");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        host.back();
        final int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // Lets every check pass but turns System.exit into an exception that records the code, so
        // the test JVM keeps running. Without the empty checkPermission, the default manager would
        // refuse other actions. The previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            host.find("butDialogAccept").performClick();
            fail("the app did not exit");
        } catch (SecurityException expected) {
            // The app must have asked to exit with status 0.
            assertEquals(0, status[0]);
        } finally {
            System.setSecurityManager(before);
        }
        // Besides exiting, the activity must also be finishing.
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void eachDrawerRowOpensItsScreen() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        String[] tags = {"profileFragment", "cardIdFragment", "calendarFragment", "examsFragment", "gradeFragment",
                "mailFragment", "statementFragment", "consultFragment", "catalogServicesFragment", "localFragment"};
        // Eleven visible rows: ten screens plus the log-out row at position 11.
        assertEquals(11, shownRows(host).length);
        // Positions start at 1, so row p maps to tags[p - 1], e.g. row 4 to examsFragment.
        for (int p = 1; p <= tags.length; p++) {
            host.drawer(p);
            assertEquals(tags[p - 1], screenTag(host));
        }
    }

    @Test
    public void aStudentWithoutTheExamsRoleStartsOnTheSavedScreenWithoutTheExamsRow() throws Exception {
        // the screen saved in an earlier run of the app
        AppHost.launch();
        // Item 4 is the exams screen in the full drawer; this account lacks the exams row and must
        // open gradeFragment instead.
        PreferencesHelper.saveItemMenuDefault(app, 4);
        AppHost host = AppHost.logIn("ana.torres@utp.edu.pe", "clave789");
        assertEquals("gradeFragment", screenTag(host));
        String[] rows = shownRows(host);
        // Ten visible rows, one fewer than the full drawer, and the exams label among none of
        // them.
        assertEquals(10, rows.length);
        assertFalse(java.util.Arrays.asList(rows).contains("Rol de exámenes"));
    }

    private static String screenTag(AppHost host) {
        // Needs the top activity to be a FragmentActivity with a fragment in llaContainer;
        // otherwise a cast or null error fails the test.
        return ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.llaContainer).getTag();
    }

    /** The labels of the drawer rows that are not hidden (the list's header left out). */
    private static String[] shownRows(AppHost host) {
        ListView list = (ListView) host.current().findViewById(R.id.lviOptions);
        java.util.List<String> shown = new java.util.ArrayList<>();
        // ListView.getAdapter counts header views in its positions, so the loop skips them. Rows
        // hidden by role stay in the adapter, so the visibility of llaRowDrawerLayout decides
        // which labels count.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with no recycled view, so its visibility reflects the
            // adapter's current state.
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.llaRowDrawerLayout).getVisibility() == View.VISIBLE) {
                shown.add(((TextView) row.findViewById(R.id.tviNavigation)).getText().toString());
            }
        }
        return shown.toArray(new String[0]);
    }
}
