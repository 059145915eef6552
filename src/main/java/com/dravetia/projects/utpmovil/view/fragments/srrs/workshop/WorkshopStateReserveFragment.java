/*
 * Shows one workshop reservation (title, date range, teacher, group, location, rating and a
 * schedule list) and lets the student rate or cancel it. After the layout is inflated and bound,
 * onActivityCreated reads the reservation code, builds the presenter and requests the reservation.
 * The presenter answers through the StateReserveView callbacks, which fill the views on the UI
 * thread and hide the loading overlay. Rating and deleting are handed to the hosting activity
 * through its listener, and the result later delivered to onActivityResult decides whether a
 * delete request is sent.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.workshop;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.DeleteReserveResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.ReserveInformationResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.general.ReserveInformationPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.workshop.WorkshopScheduleAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.StateReserveView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link WorkshopStateReserveFragment.WorkshopStateReserveListener} interface
 * to handle interaction events.
 * Use the {@link WorkshopStateReserveFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WorkshopStateReserveFragment extends Fragment implements StateReserveView, View.OnClickListener {

    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.tviStart)
    TextView tviStart;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.llaStateRes)
    RelativeLayout llaStateRes;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.rviWorkSchedule)
    RecyclerView rviWorkSchedule;
    @Bind(R.id.tviTeacher)
    TextView tviTeacher;
    @Bind(R.id.tviData)
    TextView tviData;
    @Bind(R.id.tviLocation)
    TextView tviLocation;
    @Bind(R.id.tviRating)
    TextView tviRating;
    @Bind(R.id.iviDelete)
    ImageView iviDelete;
    @Bind(R.id.fabRating)
    FloatingActionButton fabRating;
    @Bind(R.id.llaCalificacion)
    LinearLayout llaCalificacion;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    /**
     * Both listener fields point at the same host context and are set together in onAttach.
     */
    private OnNavigation mListener;
    private ReserveInformationPresenter presenter;

    private WorkshopStateReserveListener listener;
    private WorkshopScheduleAdapter adapter;
    /**
     * code identifies the reservation, and idStudent is filled by loadData before any delete can
     * be sent with it.
     */
    private String code;
    private String idStudent;

    public WorkshopStateReserveFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are set here, so the caller must attach a bundle holding "CODE" before
     * onActivityCreated reads it.
     */
    public static WorkshopStateReserveFragment newInstance() {
        WorkshopStateReserveFragment fragment = new WorkshopStateReserveFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workshop_state_reserve, container, false);
        // Binding must come before initUI, which uses the bound back icon, root layout and list.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, after the views exist, because its callbacks write
        // straight into them.
        code = getArguments().getString("CODE");
        presenter = new ReserveInformationPresenter(this);
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 only hides the rating button. Any other code, including a cancelled
        // result (0), shows the overlay and sends deleteReserve with the stored code and student
        // id.
        if (resultCode == 2) {
            fabRating.setVisibility(View.INVISIBLE);

        } else {
            showLoading(true);
            presenter.deleteReserve(code, idStudent);
        }
    }

    private void initUI() {
        iviBackBar.setOnClickListener(this);
        setScreenPosition();
        setupRecyclerView();
    }

    private void loadData() {
        showLoading(true);
        // The student id is taken from the saved session here so that a later deleteReserve in
        // onActivityResult has it.
        UserEntity userEntity = PreferencesHelper.getUserSession(getActivity());
        idStudent = userEntity.getStudent_id();
        presenter.getReserveInformation(code);

    }

    private void setScreenPosition() {
        // On KitKat and later the root layout gets 20dp of top padding. Older versions get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaStateRes.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaStateRes.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView() {
        // A vertical divider drawn with the app's divider drawable, plus a top-to-bottom linear
        // layout, for the schedule rows set later in stateReserveSuccess.
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        rviWorkSchedule.addItemDecoration(decoration);
        rviWorkSchedule.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields are set only when the context implements WorkshopStateReserveListener. The
        // same context is also cast to OnNavigation, so the host must implement both.
        if (context instanceof WorkshopStateReserveListener) {
            mListener = (OnNavigation) context;
            listener = (WorkshopStateReserveListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void stateReserveSuccess(final Object object) {
        // The response may arrive after the fragment has left its activity. In that case it is
        // dropped; otherwise the view work is posted to the UI thread.
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                ReserveInformationResponse response = (ReserveInformationResponse) object;
                tviTitleBar.setText(response.getData().getReserva().getTaller().getNombre());
                tviStart.setText("Del " + DateHelper.getSimpleDateMaterialT3(response.getData().getReserva().getTaller().getFechaInicio()) + " al " + DateHelper.getSimpleDateMaterialT3(response.getData().getReserva().getTaller().getFechaFin()));

                // The rating is shown only when it is non-zero. For example, a rating of 4 shows
                // the rating block with "4", while 0 writes "0" and shows the rating button.
                if (response.getData().getReserva().getValoracion() != 0) {
                    llaCalificacion.setVisibility(View.VISIBLE);
                    tviRating.setText(String.valueOf(response.getData().getReserva().getValoracion()));
                } else {
                    tviRating.setText("0");
                    fabRating.setVisibility(View.VISIBLE);
                }

                tviTeacher.setText("Docente: " + response.getData().getReserva().getTaller().getGrupo().getNombreDocente());
                tviData.setText(response.getData().getReserva().getTaller().getGrupo().getNombreGrupo());
                tviLocation.setText(response.getData().getReserva().getCampus() + "\n" + response.getData().getReserva().getSede() + "\n" + response.getData().getReserva().getDireccionSede());
                adapter = new WorkshopScheduleAdapter(getActivity(), response.getData().getReserva().getTaller().getGrupo().getHorarios());
                // This check runs after the rating branch and has the final say on the button.
                // With a rating of 0 and permitirValoracion false, the button is first made
                // visible and then invisible.
                if (response.getData().getReserva().isPermitirValoracion()) {
                    fabRating.setVisibility(View.VISIBLE);
                } else {
                    fabRating.setVisibility(View.INVISIBLE);
                }
                rviWorkSchedule.setAdapter(adapter);
                showLoading(false);
            }
        });
    }

    @Override
    public void deleteReserveSuccess(final Object object) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeleteReserveResponse response = (DeleteReserveResponse) object;
                // Only an anulado value of 1 counts as cancelled and navigates to MainActivity.
                // Any other value leaves the screen and shows the message dialog.
                if (response.getData().getAnulado() == 1) {
                    mListener.nextActivity(MainActivity.class, true);
                } else {
                    listener.showMessageDialogWorkshop("No se puede anular la reserva");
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

    @Override
    public void showLoading(final boolean state) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE removes the overlay from layout entirely instead of leaving an invisible
                // gap.
                int visibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });
    }

    @OnClick(R.id.iviDelete)
    void onClickDelete() {
        // This only asks the host. The delete request itself is sent from onActivityResult.
        listener.deleteReserverWorkshop();
    }

    @OnClick(R.id.fabRating)
    void onClickRating() {
        // The host receives the reservation code so it can open the rating for this reservation.
        listener.openEventRatingWorkshop(code);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener in initUI, and it finishes the whole
        // host activity.
        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }

    /**
     * Implemented by the activity hosting this fragment to handle deleting,
     * rating and message dialogs for the workshop reservation.
     */
    public interface WorkshopStateReserveListener {
        void showMessageDialogWorkshop(String message);

        void deleteReserverWorkshop();

        /**
         * Receives the same reservation code that was read from the fragment's arguments.
         */
        void openEventRatingWorkshop(String code);
    }
}
