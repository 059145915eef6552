/*
 * Runs the booking flows under Robolectric against the local stub server: the services catalog,
 * tablet loans, group rooms, sports grounds, the rules for adding companions, failing loads, and
 * answers that arrive after the user has left a screen. Before the class, a system property sets
 * the server clock to 10:00 of today, or of the next day when today is Sunday; after the class the
 * property is cleared. Each test starts from catalog(), picks rows by their list id names, and
 * checks results with dialog() or by finding the saved booking in the timetable with booking().
 * addCompanion and assertTerms wrap repeated steps together with their own checks.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.dravetia.projects.utpmovil.AppHost;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.ServerRule;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;

/** The bookings catalog, tablets, group rooms, sports grounds and their companions (J34-J39, J48). */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * A stub server for each test; stop() and hold()/answer() are used to fail or delay its
     * replies.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The server's clock at 10:00 of an open day (the data file closes on Sundays), so bookings don't hang on the hour. */
    @BeforeClass
    public static void openDay() {
        // On a Sunday the date moves one day on to Monday; LocalDate prints as yyyy-MM-dd, so the
        // property reads as that date followed by T10:00.
        LocalDate day = LocalDate.now().getDayOfWeek() == DayOfWeek.SUNDAY ? LocalDate.now().plusDays(1) : LocalDate.now();
        System.setProperty("stubserver.now", day + "T10:00");
    }

    @AfterClass
    public static void wallClock() {
        // Clears the property so later test classes run on the real clock.
        System.clearProperty("stubserver.now");
    }

    @Test
    public void catalogListsTheServices() throws Exception {
        AppHost host = catalog();
        assertEquals("Recursos y Servicios", host.text("tviTitleBar"));
        // the seven services of the data file, the last one below the fold
        assertEquals(7, ((RecyclerView) host.find("rviCatServ")).getAdapter().getItemCount());
        // Each whitespace run followed by the '#tviNameServ ' marker is removed from the texts()
        // output, which leaves the quoted names run together.
        assertEquals("\"Préstamo de tablets\"\"Salas grupales\"\"Psicología\"\"Asesoría financiera\"\"Polideportivo\"\"Talleres\"",
                host.texts(host.find("rviCatServ")).replaceAll("\\s*#tviNameServ ", "").trim());
    }

    @Test
    public void tabletIsBookedOnceTheTermsAreAccepted() throws Exception {
        AppHost host = catalog();
        // Catalog row 0 is the tablet loan; its first detail row leads to the form, where rviTime
        // offers the durations.
        host.row("rviCatServ", 0);
        host.row("rviDetail", 0);
        assertTrue(host.texts(host.find("rviTime")).contains("3 horas"));
        // Saving before the terms box is ticked is refused with a dialog; assertTerms then checks
        // the terms link.
        host.click("btnSaveReserve");
        assertEquals("Aceptar los términos y condiciones", dialog(host));
        assertTerms(host, "http://127.0.0.1:8089/terminos/tablet");
        host.click("checkboxTerms");
        // Duration row 1 is chosen, and the booked slot must last two hours.
        host.row("rviTime", 1);
        host.click("btnSaveReserve");
        assertEquals("Registro correcto", host.text("tviDialogMessage"));
        host.click("butDialogAccept");
        // from the server's now, 10:00 and some seconds, for two hours
        NotificationCourseEntity booked = booking(host, "Préstamo de tablet - Biblioteca Central");
        // The start time comes from the server's clock at 10:00 plus some seconds, so the end is
        // derived by replacing the hour: whatever follows 10: in the start must follow 12: in the
        // end.
        assertTrue(booked.getSchedule_hour_in().startsWith("10:"));
        assertEquals(booked.getSchedule_hour_in().replace("10:", "12:"), booked.getSchedule_hour_out());
    }

    @Test
    public void groupRoomIsBookedWithTwoCompanionsAndOnlyOnce() throws Exception {
        AppHost host = catalog();
        host.row("rviCatServ", 1);
        host.row("rviDetail", 0);
        host.row("rviGroupRoom", 0);
        host.row("rviHours", 0);
        // The first offered hour is 11:00 with the server clock at 10:00; 'incio' is matched as
        // the screen spells it.
        assertTrue(host.text("tviHoraInicio").startsWith("Hora de incio : 11:00"));
        assertTerms(host, "http://127.0.0.1:8089/terminos/sala");
        // The first click on llaAddFriend opens the companion entry; later clicks add the code
        // that was typed.
        host.click("llaAddFriend");
        addCompanion(host, "U20204321");
        addCompanion(host, "U20207777");
        host.click("llaConfirm");
        assertEquals("Número de compañeros agregados 2", host.text("tviMessageFriend"));
        host.click("checkboxTerms");
        // Duration row 1 gives the two-hour slot from 11:00 to 13:00 that is checked at the end.
        host.row("rviDuration", 1);
        host.click("btnSaveReserve");
        assertEquals("Registro correcto", host.text("tviDialogMessage"));
        // the same slot again, from the hours still on the screen before
        host.back();
        host.back();
        host.row("rviHours", 0);
        assertEquals("Lucía ya usó las 2 horas de reserva permitidas para ese día", host.text("textViewMessage"));
        // btnBack and three backs return to the main screen, where drawer 3 shows the timetable
        // that booking() searches.
        host.click("btnBack");
        host.back();
        host.back();
        host.back();
        host.drawer(3);
        NotificationCourseEntity booked = booking(host, "Sala grupal Sala 101");
        assertEquals("11:00", booked.getSchedule_hour_in());
        assertEquals("13:00", booked.getSchedule_hour_out());
    }

    @Test
    public void aRefusedGroupRoomSaveShowsTheError() throws Exception {
        AppHost host = catalog();
        host.row("rviCatServ", 1);
        host.row("rviDetail", 0);
        host.row("rviGroupRoom", 1);
        host.row("rviHours", 0);
        host.click("llaAddFriend");
        addCompanion(host, "U20204321");
        host.click("llaConfirm");
        host.click("checkboxTerms");
        host.click("btnSaveReserve");
        assertEquals("Registro correcto", host.text("tviDialogMessage"));
        // the slot just booked, saved again from the same screen
        host.back();
        host.click("btnSaveReserve");
        assertEquals("Error al registrar reserva", host.text("tviDialogMessage"));
        assertEquals(View.GONE, host.find("vieLoading").getVisibility());
    }

    @Test
    public void companionCodesAreCheckedOneByOne() throws Exception {
        AppHost host = catalog();
        host.row("rviCatServ", 1);
        host.row("rviDetail", 0);
        host.row("rviGroupRoom", 1);
        host.row("rviHours", 0);
        // The errors come in order: no companion, an empty code, the student's own code, an
        // unknown code, a repeated code, and a fourth companion beyond the limit of 3.
        host.click("checkboxTerms");
        host.click("btnSaveReserve");
        assertEquals("Debe agregar mínimo 1 compañeros a la reserva.", dialog(host));
        host.click("llaAddFriend");
        // The first click opens the companion entry, the second submits an empty code.
        host.click("llaAddFriend");
        assertEquals("Ingresar todos los datos", dialog(host));
        host.type("editCode", "U20201234");
        host.click("llaAddFriend");
        assertEquals("Tu perteneces al grupo", dialog(host));
        host.type("editCode", "U20209999");
        host.click("llaAddFriend");
        assertEquals("No se encontro alumno.", dialog(host));
        addCompanion(host, "U20204321");
        host.type("editCode", "U20204321");
        host.click("llaAddFriend");
        assertEquals("El código del alumno ya se encuentra agregado.", dialog(host));
        addCompanion(host, "U20207777");
        addCompanion(host, "U19105678");
        host.type("editCode", "U20209999");
        host.click("llaAddFriend");
        assertEquals("Has alcanzado el límite de compañeros (máximo 3).", dialog(host));
    }

    @Test
    public void stadiumSlotIsBookedWithCompanions() throws Exception {
        AppHost host = catalog();
        host.row("rviCatServ", 4);
        // Catalog row 4 is the sports ground; its first campus and its second sport, Vóley, are
        // picked before the hour.
        host.row("rviStadiumInCamp", 0);
        host.row("rviSport", 1);
        host.row("rviHours", 0);
        assertEquals("Sede Central\nVóley", host.text("tviSede"));
        host.click("btnSaveReserve");
        // This sport needs at least 3 companions, where a group room needs 1.
        assertEquals("Debe agregar mínimo 3 compañeros a la reserva.", dialog(host));
        host.click("llaAddFriend");
        addCompanion(host, "U20204321");
        addCompanion(host, "U20207777");
        addCompanion(host, "U19105678");
        host.click("llaConfirm");
        host.click("btnSaveReserve");
        assertEquals("Registro correcto", host.text("tviDialogMessage"));
        host.click("butDialogAccept");
        NotificationCourseEntity booked = booking(host, "Polideportivo Central - Vóley");
        // The sports slot runs one hour, from 11:00 to 12:00, with no duration chosen.
        assertEquals("11:00", booked.getSchedule_hour_in());
        assertEquals("12:00", booked.getSchedule_hour_out());
    }

    @Test
    public void failedGroupRoomLoadsEndTheirLoadingWithAMessage() throws Exception {
        AppHost host = catalog();
        host.row("rviCatServ", 1);
        host.row("rviDetail", 0);
        host.row("rviGroupRoom", 0);
        // the hours of a later day fail
        server.stop();
        assertEquals(View.GONE, laterDayLoading(host));
        // the dates of a room fail
        host.back();
        host.row("rviGroupRoom", 0);
        assertTrue(host.find("llaNotFound").isShown());
        assertEquals(host.current().getString(R.string.not_found_default), host.text("textViewMessage"));
    }

    @Test
    public void failedStadiumHoursEndTheirLoading() throws Exception {
        AppHost host = catalog();
        host.row("rviCatServ", 4);
        host.row("rviStadiumInCamp", 0);
        host.row("rviSport", 1);
        server.stop();
        assertEquals(View.GONE, laterDayLoading(host));
    }

    @Test
    public void answersToScreensTheUserLeftAreDropped() throws Exception {
        AppHost host = catalog();
        host.row("rviCatServ", 1);
        // the user goes back before each list comes; the requests then time out
        server.hold();
        host.patience = 1000;
        host.row("rviDetail", 0);
        host.back();
        host.back();
        for (int service = 4; service <= 5; service++) {
            host.row("rviCatServ", service);
            host.back();
        }
        host.patience = 12000;
        host.settle();
        // With answers flowing again, the sports ground list opens; then a held campus load is
        // left the same way.
        server.answer();
        host.row("rviCatServ", 4);
        server.hold();
        host.patience = 1000;
        host.row("rviStadiumInCamp", 0);
        host.back();
        host.patience = 12000;
        host.settle();
        // The title bar must still show the sports ground, so the dropped campus answer did not
        // replace the screen the user came back to.
        assertEquals("Polideportivo", host.text("tviTitleBar"));
    }

    /** Turns the date pager to its second day, which loads the third day's hours; the third day's loading view. */
    private static int laterDayLoading(AppHost host) throws Exception {
        ViewPager pager = (ViewPager) host.find("viPaDate");
        // Moving to item 1 makes the pager build the neighbouring page at index 2, whose hours are
        // requested then; settle() lets that request run.
        pager.setCurrentItem(1);
        host.settle();
        return ((ViewGroup) pager.getChildAt(2)).findViewById(R.id.vieLoading).getVisibility();
    }

    /** Logs in as the enrolled student and opens the catalog of resources and services. */
    private static AppHost catalog() throws Exception {
        // Login may raise a dialog; it is cancelled before drawer 9, the catalog, is opened.
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        Dialog turn = ShadowDialog.getLatestDialog();
        if (turn != null && turn.isShowing()) {
            host.click("butDialogCancel");
        }
        host.drawer(9);
        return host;
    }

    /** The message of the open dialog, which is then closed with its button. */
    private static String dialog(AppHost host) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing before its message is read, so the helper fails at once when
        // no dialog came rather than reading a message left on screen.
        assertTrue(dialog != null && dialog.isShowing());
        String message = host.text("tviDialogMessage");
        host.click("butDialogAccept");
        return message;
    }

    /** Adds a companion whom the server knows and who has hours left that day. */
    private static void addCompanion(AppHost host, String code) throws Exception {
        RecyclerView.Adapter<?> friends = ((RecyclerView) host.find("rviFriend")).getAdapter();
        int before = friends.getItemCount();
        host.type("editCode", code);
        host.click("llaAddFriend");
        // A successful add grows the friend list by exactly one and empties the code field, which
        // tells it apart from the error dialogs.
        assertEquals(before + 1, friends.getItemCount());
        assertEquals("", host.text("editCode"));
    }

    private static void assertTerms(AppHost host, String url) throws Exception {
        // A click on the terms link must start a view intent for the given url; settle() lets the
        // app finish before the test goes on.
        host.find("tviLinkTerms").performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        host.settle();
    }

    /** The booking with that title in the timetable from today on (the data file has older ones), looking at the next week too. */
    private static NotificationCourseEntity booking(AppHost host, String title) throws Exception {
        assertTrue(host.current() instanceof MainActivity);
        // The booking may fall in the next week, so the timetable is searched twice, with btnRight
        // moving to the next week after the first pass.
        for (int week = 0; week < 2; week++) {
            ExpandableListAdapter adapter = ((ExpandableListView) host.find("elviCalendar")).getExpandableListAdapter();
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    NotificationCourseEntity n = (NotificationCourseEntity) adapter.getChild(g, c);
                    // The description starts with the title followed by '|', and only dates from
                    // today on count, because the data file also has older bookings with the same
                    // title.
                    if (n.getClassroom_description().startsWith(title + "|") && !LocalDate.parse(n.getSchedule_date()).isBefore(LocalDate.now())) {
                        return n;
                    }
                }
            }
            host.click("btnRight");
        }
        // Reached only when neither week holds a matching booking.
        throw new AssertionError("No booking " + title + " in the timetable");
    }
}
