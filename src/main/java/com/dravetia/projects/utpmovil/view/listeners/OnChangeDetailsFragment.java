/*
 * Implemented by the activity that hosts note detail fragments, to take a tapped view, a fragment
 * swap with its title, and the save action's state.
 */
package com.dravetia.projects.utpmovil.view.listeners;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Callbacks of the note detail fragments to their activity: option picked, fragment swap and
 * whether the save action is enabled.
 */
public interface OnChangeDetailsFragment {

    void selectItem(View view);

    void changeFragment(Bundle data, Fragment fragment, String title);

    void activeActionSave(boolean active);
}
