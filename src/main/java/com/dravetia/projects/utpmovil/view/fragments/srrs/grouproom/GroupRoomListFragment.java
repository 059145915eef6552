package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.GroupRoomEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.LibrarySrrsEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.grouproom.GroupRoomListPresenter;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.srrs.grouproom.GroupRoomDateActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom.GroupRoomListAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomListView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomListFragment extends Fragment implements GroupRoomListView, View.OnClickListener {

    /** TITLE BAR **/
    @Bind(R.id.tviTitleBar) TextView tviTitleBar;
    @Bind(R.id.llaGroupRoom) RelativeLayout llaGroupRoom;
    @Bind(R.id.rviGroupRoom) RecyclerView rviGroupRoom;
    /** LOADING **/
    @Bind(R.id.vieLoading) View vieLoading;
    @Bind(R.id.iviBackBar) ImageView iviBackBar;
    @Bind(R.id.textViewMessage) TextView textViewMessage;
    @Bind(R.id.llaNotFound) LinearLayout llaNotFound;

    private OnNavigation mListener;
    private GroupRoomListPresenter presenter;

    private List<GroupRoomEntity> groupRoomList;
    private GroupRoomListAdapter groRoomListAdapter;
    private ArrayList<String> datesList;
    private int idServicio;
    private int idSede;
    private int idBiblioteca;
    private int idSala;
    private int canMax;
    private int canMin;
    private String nameSede;
    private String nameBiblioteca;
    private String nameSala;
    private LibrarySrrsEntity libEntity;

    /**
     * Funcion que retorna una nueva instancia de la clase.
     */
    public static GroupRoomListFragment newInstance() {
        GroupRoomListFragment fragment = new GroupRoomListFragment();
        return fragment;
    }

    /**
     * Funcion que implementa el metodo OnCreateView del ciclo de vida del fragment.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_room_list, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    /**
     * Funcion que implementa el metodo onActivityCreated del ciclo de vida del fragment.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tviTitleBar.setText("Reserva de salas grupales");

        // Without arguments, the ids stay 0 and the library stays null, which later breaks
        // selectedCell.
        if (getArguments() != null) {
            libEntity = getArguments().getParcelable("SELECT_LIBRARY");
            idServicio = getArguments().getInt("ID_SERVICIO");
            // A Bundle carrying "ID_SERVICIO" but no "SELECT_LIBRARY" throws a
            // NullPointerException here.
            idSede = libEntity.getIdSede();
            idBiblioteca = libEntity.getIdBiblioteca();
        }

        // The presenter must exist before loadData, which calls it right away.
        presenter = new GroupRoomListPresenter(this);
        loadData();
    }

    /**
     * Funcion que inicia la configuracion del layout.
     */
    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        setScreenPosition();
        setupRecyclerView();

        // Taps are caught on the RecyclerView itself, not by the adapter. A tap before the list
        // loads would hit a null groupRoomList.
        rviGroupRoom.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selected room is saved in fields first, because the date response arrives
                // later and selectedCell reads these fields.
                idSala = groupRoomList.get(position).getIdSala();
                nameSala = groupRoomList.get(position).getNombre();
                canMax = groupRoomList.get(position).getCapacidad();
                canMin = groupRoomList.get(position).getCapacidadMinima();

                // The date request only needs the service and campus, not the room; its answer
                // goes to groupRoomDateSuccess.
                presenter.getHoursGroupRoom(idServicio, idSede);
            }
        }));
    }

    /**
     * Funcion que lanza la actividad de fechas de la sala grupal seleccionada.
     */
    private void selectedCell(ArrayList<String> datesList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("DATE_LIST", datesList);
        bundle.putInt("ID_SERVICIO", idServicio);
        bundle.putInt("ID_SEDE", idSede);
        bundle.putInt("ID_BIBLIOTECA", idBiblioteca);
        bundle.putInt("ID_SALA", idSala);
        // The campus and library names come from libEntity, so the nameSede and nameBiblioteca
        // fields are never used.
        bundle.putString("NAME_SEDE", libEntity.getNombreSede());
        bundle.putString("NAME_BIBLIOTECA", libEntity.getNombre());
        bundle.putString("NAME_SALA", nameSala);
        // MAX and MIN carry the room's capacity and minimum capacity to the date screen.
        bundle.putInt("MAX", canMax);
        bundle.putInt("MIN", canMin);

        mListener.nextData(GroupRoomDateActivity.class, bundle, true);
    }

    /**
     * Funcion que muestra la carga y solicita al presenter el listado de salas grupales
     * de la sede y biblioteca seleccionadas.
     */
    private void loadData() {
        showLoading(true);
        presenter.getGroupRoomList(idSede, idBiblioteca);
    }

    /**
     * Procedimiento encargado de configurar la posicion en base al sistema operativo del celular
     * altura de la barra de estado.
     */
    private void setScreenPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaGroupRoom.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaGroupRoom.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    /**
     * Funcion que configura las caracteristicas del RecyclerView que contiene el listado de salas grupales.
     */
    private void setupRecyclerView() {
        rviGroupRoom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rviGroupRoom.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Funcion que implementa el metodo onAttach del ciclo de vida del fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Funcion que implementa el metodo onDetach del ciclo de vida del fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared on detach, so any navigation after that would throw.
        mListener = null;
    }

    /**
     * Funcion que es llamada cuando el API retorna una lista con los diferentes
     * elementos de tipo GroupRoomEntity.
     */
    @Override
    public void groupRoomListSuccess(final Object data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The unchecked cast assumes the presenter always delivers a List of
                // GroupRoomEntity.
                groupRoomList = (List<GroupRoomEntity>) data;
                if (groupRoomList.size() > 0) {
                    groRoomListAdapter = new GroupRoomListAdapter(getActivity(), groupRoomList);
                    rviGroupRoom.setAdapter(groRoomListAdapter);
                    showLoading(false);
                } else {
                    showLoading(false);
                    textViewMessage.setText(getResources().getString(R.string.not_found_default));
                    llaNotFound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void groupRoomDateSuccess(final Object data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The presenter must return an ArrayList, because the Bundle stores it with
                // putStringArrayList.
                datesList = (ArrayList<String>) data;
                selectedCell(datesList);
            }
        });
    }

    @Override
    public void groupRoomListError(Object data) {
        // Unlike the success path, this runs on the calling thread, so it must be invoked on the
        // UI thread. It does nothing once the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        showLoading(false);
        rviGroupRoom.setVisibility(View.GONE);
        textViewMessage.setText(getResources().getString(R.string.not_found_default));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void groupRoomServerError(Object data) {

    }

    @Override
    public void groupRoomDatesError(Object data) {
        // On a date failure the room list is hidden and the not-found message is shown.
        if (getActivity() == null) {
            return;
        }
        showLoading(false);
        rviGroupRoom.setVisibility(View.GONE);
        textViewMessage.setVisibility(View.VISIBLE);
        textViewMessage.setText(getResources().getString(R.string.not_found_default));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    /**
     * Funcion que se encarga de mostrar u ocultar la barra de progreso, depende del
     * parametro que esta asignado al estado.
     */
    @Override
    public void showLoading(final boolean state) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visibility = (state) ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });
    }

    /**
     * Metodo utilizado para controlar los clicks
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }
}
