/*
 * Tablet reservation screen: it lists the hour lengths a reservation can have at the chosen
 * library and submits the chosen one. onActivityCreated reads the required "SELECT_LIBRARY" and
 * "ID_SERVICE" arguments and the stored user session. It then asks the presenter for availability.
 * isTabletAvailability fills the durations list and reveals the terms checkbox, the terms link and
 * the save button, which stay hidden until then. Saving needs the terms box ticked and a non-empty
 * list; all results and messages go to the host through TabletReserveListener.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.tablet;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dravetia.projects.utpmovil.model.entity.srrs.LibrarySrrsEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.ResourceTimeEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.tablet.TabletReservePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.FuntionDateAndTime;
import com.dravetia.projects.utpmovil.view.adapters.srrs.tablet.TabletTimeAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.tablet.TabletReserveView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;

public class TabletReserveFragment extends Fragment implements TabletReserveView, View.OnClickListener{

    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.llaTabRes)
    LinearLayout llaTabRes;
    @Bind(R.id.llaData2)
    LinearLayout llaData2;
    @Bind(R.id.btnSaveReserve)
    Button btnSaveReserve;
    @Bind(R.id.rviTime)
    RecyclerView rvTime;
    @Bind(R.id.tviLinkTerms)
    TextView tviLinkTerms;
    @Bind(R.id.checkboxTerms)
    CheckBox checkboxTerms;
    @Bind(R.id.textViewMessage)
    TextView textViewMessage;

    /**
     * Set in onAttach; every dialog and message this screen shows goes through the host activity
     * via this listener.
     */
    private TabletReserveListener listener;


    private TabletReservePresenter presenter;
    private LibrarySrrsEntity libEntity;
    private UserEntity userEntity;
    private String documento;
    private int idBiblioteca;
    private int idSede;
    private String dateDivace;
    private int idService;
    private String idStudent;
    /**
     * 0 means the user has picked nothing, and onClickSaveReserve then falls back to the adapter's
     * first item.
     */
    private int selectHour = 0;
    private TabletTimeAdapter tabletTimeAdapter;
    /**
     * Holds the durations as strings "1" to "N". It is saved under STATE_1, so after recreation
     * the restored list is shown as it is instead of being rebuilt.
     */
    private ArrayList<String> values = new ArrayList<>();
    private static final String STATE_1 = "VALUES_LIST";
    private OnNavigation mListener;

    public static TabletReserveFragment newInstance() {
        TabletReserveFragment fragment = new TabletReserveFragment();
        return fragment;
    }
    
    /**
     * Implemented by the host activity; onAttach casts the activity to this type, so a host
     * without it fails on attach.
     */
    public interface TabletReserveListener {
        void showMessageNoCheckTerms(String message);
        void showMessageSuccess();
        void showMessageError();
        void showTerms();
        void showMessageDialog(String message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tablet_reserve, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tviTitleBar.setText("Reserva de tablet");
        // The arguments are required here: a missing bundle or a missing library entity throws as
        // soon as the library is used.
        libEntity = getArguments().getParcelable("SELECT_LIBRARY");
        idService = getArguments().getInt("ID_SERVICE");
        idBiblioteca = libEntity.getIdBiblioteca();
        idSede = libEntity.getIdSede();
        userEntity = PreferencesHelper.getUserSession(getActivity());
        // The student id goes to both the availability request and the reservation, where it is
        // passed twice.
        idStudent = userEntity.getStudent_id();
        documento = userEntity.getStudent_dni();
        presenter = new TabletReservePresenter(this);
        if(savedInstanceState != null){
            // The list is restored before loadData, so the check in isTabletAvailability sees a
            // non-empty list and keeps it.
            values = savedInstanceState.getStringArrayList(STATE_1);
        }
        loadData();
    }

    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        setScreenPosition();
        setupRecyclerView();
        dateDivace = FuntionDateAndTime.getInstance().getOnlyDate();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The list is written before super so that it is part of the state the fragment saves.
        outState.putStringArrayList(STATE_1, values);
        super.onSaveInstanceState(outState);
    }

    private void selectedCell(int position){

    }

    private TabletTimeAdapter.OnItemClickTime onItemClickTime = new TabletTimeAdapter.OnItemClickTime() {
        @Override
        public void selectTime(int hour) {
            // Keeps whatever value the time adapter reports for the tapped row; the value is sent
            // unchanged as the reservation length.
            selectHour = hour;
        }

    };

    private void loadData(){
        // These controls stay hidden until availability arrives, so the user cannot submit before
        // there is a list.
        checkboxTerms.setVisibility(View.INVISIBLE);
        tviLinkTerms.setVisibility(View.INVISIBLE);
        btnSaveReserve.setVisibility(View.INVISIBLE);
        showLoading(true);
        tabletAvailability();
    }

    private void setupRecyclerView(){
        rvTime.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(
                getActivity(),
                DividerItemDecoration.VERTICAL
        );
        // The custom divider drawable replaces the default one of DividerItemDecoration.
        divider.setDrawable(getActivity().getResources().getDrawable(
                R.drawable.recyclerview_divider_item_decoration));
        rvTime.addItemDecoration(divider);
    }



    private void setScreenPosition(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaTabRes.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        } else {
            llaTabRes.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        }
    }

    private void tabletAvailability(){
        presenter.getAvailability(idBiblioteca, idSede, idService, idStudent);
    }


    @Override
    public void isTabletAvailability(final ResourceTimeEntity resourceTime) {
        if(getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list is built only when it is empty. For example, getHoras() of 3 gives
                    // ["1","2","3"]. If getHoras() is 0 or less the list stays empty, and saving
                    // then shows the "select a duration" dialog.
                    if(values.size() == 0){
                        values = new ArrayList<>();
                        for(int i = 1; i <= resourceTime.getHoras(); i++){
                            if(i == 1){
                                values.add(String.valueOf(i));
                            }else{
                                values.add(String.valueOf(i));
                            }
                        }
                    }
                    // A new adapter is made on every availability reply and wired to
                    // onItemClickTime so that taps update selectHour.
                    tabletTimeAdapter = new TabletTimeAdapter(getActivity(), values);
                    tabletTimeAdapter.selectItemTime(onItemClickTime);
                    rvTime.setAdapter(tabletTimeAdapter);
                    checkboxTerms.setVisibility(View.VISIBLE);
                    tviLinkTerms.setVisibility(View.VISIBLE);
                    btnSaveReserve.setVisibility(View.VISIBLE);
                    showLoading(false);
                }
            });
        }
    }

    @Override
    public void isNotTabletAvailability(final String message) {
        // Skipped when the fragment is no longer attached, like the availability success path.
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                listener.showMessageDialog(message);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnNavigation) activity;
            // Both casts share one catch, so a host missing either interface gets the same
            // message.
            listener = (TabletReserveListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void tabReserveSuccess(Object object) {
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
    public void tabReserveError(Object object) {
        // Reports a failed reservation to the host and hides the loading view.
        showLoading(false);
        listener.showMessageError();
    }

    @Override
    public void tabReserveServerError(Object object) {

    }

    /**
     * Hides the list, the terms link and the save button, and shows the message view with the text
     * it already holds from the layout.
     */
    @Override
    public void tabletAvailabilityError(Object object) {
        showLoading(false);
        rvTime.setVisibility(View.GONE);
        tviLinkTerms.setVisibility(View.GONE);
        btnSaveReserve.setVisibility(View.GONE);
        textViewMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(final boolean state) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });

    }


    /**
     * Shows loading first; each path that sends no request hides it again before showing a
     * message.
     */
    @OnClick(R.id.btnSaveReserve)
    void onClickSaveReserve() {
        showLoading(true);
        if(!checkboxTerms.isChecked()){
            showLoading(false);
            listener.showMessageNoCheckTerms("Aceptar los términos y condiciones");
        }else {
            if(values.size() != 0){
                if(selectHour == 0) {
                    // If no row was tapped, the adapter's first item is used, so a visible list
                    // always sends a length.
                    selectHour = tabletTimeAdapter.firtItemPosition();
                }
                // The empty string and the repeated student id are passed exactly as the
                // presenter's parameter order requires.
                presenter.registerReserveTablet(
                        idBiblioteca,
                        idSede,
                        idService,
                        idStudent,
                        documento,
                        "",
                        selectHour,
                        idStudent);
            }else{
                showLoading(false);
                listener.showMessageDialog("Debe seleccionar la duración de la reserva.");
            }
        }
    }

    /**
     * Opening the terms is left entirely to the host activity.
     */
    @OnClick(R.id.tviLinkTerms)
    void onClickLinkTerms() {
        listener.showTerms();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it finishes the host activity.
        switch (v.getId()){
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }
}
