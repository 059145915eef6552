/*
 * Reuses the room message screen with only another title. The constructor replaces the inherited
 * title before any view is built, so the parent's onActivityCreated writes the tablet title.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.tablet;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom.MessageGroupRoomFragment;

/**
 * Shown when no tablet can be booked at the chosen library. It takes the place of the reservation
 * form and shows the server's message, passed under "MESSAGE", as the room's message screen does.
 */
public class MessageTabletFragment extends MessageGroupRoomFragment {

    public MessageTabletFragment() {
        title = R.string.title_message_tablet;
    }

    /**
     * Like the parent's factory, this sets no arguments, so the caller adds the "MESSAGE" bundle
     * itself.
     */
    public static MessageTabletFragment newInstance() {
        MessageTabletFragment fragment = new MessageTabletFragment();
        return fragment;
    }
}
