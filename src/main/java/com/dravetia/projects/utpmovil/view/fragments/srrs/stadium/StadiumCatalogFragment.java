/*
 * Lists the stadiums of a campus and leads to choosing a date for one of them. onActivityCreated
 * reads "ID_CAMPUS" and "ID_SERVICE" from the arguments, creates the presenter and requests the
 * catalog. stadiumCatalogSuccess either fills the list or shows the not-found panel. Tapping a
 * stadium stores its details in fields and asks the presenter for its dates. stadiumDateSuccess
 * then passes those stored details and the dates through OnNavigation to StadiumDateActivity. The
 * stored selection is shared state, so a date response is only meaningful after a tap has filled
 * those fields.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.StadiumEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCatalogResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.stadium.StadiumCatalogPresenter;
import com.dravetia.projects.utpmovil.view.activity.srrs.stadium.StadiumDateActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.stadium.StadiumListAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumCatalogView;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter's catalog and date callbacks, and as the click listener for
 * the back icon.
 */
public class StadiumCatalogFragment extends Fragment implements StadiumCatalogView, View.OnClickListener {

    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.llaStadiumCat)
    RelativeLayout llaStadiumCat;
    @Bind(R.id.rviStadiumCat)
    RecyclerView rviStadiumCat;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.llaNotFound)
    LinearLayout llaNotFound;
    @Bind(R.id.textViewMessage)
    TextView textViewMessage;

    private StadiumListAdapter adapter;
    private OnNavigation mListener;
    private StadiumCatalogPresenter presenter;
    /**
     * idCampus and idService come from the arguments and stay 0 when none are given. The other
     * four are filled by each stadium tap and are read later by selectedCell.
     */
    private int idCampus, idService, idPolideportivo, idSede, canMin, canMax;
    private String tipoDeporte, nameSede;
    private Dialog dialog;
    /**
     * Holds the dates from the most recent date response.
     */
    private ArrayList<String> datesList;
    private OnDialogListener onDialogListener;
    private StadiumCatalogListener listener;

    /**
     * Creates the fragment without arguments, so idCampus and idService stay 0 unless the caller
     * sets "ID_CAMPUS" and "ID_SERVICE" before adding it.
     */
    public static StadiumCatalogFragment newInstance() {
        StadiumCatalogFragment fragment = new StadiumCatalogFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stadium_catalog, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is fixed text here, not taken from the arguments.
        tviTitleBar.setText("Reserva de polideportivo");
        if (getArguments() != null) {
            // getInt returns 0 when a key is absent, so a missing campus id turns into a request
            // for campus 0.
            idCampus = getArguments().getInt("ID_CAMPUS");
            idService = getArguments().getInt("ID_SERVICE");
        }
        // The presenter must exist before loadData, which calls it.
        presenter = new StadiumCatalogPresenter(this);
        loadData();
    }

    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        setScreenPosition();
        setupRecyclerView();
    }

    /**
     * The adapter passes canMax before canMin. The selection is saved before the request because
     * stadiumDateSuccess receives only the dates. For example, a tap with idSede 3 and
     * idPolideportivo 7 calls getDateStadium(3, 7), and the bundle later built from the fields
     * carries ID_SEDE 3 and ID_POLIDEPORTIVO 7.
     */
    private StadiumListAdapter.OnItemClickStadium onItemClickStadium = new StadiumListAdapter.OnItemClickStadium() {
        @Override
        public void selectStadium(int idPolideportivo, int idSede, String nameSede, String tipo, int canMax, int canMin) {
            StadiumCatalogFragment.this.idPolideportivo = idPolideportivo;
            StadiumCatalogFragment.this.idSede = idSede;
            StadiumCatalogFragment.this.tipoDeporte = tipo;
            StadiumCatalogFragment.this.nameSede = nameSede;
            StadiumCatalogFragment.this.canMax = canMax;
            StadiumCatalogFragment.this.canMin = canMin;
            showLoading(true);
            presenter.getDateStadium(idSede, idPolideportivo);
        }
    };

    /**
     * Packs the dates, the service id and the saved selection under fixed keys, then asks the host
     * to open StadiumDateActivity with them.
     */
    private void selectedCell(ArrayList<String> datesList) {
        Bundle args = new Bundle();
        args.putStringArrayList("DATE_LIST", datesList);
        args.putInt("ID_SERVICIO", idService);
        args.putInt("ID_SEDE", idSede);
        args.putString("NAME_SEDE", nameSede);
        args.putInt("ID_POLIDEPORTIVO", idPolideportivo);
        args.putInt("CAN_MAX", canMax);
        args.putInt("CAN_MIN", canMin);
        args.putString("TIPO_DEPORTE", tipoDeporte);
        mListener.nextData(StadiumDateActivity.class, args, true);
    }

    private void loadData() {
        // The loader stays visible until one of the catalog callbacks hides it.
        showLoading(true);
        presenter.getStadiumCatalog(idCampus);
    }

    private void setScreenPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaStadiumCat.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaStadiumCat.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView() {
        rviStadiumCat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Draws a divider between the vertical rows.
        rviStadiumCat.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // If the context does not implement OnNavigation, both listeners stay null. If it
        // implements OnNavigation but not StadiumCatalogListener, this cast throws
        // ClassCastException.
        if (context instanceof OnNavigation) {
            mListener = (OnNavigation) context;
            listener = (StadiumCatalogListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void stadiumCatalogSuccess(final StadiumCatalogResponse stadiumCatalogResponse) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<StadiumEntity> stadiumList = stadiumCatalogResponse.getData().getPolideportivos();
                // For an empty list no adapter is set. The loader is hidden and the not-found
                // panel shows the default message.
                if (stadiumList.size() > 0) {
                    adapter = new StadiumListAdapter(getActivity(), stadiumList);
                    adapter.selectItemStadium(onItemClickStadium);
                    rviStadiumCat.setAdapter(adapter);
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
    public void stadiumDateSuccess(final Object object) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                // Assumes the presenter passes an ArrayList of strings; this unchecked cast is
                // only checked when the elements are used.
                datesList = (ArrayList<String>) object;
                selectedCell(datesList);
            }
        });
    }

    @Override
    public void stadiumCatalogError(final Object object) {
        // Unlike the success path, this runs on the calling thread without posting to the UI
        // thread. It does nothing once the fragment is detached.
        if(getActivity() == null){
            return;
        }
        showLoading(false);
        // Hides the list as well, so stadiums shown earlier disappear behind the not-found panel.
        rviStadiumCat.setVisibility(View.GONE);
        textViewMessage.setText(getResources().getString(R.string.not_found_default));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void stadiumServerError(final Object object) {

    }

    @Override
    public void showLoading(final boolean state) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int stateVisibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(stateVisibility);
            }
        });
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                // Finishes the host activity rather than popping this fragment.
                getActivity().finish();
                break;
        }
    }

    /**
     * The host activity must implement this interface as well, because onAttach casts the context
     * to it whenever the context is an OnNavigation.
     */
    public interface StadiumCatalogListener {
        void showMessageNotDate(String message);
    }

}
