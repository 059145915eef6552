/*
 * Handles an uncaught exception by building a text report of the stack trace, device fields and OS
 * version. It then starts the given activity class with the report as the "error" extra and kills
 * the process. The Activity passed in is the context used to launch the report screen.
 */
package com.sybebex.ospcore.exception;

import android.app.Activity;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Activity myContext;
    private Class<?> activity;
    private final String LINE_SEPARATOR = "\n";

    public ExceptionHandler(Activity context, Class<?> activity) {
        myContext = context;
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        // printStackTrace also writes the chain of causes, so nested causes appear in the report.
        exception.printStackTrace(new PrintWriter(stackTrace));
        StringBuilder errorReport = new StringBuilder();

        String stacktrace = stackTrace.toString();
        String brand = android.os.Build.BRAND;
        String device = android.os.Build.DEVICE;
        String model = android.os.Build.MODEL;
        String id = android.os.Build.ID;
        String product = android.os.Build.PRODUCT;

        // Firmware/OS Version
        String sdk = android.os.Build.VERSION.SDK;
        String release = android.os.Build.VERSION.RELEASE;
        String incremental = android.os.Build.VERSION.INCREMENTAL;

        // Report layout: the cause section, then Brand, Device, Model, Id and Product, then SDK,
        // Release and Incremental, each written as "Label: value" followed by a newline.
        errorReport.append("************ CAUSE OF ERROR ************\n\n");
        errorReport.append(stacktrace);

        errorReport.append("\n************ DEVICE INFORMATION ***********\n");
        errorReport.append("Brand: ");
        errorReport.append(brand);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Device: ");
        errorReport.append(device);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Model: ");
        errorReport.append(model);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Id: ");
        errorReport.append(id);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Product: ");
        errorReport.append(product);
        errorReport.append(LINE_SEPARATOR);

        errorReport.append("\n************ FIRMWARE ************\n");
        errorReport.append("SDK: ");
        errorReport.append(sdk);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Release: ");
        errorReport.append(release);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Incremental: ");
        errorReport.append(incremental);
        errorReport.append(LINE_SEPARATOR);

        // The receiving activity must read the extra under the key "error".
        Intent intent = new Intent(myContext, activity);
        intent.putExtra("error", errorReport.toString());
        myContext.startActivity(intent);

        // The activity is started first because killing the process ends this thread; exit status
        // 10 applies only if killProcess returns.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
