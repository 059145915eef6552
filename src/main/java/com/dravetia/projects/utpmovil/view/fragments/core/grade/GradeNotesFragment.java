/*
 * Shows the component notes of one grade. The grade arrives as a Parcelable argument and its final
 * score fills the header; once the activity exists, a GradeStudentNotesPresenter loads the notes
 * list. The presenter answers through the GradeNotesView callbacks, and each callback posts its
 * view work to the activity's UI thread and hides the loading view. Only active notes reach the
 * list adapter and the BundleGradeNoteEntity. A tap on the excellency row saves that bundle to
 * preferences before navigating on with the same grade. A Facebook UiLifecycleHelper is created
 * with the view and receives the fragment's lifecycle and activity-result events.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.BundleGradeNoteEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NoteComponentEntity;
import com.dravetia.projects.utpmovil.presenter.core.GradeStudentNotesPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.Share;
import com.dravetia.projects.utpmovil.view.activity.core.ExcelencyActivity;
import com.dravetia.projects.utpmovil.view.adapters.core.GradeNotesAdapter;
import com.dravetia.projects.utpmovil.view.core.GradeNotesView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

public class GradeNotesFragment extends Fragment implements View.OnClickListener,GradeNotesView
{
    private static final String TAG = GradeNotesFragment.class.getSimpleName();
    private static final String TAG_LOG = "GradeNotesFragment";
    private GradeEntity gradeEntity;
    private OnNavigation mListener;
    private GradeNotesAdapter gradeNotesAdapter;
    /**
     * Rebuilt on every noteSuccess and holds only the notes whose active flag is set.
     */
    private List<NoteComponentEntity> noteComponentEntityList;
    private GradeStudentNotesPresenter gradeStudentNotesPresenter;
    private Bundle bundle;
    private Share share;
    private Dialog dialog;
    private UiLifecycleHelper uiHelper;
    /**
     * Stays null until noteSuccess runs; onClick saves whatever it holds at the moment of the tap.
     */
    private BundleGradeNoteEntity bundleGradeNoteEntity;

    @Bind(R.id.rviNotes)
    RecyclerView rviNotes;

    @Bind(R.id.llaExcellency)
    LinearLayout llaExcellency;

    @Bind(R.id.llaFinalScore)
    LinearLayout llaFinalScore;

    @Bind(R.id.tviFinalScore)
    TextView tviFinalScore;

    /**
     * Shown before the presenter request starts and hidden by whichever result callback arrives.
     */
    @Bind(R.id.vieLoading)
    View vieLoading;


    private RecyclerView.LayoutManager mLayoutManager;

    public GradeNotesFragment()
    {
        // Required empty public constructor
    }

    public static GradeNotesFragment newInstance()
    {
        GradeNotesFragment fragment = new GradeNotesFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The grade is read from the "ENTITY" key. initUI dereferences gradeEntity, so this
        // argument must be present before the view is created.
        if (getArguments() != null)
        {
            gradeEntity = (GradeEntity) getArguments().getParcelable("ENTITY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_grade_notes, container, false);

        // BindView
        ButterKnife.bind(this, view);

        // initUI touches the fields bound just above, so it has to run after ButterKnife.bind.
        initUI();

        // The forwarding calls in onSaveInstanceState, onPause, onDestroy and onActivityResult
        // dereference uiHelper, so they rely on onCreateView having already run.
        uiHelper = new UiLifecycleHelper(getActivity(), null);
        uiHelper.onCreate(savedInstanceState);
        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        share = new Share(getActivity());

        // initialize presenter
        gradeStudentNotesPresenter = new GradeStudentNotesPresenter(this);

        // check if exist notes
        showLoading(true);
        // The reply arrives later through noteSuccess, noteError or noteServerError, and each of
        // them hides the loading view shown just above.
        gradeStudentNotesPresenter.loadGradeNotes();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        uiHelper.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        uiHelper.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // dialogCallback is passed so the result of a Facebook dialog returning to this fragment
        // is logged by the callbacks at the end of the class.
        uiHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    private void initUI()
    {
        // Listener
        llaExcellency.setOnClickListener(this);

        // A grade without a final score hides the whole score row rather than showing empty text.
        if (gradeEntity.getFinalScore() != null)
        {
            tviFinalScore.setText(gradeEntity.getFinalScore().toString());

        }else {
            llaFinalScore.setVisibility(View.GONE);
        }


        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes do not force a relayout of the list itself.
        rviNotes.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        rviNotes.setLayoutManager(mLayoutManager);

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // The host activity must implement OnNavigation, because onClick navigates through it;
            // onDetach clears the reference again.
            mListener = (com.dravetia.projects.utpmovil.view.listeners.OnNavigation) activity;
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


    /**
     * Handle click events
     *
     * @param view View
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.llaExcellency:

                // Save Grade Notes
                PreferencesHelper.saveUserGradeNotes(getActivity(), bundleGradeNoteEntity);

                // The grade is handed on under the same "ENTITY" key that onCreate reads.
                Bundle bundle = new Bundle();
                bundle.putParcelable("ENTITY", gradeEntity);
                // Records a "TEXCEL" log entry before leaving for the excellency screen.
                CallScasLog.getInstance().registerScasLog(getActivity(), "TEXCEL");
                mListener.nextData(ExcelencyActivity.class, bundle, true);
                break;
        }
    }


    @Override
    public void noteSuccess(final Object object)
    {
        final Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, so a late reply is dropped
        // instead of posting to a missing activity.
        if (activity == null)
        {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // Get the list of notes
                List tmp = (List) object;
                noteComponentEntityList = new ArrayList<>();

                // Get only active notes
                for (Object o : tmp)
                {
                    NoteComponentEntity noteComponentEntity = (NoteComponentEntity) o;

                    // Example: three components flagged true, false, true leave two entries, and
                    // only those two are shown and bundled.
                    if (noteComponentEntity.isFlagactive())
                    {
                        noteComponentEntityList.add(noteComponentEntity);
                    }
                }
                bundleGradeNoteEntity = new BundleGradeNoteEntity();
                bundleGradeNoteEntity.setData(noteComponentEntityList);

                LogUtils.LOGI(TAG_LOG, "grade note success " + noteComponentEntityList);

                // A new adapter is built on every success and replaces whatever the list showed
                // before.
                gradeNotesAdapter = new GradeNotesAdapter(getActivity(), noteComponentEntityList);
                rviNotes.setAdapter(gradeNotesAdapter);

                // Hide Loading
                showLoading(false);
            }
        });
    }

    @Override
    public void noteError(Object object)
    {

        // Same detached check as noteSuccess; only the loading view is hidden, the error object is
        // not read, and the list keeps its current contents.
        final Activity activity = getActivity();
        if (activity == null)
        {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // Hide Loading
                showLoading(false);
            }
        });
    }

    @Override
    public void noteServerError(Object object)
    {
        // Handled exactly like noteError: hide the loading view on the UI thread if still
        // attached.
        final Activity activity = getActivity();
        if (activity == null)
        {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // Hide Loading
                showLoading(false);
            }
        });
    }

    @Override
    public Context getContext() {
        // Returns the activity, so the result is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void showLoading(boolean state)
    {
        // True shows the loading view; false sets it to GONE, so it also gives up its space in the
        // layout.
        int value = state ? View.VISIBLE : View.GONE;

        vieLoading.setVisibility(value);
    }


    /**
     * Facebook submethods
     */
    private FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {
        @Override
        public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data)
        {
            // Only logs the error; no fragment state changes on a failed dialog.
            Log.d(TAG_LOG, String.format("Error: %s", error.toString()));
        }

        @Override
        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data)
        {
            // Success is only logged as well.
            Log.d(TAG_LOG, "Success!");
        }
    };


}
