/*
 * Shows the free hours of one group room on one date and passes the chosen hour on to the
 * reservation screen. newInstance packs the room ids, names, date and group-size limits into
 * arguments. onCreateView binds the views and prepares the list. onActivityCreated then unpacks
 * the arguments, reads the logged-in student and asks GroupRoomDatePresenter for the hours. The
 * presenter answers through the GroupRoomDateView callbacks, which post their view work to the
 * main thread with runOnUiThread. Tapping a row builds a bundle from the stored fields and that
 * row's hour and hands it to the host's OnNavigation.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

import android.app.Activity;
import android.os.Bundle;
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
import com.dravetia.projects.utpmovil.presenter.srrs.grouproom.GroupRoomDatePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.srrs.grouproom.GroupRoomReserveActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom.HoursGroupRoomAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomDateView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

public class GroupRoomDateFragment extends Fragment implements GroupRoomDateView, View.OnClickListener {

    /**
     * newInstance and onActivityCreated share these argument keys. selectedCell writes the same
     * key strings as literals for the next screen.
     */
    private static final String PARAM1 = "FECHA";
    private static final String PARAM2 = "ID_SERVICIO";
    private static final String PARAM3 = "ID_SEDE";
    private static final String PARAM4 = "ID_BIBLIOTECA";
    private static final String PARAM5 = "ID_SALA";
    private static final String PARAM6 = "NAME_SEDE";
    private static final String PARAM7 = "NAME_BIBLIOTECA";
    private static final String PARAM8 = "NAME_SALA";
    private static final String PARAM9 = "MAX"; // cantidad maxima pax sala
    private static final String PARAM10 = "MIN"; // cantidad minima pax sala

    /**
     * dateRoom keeps the date exactly as it was passed in, and it is what the screen shows and
     * forwards. dateRoomRequest is the form that DateHelper.getSimpleDateMaterialT2 derives from
     * it, and it is sent only with the hours request.
     */
    private String dateRoom;
    private String dateRoomRequest;
    private int idServicio;
    private int idSede;
    private int idBiblioteca;
    private int idSala;
    private String idStudent;
    private String nameSede;
    private String nameBiblioteca;
    private String nameSala;
    private int canMax;
    private int canMin;
    /**
     * Only groupRoomDateSuccess fills this list. selectedCell indexes it by the tapped row
     * position, which matches because the adapter is built from this same list.
     */
    private List<HoursAvailableEntity> horarios;
    private HoursGroupRoomAdapter hoursGroupRoomAdapter;
    private GroupRoomDatePresenter presenter;

    @Bind(R.id.tviDate)
    TextView tviDate;
    @Bind(R.id.rviHours)
    RecyclerView rviHours;
    @Bind(R.id.llaGroupRoomDate)
    LinearLayout llaGroupRoomDate;
    @Bind(R.id.vieLoading)
    View vieLoading;

    private OnNavigation mListener;

    /**
     * The values go into the arguments bundle instead of fields, so they survive the system
     * recreating the fragment. Nothing is read back until onActivityCreated.
     */
    public static GroupRoomDateFragment newInstance(int idServicio, int idSede, String nameSede,
                                                    int idBiblioteca, String nameBiblioteca,
                                                    int idSala, String nameSala, String date,
                                                    int canMax, int canMin) {
        GroupRoomDateFragment fragment = new GroupRoomDateFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1, date);
        args.putInt(PARAM2, idServicio);
        args.putInt(PARAM3, idSede);
        args.putInt(PARAM4, idBiblioteca);
        args.putInt(PARAM5, idSala);
        args.putString(PARAM6, nameSede);
        args.putString(PARAM7, nameBiblioteca);
        args.putString(PARAM8, nameSala);
        args.putInt(PARAM9, canMax);
        args.putInt(PARAM10, canMin);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_group_room_date, container,
                false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments, every field keeps its default (null strings, zero ids), and loadData
        // still sends the request with those values.
        if (getArguments() != null) {
            dateRoom = getArguments().getString(PARAM1);
            dateRoomRequest = DateHelper.getSimpleDateMaterialT2(dateRoom);
            idServicio = getArguments().getInt(PARAM2);
            idSede = getArguments().getInt(PARAM3);
            idBiblioteca = getArguments().getInt(PARAM4);
            idSala = getArguments().getInt(PARAM5);
            nameSede = getArguments().getString(PARAM6);
            nameBiblioteca = getArguments().getString(PARAM7);
            nameSala = getArguments().getString(PARAM8);
            canMax = getArguments().getInt(PARAM9);
            canMin = getArguments().getInt(PARAM10);
            // The session result is used without a null check, so a stored user session is needed
            // here. Its student id goes out with the hours request.
            final UserEntity usuario = PreferencesHelper.getUserSession(getActivity());
            idStudent = usuario.getStudent_id();
        }
        // The presenter is created only after the fields are filled, because loadData passes those
        // fields straight to it.
        presenter = new GroupRoomDatePresenter(this);
        loadData();
    }

    private void initUI(){
        setupRecyclerView();
        // The click helper reports the tapped row position, and selectedCell uses it to pick the
        // hour from horarios.
        rviHours.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GroupRoomDateFragment.this.selectedCell(position);
            }
        }));
    }

    /**
     * Adds START (the tapped slot's start time) and ENABLED (its getHoraHabiles value) to the
     * stored room context. Rows exist only after horarios and the adapter are set together, so the
     * index is always in range.
     */
    private void selectedCell(int position){
        final Bundle bundle = new Bundle();
        bundle.putInt("ID_BIBLIOTECA", idBiblioteca);
        bundle.putInt("ID_SERVICIO", idServicio);
        bundle.putInt("ID_SEDE", idSede);
        bundle.putInt("ID_SALA", idSala);
        bundle.putString("FECHA", dateRoom);
        bundle.putString("START", horarios.get(position).getHoraInicio());
        bundle.putInt("ENABLED", horarios.get(position).getHoraHabiles());
        bundle.putString("NAME_SEDE", nameSede);
        bundle.putString("NAME_BIBLIOTECA", nameBiblioteca);
        bundle.putString("NAME_SALA", nameSala);
        bundle.putInt("MAX", canMax);
        bundle.putInt("MIN", canMin);
        mListener.nextData(GroupRoomReserveActivity.class, bundle, true);
    }


    private void loadData(){
        // The spinner is switched off by the hours or by an error.
        showLoading(true);
        presenter.groupRoomHoursAvailable(idServicio, idSede, idBiblioteca, idSala, dateRoomRequest, idStudent);
    }

    private void setScreenPosition(){

    }

    /**
     * Vertical list with a custom divider drawable between rows.
     */
    private void setupRecyclerView(){
        rviHours.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final DividerItemDecoration mDividerItemDecoration;
        mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        rviHours.addItemDecoration(mDividerItemDecoration);
    }

    /**
     * The host activity must implement OnNavigation. Otherwise attaching fails with a
     * ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns early when the fragment is detached, since getActivity is then null. Otherwise it
     * casts the result to a list of HoursAvailableEntity and replaces any earlier adapter with a
     * new one on the main thread.
     */
    @Override
    public void groupRoomDateSuccess(final Object object) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tviDate.setText(dateRoom);
                horarios = (List<HoursAvailableEntity>) object;
                hoursGroupRoomAdapter = new HoursGroupRoomAdapter(getActivity(), horarios);
                rviHours.setAdapter(hoursGroupRoomAdapter);
                showLoading(false);
            }
        });
    }

    /**
     * Only hides the spinner. No message is shown, and the list is left untouched.
     */
    @Override
    public void groupRoomDateError(Object object) {
        showLoading(false);
    }

    @Override
    public void groupRoomServerError(Object object) {

    }

    /**
     * loadData and both result callbacks share this method. The detached check stops a late
     * response from touching views after the activity is gone. GONE rather than INVISIBLE means
     * the hidden spinner takes no layout space.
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
}
