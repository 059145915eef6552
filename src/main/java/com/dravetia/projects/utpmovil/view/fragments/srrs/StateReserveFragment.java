/*
 * Shows one reservation: its place, date, times, tolerance and duration, its code with a barcode
 * image, and entry points for companions, cancelling and rating. The host supplies the code and
 * title as arguments. onActivityCreated reads them, creates the presenter and requests the
 * reservation. The presenter answers through the StateReserveView callbacks, which move to the UI
 * thread before touching views. User actions are handed to the host through StateReserveListener
 * and OnNavigation, and onAttach requires the host to implement both. Cancellation runs from
 * onActivityResult, using the code and the student id taken from the stored session.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.DeleteReserveResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.ReserveInformationResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.general.ReserveInformationPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.utils.QRCodeEncoder;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.core.srrs.StateReserveView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

public class StateReserveFragment extends Fragment implements StateReserveView,
        View.OnClickListener {


    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.tviSede)
    TextView tviSede;
    @Bind(R.id.tviDia)
    TextView tviDia;
    @Bind(R.id.tviHorIni)
    TextView tviHorIni;
    @Bind(R.id.tviHorFin)
    TextView tviHorFin;
    @Bind(R.id.tviTole)
    TextView tviTole;
    @Bind(R.id.tviDur)
    TextView tviDur;
    @Bind(R.id.tviCode)
    TextView tviCode;
    @Bind(R.id.imgCode)
    ImageView imgCode;
    @Bind(R.id.llaStateRes)
    RelativeLayout llaStateRes;
    @Bind(R.id.llaShowFriend)
    FrameLayout llaShowFriend;
    @Bind(R.id.iviDelete)
    ImageView iviDelete;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.imageView4)
    ImageView imageView4;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.fabRating)
    FloatingActionButton fabRating;


    /**
     * Created in onActivityCreated, so it is null before then; onActivityResult and loadData both
     * depend on it existing.
     */
    private ReserveInformationPresenter presenter;
    /**
     * The reservation code from the "CODE" argument. It is used to query the reservation, draw the
     * barcode, delete the reservation and open the rating.
     */
    private String code;
    /**
     * Filled by loadData from the session user and later passed to deleteReserve.
     */
    private String idStudent;
    /**
     * Stays null until a response carries a non-empty companion list.
     */
    private List<PersonSrrsEntity> friendData;
    private StateReserveListener listener;
    private OnNavigation mListener;

    public StateReserveFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are set here, so the creator must supply a bundle with "CODE" and "TITLE"
     * before the fragment reaches onActivityCreated, where getArguments() is read without a null
     * check.
     */
    public static StateReserveFragment newInstance() {
        StateReserveFragment fragment = new StateReserveFragment();
        return fragment;
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_state_reserve, container, false);
        // Binding must come before initUI, because initUI uses llaStateRes, tviTitleBar and
        // iviBackBar.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Argument values are read only now, after the views exist, so the title can be set
        // straight away.
        code = getArguments().getString("CODE");
        String title = getArguments().getString("TITLE");
        tviTitleBar.setText(title);
        // The presenter is built before loadData because loadData calls it right away.
        presenter = new ReserveInformationPresenter(this);
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, resultCode 2 only hides the rating button. Any other code, including
        // RESULT_OK (-1) or RESULT_CANCELED (0), shows the loader and requests deletion.
        if (resultCode == 2)
            fabRating.setVisibility(View.INVISIBLE);
        else {
            showLoading(true);
            presenter.deleteReserve(code, idStudent);
        }
    }

    private void initUI() {
        setScreenPosition();
        // Selecting the title TextView is what lets a marquee ellipsize setting scroll it.
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
    }

    private void loadData() {
        // The loader stays up until stateReserveSuccess hides it.
        showLoading(true);
        UserEntity userEntity = PreferencesHelper.getUserSession(getActivity());
        // The session user must exist here, as userEntity is used without a null check.
        idStudent = userEntity.getStudent_id();
        presenter.getReserveInformation(code);
    }

    private void setScreenPosition() {
        // On KitKat and later the content gets a 20 dp top padding; below that all padding is
        // zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaStateRes.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaStateRes.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts must succeed. A host missing either interface gets a ClassCastException with
        // its own toString in the message.
        try {
            mListener = (OnNavigation) activity;
            listener = (StateReserveListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void stateReserveSuccess(final Object object) {
        // Returning when detached avoids touching views after the fragment has left its activity.
        // runOnUiThread runs at once if already on the UI thread, or posts otherwise.
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                imageView4.setVisibility(View.VISIBLE);
                ReserveInformationResponse response = (ReserveInformationResponse) object;

                // A null library description becomes "", so the four-line text never shows the
                // word "null" in that place.
                String description = "";
                if (response.getData().getReserva().getDescripcionBiblioteca() != null) {
                    description = response.getData().getReserva().getDescripcionBiblioteca();
                }

                // With a library name the text is four lines: address, campus, library and
                // description. Without one it is two, for example "address\ncampus".
                if (response.getData().getReserva().getBiblioteca() != null) {
                    tviSede.setText(response.getData().getReserva().getDireccionSede() + "\n" +
                            response.getData().getReserva().getSede() + "\n" +
                            response.getData().getReserva().getBiblioteca() + "\n" +
                            description);
                } else {
                    tviSede.setText(response.getData().getReserva().getDireccionSede() + "\n" +
                            response.getData().getReserva().getSede());
                }

                String dateToFormat = DateHelper.getSimpleDateMaterialT3(
                        response.getData().getReserva().getDia());

                tviDia.setText("Fecha: " + dateToFormat);
                tviHorIni.setText("Hora de inicio: " +
                        response.getData().getReserva().getHoraInicio());

                tviHorFin.setText("Hora de fin: " +
                        response.getData().getReserva().getHoraFin());

                tviTole.setText("Tolerancia: " +
                        response.getData().getReserva().getTolerancia() + " minutos");

                tviDur.setText("Duración: " +
                        response.getData().getReserva().getDuracion() + " horas");

                tviCode.setText(code);

                // The companion entry is made visible only for a non-null, non-empty list.
                // Otherwise friendData and that view's visibility are left unchanged.
                if (response.getData().getReserva().getPersonas() != null &&
                        response.getData().getReserva().getPersonas().size() != 0) {
                    friendData = response.getData().getReserva().getPersonas();
                    llaShowFriend.setVisibility(View.VISIBLE);
                }

                // The code is drawn in the CODE_128 format at 900 by 600.
                QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(
                        code,
                        null,
                        "TEXT_TYPE",
                        BarcodeFormat.CODE_128.toString(),
                        900, 600);
                // A null bitmap keeps the previous image. A WriterException is only printed, so
                // the rating button and the loader below are still updated.
                try {
                    Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                    if (bitmap != null) {
                        imgCode.setImageBitmap(bitmap);
                    }
                } catch (WriterException e) {
                    e.printStackTrace();
                }

                if (response.getData().getReserva().isPermitirValoracion()) {
                    fabRating.setVisibility(View.VISIBLE);
                } else {
                    fabRating.setVisibility(View.INVISIBLE);
                }

                showLoading(false);

            }
        });
    }

    @Override
    public void stateReserveError(Object object) {

    }

    @Override
    public void stateReserveServerError(Object object) {

    }

    /**
     * getAnulado() equal to 1 navigates to MainActivity. Any other value keeps the screen and
     * shows a message; the loader is hidden in both cases.
     */
    @Override
    public void deleteReserveSuccess(final Object object) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeleteReserveResponse response = (DeleteReserveResponse) object;
                if (response.getData().getAnulado() == 1) {
                    mListener.nextActivity(MainActivity.class, true);
                } else {
                    listener.showMessageDialog("No se puede anular la reserva");
                }
                showLoading(false);
            }
        });
    }

    /**
     * Callable from any thread: visibility is switched on the UI thread, and true maps to VISIBLE
     * while false maps to GONE.
     */
    @Override
    public void showLoading(final boolean state) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int status = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(status);
            }
        });
    }

    /**
     * Passes the list as it stands, which is still null if no response has set it.
     */
    @OnClick(R.id.llaShowFriend)
    void onClickShowFriend() {
        listener.showListFriend(friendData);
    }

    /**
     * Only notifies the host. The actual deletion starts later in onActivityResult.
     */
    @OnClick(R.id.iviDelete)
    void onClickDelete() {
        listener.deleteReserver();
    }

    @OnClick(R.id.fabRating)
    void onClickRating() {
        listener.openEventRatingDefault(code);
    }

    /**
     * Only the back icon is registered with this listener, in initUI. It finishes the whole host
     * activity, not just this fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }

    /**
     * Callbacks the host activity must provide. onAttach enforces this together with OnNavigation.
     */
    public interface StateReserveListener {
        void showListFriend(List<PersonSrrsEntity> friendData);

        void showMessageDialog(String message);

        void deleteReserver();

        void openEventRatingDefault(String eventCode);
    }
}
