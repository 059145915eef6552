/*
 * Lets the student write a course note, store it as a text file and record it for the current
 * course. A text watcher on the note field updates a character counter and tells the host activity
 * whether saving is allowed, and the host then calls save with a note name. save reads the user
 * session and grade from preferences and writes the file under external storage. It then clears
 * the field, stores a MediaEntity pointing at the file and sends a score request whose success
 * updates the stored badge image. onActivityCreated must run before save, because it sets up the
 * repository, the storage root and the presenter.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade.multimediaFragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.media.utils.MediaUserPath;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.request.core.StudentScoreRaw;
import com.dravetia.projects.utpmovil.model.response.core.StudentScoreResponse;
import com.dravetia.projects.utpmovil.presenter.core.StudentScorePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.db.MediaEntity;
import com.dravetia.projects.utpmovil.storage.db.MediaRepository;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.StudentScoreView;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeDetailsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.List;

public class NoteDetailsFragment extends Fragment implements StudentScoreView{

    private static final String TAG = "NoteDetailsFragment";

    /**
     * Host activity, set in onAttach and cleared in onDetach; the text watcher reports whether
     * saving is allowed through it.
     */
    private OnChangeDetailsFragment mListener;
    private Activity activity;

    @Bind(R.id.eteNotes) EditText eteNotes;
    @Bind(R.id.tviCharacterCounter) TextView tviCharacterCounter;

    /**
     * Trimmed note text, read in save and written to the file by saveTextField.
     */
    private String userInputtext;
    private UserEntity userEntity;
    private MediaRepository mediaRepository;
    private String filename;
    /**
     * External storage root set by buildDirectory; saveTextField prefixes every note path with it.
     */
    private String pathExternal;
    private String path;
    private String userNoteName;
    /**
     * Set by saveFile; save stops before clearing the field or recording anything while it is
     * false.
     */
    private boolean fileSaved;

    private GradeEntity gradeEntity;
    private StudentScorePresenter studentScorePresenter;

    public static NoteDetailsFragment newInstance() {
        NoteDetailsFragment fragment = new NoteDetailsFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so eteNotes is already bound when the watcher is attached and
        // focus is requested below.
        mediaRepository = new MediaRepository(getActivity());
        buildDirectory();
        path = "";
        userInputtext = "";
        filename = "";
        countEteLength();
        eteNotes.requestFocus();

        studentScorePresenter = new StudentScorePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_note_details, container, false);
        ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.activity = activity;
            // The host must implement OnChangeDetailsFragment; otherwise the cast fails and is
            // rethrown with the host's name in the message.
            mListener = (OnChangeDetailsFragment) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()+" must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void countEteLength(){
        eteNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" gives length 1, so save stays disabled and the counter shows
                // "1/500"; a second character enables save and shows "2/500". Clearing the field
                // after a save also lands here with length 0, which disables save again.
                int count1 = s.length();

                if(count1<=1) mListener.activeActionSave(false);
                else mListener.activeActionSave(true);

                // The "/500" is fixed text shown beside the live count.
                tviCharacterCounter.setText(String.valueOf(count1) + "/500");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void sendPoints(String idGame){

    }

    public void save(String userNoteName){
        this.userNoteName = userNoteName;

        // Both are re-read on every save, so a session or grade stored elsewhere since the last
        // save is picked up.
        userEntity = PreferencesHelper.getUserSession(getActivity());
        gradeEntity = PreferencesHelper.getGrade(getActivity());

        userInputtext = eteNotes.getText().toString().trim();
        // With no user session, or a note that is blank after trimming, nothing is written or
        // recorded.
        if(userEntity==null || userInputtext.length()==0) return;

        saveTextField();
        // A failed write leaves the field as it is and records nothing, so the user can try again.
        if(!fileSaved) return;
        clear();

        MediaEntity mediaEntity = new MediaEntity();
        mediaEntity.setType(0);
        // The record links the written file's path to the current student and course.
        mediaEntity.setPath(path);
        mediaEntity.setState(true);
        mediaEntity.setAdded_date(new Date());
        mediaEntity.setName("Apuntes: "+userNoteName);
        mediaEntity.setStudent_id(userEntity.getStudent_id());
        mediaEntity.setCourse_id(gradeEntity.getCourse_id());

        mediaRepository.create(mediaEntity);

        LogUtils.LOGI(TAG, "mediaEntity "+mediaEntity);
        // findAll is used only to log the whole table after the insert.
        List<MediaEntity> mediaEntityList = mediaRepository.findAll();
        LogUtils.LOGI(TAG, "mediaEntityList "+mediaEntityList);

        // Reports the note to the score service; the reply comes back through studentScoreSuccess
        // or one of the error callbacks.
        StudentScoreRaw studentScoreRaw = new StudentScoreRaw();
        studentScoreRaw.setType("apunte");
        studentScoreRaw.setId(userEntity.getStudent_id());

        studentScorePresenter.studentScore(studentScoreRaw);
    }

    private void clear(){
        eteNotes.setText("");
    }

    private void saveTextField(){
        String nameApp = getString(R.string.app_name);
        GradeEntity gradeEntity = PreferencesHelper.getGrade(getActivity());

        if(mediaRepository==null) mediaRepository = new MediaRepository(getActivity());

        // The number of media records already stored for the course feeds the file name, so the
        // name changes as records are added; with 3 records for the course, total is 3.
        int total = mediaRepository.getAllByCourseId(gradeEntity.getCourse_id()).size();
        filename = MediaUserPath.getFileNameNote(nameApp, gradeEntity.getCourse_id(), total)+".txt";

        // Notes go in the UTP/media/txt folder under the storage root.
        path = pathExternal + "/UTP/media/txt/"+filename;

        saveFile(path, userInputtext);
    }

    private void buildDirectory(){
        pathExternal = Environment.getExternalStorageDirectory().toString();
    }

    /**
     * Overwrites any existing file at txtPath. Errors are logged and leave fileSaved false, so the
     * caller stops before recording the path.
     */
    protected void saveFile(String txtPath, String txt) {
        // fileSaved turns true only after both streams close without an exception.
        try {
            File myFile = new File(txtPath);
            myFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(myFile);
            OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
            myOutWriter.append(txt);
            myOutWriter.close();
            fOut.close();
            fileSaved = true;
        } catch (Exception e) {
            fileSaved = false;
            LogUtils.LOGI(TAG, "saveFile exception "+e);
        }
    }

    @Override
    public void studentScoreSuccess(final Object object) {
        // The session update runs on the UI thread of the activity kept in onAttach and
        // onCreateView.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StudentScoreResponse studentScoreResponse = (StudentScoreResponse)object;

                // Reloads the stored session, replaces only the badge image with the one from the
                // response and saves the session back.
                UserEntity userEntity = PreferencesHelper.getUserSession(activity);
                userEntity.setStudent_badge_image(studentScoreResponse.getData().getStudent_badge_image());
                PreferencesHelper.saveUserSession(activity, userEntity);

                LogUtils.LOGI("student_success", "1");
            }
        });


    }

    @Override
    public void studentScoreError(Object object) {
        LogUtils.LOGI("student_success", "2");
    }

    @Override
    public void studentScoreServerError(Object object) {
        LogUtils.LOGI("student_success", "3");
    }

    @Override
    public void showLoading(boolean state) {

    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }
}
