/*
 * Runs the app by hand outside a normal test run. main first relaunches itself in a child JVM
 * whenever the property launcher.steps is unset, and hands over its arguments, joined, as that
 * property. In the child, main probes port 8089 and starts a StubServer only if nothing answers
 * there. It then runs the nested Screen test through JUnitCore. Screen launches the app through
 * AppHost and feeds it steps, either from the property split on ';' or line by line from standard
 * input, printing the screen after each step.
 */
package com.dravetia.projects.utpmovil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the app as a user would here: the stand-in server (unless one already listens), then the
 * app under Robolectric from its launcher intent, then the steps given as arguments (separated by
 * ';') or typed on standard input, printing the screen after each. Under exec:java it runs the app
 * in a JVM of its own that reads standard input to its end, which Maven leaves alone there.
 */
public class Launcher {

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Screen {
        @Test
        public void run() throws Exception {
            AppHost host = AppHost.launch();
            System.out.print(host.screen());
            // A blank property selects the interactive loop; the parent passes an empty value when
            // it was given no arguments.
            String steps = System.getProperty("launcher.steps", "");
            if (steps.trim().isEmpty()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                System.out.println("Steps: type ID TEXT | click ID | row ID N | drawer N | back | wait [MS] | shot NAME; ID:N is the N-th view with that id (end with EOF)");
                // Each line is one step, and the loop ends only when standard input closes.
                for (String line; (line = in.readLine()) != null; ) {
                    run(host, line);
                }
            } else {
                // Interior empty pieces survive the split, e.g. "back;;wait" gives "back", "" and
                // "wait", and run skips the empty one.
                for (String line : steps.split(";")) {
                    run(host, line);
                }
            }
        }

        /**
         * Echoes one step, runs it, then prints the screen even when the step was refused.
         */
        private static void run(AppHost host, String line) throws Exception {
            if (line.trim().isEmpty()) {
                return;
            }
            System.out.println("> " + line.trim());
            // Only these two exception kinds are reported and survived. Any other exception fails
            // the test, and main prints its trace.
            try {
                host.step(line);
            } catch (IllegalArgumentException | IllegalStateException e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(host.screen());
        }
    }

    public static void main(String[] args) throws Exception {
        // A missing property marks the parent. The child is always given the property, so this
        // branch runs only once.
        if (System.getProperty("launcher.steps") == null) {
            List<String> cmd = new ArrayList<>();
            cmd.add(System.getProperty("java.home") + "/bin/java");
            // Extra JVM options come from launcher.flags, separated by whitespace. A leading space
            // yields an empty first token, which is skipped.
            for (String flag : System.getProperty("launcher.flags", "").split("\\s+")) {
                if (!flag.isEmpty()) {
                    cmd.add(flag);
                }
            }
            StringBuilder cp = new StringBuilder();
            // Rebuilds the classpath from the context class loader's URLs. This requires that
            // loader to be a URLClassLoader, or the cast throws.
            for (URL u : ((URLClassLoader) Thread.currentThread().getContextClassLoader()).getURLs()) {
                cp.append(new File(u.toURI())).append(File.pathSeparator);
            }
            cmd.add("-classpath");
            cmd.add(cp.toString());
            // Arguments are joined with spaces, so a step list split across several shell words
            // becomes one string, split again on ';' in the child.
            cmd.add("-Dlauncher.steps=" + String.join(" ", args));
            cmd.add(Launcher.class.getName());
            // inheritIO lets the child read the terminal's standard input directly, and the parent
            // exits with the child's status.
            System.exit(new ProcessBuilder(cmd).inheritIO().start().waitFor());
        }
        int port = 8089;
        // A successful connect means a server already listens, so none is started. Any failure to
        // connect starts one on that port.
        try (Socket probe = new Socket("127.0.0.1", port)) {
            System.out.println("Using the server already on port " + port);
        } catch (Exception none) {
            StubServer.start(port);
        }
        Result result = new JUnitCore().run(Screen.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // The exit status is 0 only if Screen.run passed, otherwise 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
