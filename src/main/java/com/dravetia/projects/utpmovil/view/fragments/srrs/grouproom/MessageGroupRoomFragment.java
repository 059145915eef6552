/*
 * Shows a title and a message in place of a booking form, and closes the whole activity when the
 * user taps either back control. onCreateView inflates the layout and keeps the two text views,
 * and onActivityCreated fills them afterwards, so the fields are set before any text is written.
 * The title comes from the protected title field, which a subclass overrides in its constructor.
 * The message comes from the arguments under "MESSAGE".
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

/**
 * Shown when the chosen slot of a room or sports field cannot be booked. It takes the place of the reservation form and shows
 * the server's message, passed under "MESSAGE"; back or "Volver" close the screen.
 */
public class MessageGroupRoomFragment extends Fragment implements View.OnClickListener {

    private TextView tviTitleBar;
    private TextView textViewMessage;
    /** The title bar's text; the tablet screen shows its own. */
    protected int title = R.string.title_message_reserve;

    public MessageGroupRoomFragment() {
        // Required empty public constructor
    }

    public static MessageGroupRoomFragment newInstance() {
        MessageGroupRoomFragment fragment = new MessageGroupRoomFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_reserve, container, false);
        tviTitleBar = (TextView) view.findViewById(R.id.tviTitleBar);
        textViewMessage = (TextView) view.findViewById(R.id.textViewMessage);
        view.findViewById(R.id.iviBackBar).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tviTitleBar.setText(title);
        // newInstance sets no arguments, so the message is only shown when the caller attaches a
        // Bundle; with none, the layout's own text stays.
        if (getArguments() != null) {
            textViewMessage.setText(getArguments().getString("MESSAGE"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
            case R.id.btnBack:
                // Both controls finish the host activity rather than popping this fragment, so the
                // user goes back to whatever screen lies below that activity.
                getActivity().finish();
                break;
        }
    }
}
