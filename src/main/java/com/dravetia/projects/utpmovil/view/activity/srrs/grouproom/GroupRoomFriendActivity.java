/*
 * Lets the user pick companions for a group room booking and returns them to the caller.
 * getCallingIntent packs the student, date, campus, service, group size limits and current
 * companion list into an intent. onCreate passes those extras as arguments to a single
 * GroupRoomFriendFragment. The fragment reports back through GroupRoomFriendListener:
 * setListFriend puts the chosen people into the result and finishes, while showMessageDialog opens
 * a dialog whose buttons are routed back here through OnDialogListener.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.grouproom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom.GroupRoomFriendFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomFriendActivity extends BaseAppCompat implements OnNavigation, GroupRoomFriendFragment.GroupRoomFriendListener, OnDialogListener {

    private GroupRoomFriendFragment groupRoomFriendFragment = GroupRoomFriendFragment.newInstance();
    /**
     * Set to this activity in onCreate and handed to each dialog, so that dialog button presses
     * arrive at the buttonDialog methods below.
     */
    private OnDialogListener onDialogListener;
    /**
     * Holds only the most recently shown dialog, which is the one buttonDialogAccept dismisses.
     */
    private Dialog dialog;

    public static Intent getCallingIntent(Context context, String idStudent, String fecha, int idSede, int idServicio, int canMax, int canMin, ArrayList<PersonSrrsEntity> friendData) {
        Intent intent = new Intent(context, GroupRoomFriendActivity.class);
        intent.putExtra("ID_STUDENT", idStudent);
        intent.putExtra("FECHA", fecha);
        intent.putExtra("ID_SEDE", idSede);
        intent.putExtra("ID_SERVICIO", idServicio);
        intent.putExtra("MAX", canMax);
        intent.putExtra("MIN", canMin);
        intent.putParcelableArrayListExtra("FRIEND_DATA", friendData);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_room_friend);
        onDialogListener = this;
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        changeFragment(bundle, groupRoomFriendFragment, "groupRoomFriendFragment");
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

    @Override
    public void setListFriend(List<PersonSrrsEntity> personList) {
        // Copies into a new ArrayList because putParcelableArrayListExtra accepts only that type.
        // An empty input gives an empty result list. personList must not be null.
        ArrayList<PersonSrrsEntity> data = new ArrayList<>();
        for (PersonSrrsEntity val : personList) {
            data.add(val);
        }
        // Reuses the launching intent as the result, so the caller gets back its original extras
        // together with "LIST_PERSON_SRRS".
        Intent output = getIntent();
        output.putParcelableArrayListExtra("LIST_PERSON_SRRS", data);
        setResult(RESULT_OK, output);
        finish();
    }

    @Override
    public void showMessageDialog(String message) {
        dialog = new MessageDialog().onMessageGroRoomSrrsDialog(this, message, onDialogListener);
        dialog.show();
    }

    @Override
    public void buttonDialogAccept() {
        dialog.dismiss();
    }

    @Override
    public void buttonDialogCancel() {
    }

    @Override
    public void buttonDialogLink() {
    }
}
