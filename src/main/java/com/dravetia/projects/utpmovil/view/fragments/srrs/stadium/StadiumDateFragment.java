/*
 * Shows the available stadium hours for one date and opens the reservation screen for a tapped
 * hour. newInstance packs the search parameters into the arguments, and onCreateView binds the
 * views and sets up the list. onActivityCreated then reads the arguments and the stored user
 * session, creates the presenter and asks it for the hours. The presenter answers through
 * stadiumDateSuccess or stadiumDateError, which fill the list or hide the loading view on the UI
 * thread. A tap copies the stored parameters, plus the tapped hour's start and enabled hours, into
 * a bundle that goes to the navigation listener.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.HoursAvailableEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.stadium.StadiumDatePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.srrs.stadium.StadiumReserveActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.stadium.HoursStadiumAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumDateView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

public class StadiumDateFragment extends Fragment implements StadiumDateView,View.OnClickListener {
    /**
     * Set in onAttach only when the host activity implements OnNavigation, and cleared in
     * onDetach; selectedCell relies on it being set.
     */
    private OnNavigation mListener;
    @Bind(R.id.tviDate)
    TextView tviDate;
    private String dateStadium;
    private int idSede,idPolideportivo;
    @Bind(R.id.rviHours)
    RecyclerView rviHours;
    private int idService;
    @Bind(R.id.llaStadiumDate)
    LinearLayout llaStadiumDate;
    @Bind(R.id.vieLoading)
    View vieLoading;
    private String nameSede,tipoDeporte;
    private StadiumDatePresenter presenter;
    private String dateRoomRequest;
    /**
     * Hours list from the last success callback; its positions match the adapter rows, so
     * selectedCell indexes it with the tapped position.
     */
    private List<HoursAvailableEntity> horarios;
    private int canMin,canMax;
    private HoursStadiumAdapter hoursStadiumAdapter;
    private UserEntity userEntity;
    private String idStudent;

    public StadiumDateFragment() {
    }

    /**
     * Keys written here must match the ones read in onActivityCreated; note that canMax comes
     * before canMin in the parameter list.
     */
    public static StadiumDateFragment newInstance(int id_servicio,int id_sede,String name_sede,int id_polideportivo,
                                                  String tipo_deporte,String fecha,int canMax,int canMin ) {
        StadiumDateFragment fragment = new StadiumDateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ID_SERVICIO", id_servicio);
        bundle.putInt("ID_SEDE", id_sede);
        bundle.putString("NAME_SEDE",name_sede);
        bundle.putInt("ID_POLIDEPORTIVO",id_polideportivo);
        bundle.putString("TIPO_DEPORTE", tipo_deporte);
        bundle.putString("DATE_STADIUM", fecha);
        bundle.putInt("CAN_MAX",canMax);
        bundle.putInt("CAN_MIN",canMin);


        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stadium_date, container, false);
        ButterKnife.bind(this, view);
        // initUI runs after ButterKnife.bind because it uses rviHours, which is null until bound.
        initUI();
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments every field keeps its default (null strings, zero ids), and the
        // presenter is still asked for hours with those values.
        if (getArguments() != null) {
            dateStadium = getArguments().getString("DATE_STADIUM");
            // The reformatted date goes to the presenter, while the raw date string is shown in
            // tviDate and forwarded to the reservation screen.
            dateRoomRequest = DateHelper.getSimpleDateMaterialT2(dateStadium);
            tipoDeporte = getArguments().getString("TIPO_DEPORTE");
            idService= getArguments().getInt("ID_SERVICIO");
            idSede = getArguments().getInt("ID_SEDE");
            nameSede = getArguments().getString("NAME_SEDE");
            idPolideportivo = getArguments().getInt("ID_POLIDEPORTIVO");
            canMax = getArguments().getInt("CAN_MAX");
            canMin = getArguments().getInt("CAN_MIN");
            // Reads the logged-in user saved in preferences; its student id is sent with the hours
            // request and passed on when an hour is chosen.
            userEntity = PreferencesHelper.getUserSession(getActivity());

            idStudent= userEntity.getStudent_id();
        }
        // The presenter must exist before loadData, which calls into it.
        presenter = new StadiumDatePresenter(this);
        loadData();
    }
    private void initUI() {
        setupRecyclerView();
        // A touch listener on the list, rather than per-row click handlers, reports the tapped
        // adapter position.
        rviHours.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                selectedCell(position);
            }
        }));

    }
    /**
     * Builds the bundle for the reservation screen from the values read in onActivityCreated and
     * the tapped hour entry; its keys must match what that screen reads.
     */
    private void selectedCell(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID_POLIDEPORTIVO"       ,idPolideportivo);
        bundle.putInt("ID_SEDE"                ,idSede);
        bundle.putString("NAME_SEDE"           ,nameSede);
        bundle.putInt("ID_SERVICIO"            ,idService);
        bundle.putString("ID_STUDENT"          ,idStudent);
        bundle.putString("TIPO_DEPORTE"        ,tipoDeporte);
        bundle.putString("FECHA"               ,dateStadium);
        bundle.putString("START"               ,horarios.get(position).getHoraInicio());
        bundle.putInt("ENABLED"                ,horarios.get(position).getHoraHabiles());
        bundle.putInt("CAN_MAX"                ,canMax);
        bundle.putInt("CAN_MIN"                ,canMin);
        mListener.nextData(StadiumReserveActivity.class, bundle, true);
    }
    @Override public void onClick(View v) {
    }

    /**
     * The loading view stays visible until the hours or an error arrive.
     */
    private void loadData(){
        showLoading(true);
        presenter.stadiumHoursAvailable(idSede,idPolideportivo,dateRoomRequest,idStudent);
    }



    private void setupRecyclerView() {
        rviHours.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        // This drawable replaces the default divider of DividerItemDecoration.
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration);
        dividerItemDecoration.setDrawable(drawable);
        rviHours.addItemDecoration(dividerItemDecoration);
    }
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnNavigation) {
            mListener = (OnNavigation) context;

        }
    }

    @Override public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void stadiumDateSuccess(final Object object) {
        // The callback can arrive after the fragment is detached, when getActivity() returns null;
        // it is ignored then.
        if(getActivity() == null){
            return;
        }
        // Views may only be changed on the UI thread, so the update is posted there in case the
        // presenter calls back from another thread.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                tviDate.setText(dateStadium);
                // The cast only checks that the object is a List; a wrong element type would fail
                // later, when an item is read.
                horarios = (List<HoursAvailableEntity>)object;
                // A new adapter is built on each success, so a repeated call replaces the rows
                // instead of appending to them.
                hoursStadiumAdapter = new HoursStadiumAdapter(getActivity(),horarios);
                rviHours.setAdapter(hoursStadiumAdapter);
                showLoading(false);
            }
        });
    }

    @Override
    public void stadiumDateError(Object object) {
        // showLoading does its own activity check and thread switch, so calling it directly from
        // the callback is enough.
        showLoading(false);
    }

    @Override
    public void stadiumDateServerError(Object object) {

    }

    @Override
    public void showLoading(final boolean state) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
                int status = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(status);
            }
        });

    }
}
