/*
 * Hosts the in-campus workshop screen. onCreate inflates the layout and binds views, then initUI
 * passes the launching intent's extras to a fragment and places it in the flaContent container.
 * The fragment is created once per activity instance. The OnNavigation methods let hosted
 * fragments swap the container's content or start other activities through the base class.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.workshop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.fragments.srrs.workshop.WorkshopInCampusFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

public class WorkshopInCampusActivity extends BaseAppCompat implements OnNavigation {

    private WorkshopInCampusFragment workshopInCampusFragment = WorkshopInCampusFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshop_campus);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // getExtras returns null when the intent carried no extras, and changeFragment then skips
        // setting arguments.
        Bundle bundle = getIntent().getExtras();
        changeFragment(bundle, workshopInCampusFragment, "workshopInCampusFragment");
    }

    @Override
    public void selectItem(int item) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes any fragment already in flaContent before adding this one under the tag,
        // and commit schedules the change rather than running it at once.
        fragmentManager.beginTransaction().replace(R.id.flaContent, fragment, tag).commit();
    }

    @Override
    public void nextActivity(Class<?> activity, boolean isClearTask) {
        super.nextActivity(activity, isClearTask);
    }

    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean destroyPreviousActivity) {
        super.nextData(activity, bundle, destroyPreviousActivity);
    }

}
