/*
 * Starts screens that the app's own navigation never opens, by calling startActivity on the
 * activity on top and letting AppHost settle, then checks what each screen shows and does. Most
 * tests begin from the login screen given by AppHost.launch. The last test logs in once and puts
 * fragments into MainActivity directly through changeFragment. Each test gets a fresh StubServer
 * through ServerRule.
 */
package com.dravetia.projects.utpmovil.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravetia.projects.utpmovil.AppHost;
import com.dravetia.projects.utpmovil.ServerRule;
import com.dravetia.projects.utpmovil.view.activity.core.DetailNotificationActivity;
import com.dravetia.projects.utpmovil.view.activity.core.ForgotPasswordActivity;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.activity.core.reports.ReportAlertsActivity;
import com.dravetia.projects.utpmovil.view.activity.core.reports.ReportDetailsActivity;
import com.dravetia.projects.utpmovil.view.activity.core.reports.ReportNotificationActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.CatalogServicesActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.grouproom.GroupRoomInfActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.pyschologist.PsychologistCatalogActivity;
import com.dravetia.projects.utpmovil.view.fragments.core.Calendar3Fragment;
import com.dravetia.projects.utpmovil.view.fragments.core.TestCB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first commit's screens that nothing in the app opens: each started by an intent, as the
 * system would, showing its views and doing what its own code does.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void forgotPasswordChecksTheEmailAndWaitsForTheAnswer() throws Exception {
        // launch yields the login screen, and open starts the recovery screen on top of it,
        // returning the same host.
        AppHost host = open(AppHost.launch(), new Intent().setClass(app(), ForgotPasswordActivity.class));
        // Sending with the field empty must set an error on the email field.
        host.click("butSend");
        assertEquals("Email inválido", ((EditText) host.find("eteEmail")).getError().toString());
        host.type("eteEmail", "alumno@utp.edu.pe");
        host.click("butSend");
        // The presenter sends nothing and answers nothing, so the loader stays.
        assertEquals(View.VISIBLE, host.find("vLoading").getVisibility());
    }

    @Test
    public void plainScreensOpenAndCloseWithTheirBackButton() throws Exception {
        AppHost host = AppHost.launch();
        Activity login = host.current();
        // Each screen is started from login and closed with its back arrow, which must return to
        // the very same login instance.
        for (Class<?> screen : new Class<?>[]{DetailNotificationActivity.class, ReportAlertsActivity.class}) {
            open(host, new Intent().setClass(app(), screen));
            assertTrue(screen.isInstance(host.current()));
            host.click("iviBackBar");
            assertEquals(login, host.current());
        }
        // No layout and no navigation: the screen opens empty.
        open(host, new Intent().setClass(app(), PsychologistCatalogActivity.class));
        assertTrue(host.current() instanceof PsychologistCatalogActivity);
    }

    @Test
    public void reportAnIncident() throws Exception {
        AppHost host = open(AppHost.launch(), new Intent().setClass(app(), ReportDetailsActivity.class));
        // texts gathers the rows' texts with quotes around each, hence the quoted labels in the
        // check.
        String rows = host.texts(host.find("rviReports"));
        assertTrue(rows, rows.contains("\"Profesor\"") && rows.contains("\"Proyector\"") && rows.contains("\"Otros\""));
        // Opening a row must lead to the notification screen.
        host.row("rviReports", 1);
        assertTrue(host.current() instanceof ReportNotificationActivity);
        host.type("eteNotes", "No hay señal");
        // The counter shows the note's length over 500: "No hay señal" is 12 characters, hence
        // 12/500.
        assertEquals("12/500", host.text("tviCharacterCounter"));
        host.click("tviAccept");
        // After accepting, the latest dialog must be showing, with the sent message somewhere
        // among its window's views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(host.texts(dialog.getWindow().getDecorView()).contains("Tu reporte fue enviado"));
    }

    @Test
    public void groupRoomInformationShowsTheRoomItIsGiven() throws Exception {
        // MIN 2 and MAX 6 must come out as the capacity phrase "De 2 a 6 personas", and the three
        // names must appear verbatim.
        Intent intent = new Intent().setClass(app(), GroupRoomInfActivity.class)
                .putExtra("NAME_SEDE", "Lima Centro").putExtra("NAME_BIBLIOTECA", "Biblioteca A")
                .putExtra("NAME_SALA", "Sala 3").putExtra("MIN", 2).putExtra("MAX", 6);
        AppHost host = open(AppHost.launch(), intent);
        String screen = host.screen();
        assertTrue(screen, screen.contains("#tviSede \"Lima Centro\"") && screen.contains("#tviLibrary \"Biblioteca A\"")
                && screen.contains("#tviRoom \"Sala 3\"") && screen.contains("#tviCapacity \"De 2 a 6 personas\""));
        // The back arrow returns to the login screen the test started from.
        host.click("iviBackBar");
        assertTrue(host.current() instanceof LoginActivity);
    }

    /** One login: the app keeps static handles on its first process, as a phone would. */
    @Test
    public void loggedInScreensShowTheStudentsData() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        assertTrue(host.current() instanceof MainActivity);
        MainActivity main = (MainActivity) host.current();
        // Each of the five image views must hold a BitmapDrawable once TestCB is shown.
        show(host, main, TestCB.newInstance());
        for (String id : new String[]{"imgCode1", "imgCode2", "imgCode3", "imgCode4", "imgCode5"}) {
            assertTrue(id, ((ImageView) host.find(id)).getDrawable() instanceof BitmapDrawable);
        }
        show(host, main, Calendar3Fragment.newInstance());
        String screen = host.screen();
        // The cycle label uses the current year, so the expectation follows the machine's clock;
        // tviDate only has to appear.
        assertTrue(screen, screen.contains("#tviCycle \"" + java.time.Year.now() + " - Ciclo 1\"") && screen.contains("#tviDate \""));
        // The catalog is started on top of MainActivity, in the same logged-in process.
        open(host, new Intent().setClass(app(), CatalogServicesActivity.class));
        assertTrue(host.current() instanceof CatalogServicesActivity);
        RecyclerView grid = (RecyclerView) host.find("rviCatServ");
        // The grid needs an adapter with at least one item, and the loader view must be gone.
        assertTrue(grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, host.find("vieLoading").getVisibility());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the screen from the one on top, as another app or a notification would. */
    private static AppHost open(AppHost host, Intent intent) throws Exception {
        // The new screen goes on top of the current one, so its back arrow returns there.
        host.current().startActivity(intent);
        // Lets the new activity come up before the caller reads host.current().
        host.settle();
        return host;
    }

    private static void show(AppHost host, MainActivity main, Fragment fragment) throws Exception {
        // Passes null as the first argument and uses the fragment class's simple name as its tag.
        main.changeFragment(null, fragment, fragment.getClass().getSimpleName());
        host.settle();
    }
}
