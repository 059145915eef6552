/*
 * Drives the logged-in app under Robolectric against a local stub server to check the exam
 * schedule, the account statement and its quota detail, the college services and the campus map.
 * Each test logs in through login(), which closes any dialog left showing, then opens a screen by
 * its drawer index and reads views by their id names through AppHost. row() lays a RecyclerView
 * out at a fixed size so its view holders exist before a row is read, and color() resolves a color
 * resource to compare text colors. Some tests stop the server or hold its answers to check offline
 * and late-answer behaviour.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.AppHost;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.ServerRule;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.view.activity.core.AccountStateDetail;
import com.dravetia.projects.utpmovil.view.activity.core.DetailCampusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

/** Exams, account statement, college services and campus map (J16, J28-J32). */
@RunWith(RobolectricTestRunner.class)
public class CollegeJobsTest {

    /**
     * A stub server for each test; stop(), hold() and answer() are used below to cut it off or
     * delay its replies.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void examScheduleListsTheStudentsExams() throws Exception {
        AppHost host = login("alumno@utp.edu.pe", "clave123");
        // Drawer entry 4 is the exam schedule, whose rviExams list is read next.
        host.drawer(4);
        RecyclerView list = (RecyclerView) host.find("rviExams");
        assertEquals(2, list.getAdapter().getItemCount());
        String first = host.texts(row(list, 0));
        // The first row must carry the course, the time range and two exam labels; passing the row
        // text as the message prints it when the check fails.
        assertTrue(first, first.contains("MATEMÁTICA I") && first.contains("Examen Parcial - Sobre 3")
                && first.contains("Horario: 08:00 AM a 10:00 AM") && first.contains("Examen Parcial - Sobre 4"));
        assertTrue(host.texts(row(list, 1)).contains("COMUNICACIÓN I"));
        // With exams present, the empty-state layout stays hidden.
        assertFalse(host.find("llaNotFound").isShown());
        // opened again, and left for the mail before the exams come
        host.drawer(6);
        // Answers are held while the exams are opened and left again for the mail screen (drawer
        // 6); the lower patience keeps these steps from waiting long on held replies.
        server.hold();
        host.patience = 1000;
        host.drawer(4);
        host.drawer(6);
        // Once the answers are released and patience is restored, settle() lets the late exam
        // reply arrive, and the mail web view must still be showing, so that reply must not take
        // the screen back.
        server.answer();
        host.patience = 12000;
        host.settle();
        assertTrue(host.find("webViewMail").isShown());
    }

    @Test
    public void examScheduleWithoutExamsSaysNothingWasFound() throws Exception {
        // This user has no exams, so the not-found layout appears with the default message.
        AppHost host = login("marco.salas@utp.edu.pe", "clave000");
        host.drawer(4);
        assertTrue(host.find("llaNotFound").isShown());
        assertEquals(host.current().getString(R.string.not_found_default), host.text("textViewMessage"));
    }

    @Test
    public void accountStatementListsQuotasThenThePromptPaymentMessage() throws Exception {
        AppHost host = login("alumno@utp.edu.pe", "clave123");
        // Drawer 7 is the account statement, which opens with a dialog mentioning prompt payment;
        // it is cancelled before the list is read.
        host.drawer(7);
        assertTrue(host.texts(host.find("tviDialogMessage")).contains("pronto pago"));
        host.click("butDialogCancel");
        RecyclerView list = (RecyclerView) host.find("rviAccount");
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 0 is a paid quota and row 2 a pending one; the state text and its color must agree:
        // green for Cancelado, orange for Pendiente.
        TextView paid = (TextView) row(list, 0).findViewById(R.id.tviState);
        TextView pending = (TextView) row(list, 2).findViewById(R.id.tviState);
        assertEquals("Cancelado", paid.getText().toString());
        assertEquals(color(R.color.color_green), paid.getCurrentTextColor());
        assertEquals("Pendiente", pending.getText().toString());
        assertEquals(color(R.color.color_orange), pending.getCurrentTextColor());
        assertTrue(host.texts(row(list, 2)).contains("S/.850"));
    }

    @Test
    public void offlineTheAccountStatementShowsTheCachedQuotas() throws Exception {
        AppHost host = login("alumno@utp.edu.pe", "clave123");
        host.drawer(7);
        // With the server stopped, the second visit to drawer 7 has no server to ask, so the 5
        // quotas must come from what the first visit stored.
        server.stop();
        host.drawer(8);
        host.drawer(7);
        assertEquals(5, ((RecyclerView) host.find("rviAccount")).getAdapter().getItemCount());
    }

    @Test
    public void quotaOpensItsDetail() throws Exception {
        AppHost host = login("alumno@utp.edu.pe", "clave123");
        host.drawer(7);
        host.click("butDialogCancel");
        // Opening row 2 must show the same quota in AccountStateDetail as in the list: Cuota 3,
        // S/.850, pending in orange.
        host.row("rviAccount", 2);
        assertTrue(host.current() instanceof AccountStateDetail);
        assertEquals("Cuota 3", host.text("tviCuota"));
        assertEquals("S/.850", host.text("tviTotal"));
        assertEquals("Pendiente", host.text("tviState"));
        assertEquals(color(R.color.color_orange), ((TextView) host.find("tviState")).getCurrentTextColor());
    }

    @Test
    public void accountStatementOfAnEndedSessionShowsNoQuotas() throws Exception {
        AppHost host = login("alumno@utp.edu.pe", "clave123");
        // the server forgets the session, so the statement is answered with 401
        HttpURLConnection end = (HttpURLConnection) new URL("http://127.0.0.1:8089/adapters/studentRest/logOut").openConnection();
        end.setRequestMethod("POST");
        end.setRequestProperty("PHPSESSID", PreferencesHelper.getCookies(host.current()).getPhpsessid());
        assertEquals(200, end.getResponseCode());
        host.drawer(7);
        // After the 401 the list gets no adapter at all, and no dialog is left showing.
        assertNull(((RecyclerView) host.find("rviAccount")).getAdapter());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void servicesOpenTheirDetailsAndContacts() throws Exception {
        AppHost host = login("alumno@utp.edu.pe", "clave123");
        host.drawer(8);
        // Services are added as child views of llayContainer, one per service, 3 here.
        ViewGroup items = (ViewGroup) host.find("llayContainer");
        assertEquals(3, items.getChildCount());
        View first = items.getChildAt(0);
        // A service's description starts collapsed and opens on a tap on its title.
        assertFalse(first.findViewById(R.id.flayDesc).isShown());
        first.findViewById(R.id.flayTitle).performClick();
        assertTrue(first.findViewById(R.id.flayDesc).isShown());
        assertTrue(host.texts(first).contains("Orientación psicológica"));

        // Each contact link is checked through the next intent Robolectric records as started: a
        // web page view, a mailto with a fixed subject, and a call whose number is the URI's
        // scheme-specific part.
        first.findViewById(R.id.llayWebPage).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1:8089/web/bienestar", web.getDataString());
        first.findViewById(R.id.llayEmail).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("bienestar@utp.edu.pe", mail.getData().getSchemeSpecificPart());
        assertEquals("Mensaje UTP", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        first.findViewById(R.id.llayPhone).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("(01) 3159600", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void campusMapShowsOneMarkerPerCampus() throws Exception {
        AppHost host = login("alumno@utp.edu.pe", "clave123");
        host.drawer(10);
        // The map view's first child is read as a ListView whose count stands for the markers, 3
        // for three campuses.
        assertEquals(3, ((ListView) ((ViewGroup) host.find("mapview")).getChildAt(0)).getCount());
        // Opening item 1 shows its info window, titled Campus Lima Norte.
        host.row("mapview", 1);
        assertEquals("Campus Lima Norte", host.text("tviCampusTitle"));
        // opened again, the new map gets the markers once
        host.drawer(4);
        host.drawer(10);
        assertEquals(3, ((ListView) ((ViewGroup) host.find("mapview")).getChildAt(0)).getCount());
    }

    @Test
    public void campusInfoWindowOpensTheCampusServices() throws Exception {
        AppHost host = login("alumno@utp.edu.pe", "clave123");
        host.drawer(10);
        // Item 0's info window is opened; a click on its title then starts DetailCampusActivity.
        host.row("mapview", 0);
        // a tap on the info window
        host.click("tviCampusTitle");
        assertTrue(host.current() instanceof DetailCampusActivity);
        assertEquals("Av. Central 1200, Lima", host.text("tviAddress"));
        String services = host.texts(host.find("rviMapDetail"));
        // The campus lists its own services, and Cafetería must not appear among them.
        assertTrue(services, services.contains("Biblioteca") && services.contains("Laboratorios de cómputo")
                && services.contains("Tópico") && !services.contains("Cafetería"));
    }

    /**
     * Presses back while the latest dialog is still showing, so dialogs raised at login are closed
     * before a test starts; the loop ends once there is no dialog or the latest one is hidden.
     */
    private AppHost login(String user, String password) throws Exception {
        AppHost host = AppHost.logIn(user, password);
        for (Dialog d; (d = ShadowDialog.getLatestDialog()) != null && d.isShowing(); ) {
            host.back();
        }
        return host;
    }

    /**
     * Measures and lays the list out at exactly 720 by 4000 pixels so RecyclerView binds holders
     * for its rows; without a layout findViewHolderForAdapterPosition finds no holder, and reading
     * itemView from it fails.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Resolves the color resource to its ARGB int through the app's resources, the same form
     * getCurrentTextColor returns.
     */
    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
