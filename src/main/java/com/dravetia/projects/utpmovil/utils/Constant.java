/*
 * Holds shared constants: an app label, a minimum text length, storage subpaths for audio and text
 * media, a timestamp pattern and recording durations.
 */
package com.dravetia.projects.utpmovil.utils;

public class Constant {
    public final static String UTP = "UTP";

    public final static int MIN_LENGTH_TXT = 1;

    public final static String PATH_MEDIA_AUDIO = "/UTP/media/audio/";
    public final static String PATH_MEDIA_TXT = "/UTP/media/txt/";
    public final static String TIME_FORMAT = "yyyyMMddHHmmss";

    /**
     * Both recording values evaluate to 60000.
     */
    public final static int MAX_RECORDING_TIME = 60 * 1000;
    public final static int RECORDING_TIME = 1000 * 60;
}
