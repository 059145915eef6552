/*
 * Loads the grade components of the saved course for the logged-in student and shows them in a
 * GradeNotesView. loadGradeNotes reads both the grade and the user session from preferences, and
 * issues the GradeNotesWS request only when both are present; if either is missing, nothing is
 * requested and the view gets no callback. The request uses an anonymous listener rather than the
 * presenter itself, which is why this class does not implement IRequestListener. Only a successful
 * response with data reaches noteSuccess. A null response, an unsuccessful one, or one with null
 * data goes to noteError.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.core.GradeNoteResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.GradeNotesWS;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.GradeNotesView;

public class GradeStudentNotesPresenter {

    private static final String TAG = "NotesPresenter";

    private GradeNotesView gradeNotesView;
    public GradeStudentNotesPresenter(GradeNotesView notesView){
        this.gradeNotesView = notesView;
    }

    public void loadGradeNotes(){
        Context context = gradeNotesView.getContext();
        GradeEntity gradeEntity = PreferencesHelper.getGrade(context);
        UserEntity userEntity = PreferencesHelper.getUserSession(context);
        // Both entities are needed, because course_id comes from the grade and student_id comes
        // from the user.
        if(gradeEntity!=null && userEntity!=null) {
            GradeNotesWS.getNotesbyCourseAndStudent(context, gradeEntity.getCourse_id(), userEntity.getStudent_id(), new IRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    LogUtils.LOGI(TAG, " onSuccess " + object);
                    // Casting null is legal in Java, so a null result gets past this line and is
                    // caught by the null check below.
                    GradeNoteResponse gradeNoteResponse = (GradeNoteResponse) object;
                    if(gradeNoteResponse!=null) {
                        if (gradeNoteResponse.isSuccess()) {
                            if(gradeNoteResponse.getData()!=null)
                                gradeNotesView.noteSuccess(gradeNoteResponse.getData().getComponents());
                            else
                                gradeNotesView.noteError(gradeNoteResponse);
                        } else
                            gradeNotesView.noteError(gradeNoteResponse);
                    }else
                        gradeNotesView.noteError(gradeNoteResponse);
                }

                @Override
                public void onSuccess(Object object, int from) {

                }

                @Override
                public void onSuccessCookies(Object object, String cookieEntity) {

                }

                @Override
                public void onSuccessCookies(Object object, Object entity) {

                }

                @Override
                public void onError(Object error) {
                    gradeNotesView.noteServerError(error);
                }

                @Override
                public void onErrorOffline(Object error, Object entity) {
                    // The entity must be a GradeNoteResponse with non-null data, because this path
                    // has no null checks.
                    GradeNoteResponse gradeNoteResponse = (GradeNoteResponse) entity;
                    gradeNotesView.noteSuccess(gradeNoteResponse.getData().getComponents());
                }

                @Override
                public void onErrorOffline(Object error, Object entity, int from) {

                }

                @Override
                public void onError(Object error, int from) {

                }
            });

        }
    }
}
