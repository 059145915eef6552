/*
 * Drives one screen around a single audio file. The record button toggles startRecording and
 * stopRecording through onRecord, the PlayButton calls onPlay to start or stop playback of that
 * same file, and mFileName names the latest take. Recording disables playing and accepting until
 * it stops, and playing disables the record button until playback ends, so the recorder and the
 * player are not started on the file together. onBackPressed and onStop both release whichever of
 * mRecorder and mPlayer is live; only the first also deletes the take.
 */
package com.dravetia.projects.utpmovil.media.components;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records an audio note with the microphone into UTP/media/audio on the external storage, lets the
 * student listen to it with the PlayButton, and on "Aceptar" returns the file path under "AUDIO".
 * Going back returns RESULT_CANCELED and removes the file that was not accepted.
 */
public class RecordAudioActivity extends BaseAppCompat implements OnPlayerListener, View.OnClickListener {

    private static final String TAG = "RecordAudioActivity";
    private static final String AUDIO_DIR = "/UTP/media/audio/";
    private static final String AUDIO_FILE_SUFFIX = ".3gp";

    private Button btnRecord;
    private PlayButton btnPlay;
    private TextView tviAccept;
    private TextView tviState;

    /**
     * Non-null only while a take is being recorded; stopRecording uses the null check to do
     * nothing when idle.
     */
    private MediaRecorder mRecorder = null;
    /**
     * Non-null only during playback; a new player is made for each play.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Absolute path of the latest take, or null before the first take and after a failed start.
     */
    private String mFileName = null;
    /**
     * Same toggle as PlayButton: the first click on the record button reports true (start).
     */
    private boolean mStartRecording = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_audio);

        btnRecord = (Button) findViewById(R.id.btnRecord);
        btnPlay = (PlayButton) findViewById(R.id.btnPlay);
        tviAccept = (TextView) findViewById(R.id.tviAccept);
        tviState = (TextView) findViewById(R.id.tviState);

        findViewById(R.id.iviBackBar).setOnClickListener(this);
        btnRecord.setOnClickListener(this);
        tviAccept.setOnClickListener(this);
        btnPlay.setOnPlayerListener(this);

        // Nothing is recorded yet, so there is no file to play or return.
        btnPlay.setEnabled(false);
        tviAccept.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRecord:
                // The flag is flipped after the call, so startRecording can set it to false on
                // failure and the flip turns it back to true; for example, a failed first click
                // leaves the flag true and the next click tries to record again instead of
                // stopping.
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
                break;
            case R.id.tviAccept:
                Intent data = new Intent();
                // Unlike going back, accepting keeps the file on disk so the caller can use the
                // path.
                data.putExtra("AUDIO", mFileName);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.iviBackBar:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both are stopped first so the recorder and the player have let go of the file before it
        // is removed.
        stopRecording();
        stopPlaying();
        if (mFileName != null) {
            new File(mFileName).delete();
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onPlay(boolean start) {
        if (start) {
            startPlaying();
        } else {
            stopPlaying();
        }
    }

    @Override
    public void onRecord(boolean start) {
        if (start) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    private void startRecording() {
        // The result of mkdirs is not checked; when the folder already exists it simply returns
        // false.
        File dir = new File(Environment.getExternalStorageDirectory() + AUDIO_DIR);
        dir.mkdirs();
        // A new take replaces the previous one, which is no longer offered.
        if (mFileName != null) {
            new File(mFileName).delete();
        }
        // Names the take like AUD_yyyyMMdd_HHmmss.3gp from the local clock, so two takes started
        // in the same second would get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        mFileName = new File(dir, "AUD_" + timeStamp + AUDIO_FILE_SUFFIX).getAbsolutePath();

        // MediaRecorder needs this order: the audio source before the output format, and the
        // output file and encoder only after the format.
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setOutputFile(mFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            LogUtils.LOGI(TAG, "prepare() failed " + e.getMessage());
            mRecorder.release();
            // Clearing mFileName leaves no path to play, to return, or to delete on back.
            mRecorder = null;
            mFileName = null;
            mStartRecording = false;
            tviState.setText(R.string.record_audio_error);
            btnPlay.setEnabled(false);
            tviAccept.setEnabled(false);
            return;
        }
        LogUtils.LOGI(TAG, "recording " + mFileName);
        btnRecord.setText(R.string.record_audio_stop);
        tviState.setText(R.string.record_audio_recording);
        btnPlay.setEnabled(false);
        tviAccept.setEnabled(false);
    }

    private void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        // stop finishes writing the take; release frees the recorder, which cannot be reused
        // afterwards, hence the null.
        mRecorder.stop();
        mRecorder.release();
        mRecorder = null;
        btnRecord.setText(R.string.record_audio_record);
        tviState.setText(R.string.record_audio_done);
        btnPlay.setEnabled(true);
        tviAccept.setEnabled(true);
    }

    private void startPlaying() {
        // A fresh player each time, released again in stopPlaying.
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback reached its end on its own, so the player is released the same way as
                // on a manual stop.
                stopPlaying();
                // The button toggled to "stop" on its click; back to "play" for the next click.
                btnPlay.mStartPlaying = true;
            }
        });
        try {
            mPlayer.setDataSource(mFileName);
            mPlayer.prepare();
            mPlayer.start();
            btnPlay.setText(R.string.record_audio_stop);
            btnRecord.setEnabled(false);
        } catch (Exception e) {
            LogUtils.LOGI(TAG, "play failed " + e.getMessage());
            stopPlaying();
            // Playback did not start, so the flag is set the same way startRecording sets
            // mStartRecording after a failed start.
            btnPlay.mStartPlaying = false;
        }
    }

    private void stopPlaying() {
        if (mPlayer == null) {
            return;
        }
        // Release alone is enough here because a released player is dropped and a new one is made
        // for the next play.
        mPlayer.release();
        mPlayer = null;
        btnPlay.setText(R.string.record_audio_play);
        // startPlaying disabled the record button; this restores it.
        btnRecord.setEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends a take or a playback; both buttons are set back to start.
        if (mRecorder != null) {
            stopRecording();
            // stopRecording ran without a click, so without this reset the flag would stay false
            // and the next click would call stopRecording on a null recorder, costing an extra
            // click before recording starts.
            mStartRecording = true;
        }
        if (mPlayer != null) {
            stopPlaying();
            btnPlay.mStartPlaying = true;
        }
    }
}
