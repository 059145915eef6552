/*
 * Inflates the static fragment_notification layout and nothing else; it holds no state and reads
 * no arguments.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravetia.projects.utpmovil.R;

/**
 * Notifications section of the main menu: a header and the notice that there is nothing new.
 */
public class NotificationFragment extends Fragment {

    /**
     * The system recreates fragments through this no-argument constructor, so it must stay public.
     */
    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Passes no arguments because the screen needs none.
     */
    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }
}
