/*
 * Lists the media files saved for the current course and lets the user open or share each one. On
 * every resume it reads the current grade from preferences, asks MediaRepository for that course's
 * recent media and installs a new MediaAdapter. The adapter reports taps back through
 * onItemSelected. The tapped position then indexes mediaEntities to pick the file, which
 * IntentFilesUtils opens or shares. Sharing first logs an analytics event.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.db.MediaEntity;
import com.dravetia.projects.utpmovil.storage.db.MediaRepository;
import com.dravetia.projects.utpmovil.utils.IntentFilesUtils;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.adapters.core.MediaAdapter;
import com.dravetia.projects.utpmovil.view.core.NotesView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;
import com.ralsalor.common.WLAnalytics;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use the {@link NotesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NotesFragment extends Fragment implements NotesView, MediaAdapter.OnMediaAdapterListener {

    private static final String TAG = NotesFragment.class.getSimpleName();

    private OnNavigation mListener;
    @Bind(R.id.rviMedia)
    RecyclerView rviMedia;

    private GradeEntity gradeEntity;
    private MediaAdapter mediaAdapter;
    /**
     * Replaced on each resume. The positions given to onItemSelected index into this list, so it
     * must be the same list the current adapter was built from.
     */
    private List<MediaEntity> mediaEntities;
    private android.support.v7.widget.RecyclerView.LayoutManager mLayoutManager;
    private MediaRepository mediaRepository;

    public NotesFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment NotesFragment.
     */

    public static NotesFragment newInstance()
    {
        NotesFragment fragment = new NotesFragment();
        // The arguments bundle stays empty; the grade comes from preferences in onResume, not from
        // arguments.
        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_notes, container, false);

        ButterKnife.bind(this, v);

        LogUtils.LOGI(TAG, "onCreateView ");

        return v;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            mListener = (OnNavigation) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }


    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showLoading(boolean state)
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Layout setup happens once here, while the adapter is replaced in onResume, so returning
        // to the screen refreshes the data without rebuilding the layout manager.
        rviMedia.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rviMedia.setLayoutManager(mLayoutManager);






    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.LOGI(TAG, "onResume ");


        // Reloading on every resume lets files added while the fragment was in the background
        // appear when it returns. With no stored grade, the list keeps whatever it showed before.
        gradeEntity = PreferencesHelper.getGrade(getActivity());
        if (gradeEntity != null)
        {
            // get list files
            mediaRepository = new MediaRepository(getActivity());

            mediaEntities = mediaRepository.getRecentAllByCourseId(gradeEntity.getCourse_id());

            LogUtils.LOGI(TAG, "onActivitycreated " + mediaEntities);

            // A null query result also leaves any earlier adapter in place.
            if (mediaEntities != null)
            {
                mediaAdapter = new MediaAdapter(getActivity(), mediaEntities, this);

                rviMedia.setAdapter(mediaAdapter);



            }
        }
    }

    @Override
    public void onItemSelected(MediaEntity mediaEntity, int position, int action)
    {
        // 1: open file, 2: share file
        switch (action){
            // Any action other than 1 or 2 falls through and does nothing.
            case 1:

                gotoFile(position);

                break;
            case 2:

                shareFile(position);

                break;
        }
    }

    private void shareFile(int position)
    {

        // save log
        try
        {
            WLAnalytics.setContext(getActivity().getApplicationContext());
            new WLAnalytics();
            WLAnalytics.setContext(getActivity().getApplicationContext());
            // The event is built from a fixed JSON literal and sent right away. A JSONException is
            // only printed, and the share below still goes ahead.
            JSONObject event = new JSONObject("{\"Acciones\" : \"Apuntes_compartir\"}");
            WLAnalytics.log("Acciones", event);
            WLAnalytics.send();

        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }

        // The position comes from the adapter; one outside mediaEntities throws
        // IndexOutOfBoundsException from get.
        MediaEntity mediaEntity = mediaEntities.get(position);

        if (mediaEntity != null)
        {
            // The entity's stored path becomes the File, and its stored type is passed along
            // unchanged.
            File file = new File(mediaEntity.getPath());

            IntentFilesUtils.shareFile(getActivity(), file, mediaEntity.getType());
        }
    }

    private void gotoFile(int position)
    {
        // Same lookup as shareFile, but the file is opened instead and no analytics event is
        // logged.
        MediaEntity mediaEntity = mediaEntities.get(position);

        if (mediaEntity != null){
            File file = new File(mediaEntity.getPath());

            IntentFilesUtils.showFile(getActivity(), file, mediaEntity.getType());
        }

    }
}
