/*
 * Shows one calendar event passed in the launching Intent and lets the user edit it or delete it.
 * onCreate binds the views, reads the "EVENT" entity and fills the title, date, time, classroom
 * and description, choosing from the event type which controls appear. Editing opens
 * CreateEventActivity, and a RESULT_OK reply overwrites the shown fields with the returned values.
 * Deleting goes through a confirmation dialog whose accept callback sends the event id to
 * NotificationPresenter; the presenter's success callback closes the screen, and its error
 * callbacks show a toast on the UI thread.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.model.request.core.NotificationRaw;
import com.dravetia.projects.utpmovil.presenter.core.NotificationPresenter;
import com.dravetia.projects.utpmovil.utils.Date;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.core.NotificationView;
import com.dravetia.projects.utpmovil.view.listeners.OnCloseSessionListener;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;

/**
 * Implementacion de la interface {@link NotificationView} para el detalle de una notificacion.
 * <p/>
 * Descripción: Se muestra los eventos programados por el
 * Estudiante o mostrado por el administrativo ,para alguna persona en especial.
 */

public class CalendarDetailActivity extends BaseAppCompat implements NotificationView,
        OnDialogListener,OnCloseSessionListener{

    @Bind(R.id.iviBackBar) ImageView iviBackBar;
    // Mostrar el nombre del evento
    @Bind(R.id.tviTitleBar) TextView tviTitleBar;
    // Mostrar el dia en el cual se dio el evento
    @Bind(R.id.tviCalendarDay) TextView tviCalendarDay;
    // Mostrar la hora en cual se dio el evento
    @Bind(R.id.tviCalendarTime) TextView tviCalendarTime;
    // Mostrar el nombre del salon y la sede
    @Bind(R.id.tviClassRoom) TextView tviClassRoom;
    // Mostrar la descrip del evento
    @Bind(R.id.tviDetailCalendar) TextView tviDetailCalendar;
    /**
     * Container whose bottom padding setScreenPosition adjusts.
     */
    @Bind(R.id.llaPrueba) LinearLayout llaPrueba;
    // Oculto para eventos de tipo "1", visible en los demas casos
    @Bind(R.id.llaClassroom) LinearLayout llaClassroom;
    // Boton para editar la notificacion
    @Bind(R.id.btnEdit) ImageView btnEdit;
    // Boton para eliminar la notificacion
    @Bind(R.id.btnDelete) ImageView btnDelete;
    // Dialog
    private Dialog dialog;
    private OnCloseSessionListener mCloseListener;
    // Presentacion de notificaciones
    private NotificationPresenter notificationPresenter;
    // Clase de notificaciones
    private NotificationCourseEntity notificationCourseEntity;
    /**
     * Request code for the edit screen; onActivityResult does not check it and reacts to any
     * RESULT_OK.
     */
    private static int EDIT_NOTIFICATION = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_detail);

        // The presenter reports back through the NotificationView callbacks below, which this
        // activity implements.
        notificationPresenter = new NotificationPresenter(this);
        mCloseListener = this;


        // Inicializa los componentes
        ButterKnife.bind(this);

        //Inicia UI

        inittUI();

        //Agrega un padding inferior de 10dp cuando el SDK es 19 o mayor

        setScreenPosition();

        // Every field fill and both button listeners sit inside this null check, so without extras
        // only the title selection and back button are set up.
        Bundle nota = getIntent().getExtras();

        if(nota != null){

            notificationCourseEntity = (NotificationCourseEntity) nota.getSerializable("EVENT");

            // The course is stored on the event as a JSON string; when parsing yields null the
            // title bar is left empty.
            CourseEntity courseEntity = new Gson().fromJson(notificationCourseEntity.getCourseEntity(),CourseEntity.class);

            if(courseEntity == null){

                tviTitleBar.setText("");

            }else{

                tviTitleBar.setText(courseEntity.getCourse_name());

            }

            // schedule_date is expected as "yyyy-MM-dd": characters 8–10 give the day number, 5–7
            // the month (turned into a Spanish month name) and 0–4 the year, preceded by the
            // weekday name, all in lower case, e.g. "<weekday> DD <month> YYYY".
            tviCalendarDay.setText(Date.getDaySPComplete(Date.getNumberDate(notificationCourseEntity.getSchedule_date(),"yyyy-MM-dd")).toLowerCase()
                    + " " + notificationCourseEntity.getSchedule_date().substring(8,10) + " "
                    + Date.getMonthSP(Integer.parseInt(notificationCourseEntity.getSchedule_date().substring(5,7))).toLowerCase() + " "
                    + notificationCourseEntity.getSchedule_date().substring(0,4));
            tviCalendarTime.setText(notificationCourseEntity.getSchedule_hour_in() + " a "
                    + notificationCourseEntity.getSchedule_hour_out());

            // Comparing against the constant from the non-null side would also cover a null type,
            // but the explicit check makes a null type follow the else branch.
            if(notificationCourseEntity.getType() != null && notificationCourseEntity.getType().equals("1")){

                // Tipo 1: se puede eliminar y no muestra el salon

                btnDelete.setVisibility(View.VISIBLE);
                llaClassroom.setVisibility(View.GONE);
                // The description travels as its own "DESCRIPTION" extra rather than inside the
                // event entity.
                String data = nota.getString("DESCRIPTION");

                tviDetailCalendar.setText(data);
            }else{
                // Other types show the description only when flag_event is set; otherwise
                // tviDetailCalendar keeps its layout text.
                if (notificationCourseEntity.isFlag_event()) {
                    String data1 = nota.getString("DESCRIPTION");
                    tviDetailCalendar.setText(data1);
                }

                llaClassroom.setVisibility(View.VISIBLE);
                // Joins classroom and campus as "<classroom> - <campus>".
                tviClassRoom.setText(notificationCourseEntity.getClassroom_description() + " - " + notificationCourseEntity.getCampus_name());

            }
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CalendarDetailActivity.this, CreateEventActivity.class);
                    intent.putExtra("notificationCourse", notificationCourseEntity);
                    // Passes the description currently on screen, so a value already changed by an
                    // earlier edit result is the one sent.
                    intent.putExtra("notificationDesc", tviDetailCalendar.getText().toString());
                    startActivityForResult(intent, EDIT_NOTIFICATION);

                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is passed both as context and as the OnDialogListener, so the
                    // dialog's buttons call buttonDialogAccept or buttonDialogCancel here.
                    dialog = new MessageDialog().onDeleteNotification(CalendarDetailActivity.this,CalendarDetailActivity.this);
                    dialog.show();
                }
            });
        }
    }
    //region iniciar UI
    private void inittUI(){
        // A TextView must be selected for marquee scrolling to run when its layout enables that
        // ellipsizing.
        tviTitleBar.setSelected(true);


        iviBackBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    //endregion
    //region Methods
    /**
     * Agrega un padding inferior de 10dp cuando el SDK es 19 o mayor
     */
    private void setScreenPosition(){
        // API 19 and above get a 10dp bottom padding; lower levels get zero on every side,
        // replacing any padding set in the layout.
        if (Build.VERSION.SDK_INT >= 19) {
            llaPrueba.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(10));
        } else {
            llaPrueba.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }
    //endregion
    //region EVENT LISTENER
    @Override
    public void notificationSaveSuccess(Object object) {

    }

    @Override
    public void notificationEditSuccess(Object object) {

    }

    @Override
    public void notificationDeleteSuccess(Object object) {
        // Closing the screen once the delete succeeds returns the user to the previous screen.
        finish();
    }

    @Override
    public void notificationError(Object object) {
        // runOnUiThread makes the toast and loading change run on the main thread, whatever thread
        // the presenter calls from.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // showLoading has an empty body in this class, so this call changes nothing here.
                showLoading(false);
                Toast.makeText(CalendarDetailActivity.this,"No tienes conexión a internet, Intentalo más tarde",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void notificationServerError(Object object) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                Toast.makeText(CalendarDetailActivity.this,"No tienes conexión a internet, Intentalo más tarde",Toast.LENGTH_LONG).show();

            }
        });
    }
    //endregion

    //region Llamado de la clase padre
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading(boolean isShow) {

    }
    //endregion

    //region Listener Close OnDialogListener
    @Override
    public void buttonDialogAccept() {
        // The delete request carries only the student event id taken from the entity read in
        // onCreate.
        String id = notificationCourseEntity.getStudentEventid();
        NotificationRaw notificationRaw = new NotificationRaw();
        notificationRaw.setId(id);
        notificationPresenter.deleteNotification(notificationRaw);
    }

    @Override
    public void buttonDialogCancel() {
        // Only cancel dismisses the dialog here; buttonDialogAccept starts the delete without
        // dismissing it.
        dialog.dismiss();


    }

    @Override
    public void buttonDialogLink() {


    }
    @Override
    public void buttonDialogCloseSession() {

    }
    //endregion


    protected void onActivityResult(int requestcode, int resultcode, Intent data){

        super.onActivityResult(requestcode,resultcode,data);


        // On RESULT_OK the edit screen is expected to return a NotificationRaw under
        // "notificationEditRaw"; its fields replace the description, title and time shown.
        if(resultcode == RESULT_OK){
            NotificationRaw notificationRaw  = (NotificationRaw)data.getSerializableExtra("notificationEditRaw");

            tviDetailCalendar.setText(notificationRaw.getDescription());
            // Unlike onCreate, the day is shown exactly as returned by getDate, without the
            // weekday and month-name formatting.
            tviCalendarDay.setText(notificationRaw.getDate());
            tviTitleBar.setText(notificationRaw.getTitle());
            tviCalendarTime.setText(notificationRaw.getHourStart() + " a " + notificationRaw.getHoutEnd());
        }


    }
}
