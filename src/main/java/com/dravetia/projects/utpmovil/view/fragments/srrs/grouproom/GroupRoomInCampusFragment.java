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
import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.CatalogServicesEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.LibrarySrrsEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.grouproom.GroupRoomInCampusPresenter;
import com.dravetia.projects.utpmovil.view.activity.srrs.grouproom.GroupRoomListActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom.GroupRoomInCampusAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomInCampusView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

public class GroupRoomInCampusFragment extends Fragment implements GroupRoomInCampusView, View.OnClickListener {

    /** TITLE BAR **/
    @Bind(R.id.tviTitleBar) TextView tviTitleBar;
    @Bind(R.id.llaGroRoCamp) RelativeLayout llaGroRoCamp;
    @Bind(R.id.rviGroRoCamp) RecyclerView rviGroRoCamp;
    /** LOADING **/
    @Bind(R.id.vieLoading) View vieLoading;
    @Bind(R.id.iviBackBar) ImageView iviBackBar;
    @Bind(R.id.textViewMessage) TextView textViewMessage;
    @Bind(R.id.llaNotFound) LinearLayout llaNotFound;

    private OnNavigation mListener;
    private GroupRoomInCampusPresenter presenter;

    private CatalogServicesEntity service;

    private List<CampusSrrsEntity> campList;
    private GroupRoomInCampusAdapter groupRoomInCampAdapter;
    private int idService;

    /**
     * Funcion que implementa el protocolo del adapter que selecciona una biblioteca desde su respectivo recyclerview.
     */
    private GroupRoomInCampusAdapter.OnItemClickLibrary onItemClickLibrary = new GroupRoomInCampusAdapter.OnItemClickLibrary() {
        @Override
        public void selectLibrary(int idServicio, LibrarySrrsEntity libEntity) {
            selectedCell(idServicio, libEntity);
        }
    };

    /**
     * Funcion que retorna una nueva instancia de la clase.
     */
    public static GroupRoomInCampusFragment newInstance() {
        GroupRoomInCampusFragment fragment = new GroupRoomInCampusFragment();
        return fragment;
    }

    /**
     * Funcion que implementa el metodo OnCreateView del ciclo de vida del fragment.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_room_campus, container, false);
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
        presenter = new GroupRoomInCampusPresenter(this);

        // Arguments are optional; without a "CATALOG_SERVICES" parcelable the service stays null
        // and the title is hidden.
        if (getArguments() != null) {
            service = getArguments().getParcelable("CATALOG_SERVICES");
        }

        if(service != null) {
            tviTitleBar.setText("Reserva de salas grupales");
            // idService is only set here; when no service arrives it keeps its default of 0.
            idService = service.getIdServicio();
        } else {
            tviTitleBar.setVisibility(View.INVISIBLE);
        }

        // Loading starts even when no service was passed, because the campus request takes no
        // service id.
        loadData();
    }

    /**
     * Funcion que inicia la configuracion del layout.
     */
    private void initUI() {
        // Selecting the title lets a marquee ellipsize setting in the layout scroll long text.
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        setScreenPosition();
        setupRecyclerView();
    }

    /**
     * Lanza la actividad para reservar salas grupales.
     */
    private void selectedCell(int idServicio, LibrarySrrsEntity libEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID_SERVICIO", idServicio);
        bundle.putParcelable("SELECT_LIBRARY", libEntity);
        // The true flag is passed on to the hosting activity's navigation; the chosen library
        // travels as a parcelable under "SELECT_LIBRARY".
        mListener.nextData(GroupRoomListActivity.class, bundle, true);
    }

    /**
     * Funcion que muestra la carga y solicita al presenter el listado de sedes con salas grupales.
     */
    private void loadData() {
        showLoading(true);
        presenter.loadGroupRoomInCampus();
    }

    /**
     * Procedimiento encargado de configurar la posicion en base al sistema operativo del celular
     * altura de la barra de estado.
     */
    private void setScreenPosition() {
        // From KitKat on, the content is pushed down 20 dp so it does not sit under the status
        // bar; older versions get no top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaGroRoCamp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaGroRoCamp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    /**
     * Funcion que configura las caracteristicas del RecyclerView que contiene el listado de sedes.
     */
    private void setupRecyclerView() {
        rviGroRoCamp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rviGroRoCamp.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Funcion que implementa el metodo onAttach del ciclo de vida del fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnNavigation; any other host fails here at attach
            // time with a ClassCastException.
            mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Funcion que implementa el metodo onDetach del ciclo de vida del fragment.
     */
    @Override
    public void onDetach() {
        // mListener is not cleared here, so it keeps pointing at the old activity after detach.
        super.onDetach();
    }

    /**
     * Funcion que es llamada cuando el API retorna una lista con los diferentes
     * elementos de tipo CampusSrrsEntity.
     */
    @Override
    public void groRoCampSuccess(final Object data) {
        // The presenter may call back off the main thread, so view changes are posted to the UI
        // thread. getActivity() is null once the fragment is detached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // The unchecked cast assumes the presenter always delivers a List of
                // CampusSrrsEntity; a null list would throw on size().
                campList = (List<CampusSrrsEntity>) data;
                // An empty list shows the not-found message instead of an empty RecyclerView.
                if (campList.size() > 0) {
                    groupRoomInCampAdapter = new GroupRoomInCampusAdapter(getActivity(), campList);
                    // The click callback must be set before the adapter is attached, so library
                    // taps reach selectedCell.
                    groupRoomInCampAdapter.selectItemLibrary(onItemClickLibrary);
                    rviGroRoCamp.setAdapter(groupRoomInCampAdapter);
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
    public void groRoCampError(Object data) {
        // Unlike the success path, this runs on the calling thread, so it must be invoked on the
        // UI thread. It does nothing once the fragment has left its activity.
        if (getActivity() == null) {
            return;
        }
        showLoading(false);
        rviGroRoCamp.setVisibility(View.GONE);
        textViewMessage.setText(getResources().getString(R.string.not_found_default));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    /**
     * Server errors leave the loading view visible, because nothing here hides it.
     */
    @Override
    public void groRoCampServerError(Object data) {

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
                // GONE rather than INVISIBLE, so the loading view takes no layout space while
                // hidden.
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
