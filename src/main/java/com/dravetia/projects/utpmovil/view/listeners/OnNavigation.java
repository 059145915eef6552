/*
 * WorkshopCatalogFragment casts its host to this type in onAttach and calls nextData with a bundle
 * to open the next screen. The meaning of the boolean flag is up to the implementer.
 */
package com.dravetia.projects.utpmovil.view.listeners;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Navigation a hosted fragment asks of its activity: pick an option, swap the shown fragment or
 * open another screen, with or without extras.
 */
public interface OnNavigation {

    void selectItem(int position);

    void changeFragment(Bundle bundle, Fragment fragment, String tag);

    void nextActivity(Class<?> activity, boolean finish);

    void nextData(Class<?> activity, Bundle bundle, boolean finish);
}
