/*
 * Covers workshops, cultural events, psychologists, financial advisers and a reservation opened
 * from the timetable, driving the app under Robolectric against the local server. Tests keep the
 * AppHost in a field that login sets, and service opens a catalog row after logging in.
 * openFromTimetable finds a reservation in this, the next or the previous week through
 * timetableRow and opens it, asserting that its detail screen starts. srrs and call act as another
 * student by posting JSON straight to the server, so a test can change data behind the app's back.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.dravetia.projects.utpmovil.AppHost;
import com.dravetia.projects.utpmovil.ServerRule;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.StateReserveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Workshops, cultural events, psychologist, adviser and a reservation opened from the timetable (J40-J47). */
@RunWith(RobolectricTestRunner.class)
public class ReserveJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by login; every test calls it, directly or through service, before using it.
     */
    private AppHost host;

    @Test
    public void workshopGroupIsBookedAndShowsInTimetable() throws Exception {
        // Catalog row 5 is the workshops.
        service(5);
        host.row("rviWorkInCamp", 0);
        host.row("rviWorkCatalog", 0);
        assertEquals("Guitarra básica", host.text("tviTitleBar"));
        host.click("frSaveWorkshop");
        assertEquals("Registro correcto", host.text("tviDialogMessage"));
        host.click("butDialogAccept");
        assertTrue(host.current() instanceof MainActivity);
        openFromTimetable("Taller: Guitarra básica");
        // The reservation's detail shows the group and teacher picked from the first workshop.
        assertEquals("Grupo A", host.text("tviData"));
        assertEquals("Docente: Rosa Delgado", host.text("tviTeacher"));
    }

    @Test
    public void workshopGroupFilledMeanwhileIsRefusedWithServerMessage() throws Exception {
        service(5);
        host.row("rviWorkInCamp", 0);
        // Tab 1 holds the second workshop.
        tab("tabsWorkshop", "viPaWorkshop", 1);
        host.row("rviWorkCatalog", 0);
        assertEquals("Teatro", host.text("tviTitleBar"));
        // a classmate takes the last seat while the group is on screen
        assertTrue(srrs("ServicioTalleres/CrearReserva", "{\"idServicio\":\"105\",\"idSede\":\"1\",\"codigoAlumno\":\"U20204321\","
                + "\"idTaller\":2,\"idGrupo\":21}").contains("\"resultado\":true"));
        host.click("frSaveWorkshop");
        // The app still offers the save and shows the server's own refusal text.
        assertEquals("El grupo no tiene vacantes disponibles", host.text("tviDialogMessage"));
    }

    @Test
    public void culturalEventIsReservedAndShowsInTimetable() throws Exception {
        // Catalog row 6 is the cultural events.
        service(6);
        host.row("rviCulInCamp", 0);
        host.row("rviCulEvent", 0);
        // The seat count is shown with no space after the colon.
        assertEquals("Vacantes:50", host.text("tviNumber"));
        host.click("fabSave");
        assertEquals("Registro correcto", host.text("tviDialogMessage"));
        host.click("butDialogAccept");
        openFromTimetable("Concierto de la Orquesta Juvenil");
        assertEquals("Concierto de la Orquesta Juvenil", host.text("tviName"));
    }

    @Test
    public void fullCulturalEventIsRefusedWithServerMessage() throws Exception {
        service(6);
        host.row("rviCulInCamp", 0);
        // Tab 2 holds an event with no seats left; the app still offers the save and the server
        // refuses it.
        tab("tabsEvents", "viPaEvents", 2);
        host.row("rviCulEvent", 0);
        assertEquals("Vacantes:0", host.text("tviNumber"));
        host.click("fabSave");
        assertEquals("El evento no tiene vacantes disponibles", host.text("tviDialogMessage"));
    }

    @Test
    public void psychologistsAreListedBySede() throws Exception {
        service(2);
        assertEquals("Psicología", host.text("tviTitleBar"));
        String list = host.texts(host.find("rviPsyCamp"));
        // (?s) lets .* cross line breaks; the pattern also fixes the order: campus, then first
        // name, then surnames.
        assertTrue(list, list.matches("(?s).*Sede Central.*Patricia.*Vargas León.*Sede Sur.*Miguel.*Rojas Campos.*"));
    }

    @Test
    public void financialAdvisersAreListedBySede() throws Exception {
        service(3);
        assertEquals("Asesoría financiera", host.text("tviTitleBar"));
        String list = host.texts(host.find("rviFncCamp"));
        assertTrue(list, list.matches("(?s).*Sede Central.*Jorge.*Paredes Soto.*Sede Norte.*Carmen.*Ibáñez Lara.*"));
        // a failed load ends the loading view too
        host.back();
        server.stop();
        host.row("rviCatServ", 3);
        assertEquals(View.GONE, host.find("vieLoading").getVisibility());
    }

    @Test
    public void reservationShowsItsCodeAndBarcode() throws Exception {
        login();
        // This reservation is already in the server's data for the student, so no booking step is
        // needed.
        openFromTimetable("SG003001");
        assertEquals("SG003001", host.text("tviCode"));
        assertTrue(host.text("tviDia").startsWith("Fecha: "));
        assertEquals("Hora de inicio: 10:00", host.text("tviHorIni"));
        assertNotNull(((BitmapDrawable) ((ImageView) host.find("imgCode")).getDrawable()).getBitmap());
    }

    @Test
    public void companionsOfReservationAreListed() throws Exception {
        login();
        openFromTimetable("SG003001");
        host.click("llaShowFriend");
        // The screen dump marks the dialog with "-- dialog"; cutting from there checks only the
        // dialog, and if the marker is missing substring throws.
        String dialog = host.screen().substring(host.screen().indexOf("-- dialog"));
        assertTrue(dialog, dialog.contains("Ana Torres Mejía") && dialog.contains("Código: U20207777"));
    }

    @Test
    public void cancelledEventLeavesTimetableAndFreesItsSeat() throws Exception {
        service(6);
        host.row("rviCulInCamp", 0);
        // Tab 1 holds an event with one seat left.
        tab("tabsEvents", "viPaEvents", 1);
        host.row("rviCulEvent", 0);
        assertEquals("Vacantes:1", host.text("tviNumber"));
        host.click("fabSave");
        host.click("butDialogAccept");
        openFromTimetable("Obra: La casa de Bernarda Alba");
        host.click("iviDelete");
        assertEquals("¿Desea anular esta reserva?", host.text("tviDialogMessage"));
        host.click("butDialogAccept");
        assertTrue(host.current() instanceof MainActivity);
        // After the cancel the event is gone from the week shown.
        assertEquals(-1, timetableRow("Obra: La casa de Bernarda Alba"));
        host.drawer(9);
        host.row("rviCatServ", 6);
        host.row("rviCulInCamp", 0);
        tab("tabsEvents", "viPaEvents", 1);
        host.row("rviCulEvent", 0);
        // Back to one seat means the cancelled booking gave its seat back; booked, it would have
        // been zero.
        assertEquals("Vacantes:1", host.text("tviNumber"));
    }

    @Test
    public void pastEventIsRatedOnce() throws Exception {
        login();
        // The recital lies in the past in the server's data, which is why the rating button shows.
        openFromTimetable("Recital de poesía");
        assertEquals(View.VISIBLE, host.find("fabRating").getVisibility());
        host.click("fabRating");
        host.type("ratingBarEvent", "4");
        host.type("editTextComent", "Muy bueno");
        host.click("butSaveComent");
        // The button is hidden once the rating is saved, and stays hidden after reopening, so the
        // server remembers it.
        assertEquals(View.INVISIBLE, host.find("fabRating").getVisibility());
        host.back();
        openFromTimetable("Recital de poesía");
        assertEquals(View.INVISIBLE, host.find("fabRating").getVisibility());
    }

    private void login() throws Exception {
        host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        assertTrue(host.current() instanceof MainActivity);
        // Looks for the notice's text on screen rather than at the latest dialog.
        if (host.screen().contains("Turno de matrícula")) {
            host.click("butDialogCancel");
        }
    }

    /** Row {@code n} of the bookings catalog. */
    private void service(int n) throws Exception {
        login();
        host.drawer(9);
        host.row("rviCatServ", n);
    }

    /** Taps tab {@code n} of the catalog and lets its pager scroll there (the step a frame's drawing takes on a phone). */
    private void tab(String tabs, String pager, int n) throws Exception {
        ((TabLayout) host.find(tabs)).getTabAt(n).select();
        // Selecting a tab starts a smooth scroll; computeScroll moves the pager on, and without it
        // the old page stays on screen.
        host.settle();
        host.find(pager).computeScroll();
        host.settle();
    }

    /** Opens the timetable's row whose reservation text holds {@code text}, looking in this week, the next and the one before. */
    private void openFromTimetable(String text) throws Exception {
        host.drawer(3);
        // null checks the current week first; then next, then two steps left to the week before:
        // W, W+1, W, W-1.
        for (String move : new String[] {null, "btnRight", "btnLeft", "btnLeft"}) {
            if (move != null) {
                host.click(move);
            }
            int at = timetableRow(text);
            if (at >= 0) {
                // row takes the flat position that timetableRow returns.
                host.row("elviCalendar", at);
                assertTrue(host.current() instanceof StateReserveActivity);
                return;
            }
        }
        fail(text + " is not in the timetable");
    }

    private int timetableRow(String text) {
        ExpandableListView list = (ExpandableListView) host.find("elviCalendar");
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Each group is expanded because children of a collapsed group have no flat list
            // position.
            list.expandGroup(g);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                String description = ((NotificationCourseEntity) adapter.getChild(g, c)).getClassroom_description();
                // Entries without a description are skipped.
                if (description != null && description.contains(text)) {
                    return list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                }
            }
        }
        return -1;
    }

    /** What the bookings server answers another student (a classmate signed in on his own phone). */
    private static String srrs(String path, String body) throws Exception {
        // Signs in as the second student and pulls the token out of the JSON reply with a regex.
        String login = call("api/login/authenticateApp", null, "{\"usuario\":\"U20204321\",\"contrasena\":\"clave789\",\"sistema\":\"Android-RS\"}");
        String token = login.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1");
        return call(path, token, body);
    }

    private static String call(String path, String token, String body) throws Exception {
        // Posts JSON, adding the raw token as the authorization header when one is given.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a refused call fails the test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes the whole body one token; an empty body throws
            // NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
