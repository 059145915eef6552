/*
 * Shows the campuses where one culture service is offered and opens that service's catalog when a
 * campus row is tapped. `onCreateView` inflates and binds the layout and sets up the list.
 * `onActivityCreated` then reads the service from the arguments, builds the presenter and starts
 * the load. The presenter reports back through the success or error callbacks, which fill the list
 * or show a not-found message. The `service`, `campustAdapter` and `mListener` fields link these
 * steps: they are set by arguments, by the success callback and by attach respectively, and row
 * taps read all three.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.CatalogServicesEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.culture.CultureCampusResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.culture.CultureInCampusPresenter;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.srrs.culture.CultureCatalogActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.culture.CultureCampustAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.culture.CultureInCampusView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

public class CultureInCampusFragment extends Fragment implements CultureInCampusView, View.OnClickListener {

    @Bind(R.id.llaCulInCamp)
    LinearLayout llaCulInCamp;
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.rviCulInCamp)
    RecyclerView rviCulInCamp;
    @Bind(R.id.llaNotFound)
    LinearLayout llaNotFound;
    @Bind(R.id.textViewMessage)
    TextView textViewMessage;
    @Bind(R.id.vieLoading)
    View vieLoading;
    /**
     * Parceled under the key "CATALOG_SERVICES". It supplies the title and the service id passed
     * on row taps.
     */
    private CatalogServicesEntity service;
    /**
     * Host activity, held between onAttach and onDetach.
     */
    private OnNavigation mListener;
    private CultureInCampusPresenter presenter;
    /**
     * Created only when a non-empty campus list arrives. Until then, row taps have no adapter to
     * read ids from.
     */
    private CultureCampustAdapter campustAdapter;

    public CultureInCampusFragment() {
    }

    public static CultureInCampusFragment newInstance() {
        CultureInCampusFragment fragment = new CultureInCampusFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_culture_campus, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are optional, so a missing bundle leaves `service` null and the default title
        // untouched.
        Bundle extra = getArguments();
        if (extra != null) {
            service = (CatalogServicesEntity) extra.getParcelable("CATALOG_SERVICES");
        }
        if (service != null) {
            tviTitleBar.setText(service.getNombre());
        }
        // The presenter is built only after the view is bound and the title set. Its callbacks
        // therefore touch views that already exist.
        presenter = new CultureInCampusPresenter(this);
        loadData();
    }

    /**
     * Runs from onCreateView right after binding, because every step here uses the bound views.
     */
    private void initUI() {
        // Selecting the title TextView lets it scroll a long name when its layout uses marquee
        // ellipsizing.
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);

        setScreenPosition();

        setupRecyclerView();
        // Taps are detected by a touch listener on the RecyclerView and not inside the adapter.
        // That is why the position, not a row object, reaches selectedCell.
        rviCulInCamp.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        selectedCell(position);
                    }
                })
        );
    }

    /**
     * Packs the campus id for the tapped row and the id of the current service into a bundle. The
     * host activity then opens CultureCatalogActivity with it. For example, tapping row 2 sends
     * the adapter's id for position 2 under "ID_CAMPUS".
     */
    private void selectedCell(int position) {
        int id_campus = campustAdapter.getIdCampus(position);
        int id_service = service.getIdServicio();

        Bundle bundle = new Bundle();
        bundle.putInt("ID_CAMPUS", id_campus);
        bundle.putInt("ID_SERVICE", id_service);
        mListener.nextData(CultureCatalogActivity.class, bundle, true);
    }

    /**
     * The loading view is shown before the request, and each callback path that reaches the list
     * or error handling hides it again.
     */
    private void loadData() {
        showLoading(true);
        presenter.getCultureInCampus();
    }

    /**
     * On KitKat (API 19) and above the root layout gets 20 dp of top padding, converted to pixels
     * by ScreenUtils. Older versions get no padding at all.
     */
    private void setScreenPosition() {
        int android_version = android.os.Build.VERSION.SDK_INT;
        if (android_version >= Build.VERSION_CODES.KITKAT) {
            llaCulInCamp.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(20),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        } else {
            llaCulInCamp.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView() {
        rviCulInCamp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Rows are separated by a custom drawable instead of the platform's default divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        rviCulInCamp.addItemDecoration(dividerItemDecoration);
    }


    /**
     * Fails fast if the host is not an OnNavigation. The rethrown message names the expected
     * interface differently from the type actually cast to.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }

    /**
     * The result may arrive off the main thread, so the list work is posted to the UI thread. It
     * is skipped entirely once the fragment has no activity.
     */
    @Override
    public void cultureInCampusSuccess(final Object object) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CultureCampusResponse response = (CultureCampusResponse) object;
                    List<CampusSrrsEntity> list = response.getData().getCampus();
                    // An empty campus list gets no adapter. It shows the default not-found text in
                    // its own panel, and the RecyclerView stays as it was.
                    if (list.size() > 0) {
                        campustAdapter = new CultureCampustAdapter(getActivity(), list);
                        rviCulInCamp.setAdapter(campustAdapter);
                        showLoading(false);
                    } else {
                        showLoading(false);
                        textViewMessage.setText(CultureInCampusFragment.this.getResources().getString(R.string.not_found_default));
                        llaNotFound.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Unlike the empty-list case, this path also removes the RecyclerView from layout before it
     * shows the not-found panel.
     */
    @Override
    public void cultureInCampusError(Object object) {
        showLoading(false);
        rviCulInCamp.setVisibility(View.GONE);
        textViewMessage.setText(CultureInCampusFragment.this.getResources().getString(R.string.not_found_default));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void cultureInCampusServerError(Object object) {

    }

    /**
     * Returns silently when detached. Otherwise the visibility change is posted to the UI thread,
     * so callbacks on any thread can use this method. True maps to VISIBLE and false to GONE, so
     * the hidden loader takes no space.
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
                int valueVisibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(valueVisibility);
            }
        });
    }
}
