/*
 * Shows one culture-event reservation: its name, image, venue, date, time and a barcode of its
 * code, with controls to rate or cancel it. onCreateView binds the views, then onActivityCreated
 * reads the "CODE" argument, creates the presenter and requests the reservation details while a
 * loading view is shown. The presenter answers through the StateReserveView callbacks, which move
 * to the UI thread to fill the views or act on the cancel result. Rating and cancel taps are
 * forwarded to the hosting activity through CultureEventStateReserveListener, and a later activity
 * result decides whether the cancel request is sent.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.CultureEventEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.DeleteReserveResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.ReserveInformationResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.general.ReserveInformationPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.utils.QRCodeEncoder;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.components.CustomTextView;
import com.dravetia.projects.utpmovil.view.core.srrs.StateReserveView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CultureEventStateReserveFragment extends Fragment implements StateReserveView, Toolbar.OnMenuItemClickListener, View.OnClickListener {

    @Bind(R.id.tviName)
    CustomTextView tviName;
    @Bind(R.id.imageViewEvent)
    ImageView imageViewEvent;
    @Bind(R.id.tviLocal)
    CustomTextView tviLocal;
    @Bind(R.id.tviDate)
    CustomTextView tviDate;
    @Bind(R.id.tviHorIni)
    CustomTextView tviHorIni;
    @Bind(R.id.fabRating)
    FloatingActionButton fabRating;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.tviCode)
    TextView tviCode;
    @Bind(R.id.imgCode)
    ImageView imgCode;
    @Bind(R.id.iviDelete)
    ImageView iviDelete;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.imageView3)
    ImageView imageView3;

    /**
     * Navigation callback from the host, used only after a successful cancellation.
     */
    private OnNavigation mListener;
    /**
     * Reservation code from the "CODE" argument; it is sent in both presenter requests, encoded in
     * the barcode and passed to the rating flow.
     */
    private String code;
    private CultureEventStateReserveListener listener;
    /**
     * Read from the stored user session in loadData; the cancel request in onActivityResult
     * depends on it being set first.
     */
    private String idStudent;
    private ReserveInformationPresenter presenter;
    private CultureEventEntity cultureEventEntity;

    public CultureEventStateReserveFragment() {
    }

    /**
     * Sets no arguments, so the caller must attach a Bundle holding a "CODE" string before
     * onActivityCreated reads it.
     */
    public static CultureEventStateReserveFragment newInstance() {
        CultureEventStateReserveFragment fragment = new CultureEventStateReserveFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_culture_event_state_reserve, container, false);
        // Binding has to come before initUI, because setScreenPosition and the back icon listener
        // use the bound fields.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.code = getArguments().getString("CODE");
        // The presenter is created only after the views exist, so its callbacks always find bound
        // views.
        presenter = new ReserveInformationPresenter(this);
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 only hides the rating and cancel controls. Any other code shows the
        // loading view and sends the cancel request for this reservation and student.
        if (resultCode == 2) {
            fabRating.setVisibility(View.INVISIBLE);
            iviDelete.setVisibility(View.INVISIBLE);
        } else {
            showLoading(true);
            presenter.deleteReserve(code, idStudent);
        }
    }

    private void initUI() {
        setScreenPosition();
        iviBackBar.setOnClickListener(this);
    }

    private void loadData() {
        showLoading(true);
        UserEntity userEntity = PreferencesHelper.getUserSession(getActivity());
        this.idStudent = userEntity.getStudent_id();
        presenter.getReserveInformation(code);
    }

    private void setScreenPosition() {
        // On API 19 and later the app bar gets 20 dp of top padding, converted to pixels by
        // ScreenUtils.dpToPx; older versions get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            appBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            appBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both listener fields are set together, and only when the context implements
        // CultureEventStateReserveListener; otherwise both stay null.
        if (context instanceof CultureEventStateReserveListener) {
            mListener = (OnNavigation) context;
            listener = (CultureEventStateReserveListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void stateReserveSuccess(final Object object) {
        FragmentActivity activity = getActivity();
        // If the fragment is no longer attached, the result is dropped; otherwise all view work is
        // posted to the UI thread.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);

                // Everything shown comes from the response's reservation record. The venue text
                // stacks three values on separate lines: venue name, its address, then campus.
                ReserveInformationResponse response = (ReserveInformationResponse) object;
                cultureEventEntity = response.getData().getReserva().getEvento();
                tviName.setText(cultureEventEntity.getNombre());
                tviDate.setText("Fecha: " + DateHelper.getSimpleDateMaterialT3(response.getData().getReserva().getDia()));
                tviLocal.setText(response.getData().getReserva().getSede() + "\n" + response.getData().getReserva().getDireccionSede() +  "\n" + response.getData().getReserva().getCampus());
                tviHorIni.setText("Hora: " + response.getData().getReserva().getHoraInicio() + " a " + response.getData().getReserva().getHoraFin());

                // The image is a data URI; the Base64 payload follows the comma
                String base64Arg[] = cultureEventEntity.getImgPrincipal().split(",");
                byte[] decodedString = Base64.decode(base64Arg[1], Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageViewEvent.setImageBitmap(decodedByte);

                // This shows the reservation code from the response, while the barcode below
                // encodes the code argument.
                tviCode.setText(response.getData().getReserva().getCodigoReserva());

                Bitmap qrImage;
                // Encodes code as a Code 128 barcode of 900 by 600. On WriterException the trace
                // is printed and imgCode keeps its previous image.
                QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(code, null, "TEXT_TYPE", BarcodeFormat.CODE_128.toString(), 900, 600);

                try {
                    qrImage = qrCodeEncoder.encodeAsBitmap();
                    if (qrImage != null) {
                        imgCode.setImageBitmap(qrImage);
                    }
                } catch (WriterException e) {
                    e.printStackTrace();
                }

                // Both controls follow the response flags. INVISIBLE keeps their layout space when
                // they are hidden.
                if (response.getData().getReserva().isMostrarAnulacion()) {
                    iviDelete.setVisibility(View.VISIBLE);
                } else {
                    iviDelete.setVisibility(View.INVISIBLE);
                }

                if (response.getData().getReserva().isPermitirValoracion()) {
                    fabRating.setVisibility(View.VISIBLE);
                } else {
                    fabRating.setVisibility(View.INVISIBLE);
                }
                // The loading view is hidden only at the end of this success path.
                showLoading(false);
            }
        });
    }

    @Override
    public void deleteReserveSuccess(final Object object) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeleteReserveResponse response = (DeleteReserveResponse) object;
                // An anulado value of exactly 1 sends the user to MainActivity through mListener.
                // Any other value shows a message dialog through listener. The loading view is
                // hidden in both cases.
                if (response.getData().getAnulado() == 1) {
                    mListener.nextActivity(MainActivity.class, true);
                } else {
                    listener.showMessageDialogCultureEvent("No se puede anular la reserva");
                }
                showLoading(false);
            }
        });
    }

    @Override
    public void stateReserveError(final Object object) {
    }

    @Override
    public void stateReserveServerError(Object object) {
    }

    @Override
    public void showLoading(final boolean state) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
                int visibility = (state) ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves the menu click unconsumed.
        return false;
    }

    @OnClick(R.id.fabRating)
    void onClickRating() {
        // Hands the reservation code to the host, which opens the rating flow.
        listener.openEventRating(this.code);
    }

    @OnClick(R.id.iviDelete)
    void onClickDelete() {
        // This only notifies the host. The presenter's deleteReserve is called only from
        // onActivityResult.
        this.listener.deleteReserverCultureEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                // The back icon closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
    }


    /**
     * Parses a 24-hour "HH:mm" string and formats it as 12-hour "hh:mm a". For example, "14:30"
     * parses to 14:30 and is returned as "02:30 PM"; the AM/PM marker depends on the default
     * locale.
     */
    public String formatTime(String time) {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat militaryDateFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat US12HourDateFormat = new SimpleDateFormat("HH:mm");

        Date date = null;
        try {
            date = US12HourDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(date);
        Date calHour = cal.getTime();
        String stCalHour = militaryDateFormat.format(calHour);

        return stCalHour;
    }
    /**
     * Callbacks the host activity must provide: start a cancellation, open rating for a code, and
     * show a message.
     */
    public interface CultureEventStateReserveListener {

        void deleteReserverCultureEvent();

    void openEventRating(String code);
    void showMessageDialogCultureEvent(String message);
    }
}
