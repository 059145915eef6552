/*
 * Shows the reservation form for a group study room and sends the booking through a presenter. The
 * booking details (ids, names, date, start time, and companion limits) come from the fragment
 * arguments, which are read in onActivityCreated. loadData then either asks the presenter for the
 * allowed hours or, after a recreation, reuses the saved duration list. The presenter answers
 * through the groRo* callbacks, which fill the horizontal duration list or pass results to the
 * host through GroupRoomReserverListener. The chosen end time and hour count come from the
 * adapter's TimeListener, and companions come from onActivityResult; onClickSaveReserve checks all
 * of these before registering the reservation.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomValidateHourResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.grouproom.GroupRoomReservePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom.GroupRoomTimeAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomReserveView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomReserverFragment extends Fragment implements GroupRoomReserveView, View.OnClickListener {


    //<editor-fold desc="Variables">
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.llaGroRoomRes)
    LinearLayout llaGroRoomRes;
    @Bind(R.id.rviDuration)
    RecyclerView rviDuration;
    @Bind(R.id.tviSede)
    TextView tviSede;
    @Bind(R.id.tviBiblioteca)
    TextView tviBiblioteca;
    @Bind(R.id.tviFecha)
    TextView tviFecha;
    @Bind(R.id.tviHoraInicio)
    TextView tviHoraInicio;
    @Bind(R.id.tviMessageFriend)
    TextView tviMessageFriend;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.tviLinkTerms)
    TextView tviLinkTerms;
    @Bind(R.id.checkboxTerms)
    CheckBox checkboxTerms;

    /**
     * Created in onActivityCreated just before loadData, which calls it at once.
     */
    private GroupRoomReservePresenter presenter;

    private int idBiblioteca;
    private int idServicio;
    private int idSede;
    private int idSalaGrupal;
    private String idStudent;
    private String documento;
    private String fecha;
    private String dateRoomRequest;
    private String startTime;
    private String end;
    private String nameSede;
    private String nameBiblioteca;
    private String nameSala;
    /**
     * Number of hours picked; 0 means nothing has been picked yet, which makes save fall back to
     * the adapter's first item.
     */
    private int hour = 0;
    /**
     * Hour cap read from "ENABLED"; the duration options run from 1 to the lower of this value and
     * the server's hour count.
     */
    private int enabled;
    private int canMax;
    private int canMin;
    private UserEntity userEntity;
    /**
     * Companions returned by the friend screen; the whole list is replaced in onActivityResult and
     * sent with the reservation.
     */
    private ArrayList<PersonSrrsEntity> friendData = new ArrayList<>();

    private OnNavigation mListener;
    private GroupRoomReserverListener listener;

    private GroupRoomTimeAdapter adapter;
    /**
     * Duration options 1..n shown in rviDuration; saved under "DATA" so that a recreated fragment
     * skips the hour lookup.
     */
    private List<Integer> listVal = new ArrayList<>();
    //</editor-fold>


    public GroupRoomReserverFragment() {
        // Required empty public constructor
    }

    public static GroupRoomReserverFragment newInstance() {
        GroupRoomReserverFragment fragment = new GroupRoomReserverFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_room_reserve, container, false);
        // Binding must come before initUI, which uses the bound title, back icon, layout, and
        // list.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tviTitleBar.setText("Reserva de salas grupales");

        // getArguments() must be non-null: newInstance sets no arguments, so the caller has to
        // supply them. A missing int key reads as 0 and a missing string key as null.
        idBiblioteca = getArguments().getInt("ID_BIBLIOTECA");
        idServicio = getArguments().getInt("ID_SERVICIO");
        idSede = getArguments().getInt("ID_SEDE");
        idSalaGrupal = getArguments().getInt("ID_SALA");
        fecha = getArguments().getString("FECHA");
        // Keeps the raw date for display and a converted copy for the presenter calls.
        dateRoomRequest = DateHelper.getSimpleDateMaterialT2(fecha);
        startTime = getArguments().getString("START");
        enabled = getArguments().getInt("ENABLED");
        nameSede = getArguments().getString("NAME_SEDE");
        nameBiblioteca = getArguments().getString("NAME_BIBLIOTECA");
        nameSala = getArguments().getString("NAME_SALA");
        canMax = getArguments().getInt("MAX");
        canMin = getArguments().getInt("MIN");
        presenter = new GroupRoomReservePresenter(this);

        // On a first start savedInstanceState is null, so the call throws; the empty catch then
        // leaves listVal empty, which makes loadData fetch hours.
        try {
            if (savedInstanceState.getIntegerArrayList("DATA") != null) {
                this.listVal = savedInstanceState.getIntegerArrayList("DATA");
            }
        } catch (Exception ex) {
        }


        // Runs last because it needs the presenter and the argument fields set above.
        loadData();
    }

    //<editor-fold desc="Methods">
    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        setScreenPosition();
        setupRecyclerView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the list under "LIST_PERSON_SRRS" from the returned intent and shows its size as
        // the companion count.
        this.friendData = data.getParcelableArrayListExtra("LIST_PERSON_SRRS");
        tviMessageFriend.setText("Número de compañeros agregados " + friendData.size());
    }

    private void loadData() {
        // The indicator stays visible until an hours callback or the restored branch below hides
        // it.
        showLoading(true);
        userEntity = PreferencesHelper.getUserSession(getActivity());
        idStudent = userEntity.getStudent_id();
        documento = userEntity.getStudent_dni();

        tviSede.setText(nameSede);
        tviBiblioteca.setText("Biblioteca : " + nameBiblioteca + " - " + nameSala);
        tviFecha.setText("Fecha : " + fecha);
        tviHoraInicio.setText("Hora de incio : " + DateHelper.getSimpleTime2(startTime));
        tviMessageFriend.setText("Número de compañeros agregados : " + 0);

        // An empty list means nothing was restored, so the hours must be fetched. Otherwise the
        // adapter is rebuilt from the saved values with no request.
        if (listVal.size() == 0) {
            presenter.validateHours(idServicio, idSede, idStudent, dateRoomRequest);
        } else {
            adapter = new GroupRoomTimeAdapter(getActivity(), startTime, listVal);
            adapter.selectItemTime(onItemClick);
            rviDuration.setAdapter(adapter);
            showLoading(false);
        }
    }

    private void setScreenPosition() {
        // The top padding is 20dp on API 19 and above, and none below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaGroRoomRes.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        } else {
            llaGroRoomRes.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView() {
        // Horizontal and not reversed, so durations read from left to right.
        rviDuration.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    //</editor-fold>

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both fields are set only when the host implements GroupRoomReserverListener. The cast to
        // OnNavigation throws ClassCastException if that host does not also implement
        // OnNavigation.
        if (context instanceof GroupRoomReserverListener) {
            mListener = (OnNavigation) context;
            listener = (GroupRoomReserverListener) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    //<editor-fold desc="Listener">
    public interface GroupRoomReserverListener {
        void showMessageDialog(String msg);

        void openGroupRoomFriend(String idStudent, String dateRoomRequest, int idSede, int idServicio, int canMax, int canMin, ArrayList<PersonSrrsEntity> friendData);

        void resetView();

        void showMessageNotHour(String msg);

        void showMessageSuccess();

        void showMessageError();

        void showTerms();
    }

    //</editor-fold>

    //<editor-fold desc="Onclick">
    @OnClick(R.id.llaAddFriend)
    void onClickOpenAddFriend() {
        // Hands the current companion list to the host together with the min and max limits; the
        // picked list returns through onActivityResult.
        listener.openGroupRoomFriend(idStudent, dateRoomRequest, idSede, idServicio, canMax, canMin, friendData);
    }


    @OnClick(R.id.btnSaveReserve)
    void onClickSaveReserve() {

        // Checks run in this order: terms accepted, duration options present, at least one
        // companion. The first check that fails shows its message and stops the save.
        if (!checkboxTerms.isChecked()) {
            listener.showMessageDialog("Aceptar los términos y condiciones");
        } else {
            if (listVal.size() != 0) {
                if (friendData.size() != 0) {
                    // If no duration was tapped, hour is still 0, so firtItemPosition fills in the
                    // values: index 0 becomes the end time and index 1 the hour count.
                    if (hour == 0) {
                        Object[] val = adapter.firtItemPosition();
                        end = (String) val[0];
                        hour = (int) val[1];
                    }
                    showLoading(true);
                    presenter.registerReserveGroupRoom(idBiblioteca, idSalaGrupal, idSede, idServicio, idStudent, documento, hour, dateRoomRequest, startTime, end, friendData);
                } else {
                    // Example: with canMin 3 the message asks for at least 2 companions.
                    int val = (int) canMin - 1;
                    listener.showMessageDialog("Debe agregar mínimo " + val + " compañeros a la reserva.");
                }
            } else {
                listener.showMessageDialog("Debe seleccionar la duración de la reserva.");
            }

        }


    }

    //</editor-fold>

    //<editor-fold desc="Presenter">
    @Override
    public void groRoHoursSuccess(GroupRoomValidateHourResponse response) {
        if(getActivity() == null){
            return;
        }
        // Posted with runOnUiThread so that the list and the loading view change on the UI thread,
        // whichever thread delivers the response.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int value = response.getData().getSalas().getHoras();
                // Example: enabled 2 with 3 server hours gives [1, 2]; enabled 4 with 3 hours
                // gives [1, 2, 3]. Values are appended, so listVal is expected to be empty on
                // entry.
                if (enabled >= value) {
                    for (int i = 1; i <= value; i++) {
                        listVal.add(i);
                    }
                } else {
                    for (int i = 1; i <= enabled; i++) {
                        listVal.add(i);
                    }
                }
                // Same adapter setup as in loadData's restored branch, including the TimeListener
                // that records the user's pick.
                adapter = new GroupRoomTimeAdapter(getActivity(), startTime, listVal);
                adapter.selectItemTime(onItemClick);
                rviDuration.setAdapter(adapter);
                showLoading(false);
            }
        });

    }

    @Override
    public void isNotGroRoHoursAvailability(final String message) {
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
    public void groRoReserveSuccess(Object object) {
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
    public void groRoReserveOffline(Object object) {
        // showLoading posts itself to the UI thread, but resetView runs on whatever thread
        // delivers this callback.
        showLoading(false);
        listener.resetView();
    }

    @Override
    public void groRoReserveError(Object object) {
        showLoading(false);
        listener.showMessageError();
    }

    @Override
    public void groRoReserveServerError(Object object) {

    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void showLoading(final boolean state) {
        // This is safe to call from any thread, and does nothing once the fragment is no longer
        // attached, because getActivity() is then null.
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE rather than INVISIBLE, so the hidden loading view takes up no layout space.
                int i = (state) ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(i);
            }
        });

    }

    //</editor-fold>

    //<editor-fold desc="onClickListener">
    @OnClick(R.id.tviLinkTerms)
    void onClickLinkTerms() {
        listener.showTerms();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered to this listener, in initUI; tapping it finishes the
        // whole host activity.
        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Others Listeners">
    private GroupRoomTimeAdapter.TimeListener onItemClick = new GroupRoomTimeAdapter.TimeListener() {
        @Override
        public void selectTime(String timeEnd, int hourEnable) {
            end = timeEnd;
            hour = hourEnable;
        }
    };

    //</editor-fold>

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        // Copied into a new ArrayList because putIntegerArrayList needs an ArrayList, while
        // listVal is typed as List.
        ArrayList<Integer> listValSave = new ArrayList<>();
        for (int val : listVal) {
            listValSave.add(val);
        }

        outState.putIntegerArrayList("DATA", listValSave);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {


        // Adds nothing to the default restore; listVal is read back from the bundle in
        // onActivityCreated instead.
        super.onViewStateRestored(savedInstanceState);
    }
}
