package com.sybebex.ospcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sybebex.ospcore.animation.ScaleAnimation;
import com.sybebex.ospcore.animation.TraslateAnimation;
import com.sybebex.ospcore.exception.ExceptionHandler;
import com.sybebex.ospcore.http.HttpClient;
import com.sybebex.ospcore.http.HttpMediaClient;
import com.sybebex.ospcore.http.OnHttpClientUIResponse;
import com.sybebex.ospcore.ui.BaseHttpFragment;
import com.sybebex.ospcore.ui.font.ValidateTextViewSetContent;
import com.sybebex.ospcore.util.DateUtils;
import com.sybebex.ospcore.util.FormatUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The public calls of the bundled core library, each through its own code: the HTTP client and the
 * image client against a server this test runs on 127.0.0.1, the crash report, the animations and
 * the utilities.
 */
@RunWith(RobolectricTestRunner.class)
public class OspCoreJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled only by the handler callbacks, once the main looper is idled; entries are removed in
     * arrival order, so an unread answer would be taken by the following check.
     */
    private final List<Object> answers = new ArrayList<>();
    /**
     * Each answer is stored as the post code, a space and the response, so echo() can check the
     * code and parse the JSON after the first space; errors are kept as the VolleyError itself,
     * and a missing network as the fixed text sin red, whatever mensajes holds.
     */
    private final OnHttpClientUIResponse handler = new OnHttpClientUIResponse() {
        public void onResponse(JSONObject response, int postCode) { answers.add(postCode + " " + response); }
        public void onStringResponse(String response, int postCode) { answers.add(postCode + " " + response); }
        public void onErrorResponse(VolleyError error) { answers.add(error); }
        public void onErrorConnection(Object mensajes) { answers.add("sin red"); }
    };
    private HttpServer server;
    private String base;

    /** Echoes what each request carried; /login also sets a session cookie; /foto.png needs it. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default;
        // the chosen port is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context for the root path receives every request; answer() then branches on the path
        // itself.
        server.createContext("/", this::answer);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Delay 0 closes the server at once, so the next test can start its own.
        server.stop(0);
    }

    /**
     * Three outcomes. /foto.png with exactly the cookie sesion=abc gets a 4 by 3 PNG. /login and
     * /eco get a JSON echo of the method, the URI with its query, the Cookie, Authorization and
     * X-Test headers, and the body. Everything else gets {} with status 401 for /foto.png without
     * the cookie and 404 otherwise.
     */
    private void answer(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        byte[] out;
        int status = 200;
        // The cookie header must equal sesion=abc exactly; a header carrying more cookies falls
        // through to the 401 branch.
        if (path.equals("/foto.png") && "sesion=abc".equals(cookie)) {
            BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            out = png.toByteArray();
        } else if (path.equals("/login") || path.equals("/eco")) {
            // LinkedHashMap keeps the fields in insertion order in the JSON the assertions parse.
            Map<String, String> echo = new LinkedHashMap<>();
            echo.put("method", ex.getRequestMethod());
            echo.put("uri", ex.getRequestURI().toString());
            echo.put("cookie", cookie);
            echo.put("auth", ex.getRequestHeaders().getFirst("Authorization"));
            echo.put("x", ex.getRequestHeaders().getFirst("X-Test"));
            // The body is read in full before the response is sent; for a GET it is the empty
            // string.
            echo.put("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.equals("/login")) {
                // Only /login sets the cookie, so the client must carry it over itself for later
                // /eco echoes to show it.
                ex.getResponseHeaders().add("Set-Cookie", "sesion=abc");
            }
            out = new Gson().toJson(echo).getBytes(StandardCharsets.UTF_8);
        } else {
            status = path.equals("/foto.png") ? 401 : 404;
            out = "{}".getBytes(StandardCharsets.UTF_8);
        }
        // The declared length must equal the byte count of out, because it is fixed before the
        // body is written; try-with-resources closes the stream, which ends the exchange.
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out);
        }
    }

    /** The next answer the client handed to the screen, waiting on the main looper. */
    private Object next() throws Exception {
        // Polls for up to 15 seconds. Each round advances the paused main looper by 20 ms so
        // posted callbacks run, then sleeps so the network thread can progress.
        long end = System.currentTimeMillis() + 15000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("no answer", !answers.isEmpty());
        return answers.remove(0);
    }

    /**
     * Expects the next answer to be a string such as "2 {...}" for code 2 and parses everything
     * after the first space as JSON; an error object or a different code fails the startsWith
     * check.
     */
    private JSONObject echo(int code) throws Exception {
        String answer = next().toString();
        assertTrue(answer, answer.startsWith(code + " "));
        return new JSONObject(answer.substring(answer.indexOf(' ') + 1));
    }

    private static List<NameValuePair> pairs(String name, String value) {
        return Collections.<NameValuePair>singletonList(new BasicNameValuePair(name, value));
    }

    @Test
    public void httpClientSendsEachKindOfRequest() throws Exception {
        HttpClient client = new HttpClient(context, handler);
        Map<String, String> params = Collections.singletonMap("codigo", "U1");

        // The first GET carries no cookie. Its Set-Cookie header is read back through getHeaders
        // and handed to setmCookies, so every later request sends sesion=abc.
        client.GET(base + "/login", null, 1);
        assertEquals("GET", echo(1).getString("method"));
        client.setmCookies(client.getHeaders().get("Set-Cookie"));
        client.GET(base + "/eco", pairs("a", "1"), 2);
        JSONObject get = echo(2);
        assertEquals("/eco?a=1", get.getString("uri"));
        assertEquals("sesion=abc", get.getString("cookie"));
        assertNotNull(client.getNetworkResponse());

        // The value x y comes back as x+y in the query, so the pairs are sent form-encoded.
        client.GETJsonObject(base + "/eco", pairs("b", "x y"), 3);
        JSONObject getJson = echo(3);
        assertEquals("/eco?b=x+y", getJson.getString("uri"));
        assertEquals("sesion=abc", getJson.getString("cookie"));

        // GET_RQHEADER sends the pairs as request headers rather than as query parameters, so the
        // echo shows the value under x.
        client.GET_RQHEADER(base + "/eco", pairs("X-Test", "dos"), 4);
        assertEquals("dos", echo(4).getString("x"));

        // POST sends the pairs as a UTF-8 form body, so í arrives as %C3%AD; startsWith leaves
        // room for anything the client appends after the pair.
        client.POST(base + "/eco", pairs("nombre", "Ana María"), 5);
        JSONObject form = echo(5);
        assertEquals("POST", form.getString("method"));
        assertTrue(form.getString("body").startsWith("nombre=Ana+Mar%C3%ADa"));

        // The map is sent as a JSON body, so the echoed body parses back into an object holding
        // codigo.
        client.POSTJSonObject(base + "/eco", params, 6);
        assertEquals("U1", new JSONObject(echo(6).getString("body")).getString("codigo"));

        // The user and password given are sent as an HTTP Basic Authorization header, which the
        // echo reports under auth.
        client.POSTJSonObjectHeader(base + "/eco", params, 7, "u", "p");
        assertEquals("Basic dTpw", echo(7).getString("auth"));

        // The pairs go out as request headers alongside the JSON body.
        client.POSTRAW_RQRPHEADER(base + "/eco", params, pairs("X-Test", "uno"), 8);
        assertEquals("uno", echo(8).getString("x"));

        // Posting to /login lets this call expose both the response headers and the raw body: the
        // cookie the server set, and the same JSON echo that the handler received.
        client.POSTRAW_RPHEADER(base + "/login", params, 9);
        JSONObject raw = echo(9);
        assertEquals("sesion=abc", client.getHeaders().get("Set-Cookie"));
        assertEquals(raw.toString(), new JSONObject(client.getmBody()).toString());

        // With no certificate given the SSL factory trusts the system's; a plain URL goes out as is.
        client.POSTJSonObjectSSL(base + "/eco", params, 10);
        assertEquals("POST", echo(10).getString("method"));

        // An unknown path gets 404, which arrives through onErrorResponse; the stored VolleyError
        // carries that status.
        client.GET(base + "/nada", null, 11);
        assertEquals(404, ((VolleyError) next()).networkResponse.statusCode);
    }

    @Test
    public void withoutNetworkTheFragmentShowsTheConnectionAlert() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseHttpFragment fragment = new BaseHttpFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "http").commitNow();
        // With no active network reported, neither request below reaches the server; the client
        // answers through the handler or through the fragment instead.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        View loading = new View(context);
        // The loading view handed to the client is hidden again once the missing network has been
        // reported.
        new HttpClient(activity, loading, handler).GETJsonObject(base + "/eco", null, 1);
        assertEquals("sin red", next());
        assertEquals(View.GONE, loading.getVisibility());

        // Built with a BaseHttpFragment and no handler, the client shows the fragment's alert;
        // idling the main looper lets the dialog appear before it is read.
        new HttpClient(activity, fragment).POST(base + "/eco", pairs("a", "1"), 2);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Error de conexión", shadowOf(alert).getTitle().toString());
        assertEquals("Se ha producido un fallo de conexión.", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void mediaClientLoadsTheImageWithTheSessionCookie() throws Exception {
        ImageView image = new ImageView(context);
        View loading = new View(context);
        // The cookie given to HttpMediaClient is the one /foto.png requires; without it the server
        // answers 401.
        new HttpMediaClient(context, loading, "sesion=abc", handler).MEDIAREQUEST(base + "/foto.png", image, 1);
        // The loading view is shown as soon as the request is issued and hidden once the image
        // arrives.
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Polls like next(), but waits for the drawable, because the image is set on the view and
        // never reaches the handler.
        long end = System.currentTimeMillis() + 15000;
        while (image.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // A width of 4 matches the 4 by 3 PNG the server writes.
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void crashReportOpensTheGivenScreenWithTheError() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SecurityManager before = System.getSecurityManager();
        try {
            // A security manager that allows everything except exit turns the System.exit inside
            // uncaughtException into a SecurityException carrying the status, so the test survives
            // to inspect the activity that was started.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) {
            // JVMs that refuse setSecurityManager by default skip this test rather than fail it.
            Assume.assumeNoException("this JVM cannot stop System.exit", e);
        }
        try {
            new ExceptionHandler(activity, TextReportActivity.class).uncaughtException(Thread.currentThread(), new IllegalStateException("fallo de prueba"));
            fail("the process should have been ended");
        } catch (SecurityException e) {
            // The handler ends the process with status 10.
            assertEquals("exit 10", e.getMessage());
        } finally {
            // Restored in finally, so later tests run under the JVM's previous manager.
            System.setSecurityManager(before);
        }
        // The report intent must name the screen given to the handler and carry the text under the
        // error extra: the header line, the exception with its message, and SDK: 35.
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextReportActivity.class.getName(), report.getComponent().getClassName());
        String error = report.getStringExtra("error");
        assertTrue(error, error.startsWith("************ CAUSE OF ERROR ************")
                && error.contains("IllegalStateException: fallo de prueba") && error.contains("SDK: 35"));
    }

    /** The screen a crash report is sent to. */
    public static class TextReportActivity extends android.app.Activity {
    }

    @Test
    public void animationsPulseAndSlide() {
        // ScaleAnimation(1f, 1f) reaches 1.1 halfway and is back at 1.0 at the end, so it pulses
        // rather than growing.
        assertEquals(1.1f, matrixAt(new ScaleAnimation(1f, 1f), 0.5f)[Matrix.MSCALE_X], 1e-4);
        assertEquals(1.0f, matrixAt(new ScaleAnimation(1f, 1f), 1f)[Matrix.MSCALE_Y], 1e-4);
        // Moving from (0, 0) to (100, 40), a quarter of the way with a linear interpolator gives
        // 25 and 10.
        float[] slide = matrixAt(new TraslateAnimation(0, 0, 100, 40), 0.25f);
        assertEquals(25f, slide[Matrix.MTRANS_X], 1e-4);
        assertEquals(10f, slide[Matrix.MTRANS_Y], 1e-4);
    }

    /**
     * Drives the animation by hand over 1000 ms from time 0 with a linear interpolator, so a
     * progress of 0.25 asks for 250 ms; initialize gives the view a size of 100 and its parent a
     * size of 200.
     */
    private static float[] matrixAt(Animation animation, float progress) {
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.initialize(100, 100, 200, 200);
        animation.setStartTime(0);
        Transformation t = new Transformation();
        animation.getTransformation((long) (progress * 1000), t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return values;
    }

    @Test
    public void utilitiesFormatDatesNumbersAndTexts() {
        // A date-only string gets Spanish day and month names and a midnight time; a string that
        // does not parse gives the empty string.
        assertEquals("Martes 5 de Marzo, 00:00AM", DateUtils.getSimpleDate("2024-03-05", "yyyy-MM-dd"));
        assertEquals("", DateUtils.getSimpleDate("ayer", "yyyy-MM-dd"));
        // getTime turns 24-hour HH:mm:ss into 12-hour hh:mm with AM or PM, e.g. 15:05:00 into
        // 03:05PM and 12:30:00 into 12:30PM; a time without seconds gives the empty string.
        assertEquals(Arrays.asList("03:05PM", "09:07AM", "12:30PM", ""),
                Arrays.asList(DateUtils.getTime("15:05:00"), DateUtils.getTime("09:07:00"),
                        DateUtils.getTime("12:30:00"), DateUtils.getTime("15:05")));
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(today, DateUtils.getCurrentDate());
        // Only the shape is checked: a date, a time and one more token without spaces.
        assertTrue(DateUtils.obtenerFechaActual().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d \\S+"));

        // Commas group the thousands and two decimals are always shown: 1234.5 becomes 1,234.50.
        assertEquals("1,234.50", FormatUtils.formatPattern(1234.5));

        TextView text = new TextView(context);
        // validateTextView shows the text, or the fallback when the text is null, and applies the
        // font at the given asset path; with all three null the view ends up empty.
        ValidateTextViewSetContent.validateTextView(context, text, "Ana", "Sin nombre", "tipografia/Helvetica.ttf");
        assertEquals("Ana", text.getText().toString());
        ValidateTextViewSetContent.validateTextView(context, text, null, "Sin nombre", "tipografia/Helvetica.ttf");
        assertEquals("Sin nombre", text.getText().toString());
        assertNotNull(text.getTypeface());
        ValidateTextViewSetContent.validateTextView(context, text, null, null, null);
        assertEquals("", text.getText().toString());
    }
}
