/*
 * Drives the logged-in app through the course screens and checks what each course option shows and
 * what it starts. Every test begins with login, which closes the enrolment-turn dialog when one is
 * showing. Most tests then call course, which opens the drawer's course list and picks a course
 * row and one of its options by position. The helpers read the app's state back. queued takes the
 * first DownloadManager entry, names lists the lesson titles on screen, and emptyFields gathers
 * the simulator's blank inputs in layout order.
 */
package com.dravetia.projects.utpmovil.view.activity.core.grade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.applandeo.materialcalendarview.AsistenciaPlop;
import com.applandeo.materialcalendarview.DataAsistencia;
import com.dravetia.projects.utpmovil.AppHost;
import com.dravetia.projects.utpmovil.ServerRule;
import com.dravetia.projects.utpmovil.media.components.RecordAudioActivity;
import com.dravetia.projects.utpmovil.view.activity.core.ExcelencyActivity;
import com.dravetia.projects.utpmovil.view.activity.core.NotesDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The courses and, for each, materials, Canvas, notes, grades, simulator, teacher, classmates and attendance (J17-J27, J57). */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * Because this is a JUnit rule, the server is set up before each test method and torn down
     * after it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void courseListAndACourseOptions() throws Exception {
        AppHost host = login();
        // Drawer position 5 is the course list held in rviGrade.
        host.drawer(5);
        // The joined text is also used as the assertion message, so a failure prints every course
        // that was listed.
        String courses = host.texts(host.find("rviGrade"));
        for (String name : new String[]{"Matemática I", "Programación Orientada A Objetos", "Comunicación I", "Ética Y Ciudadanía"}) {
            assertTrue(courses, courses.contains(name));
        }
        // Row 2 is the third course. Its screen shows the course name in capitals in the title bar
        // and its section beside it.
        host.row("rviGrade", 2);
        assertTrue(host.current() instanceof GradeOptionActivity);
        assertEquals("COMUNICACIÓN I", host.text("tviTitleBar"));
        assertEquals("S103", host.text("tviSection"));
        RecyclerView options = (RecyclerView) host.find("rviDetailCourse");
        // There are six options, but only the first two titles are checked, by prefix. Option 0 is
        // the course materials and option 1 is the notes.
        assertEquals(6, options.getAdapter().getItemCount());
        assertTrue(host.texts(options).startsWith("  #tviTitle \"Materiales del curso\"\n  #tviTitle \"Mis apuntes\"\n"));
    }

    @Test
    public void lessonsSortedByNameOrDate() throws Exception {
        // Row 2 with option 0 opens the materials of the third course.
        AppHost host = course(2, 0);
        host.click("iviLecciones");
        assertTrue(host.current() instanceof GradeMaterialsDetailActivity);
        assertEquals("Lecciones", host.text("tviTitleBar"));
        // By default the titles come in alphabetical order, R before U. butFecha reorders them by
        // date, which puts the unit lesson first.
        assertEquals("[Repaso para el ensayo, Unidad 1: la oración]", names(host));
        host.click("butFecha");
        assertEquals("[Unidad 1: la oración, Repaso para el ensayo]", names(host));
    }

    @Test
    public void aSearchedLessonDownloadsItsOwnFile() throws Exception {
        AppHost host = course(2, 0);
        host.click("iviLecciones");
        host.click("iviSearch");
        // The lowercase query still matches the capitalised title, so the filter ignores case.
        host.type("eteSearchBar", "unidad");
        assertEquals("[Unidad 1: la oración]", names(host));
        // Row 0 of the filtered list must queue that lesson's file, not the file of row 0 in the
        // unfiltered list.
        host.row("rviDetail", 0);
        Cursor queued = queued(host);
        assertTrue(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("/materiales/com_oracion.txt"));
    }

    @Test
    public void downloadingAMaterialEarnsPoints() throws Exception {
        AppHost host = course(2, 0);
        // iviDocumentos opens the documents section of the same materials screen.
        host.click("iviDocumentos");
        host.row("rviDetail", 0);
        Cursor queued = queued(host);
        assertTrue(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("/materiales/com_redaccion.txt"));
        // The destination is the public Download folder under a UTP subfolder, with the same file
        // name as on the server.
        assertTrue(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)).endsWith("/Download/UTP/com_redaccion.txt"));
        // Three backs close the three screens opened after the course list, returning to the main
        // screen whose drawer shows the points.
        host.back();
        host.back();
        host.back();
        host.drawer(1);
        // Drawer position 1 shows the points balance, which must already include the points from
        // the download.
        assertEquals("123pts", host.text("tviBonnus"));
    }

    @Test
    public void aCanvasCourseShowsCanvas() throws Exception {
        // The first course is a Canvas course, so its materials option shows the course name and a
        // Canvas link instead of files.
        AppHost host = course(0, 0);
        assertEquals("Matemática I", host.text("tviCourse"));
        host.find("llaGoCanvas").performClick();
        // Robolectric records started activities instead of launching them. getNextStartedActivity
        // returns the oldest intent not yet read.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://canvas.example/", intent.getDataString());
    }

    @Test
    public void aTextNoteIsNamedListedOpenedAndShared() throws Exception {
        AppHost host = course(2, 1);
        // With option 1, the notes, open, iviLogo starts a new text note.
        host.click("iviLogo");
        assertTrue(host.current() instanceof NotesDetailActivity);
        host.type("eteNotes", "Repasar conectores y citas");
        // The counter shows typed length against the limit: "Repasar conectores y citas" is
        // 7+1+10+1+1+1+5 = 26 characters.
        assertEquals("26/500", host.text("tviCharacterCounter"));
        // tviAccept ends the writing. The first btnAceptar, pressed with an empty name, must set
        // an error on the name box instead of saving.
        host.click("tviAccept");
        host.click("btnAceptar");
        assertEquals("Debe ingresar un nombre para su archivo", ((EditText) host.find("eteNoteName")).getError().toString());
        host.type("eteNoteName", "repaso");
        host.click("btnAceptar");
        assertTrue(host.current() instanceof GradeOptionDetailActivity);
        // Saved notes are listed as "Apuntes: " followed by the chosen name.
        assertEquals("Apuntes: repaso", host.text("tviName"));

        host.find("llayItem").performClick();
        // Opening goes through a chooser, so the real intent is in EXTRA_INTENT. Its data path is
        // the saved file, which is read back as UTF-8 and must equal the typed text.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/*", open.getType());
        assertEquals("Repasar conectores y citas", new String(Files.readAllBytes(new File(open.getData().getPath()).toPath()), StandardCharsets.UTF_8));
        host.find("flayShare").performClick();
        // Sharing also goes through a chooser. The wrapped intent is an ACTION_SEND carrying a
        // fixed text.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Compartiendo Nota de Texto", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anAudioNoteIsRecordedAndListed() throws Exception {
        AppHost host = course(2, 1);
        host.click("iviLogo");
        host.click("iviMicrophone");
        assertTrue(host.current() instanceof RecordAudioActivity);
        // btnRecord is pressed twice before tviAccept hands the recording back to the note editor.
        host.click("btnRecord");
        host.click("btnRecord");
        host.click("tviAccept");
        assertTrue(host.current() instanceof NotesDetailActivity);
        // The second tviAccept asks for a file name, the same way as for a text note.
        host.click("tviAccept");
        host.type("eteNoteName", "clase");
        host.click("btnAceptar");
        assertEquals("Apuntes: clase", host.text("tviName"));
    }

    @Test
    public void gradeComponentsWithTheFinalScore() throws Exception {
        // Option 2 is the grades. The final score and each component score are shown with one
        // decimal.
        AppHost host = course(0, 2);
        assertEquals("15.1", host.text("tviFinalScore"));
        // texts writes one line per view: a two-space indent, "#" plus the view id, then the text
        // in quotes.
        assertEquals("  #tviNoteTitle \"Prácticas calificadas\"\n  #eteNoteScore \"15.0\"\n  #tviNoteTitle \"Examen parcial\"\n"
                + "  #eteNoteScore \"14.0\"\n  #tviNoteTitle \"Examen final\"\n  #eteNoteScore \"16.0\"\n", host.texts(host.find("rviNotes")));
    }

    @Test
    public void simulatorAveragesTheMarksAndShowsTheServerMessage() throws Exception {
        // The second course's grades screen has llaExcellency, which opens the grade simulator.
        AppHost host = course(1, 2);
        host.click("llaExcellency");
        assertTrue(host.current() instanceof ExcelencyActivity);
        List<EditText> empty = new ArrayList<>();
        // Only the marks still blank are collected. Exactly two must be blank, and they are filled
        // in layout order.
        emptyFields(host.find("llaySimulator"), empty);
        assertEquals(2, empty.size());
        empty.get(0).setText("18");
        empty.get(1).setText("17");
        host.click("btnCalculate");
        // The average has two decimals, and the dialog that follows shows the server's message.
        assertEquals("16.10", host.text("tviAverage"));
        assertEquals("¡Buen trabajo! Mantén el ritmo hasta el final del ciclo.", host.text("tviDialogMessage"));
        // Accepting the dialog tries to share the result. The target app is not installed under
        // Robolectric, so a further dialog asks to install it first.
        host.click("butDialogAccept");
        assertTrue(host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Debe instalar previamente facebook para compartir"));
    }

    @Test
    public void teacherDataAndCourses() throws Exception {
        // Option 3 is the teacher: the name, email and phone come first.
        AppHost host = course(2, 3);
        assertEquals("Julio Castro Núñez", host.text("tviName"));
        assertEquals("j.castro@utp.edu.pe", host.text("tviEmail"));
        assertEquals("965432109", host.text("tviPhone"));
        // the courses are below the teacher's header: the user scrolls down to them
        ((ListView) host.find("rlayTeacher")).setSelection(1);
        // settle runs the main looper so the list lays out the rows scrolled into view before they
        // are read.
        host.settle();
        String courses = host.texts(host.find("rlayTeacher"));
        assertTrue(courses, courses.contains("Comunicación I") && courses.contains("Ética Y Ciudadanía"));
    }

    @Test
    public void classmatesSortedByNameAndOneDetail() throws Exception {
        // Option 4 is the classmates.
        AppHost host = course(0, 4);
        String names = host.texts(host.find("rviStudents"));
        // The list is sorted by surname, so the positions of the three names in the joined text
        // must increase.
        assertTrue(names, names.indexOf("Fernández Ríos, Lucía") < names.indexOf("Salas Paredes, Marco")
                && names.indexOf("Salas Paredes, Marco") < names.indexOf("Torres Mejía, Ana"));
        // Row 2 is the third name in that order. Its detail shows the given name first, then the
        // code and faculty.
        host.row("rviStudents", 2);
        assertTrue(host.current() instanceof DetailStudentActivity);
        assertEquals("Ana Torres Mejía", host.text("tviName"));
        assertEquals("U20204321", host.text("tviCode"));
        assertEquals("Facultad De Ingeniería", host.text("tviFaculty"));
    }

    @Test
    public void attendancePercentagesAndMarkedDays() throws Exception {
        // Option 5 is the attendance of the first course.
        AppHost host = course(0, 5);
        // S101 meets on Mondays and Wednesdays; its fourth session is the only absence
        assertEquals("Asistencia: 97 %", host.text("textViewAsistio"));
        assertEquals("Inasistencia: 3 %", host.text("textViewFalta"));
        int past = 0;
        // This loop covers 43 days, from 42 days ago through today. Six full weeks give 12 Mondays
        // and Wednesdays, plus one more when today is one of those days, because the first and
        // last day share a weekday.
        for (LocalDate d = LocalDate.now().minusDays(42); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            past += d.getDayOfWeek() == DayOfWeek.MONDAY || d.getDayOfWeek() == DayOfWeek.WEDNESDAY ? 1 : 0;
        }
        // hdpMap is static and holds one entry per marked day. Its size must equal the class days
        // counted so far.
        assertEquals(past, AsistenciaPlop.hdpMap.size());
        int absent = 0;
        for (DataAsistencia day : AsistenciaPlop.hdpMap.values()) {
            // "N" marks an absence, and exactly one is expected.
            absent += "N".equals(day.getAsistencia()) ? 1 : 0;
        }
        assertEquals(1, absent);
    }

    /** Logs in as the enrolled student and closes the enrolment-turn dialog. */
    private AppHost login() throws Exception {
        AppHost host = AppHost.logIn("alumno@utp.edu.pe", "clave123");
        // The latest dialog may be null when none was shown, so only a dialog still showing is
        // cancelled.
        Dialog turn = ShadowDialog.getLatestDialog();
        if (turn != null && turn.isShowing()) {
            host.click("butDialogCancel");
        }
        return host;
    }

    /** Opens option {@code option} of course row {@code row} from the drawer's course list. */
    private AppHost course(int row, int option) throws Exception {
        AppHost host = login();
        // Drawer position 5 opens the course list. row picks the course, then option picks the
        // entry on that course's options screen.
        host.drawer(5);
        host.row("rviGrade", row);
        host.row("rviDetailCourse", option);
        return host;
    }

    /** The first download the app queued, at its row. */
    private static Cursor queued(AppHost host) {
        // An empty Query has no filter, so the cursor holds every download the DownloadManager has
        // queued.
        Cursor queued = ((DownloadManager) host.current().getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        // moveToFirst returns false when nothing was queued. Otherwise the cursor is left on the
        // first row, which the callers read columns from.
        assertTrue(queued.moveToFirst());
        return queued;
    }

    /**
     * Reads tviTypeData from the rows attached to the RecyclerView, in screen order, and returns
     * them in List.toString form, for example "[A, B]".
     */
    private static String names(AppHost host) {
        RecyclerView list = (RecyclerView) host.find("rviDetail");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(com.dravetia.projects.utpmovil.R.id.tviTypeData)).getText().toString());
        }
        return names.toString();
    }

    /**
     * Walks the view tree depth first. A blank EditText is added, while a filled one falls through
     * both branches and is skipped.
     */
    private static void emptyFields(View v, List<EditText> out) {
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                emptyFields(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
