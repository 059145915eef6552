/*
 * Shows one workshop passed in the fragment arguments under key WORKSHOP, with its title, date
 * range and address, and lists the workshop's groups in a vertical RecyclerView. onCreateView
 * binds the views and sets up the list and padding. onActivityCreated then creates the presenter,
 * reads the workshop and the stored user session, caches the ids and fills the adapter. Saving a
 * group row calls back into onItemClickSaveWorkshop, which sends a registration through the
 * presenter. The presenter reports through the WorkshopGroupView methods, which forward the
 * outcome to the host activity's WorkshopGroupListener.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.workshop;

import android.app.Activity;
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

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.workshop.WorkshopGroupPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.view.adapters.srrs.workshop.WorkshopGroupAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.workshop.WorkshopGroupView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

/**
 * The host activity must implement both WorkshopGroupListener and OnNavigation, as onAttach
 * checks.
 */
public class WorkshopGroupFragment extends Fragment implements WorkshopGroupView, View.OnClickListener {

    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.tviStart)
    TextView tviStart;
    @Bind(R.id.tviLocation)
    TextView tviLocation;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.rviWorkGroup)
    RecyclerView rviWorkGroup;
    @Bind(R.id.llaWorkGroup)
    LinearLayout llaWorkGroup;

    private OnNavigation mListener;
    private WorkshopGroupPresenter presenter;
    private UserEntity userEntity;
    private WorkshopGroupListener listener;
    private WorkshopGroupAdapter adapter;
    private WorkshopEntity workshopEntity;
    /**
     * idService through idSede are filled in onActivityCreated and read only by the save callback;
     * the adapter that fires that callback is created after they are set.
     */
    private String idService;
    private String idStudent;
    private String documento;
    private int idTaller;
    private int idSede;
    /**
     * Registered with the adapter in loadData. idGrupoTaller is the group the user chose, and
     * idSede is turned into a String for the presenter call.
     */
    private WorkshopGroupAdapter.OnItemClickSaveWorkshop onItemClickSaveWorkshop = new WorkshopGroupAdapter.OnItemClickSaveWorkshop() {
        @Override
        public void saveWorkshop(int idGrupoTaller) {
            presenter.registerWorkshop(idService, String.valueOf(idSede), idStudent, documento, idTaller, idGrupoTaller);
        }
    };

    public static WorkshopGroupFragment newInstance() {
        WorkshopGroupFragment fragment = new WorkshopGroupFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_workshop_group, container, false);
        // Binding must happen before initUI, which uses the bound fields.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new WorkshopGroupPresenter(this);
        workshopEntity = getArguments().getParcelable("WORKSHOP");
        // The stored user session supplies the student id and DNI sent with a registration.
        userEntity = PreferencesHelper.getUserSession(getActivity());

        idStudent = userEntity.getStudent_id();
        documento = userEntity.getStudent_dni();
        idTaller = workshopEntity.getIdTaller();
        idSede = workshopEntity.getSede().getIdSede();
        // The service id comes from the workshop's Sede and is passed to the presenter as text.
        idService = String.valueOf(workshopEntity.getSede().getIdServicio());

        if(workshopEntity != null) {
            tviTitleBar.setText(workshopEntity.getNombre());
            // Builds text of the form "Del <start> al <end>", with both dates formatted by
            // DateHelper.
            tviStart.setText("Del " +DateHelper.getSimpleDateMaterialT3(workshopEntity.getFechaInicio())
                    + " al "
                    + DateHelper.getSimpleDateMaterialT3(workshopEntity.getFechaFin()));
            tviLocation.setText(workshopEntity.getSede().getDireccion());
        }else{
            tviTitleBar.setVisibility(View.INVISIBLE);
        }

        // Runs last, so the adapter is built from the workshop read above and its save callback
        // sees the cached ids.
        loadData();
    }

    private void initUI(){
        // Selected state is what lets a TextView with marquee ellipsizing scroll a long title.
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);

        setupRecyclerView();
        setScreenPosition();
    }

    private void selectedCell() {
    }

    private void loadData() {
        // The adapter gets the workshop's group list. The save callback is registered before the
        // adapter is attached to the list.
        adapter = new WorkshopGroupAdapter(getActivity(), workshopEntity.getGrupos());
        adapter.selectItemWorkshop(onItemClickSaveWorkshop);
        rviWorkGroup.setAdapter(adapter);
    }

    private void setScreenPosition(){
        // On KITKAT and later the root layout gets 20dp of top padding; on older versions all
        // padding is zero.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaWorkGroup.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }else{
            llaWorkGroup.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView(){
        rviWorkGroup.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts must succeed. If the activity lacks either interface, a ClassCastException
        // with a message is thrown and attaching fails.
        try {
            listener = (WorkshopGroupListener) activity;
            mListener = (OnNavigation) activity;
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
    public void showLoading(boolean state) {

    }

    @Override
    public void workshopGroupSucces() {
        // getActivity is null once the fragment is detached, and then the result is dropped.
        // Otherwise the listener call is posted to the UI thread, so the presenter may call this
        // from a background thread.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.showMessageSuccess();
            }
        });
    }

    @Override
    public void isNotWorkshopGroupAvailability(String message) {
        // Same detach check and UI-thread posting as the success callback. The presenter's message
        // is passed to the listener unchanged.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                listener.showMessageNotWorkshop(message);
            }
        });
    }

    @Override
    public void workshopGroupError(Object object) {
        // Unlike the two callbacks above, this one calls the listener directly on the caller's
        // thread, with no detach check.
        showLoading(false);
        listener.showMessageError();
    }

    @Override
    public void workshopGroupServerError(Object object) {

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it finishes the whole host activity.
        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }

    /**
     * Implemented by the host activity to show the outcome of a registration.
     * showMessageNotWorkshop receives the text the presenter supplied.
     */
    public interface WorkshopGroupListener {
        void showMessageSuccess();

        void showMessageError();

        void showMessageNotWorkshop(String msj);
    }
}
