/*
 * Builds note file names from a user id, a course id, today's date and a zero-padded counter,
 * logging the counter and the final name.
 */
package com.dravetia.projects.utpmovil.media.utils;

import com.dravetia.projects.utpmovil.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaUserPath {

    private static final String TAG = "MediaUserPath";

    /**
     * Builds a note file name as idSupre-courseId-yyyyMMdd-counter, where counter is
     * totalRecord + 1 padded to three digits.
     */
    public static String getFileNameNote(String idSupre, String courseId, int totalRecord) {
        //add 1 counter

        String timeStamp = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The counter is one past the records already saved, so 0 existing records gives 1 and the
        // suffix 001.
        int correlative = totalRecord + 1;
        String sCounter = getCounterFormat(correlative);

        String nameFileFormat = idSupre + "-" + courseId + "-" + timeStamp + "-" + sCounter;
        LogUtils.LOGI(TAG, " nameFileFormat " + nameFileFormat);
        return nameFileFormat;
    }

    /**
     * Pads to three digits with two separate checks: 7 becomes 07 and then 007, 42 becomes 042,
     * and 100 or more is left unpadded, so 1234 stays 1234.
     */
    private static String getCounterFormat(int counter) {
        String nCounter = "";
        if (counter < 10) {
            nCounter = "0" + counter;
        } else {
            nCounter = "" + counter;
        }

        if (counter < 100) {
            nCounter = "0" + nCounter;
        } else {
            nCounter = "" + nCounter;
        }

        LogUtils.LOGI(TAG, "nCounter " + nCounter);
        return nCounter;
    }
}
