/*
 * Callback that a PlayButton calls with its play state on each click.
 */
package com.dravetia.projects.utpmovil.media.components;

public interface OnPlayerListener {
    public void onPlay(boolean playing);
    public void onRecord(boolean playing);
}
