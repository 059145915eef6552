/*
 * The same moves as OnNavigation, plus closeDrawer. The meaning of the isFinish flag is set by the
 * implementing activity.
 */
package com.dravetia.projects.utpmovil.view.listeners;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Navigation the fragments of the main drawer screen ask of it; besides the usual moves they can
 * close the drawer.
 */
public interface OnChangeNavigationFragment {

    void selectItem(int position);

    void changeFragment(Bundle data, Fragment currentFragment, String tag);

    void nextActivity(Class<?> nextActivity, boolean isFinish);

    void nextData(Class<?> nextActivity, Bundle bundle, boolean isFinish);

    void closeDrawer();
}
