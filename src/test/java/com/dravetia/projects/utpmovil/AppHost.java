package com.dravetia.projects.utpmovil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of a phone under Robolectric: starts the app from its launcher intent, starts the
 * activities and services the app asks for, hands results back, and takes the user's steps (type,
 * click, pick a row, back). Used by the Launcher and by the tests.
 */
public class AppHost {

    static {
        // Retrofit picks its Android platform (callbacks on the main looper) by this property, as on a phone.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("java.vm.name", vm);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** The latest intent the app handed to another app (a browser link, a dialer, a picker). */
    public Intent outside;
    private final java.util.Set<ShadowActivity.PermissionsRequest> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** Starts the activity that the manifest names for the launcher intent. */
    public static AppHost launch() throws Exception {
        freshProcess();
        // a user taps the screen: no list keeps a keyboard selection that scrolls its header away
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        AppHost host = new AppHost();
        Context ctx = host.app;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        String cls = ctx.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        host.start(main.setClassName(ctx, cls));
        host.settle();
        return host;
    }

    /** Starts the app and logs in on its login screen as a user does. */
    public static AppHost logIn(String email, String password) throws Exception {
        AppHost host = launch();
        host.type("eteUser", email);
        host.type("etePassword", password);
        host.click("butLogin");
        return host;
    }

    /**
     * A launch is a new process on a phone: the app's static state left by an earlier launch in this
     * JVM (singletons, cached clients, handles on the last test's preferences) is dropped.
     */
    private static void freshProcess() throws Exception {
        ClassLoader loader = AppHost.class.getClassLoader();
        String marker = "com/dravetia/projects/utpmovil/UtpApplication.class";
        File root = new File(loader.getResource(marker).toURI()).getParentFile().getParentFile().getParentFile().getParentFile().getParentFile();
        for (String top : new String[] {"com/dravetia", "com/sybebex", "com/ralsalor", "com/google/firebase", "com/google/android/gms", "com/kbeanie", "com/applandeo", "com/tl"}) {
            reset(new File(root, top), root.getPath().length() + 1, loader);
        }
        // ButterKnife's click lock waits for a main-looper pass that an earlier test may not have run.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener", true, loader).getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static void reset(File file, int prefix, ClassLoader loader) throws Exception {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                reset(child, prefix, loader);
            }
            return;
        }
        if (!file.getName().endsWith(".class")) {
            return;
        }
        String name = file.getPath().substring(prefix, file.getPath().length() - 6).replace(File.separatorChar, '.');
        for (java.lang.reflect.Field f : Class.forName(name, false, loader).getDeclaredFields()) {
            int m = f.getModifiers();
            Class<?> t = f.getType();
            if (!java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isFinal(m) || t.isPrimitive()
                    || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class) {
                continue;
            }
            f.setAccessible(true);
            Object value = f.get(null);
            if (value instanceof java.util.Collection) {
                ((java.util.Collection<?>) value).clear();
            } else if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                f.set(null, null);
            }
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity top = current();
        if (top != null) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** How long a step waits at most for the app and its background work (a user who does not wait sets less). */
    public long patience = 12000;

    /** Runs the main looper, waits for background work, and follows started and finished activities. */
    public void settle() throws Exception {
        settle(patience);
    }

    public void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 8) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (follow()) {
                quiet = 0;
            } else {
                // a task the app posted with a delay (up to 2 s) is still to come
                long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
                quiet = busy() || (next > 0 && next - android.os.SystemClock.uptimeMillis() <= 2000) ? 0 : quiet + 1;
                Thread.sleep(50);
            }
        }
    }

    /** True while a background thread of the app (a network call, an AsyncTask, a pool task) is running. */
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (t != Thread.currentThread() && t.getState() == Thread.State.RUNNABLE && (n.startsWith("WLClient")
                    || n.startsWith("OkHttp") || n.startsWith("AsyncTask") || n.startsWith("pool-"))) {
                return true;
            }
        }
        return false;
    }

    private boolean follow() throws Exception {
        boolean changed = false;
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            runService(service);
            changed = true;
        }
        Activity top = current();
        if (top == null) {
            return changed;
        }
        ShadowActivity shadow = shadowOf(top);
        // the user allows what the app asks for in the permission dialog
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        if (asked != null && answered.add(asked)) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            changed = true;
        }
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        Intent next = shadow.getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(app.getPackageName())) {
            start(next);
            if (forResult != null && forResult.intent.filterEquals(next)) {
                requests.put(current(), forResult.intent);
            }
            changed = true;
        } else if (next != null) {
            outside = next;
        }
        top = current();
        if (top != null && top.isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            ShadowActivity finished = shadowOf(done.get());
            done.pause().stop().destroy();
            Activity back = current();
            if (back != null) {
                Intent request = requests.remove(done.get());
                if (request != null) {
                    shadowOf(back).receiveResult(request, finished.getResultCode(), finished.getResultIntent());
                }
                stack.peek().restart().start().resume();
            }
            changed = true;
        }
        return changed;
    }

    private void runService(Intent intent) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        if (IntentService.class.isAssignableFrom(cls)) {
            Robolectric.buildIntentService(cls.asSubclass(IntentService.class), intent).create().startCommand(0, 1);
        } else {
            Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
        }
    }

    /** The open dialog of the activity on top (one left open by an activity below is hidden behind it), or null. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return dialog != null && dialog.isShowing() && (!(owner instanceof Activity) || owner == current()) ? dialog : null;
    }

    /** The root of what the user sees: the open dialog if any, else the activity. */
    private View root() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    /** The view with that id on the screen; {@code ID:N} names the N-th of several with that id, from 1, in layout order. */
    public View find(String idName) {
        String[] nth = idName.split(":");
        if (nth.length == 2) {
            java.util.List<View> all = new java.util.ArrayList<>();
            collect(root(), find(nth[0]).getId(), all);
            int n = Integer.parseInt(nth[1]);
            if (n < 1 || n > all.size()) {
                throw new IllegalArgumentException("No view #" + idName + " on the screen (" + all.size() + " with that id)");
            }
            return all.get(n - 1);
        }
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            // the platform's own views, e.g. button1, the OK of a picker dialog
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        View v = lookup(id);
        // a view that a late answer brings (a list header, a row) gets a few seconds to come, as a user waits
        for (int wait = 0; v == null && id != 0 && wait < 10; wait++) {
            try {
                settle(500);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            v = lookup(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("No view #" + idName + " on the screen");
        }
        return v;
    }

    /** The text of the TextView with that id as the user reads it, without surrounding blanks. */
    public String text(String id) {
        return ((TextView) find(id)).getText().toString().trim();
    }

    private View lookup(int id) {
        View v = id == 0 ? null : onScreen(root(), id);
        if (v == null && id != 0) {
            v = onScreen(current().getWindow().getDecorView(), id);
        }
        return v;
    }

    /** The view with that id that the user sees: of several (pages of a ViewPager), the first one on screen. */
    private static View onScreen(View root, int id) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(root, id, all);
        for (View v : all) {
            if (v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return v;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    private static void collect(View v, int id, java.util.List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Types into a text field; on a rating bar, a finger sets that many stars. */
    public void type(String idName, String text) throws Exception {
        View v = find(idName);
        if (v instanceof android.widget.RatingBar) {
            ((android.widget.RatingBar) v).setRating(Float.parseFloat(text));
        } else {
            ((EditText) v).setText(text);
        }
        settle(300);
    }

    public void click(String idName) throws Exception {
        View v = find(idName);
        // a tap on a view that takes no clicks goes to the nearest one around it that does, as a finger's does
        while (!v.isClickable() && !(v instanceof android.widget.Checkable) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // a check box toggles on a click even with no listener
        if (!v.performClick() && !(v instanceof android.widget.Checkable)) {
            throw new IllegalStateException("#" + idName + " does not take clicks");
        }
        settle();
    }

    /** Clicks row {@code position} of the list with that id (ListView, ExpandableListView, RecyclerView). */
    public void row(String idName, int position) throws Exception {
        clickRow(find(idName), position);
        settle();
    }

    /** Picks a row of the navigation drawer's list. */
    public void drawer(int position) throws Exception {
        ViewGroup layout = findIn(current().getWindow().getDecorView(), DrawerLayout.class);
        // the drawer follows the content, which may hold lists of its own
        clickRow(findIn(layout.getChildAt(layout.getChildCount() - 1), ListView.class), position);
        settle();
    }

    private static void clickRow(View list, int position) {
        if (!(list instanceof AdapterView) && !(list instanceof RecyclerView) && list instanceof ViewGroup) {
            // a view that holds its list, as the map stand-in holds its markers
            list = findIn(list, AdapterView.class);
        }
        if (list instanceof ExpandableListView) {
            ExpandableListView e = (ExpandableListView) list;
            for (int g = 0; g < e.getExpandableListAdapter().getGroupCount(); g++) {
                e.expandGroup(g);
            }
        }
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            layout(a);
            View row = a.getChildAt(position - a.getFirstVisiblePosition());
            a.performItemClick(row, position, a.getItemIdAtPosition(position));
        } else if (list instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) list;
            r.scrollToPosition(position);
            layout(r);
            RecyclerView.ViewHolder holder = r.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new IllegalArgumentException("No row " + position);
            }
            View row = holder.itemView;
            // RecyclerItemClickListener-style touch listeners take a tap; plain rows take a click.
            long t = android.os.SystemClock.uptimeMillis();
            int[] at = new int[2];
            row.getLocationInWindow(at);
            int[] rat = new int[2];
            r.getLocationInWindow(rat);
            float x = at[0] - rat[0] + row.getWidth() / 2f, y = at[1] - rat[1] + row.getHeight() / 2f;
            r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        } else {
            throw new IllegalArgumentException("Not a list: " + list);
        }
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(Math.max(v.getWidth(), 720), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(v.getHeight(), 4000), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + v.getMeasuredWidth(), v.getTop() + v.getMeasuredHeight());
    }

    private static <T extends View> T findIn(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = findIn(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void back() throws Exception {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** What the screen shows: the activity, its visible texts, an open dialog and the latest toast. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        texts(current().getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("-- toast: ").append(toast).append('\n');
        }
        if (outside != null) {
            // the intent's text hides a number or an address; the data is written out in full
            out.append("-- handed to another app: ").append(outside).append(outside.getData() == null ? "" : " " + outside.getDataString()).append('\n');
        }
        return out.toString();
    }

    /** The visible texts under {@code v}, one line each, with their view ids. */
    public String texts(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private void texts(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? "#" + app.getResources().getResourceEntryName(v.getId()) + " " : "";
            if (t.getText().length() > 0) {
                out.append("  ").append(id).append('"').append(t.getText()).append("\"\n");
            } else if (t instanceof EditText) {
                out.append("  ").append(id).append("[").append(t.getHint() == null ? "" : t.getHint()).append("]\n");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the screen (and of an open dialog over it) under target/screenshots. */
    public File shot(String name) throws Exception {
        View v = root();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("user.dir"), "target/screenshots");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Runs one step as typed: type ID TEXT | click ID | row ID N | drawer N | back | wait [MS] | shot NAME. */
    public void step(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
            case "click": click(w[1]); break;
            case "row": row(w[1], Integer.parseInt(w[2])); break;
            case "drawer": drawer(Integer.parseInt(w[1])); break;
            case "back": back(); break;
            case "wait": settle(w.length > 1 ? Long.parseLong(w[1]) : 12000); break;
            case "shot": System.out.println("Screenshot: " + shot(w.length > 1 ? w[1] : "screen")); break;
            default: throw new IllegalArgumentException("Unknown step: " + line);
        }
    }
}
