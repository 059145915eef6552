/*
 * Collects the duration and companions for a stadium slot reservation and submits it.
 * onActivityCreated copies the slot details from the arguments, creates the presenter and asks it
 * to validate the hours. stadiumHoursSuccess turns the allowed hour count into a horizontal list
 * of durations, and each selection updates end and hour. Tapping add-friend hands the current
 * companions to the host listener, and onActivityResult stores the list that comes back. Saving
 * sends the reservation with the chosen or first duration and the companions, and each presenter
 * result is reported through StadiumReserveListener.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumValidateHourResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.stadium.StadiumReservePresenter;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom.GroupRoomTimeAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumReserveView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

public class StadiumReserveFragment extends Fragment implements View.OnClickListener, StadiumReserveView {
    //binding
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.llaStadiumRes)
    LinearLayout llaStadiumRes;
    @Bind(R.id.rviDuration)
    RecyclerView rviDuration;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.tviSede)
    TextView tviSede;
    @Bind(R.id.tviFecha)
    TextView tviFecha;
    @Bind(R.id.tviHoraInicio)
    TextView tviHoraInicio;
    @Bind(R.id.tviMessageFriend)
    TextView tviMessageFriend;

    //variables
    private String dateStadium;
    private int idPolideportivo;
    private int idSede;
    private int idService;
    private String idStudent;
    /**
     * Upper limit on the number of hours offered, combined with the limit in the hours response.
     */
    private int enabled;
    private String tipoDeporte;
    private String nameSede;
    private String startTime;
    private String end;
    private GroupRoomTimeAdapter adapter;
    private StadiumReservePresenter presenter;
    private OnNavigation mListener;

    /**
     * Set together with mListener only when the host implements StadiumReserveListener.
     */
    private StadiumReserveListener listener;
    /**
     * Zero means no duration has been picked yet, and onClickSaveReserve then falls back to the
     * adapter's first item.
     */
    private int hour = 0;

    /**
     * Companion limits forwarded to the friend picker; canMin also sets the minimum shown in the
     * validation message.
     */
    private int canMax;
    private int canMin;

    /**
     * Starts empty and is replaced as a whole by the list returned in onActivityResult.
     */
    private ArrayList<PersonSrrsEntity> friendData = new ArrayList<>();

    public StadiumReserveFragment() {
    }


    /**
     * create new instance of fragment
     * @return {@link Fragment}
     */
    public static StadiumReserveFragment newInstance() {
        StadiumReserveFragment fragment = new StadiumReserveFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stadium_reserve, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tviTitleBar.setText("Reserva de polideportivo");

        if (getArguments() != null) {
            // Bundle getInt returns 0 for a missing key and getString returns null, so absent keys
            // do not throw here.
            dateStadium = getArguments().getString("FECHA");
            idPolideportivo = getArguments().getInt("ID_POLIDEPORTIVO");
            idSede = getArguments().getInt("ID_SEDE");
            nameSede = getArguments().getString("NAME_SEDE");
            idService = getArguments().getInt("ID_SERVICIO");
            idStudent = getArguments().getString("ID_STUDENT");
            tipoDeporte = getArguments().getString("TIPO_DEPORTE");
            startTime = getArguments().getString("START");
            enabled = getArguments().getInt("ENABLED");
            canMax = getArguments().getInt("CAN_MAX");
            canMin = getArguments().getInt("CAN_MIN");
        }

        // loadData calls the presenter immediately, so the presenter must be created first.
        presenter = new StadiumReservePresenter(this);
        loadData();
    }

    /**
     * Initialize components of screen
     */
    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);

        setScreenPosition();
        setupRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles every request and result code the same way, replacing the companion list with
        // the LIST_PERSON_SRRS extra and showing its size.
        friendData = data.getParcelableArrayListExtra("LIST_PERSON_SRRS");
        tviMessageFriend.setText("Número de compañeros agregados " + friendData.size());
    }

    /**
     * Network Request and show loading
     */
    private void loadData() {
        showLoading(true);

        // The header texts are filled from the arguments before the hours request, so they show
        // while loading; the companion count starts at zero.
        tviSede.setText(nameSede + "\n" + tipoDeporte);
        tviFecha.setText("Fecha : " + dateStadium);
        tviHoraInicio.setText("Hora de incio : " + DateHelper.getSimpleTime2(startTime));
        tviMessageFriend.setText("Número de compañeros agregados : 0");
        presenter.validateHours(idSede, idPolideportivo, dateStadium, idStudent);
    }

    /**
     * Control position according version of API
     */
    private void setScreenPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaStadiumRes.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaStadiumRes.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    /**
     * Initialize recyclerview
     */
    private void setupRecyclerView() {
        rviDuration.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StadiumReserveListener) {
            // The cast to OnNavigation happens under the StadiumReserveListener check, so the host
            // is expected to implement both.
            mListener = (OnNavigation) context;
            listener = (StadiumReserveListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    //event to component


    @OnClick(R.id.llaAddFriend)
    void onClickOpenAddFriend() {
        // Passes the current friendData so the picker receives the companions already added,
        // together with the min and max limits.
        listener.openStadiumFriend(idStudent, dateStadium, idSede, idPolideportivo, idService, canMax, canMin, friendData);
    }


    @OnClick(R.id.btnSaveReserve)
    void onClickSaveReserve() {

        if (friendData.size() != 0) {
            //no duration selected yet: take end time and hours of the first item
            if (hour == 0) {
                // firtItemPosition returns an Object array holding the end time as a String at
                // index 0 and the hour count as an Integer at index 1; both casts depend on that
                // layout.
                Object[] val = adapter.firtItemPosition();
                end = (String) val[0];
                hour = (Integer) val[1];
            }

            // Loading is shown before the request, and stadiumReserveSuccess and
            // stadiumReserveError hide it again.
            showLoading(true);
            presenter.registerReserveStadium(idPolideportivo, idSede, idService, idStudent, tipoDeporte, hour, idStudent, dateStadium, startTime, end, friendData);
        } else {

            // Example: with canMin 4 the message asks for at least 3 companions.
            int val = canMin - 1;
            listener.showMessageDialog("Debe agregar mínimo "+val+" compañeros a la reserva.");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }


    //view interface
    @Override
    public void stadiumHoursSuccess(final StadiumValidateHourResponse response) {
        // A response after detach is dropped because getActivity() returns null.
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<Integer> listVal = new ArrayList<>();
                int value = response.getData().getHorarios().getHoras();
                // The offered durations run from 1 to the smaller of enabled and the hour count in
                // the response. Example: enabled 2 and 3 hours give [1, 2], while enabled 4 and 3
                // hours give [1, 2, 3]; a value of 0 or less on either side leaves the list empty.
                if (enabled >= value) {
                    for (int i = 1; i <= value; i++) {
                        listVal.add(i);
                    }
                } else {
                    for (int i = 1; i <= enabled; i++) {
                        listVal.add(i);
                    }
                }

                adapter = new GroupRoomTimeAdapter(getActivity(), startTime, listVal);
                // The listener is attached before the adapter is set on the list, so selections
                // are reported from the first tap.
                adapter.selectItemTime(onItemClick);
                rviDuration.setAdapter(adapter);
                showLoading(false);
            }
        });

    }

    /**
     * Receives each duration selection and stores the end time and hour count that
     * onClickSaveReserve sends.
     */
    private GroupRoomTimeAdapter.TimeListener onItemClick =
            new GroupRoomTimeAdapter.TimeListener() {
                @Override
                public void selectTime(String timeEnd, int hourEnable) {
                    end = timeEnd;
                    hour = hourEnable;
                }
            };

    @Override
    public void stadiumReserveSuccess(Object result) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                listener.showMessageSuccess();
            }
        });

    }

    @Override
    public void stadiumReserveError(Object error) {
        // Runs on the calling thread: showLoading posts its own change to the UI thread, while
        // showMessageError is called directly.
        showLoading(false);
        listener.showMessageError();
    }

    @Override
    public void stadiumReserveServerError(Object error) {

    }

    @Override
    public void isNotStadiumHoursAvailability(final String message) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                listener.showMessageNotHour(message);
            }
        });


    }

    @Override
    public void showLoading(final boolean state) {
        // Posts to the UI thread, so it can be called from any thread, and does nothing after
        // detach.
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visible = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visible);
            }
        });
    }

    /**
     * Callbacks the host context must implement for this fragment to open the companion picker and
     * show the outcome messages.
     */
    public interface StadiumReserveListener {
        /**
         * Receives the slot details, companion limits and current companion list so the picker can
         * start from them.
         */
        void openStadiumFriend(String idStudent, String dateStadium, int idSede, int idPolideportivo, int idService, int maxFriend, int minFriend, ArrayList<PersonSrrsEntity> listFriend);

        void showMessageNotHour(String message);

        void showMessageSuccess();

        void showMessageError();

        void showMessageDialog(String message);
    }
}
