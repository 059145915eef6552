/*
 * Shows a list of PersonSrrsEntity companions in an AlertDialog built around
 * custom_dialog_list_friend. newInstance puts the list into the arguments, and onCreateDialog
 * reads it back and hands it to DialogListFriendAdapter. Keeping it in the arguments lets the list
 * survive the dialog being recreated. The close text dismisses the dialog.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.DialogListFriendAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the companions of a reservation, name and code of each.
 */
public class GroupRoomFriendDialog extends DialogFragment implements View.OnClickListener {

    private ArrayList<PersonSrrsEntity> friendData;

    public GroupRoomFriendDialog() {
        // Empty constructor required for DialogFragment
    }

    public static GroupRoomFriendDialog newInstance(List<PersonSrrsEntity> friendData) {
        GroupRoomFriendDialog dialog = new GroupRoomFriendDialog();
        Bundle arg = new Bundle();
        // Arguments accept only an ArrayList of Parcelables, so the given list is copied into a
        // new one; later changes to the caller's list do not reach the dialog.
        arg.putParcelableArrayList("FRIEND_DATA", new ArrayList<>(friendData));
        dialog.setArguments(arg);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires the dialog to have been made by newInstance, since otherwise getArguments
        // returns null.
        friendData = getArguments().getParcelableArrayList("FRIEND_DATA");

        // A null root is passed because the dialog view has no parent yet, so its root layout
        // params are not applied.
        View view = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_list_friend, null);
        RecyclerView rviFriend = (RecyclerView) view.findViewById(R.id.rviFriend);
        rviFriend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rviFriend.setAdapter(new DialogListFriendAdapter(getActivity(), friendData));
        view.findViewById(R.id.tviClose).setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tviClose:
                dismiss();
                break;
        }
    }
}
