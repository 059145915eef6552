/*
 * Button that flips a play state on each click and reports it to an OnPlayerListener. Every
 * constructor calls init, which installs the click handler. The listener must be set before the
 * first click, because the handler calls it without checking for null.
 */
package com.dravetia.projects.utpmovil.media.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class PlayButton extends Button {

    /**
     * True before the first click and after every even-numbered click.
     */
    boolean mStartPlaying = true;

    private OnPlayerListener onPlayerListener;

    OnClickListener clicker = new OnClickListener() {
        public void onClick(View v) {
            // The listener gets the state before it flips, so the first click reports true, the
            // second false, and so on.
            onPlayerListener.onPlay(mStartPlaying);
            if (mStartPlaying) {
            } else {
            }
            mStartPlaying = !mStartPlaying;
        }
    };





    public PlayButton(Context ctx) {
        super(ctx);
        init();
    }

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public OnPlayerListener getOnPlayerListener() {
        return onPlayerListener;
    }

    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        this.onPlayerListener = onPlayerListener;
    }

    private void init() {
        setOnClickListener(clicker);
    }
}
