/*
 * Fills the room information screen only from its arguments. Nothing is fetched, so the loading
 * view is hidden from the start. Views are found in onCreateView and filled in onActivityCreated.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomInfView;

/**
 * Information of a group study room: campus, library, room name and how many people it takes,
 * read from the same keys the room list passes on (NAME_SEDE, NAME_BIBLIOTECA, NAME_SALA, MIN,
 * MAX).
 */
public class GroupRoomInfFragment extends Fragment implements GroupRoomInfView, View.OnClickListener {

    private TextView tviTitleBar;
    private TextView tviSede;
    private TextView tviLibrary;
    private TextView tviRoom;
    private TextView tviCapacity;
    private View vieLoading;

    public GroupRoomInfFragment() {
        // Required empty public constructor
    }

    public static GroupRoomInfFragment newInstance() {
        GroupRoomInfFragment fragment = new GroupRoomInfFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_room_inf, container, false);
        tviTitleBar = (TextView) view.findViewById(R.id.tviTitleBar);
        tviSede = (TextView) view.findViewById(R.id.tviSede);
        tviLibrary = (TextView) view.findViewById(R.id.tviLibrary);
        tviRoom = (TextView) view.findViewById(R.id.tviRoom);
        tviCapacity = (TextView) view.findViewById(R.id.tviCapacity);
        vieLoading = view.findViewById(R.id.vieLoading);
        view.findViewById(R.id.iviBackBar).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String nameSala = arguments.getString("NAME_SALA");
            // The bar title changes only for a non-null room name, so otherwise the layout's title
            // stays. tviRoom gets the value either way, and shows empty text for null.
            if (nameSala != null) {
                tviTitleBar.setText(nameSala);
            }
            // Missing string keys come back as null and leave these fields empty.
            tviSede.setText(arguments.getString("NAME_SEDE"));
            tviLibrary.setText(arguments.getString("NAME_BIBLIOTECA"));
            tviRoom.setText(nameSala);
            // getInt gives 0 for a missing key. With MIN 2 and MAX 6 the text reads "De 2 a 6
            // personas"; with neither key it reads "De 0 a 0 personas".
            tviCapacity.setText("De " + arguments.getInt("MIN") + " a " + arguments.getInt("MAX") + " personas");
        }
    }

    @Override
    public void showLoading(boolean state) {
        vieLoading.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                // Closes the hosting activity itself, not only this fragment.
                getActivity().finish();
                break;
        }
    }
}
