/*
 * Hosts the group-room in-campus screen. It places one GroupRoomInCampusFragment in the content
 * container of R.layout.activity_group_room_campus and passes it the launching intent's extras as
 * arguments. OnNavigation calls either swap that container in changeFragment or go straight to
 * BaseAppCompat.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.grouproom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom.GroupRoomInCampusFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

public class GroupRoomInCampusActivity extends BaseAppCompat implements OnNavigation {

    /**
     * Built during field initialization, before onCreate, so initUI always shows this same
     * instance.
     */
    private GroupRoomInCampusFragment groupRoomInCampusFragment = GroupRoomInCampusFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_room_campus);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        changeFragment(bundle, groupRoomInCampusFragment, "groupRoomInCampusFragment");
    }

    @Override
    public void selectItem(int item) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {
        // A null bundle leaves the fragment's existing arguments untouched rather than clearing
        // them.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace drops any fragment already in R.id.flaContent. commit runs the transaction
        // later, so the fragment is not attached yet when this method returns.
        fragmentManager.beginTransaction()
                .replace(R.id.flaContent, fragment, tag)
                .commit();

    }

    @Override
    public void nextActivity(Class<?> nextClass, boolean doFinish) {
        super.nextActivity(nextClass, doFinish);
    }

    @Override
    public void nextData(Class<?> nextClass, Bundle bundle, boolean doFinish) {
        super.nextData(nextClass, bundle, doFinish);
    }
}
