/*
 * Each test logs in against the server that ServerRule starts fresh on port 8089, then drives the
 * calendar screen through AppHost as a user would. The week shown is checked by reading the
 * expandable list's adapter through rows(), which turns its groups and children into one ordered
 * list. The other helpers build on rows(): days() collects the dates, event() finds a student
 * event by its title, and openEvent() clicks that event's row. pickDate() and pickTime() answer
 * the picker dialogs, then settle so the app sees the chosen values before the next step.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.AppHost;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.ServerRule;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.db.CalendarRepository;
import com.dravetia.projects.utpmovil.view.activity.core.CalendarDetailActivity;
import com.dravetia.projects.utpmovil.view.activity.core.CreateEventActivity;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.activity.core.grade.GradeOptionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The weekly timetable and the student's own events (J9-J15, J55). */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    /**
     * Month abbreviations as the heading writes them, indexed by month number minus one, so
     * December (12) is MONTHS[11], "Dic".
     */
    private static final String[] MONTHS = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Set", "Oct", "Nov", "Dic"};

    /**
     * JUnit builds a new test instance for each method, so every test gets its own server; after()
     * releases any held answers before stopping it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void weekTimetableWithEarlierAndLaterWeeks() throws Exception {
        AppHost host = login();
        // DayOfWeek.MONDAY picks the Monday of the ISO week, which runs Monday to Sunday; a Sunday
        // such as 2026-01-04 gives 2025-12-29.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        // the heading names the Monday-first week that the list shows, on a Sunday too
        assertEquals(week(monday), host.text("tviDateRange"));
        assertEquals("- ÉTICA Y CIUDADANÍA (4 hrs)", host.text("tviInfClasesVirtuales"));
        // Read once and reused below, both for the order check and for the set of ids compared
        // with the local copy.
        List<NotificationCourseEntity> rows = rows(host);
        assertWeek(rows, monday);
        // the week's first class, on Monday, whichever day the list has scrolled to
        ExpandableListView list = (ExpandableListView) host.find("elviCalendar");
        // The child view is built straight from the adapter for group 0, child 0, so it does not
        // depend on which rows are laid out on screen.
        View first = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("MATEMÁTICA I", ((TextView) first.findViewById(R.id.tviCourse)).getText().toString());
        // the local copy (J55) holds this week's entries with the period
        Set<String> ids = new HashSet<>();
        for (NotificationCourseEntity n : rows) {
            ids.add(n.getSchedule_id());
        }
        Set<String> stored = new HashSet<>();
        // Comparing sets ignores both order and duplicates; every stored entry must also carry the
        // period name shown in the heading.
        for (NotificationCourseEntity n : new CalendarRepository(host.current()).findAll()) {
            stored.add(n.getSchedule_id());
            assertEquals(host.text("tviCycle"), n.getPeriodName());
        }
        assertEquals(ids, stored);

        // Each arrow click goes through host.click, which settles, so the new week's rows have
        // loaded before they are read.
        host.click("btnRight");
        assertEquals(week(monday.plusDays(7)), host.text("tviDateRange"));
        assertWeek(rows(host), monday.plusDays(7));

        // The first click returns to this week and the second goes to the one before; the checks
        // below expect no way back past that earlier week.
        host.click("btnLeft");
        host.click("btnLeft");
        assertEquals(week(monday.minusDays(7)), host.text("tviDateRange"));
        assertWeek(rows(host), monday.minusDays(7));
        assertFalse(host.find("btnLeft").isEnabled());
        assertTrue(host.find("btnRight").isEnabled());
    }

    @Test
    public void theNewYearWeekListsItsDaysOfJanuary() throws Exception {
        // Only the server's clock moves to 30 Dec 2026; LocalDate.now() stays the JVM's date, so
        // the direction to that week is worked out from it.
        server.startAt("2026-12-30T10:00");
        AppHost host = login();
        LocalDate monday = LocalDate.of(2026, 12, 28);
        String towards = LocalDate.now().isBefore(monday) ? "btnRight" : "btnLeft";
        // The loop stops once the week of 28 Dec is listed, or after ten clicks; if that week is
        // never reached, assertWeek fails.
        for (int i = 0; i < 10 && !days(host).contains("2026-12-28"); i++) {
            host.click(towards);
        }
        assertWeek(rows(host), monday);
        // The week from Monday 28 Dec runs through Sunday 3 Jan, so the days of January must
        // appear; the message lists the days that were found.
        assertTrue(days(host).toString(), days(host).containsAll(Arrays.asList("2027-01-01", "2027-01-02")));
        host.click("btnRight");
        // One week past the server's current week, the forward arrow is disabled.
        assertFalse(host.find("btnRight").isEnabled());
    }

    @Test
    public void canvasOpensInTheBrowser() throws Exception {
        AppHost host = login();
        // performClick is called without host.click, whose settle would move the started intent
        // from the application's queue into host.outside before it could be read here.
        host.find("llaGoCanvas").performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://canvas.example/", intent.getDataString());
        // ButterKnife takes clicks again once the main looper has run
        host.settle();
    }

    @Test
    public void classRowOpensTheCourseOptions() throws Exception {
        AppHost host = login();
        NotificationCourseEntity first = rows(host).get(0);
        // Flat position 1 is the first child of the first group, because position 0 is the group
        // header; that child is rows.get(0).
        host.row("elviCalendar", 1);
        assertTrue(host.current() instanceof GradeOptionActivity);
        assertEquals(first.getCourse().getCourse_name(), PreferencesHelper.getGrade(host.current()).getCourse_name());
    }

    @Test
    public void newEventAppearsOnItsDay() throws Exception {
        AppHost host = login();
        // This icon opens the event form (CreateEventActivity).
        host.click("iviNextCalendar");
        host.type("eteTitle", "Estudio de física");
        pickDate(host);
        pickTime(host, "tviCalendarTimeFrom", 10);
        pickTime(host, "tviCalendarTimeTo", 11);
        host.type("eteClassRoom", "Biblioteca");
        host.type("eteDescription", "Repaso para el parcial");
        host.click("butOk");
        assertTrue(host.current() instanceof MainActivity);
        // The event's date is today, because pickDate accepts the picker on the day it opens with.
        NotificationCourseEntity added = event(host, "Estudio de física");
        assertNotNull(added);
        assertEquals(LocalDate.now().toString(), added.getSchedule_date());
        assertEquals("10:00", added.getSchedule_hour_in());
        assertEquals("11:00", added.getSchedule_hour_out());
    }

    @Test
    public void eventFormChecksItsFields() throws Exception {
        AppHost host = login();
        host.click("iviNextCalendar");
        // Submitting the empty form must set an error on the title field and must not save.
        host.click("butOk");
        assertEquals("Este campo es obligatorio", ((TextView) host.find("eteTitle")).getError().toString());

        host.type("eteTitle", "Estudio de física");
        host.type("eteDescription", "Repaso");
        pickDate(host);
        // A start hour of 11 and an end hour of 10 make the range run backwards, which the form
        // must reject.
        pickTime(host, "tviCalendarTimeFrom", 11);
        pickTime(host, "tviCalendarTimeTo", 10);
        host.click("butOk");
        assertEquals("La hora final no puede ser mayor que la hora inicial",
                ((TextView) host.find("tviCalendarTimeTo")).getError().toString());
        assertTrue(host.current() instanceof CreateEventActivity);
    }

    @Test
    public void eventDetailShowsItsFields() throws Exception {
        AppHost host = login();
        // This event comes from the server's data and is dated tomorrow; openEvent steps to the
        // next week when it is needed.
        openEvent(host, "Reunión de grupo");
        assertTrue(host.current() instanceof CalendarDetailActivity);
        assertEquals("Reunión de grupo", host.text("tviTitleBar"));
        assertEquals("16:00 a 17:00", host.text("tviCalendarTime"));
        assertEquals("Avance del proyecto de POO", host.text("tviDetailCalendar"));
        assertEquals(View.VISIBLE, host.find("btnDelete").getVisibility());
    }

    @Test
    public void editedEventShowsInTheDetail() throws Exception {
        AppHost host = login();
        openEvent(host, "Reunión de grupo");
        // The edit form opens filled in with the event's current values.
        host.click("btnEdit");
        assertEquals("Reunión de grupo", host.text("eteTitle"));
        host.type("eteTitle", "Reunión con el docente");
        pickTime(host, "tviCalendarTimeTo", 18);
        host.click("butOk");
        assertTrue(host.current() instanceof CalendarDetailActivity);
        assertEquals("Reunión con el docente", host.text("tviTitleBar"));
        assertEquals("16:00 a 18:00", host.text("tviCalendarTime"));
        // After going back, the list has been reloaded, so the new end hour has to come from the
        // server's copy.
        host.back();
        assertEquals("18:00", event(host, "Reunión con el docente").getSchedule_hour_out());
    }

    @Test
    public void deletedEventIsGoneFromTheNextLoad() throws Exception {
        AppHost host = login();
        openEvent(host, "Reunión de grupo");
        host.click("btnDelete");
        // Confirms the deletion in the dialog that btnDelete opens.
        host.click("butDialogAccept");
        // back on the event's week, loaded again from the server
        assertTrue(host.current() instanceof MainActivity);
        assertFalse(rows(host).isEmpty());
        assertNull(event(host, "Reunión de grupo"));
    }

    @Test
    public void changesTheServerRefusesAreNotShownAsDone() throws Exception {
        AppHost host = login();
        openEvent(host, "Reunión de grupo");
        // the event is deleted meanwhile from another device
        NotificationCourseEntity shown = (NotificationCourseEntity) host.current().getIntent().getSerializableExtra("EVENT");
        // A direct POST to the server with the app's own session id removes the event before the
        // app tries to change it.
        HttpURLConnection delete = (HttpURLConnection) new URL("http://127.0.0.1:8089/adapters/studentInfo/delete").openConnection();
        delete.setRequestMethod("POST");
        delete.setDoOutput(true);
        delete.setRequestProperty("PHPSESSID", PreferencesHelper.getCookies(host.current()).getPhpsessid());
        delete.getOutputStream().write(("{\"id\":\"" + shown.getStudentEventid() + "\"}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, delete.getResponseCode());

        host.click("btnEdit");
        host.type("eteTitle", "Reunión con el docente");
        host.click("butOk");
        // When the server refuses, the form stays open and shows the app's no-connection message
        // instead of going back.
        assertTrue(host.current() instanceof CreateEventActivity);
        assertEquals("No tienes conexión a internet, Intentalo más tarde", ShadowToast.getTextOfLatestToast());
        host.back();
        // The toast is cleared, so the next check can only pass on a toast raised by the delete.
        ShadowToast.reset();
        host.click("btnDelete");
        host.click("butDialogAccept");
        assertTrue(host.current() instanceof CalendarDetailActivity);
        assertEquals("No tienes conexión a internet, Intentalo más tarde", ShadowToast.getTextOfLatestToast());
    }

    private AppHost login() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        // A dialog may open right after login; it is cancelled only if it is still showing, so the
        // calendar is on top.
        Dialog turn = ShadowDialog.getLatestDialog();
        if (turn != null && turn.isShowing()) {
            host.click("butDialogCancel");
        }
        return host;
    }

    private static String week(LocalDate monday) {
        LocalDate sunday = monday.plusDays(6);
        // For Monday 2026-12-28 the Sunday is 2027-01-03, giving "Semana del 28Dic al 03Ene";
        // Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, "Semana del %02d%s al %02d%s", monday.getDayOfMonth(), MONTHS[monday.getMonthValue() - 1],
                sunday.getDayOfMonth(), MONTHS[sunday.getMonthValue() - 1]);
    }

    /** Rows of the week only, in order of day and hour. */
    private static void assertWeek(List<NotificationCourseEntity> rows, LocalDate monday) {
        assertFalse(rows.isEmpty());
        // Starting from the empty string lets the first row pass; each row's "date hour" string
        // must not sort before the one before it.
        String last = "";
        for (NotificationCourseEntity n : rows) {
            LocalDate day = LocalDate.parse(n.getSchedule_date());
            // The row's day must lie from Monday up to, but not including, the next Monday.
            assertTrue(day + " in the week of " + monday, !day.isBefore(monday) && day.isBefore(monday.plusDays(7)));
            String at = n.getSchedule_date() + " " + n.getSchedule_hour_in();
            assertTrue(at + " after " + last, at.compareTo(last) >= 0);
            last = at;
        }
    }

    private static List<NotificationCourseEntity> rows(AppHost host) {
        ExpandableListAdapter adapter = ((ExpandableListView) host.find("elviCalendar")).getExpandableListAdapter();
        List<NotificationCourseEntity> rows = new ArrayList<>();
        // Groups are read in adapter order, and the children of each group in turn.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                rows.add((NotificationCourseEntity) adapter.getChild(g, c));
            }
        }
        return rows;
    }

    private static Set<String> days(AppHost host) {
        Set<String> days = new HashSet<>();
        for (NotificationCourseEntity n : rows(host)) {
            days.add(n.getSchedule_date());
        }
        return days;
    }

    private static NotificationCourseEntity event(AppHost host, String title) {
        for (NotificationCourseEntity n : rows(host)) {
            // Event titles are matched by the prefix up to "|" in the classroom description; the
            // first match wins, and null means there is no such event in the loaded week.
            if (n.isFlag_event() && n.getClassroom_description().startsWith(title + "|")) {
                return n;
            }
        }
        return null;
    }

    /** Opens the event's row; the data file's event is tomorrow, which may be next week. */
    private static void openEvent(AppHost host, String title) throws Exception {
        // At most one step forward is taken, which is enough for an event dated tomorrow.
        if (event(host, title) == null) {
            host.click("btnRight");
        }
        ExpandableListView list = (ExpandableListView) host.find("elviCalendar");
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // The child is compared by identity with the object that event() found in the same
                // adapter.
                if (adapter.getChild(g, c) == event(host, title)) {
                    // The packed position becomes the row's flat index, counting group headers;
                    // for example, with two children in group 0, child 0 of group 1 is flat index
                    // 3.
                    host.row("elviCalendar", list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)));
                    return;
                }
            }
        }
        throw new AssertionError("No event " + title);
    }

    /** Accepts the date picker, which opens on today. */
    private static void pickDate(AppHost host) throws Exception {
        // Clicking the day field opens a DatePickerDialog, taken as the latest dialog; its
        // positive button accepts the date it shows.
        host.click("tviCalendarDay");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    private static void pickTime(AppHost host, String id, int hour) throws Exception {
        host.click(id);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The minutes are set to zero, which is why the saved hours read "10:00" and "11:00".
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }
}
