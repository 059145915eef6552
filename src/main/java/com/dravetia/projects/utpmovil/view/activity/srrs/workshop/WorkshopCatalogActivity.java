/*
 * Shows the full workshop catalog for a campus as a set of tabs over a ViewPager. onCreate binds
 * the views, creates the presenter with this activity as its view, and calls initUI. initUI reads
 * the campus and service ids from the intent extras, shows the loading view and asks the presenter
 * for that campus's catalog. The presenter answers through workshopCatalogSucces or
 * workshopCatalogError. A non-empty result builds a WorkshopCatalogAdapter and ties the tabs to
 * the pager, while an empty list or an error hides the pager and shows the not-found layout with a
 * message.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.workshop;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.workshop.WorkshopCatalogPresenter;
import com.dravetia.projects.utpmovil.view.adapters.srrs.workshop.WorkshopCatalogAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.workshop.WorkshopCatalogView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;

/**
 * Actividad para Administrar el Catálogo Completo de Talleres
 */
public class WorkshopCatalogActivity extends BaseAppCompat implements WorkshopCatalogView, OnNavigation,
        View.OnClickListener {

    @Bind(R.id.tabsWorkshop)
    TabLayout tabsWorkshop;
    @Bind(R.id.viPaWorkshop)
    ViewPager viPaWorkshop;
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.llaWorkCatalog)
    LinearLayout llaWorkCatalog;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.llaNotFound)
    LinearLayout llaNotFound;
    @Bind(R.id.textViewMessage)
    TextView textViewMessage;
    /**
     * Created in onCreate after ButterKnife.bind, so its callbacks find the view fields already
     * assigned.
     */
    private WorkshopCatalogPresenter presenter;
    private int idCampus;
    private int idService;


    private WorkshopCatalogAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshop_catalog);
        ButterKnife.bind(this);
        presenter = new WorkshopCatalogPresenter(this);
        initUI();
    }


    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        //INDICANDO LA POSICIÓN DE PANTALLA
        setScreenPosition();
        //INTANCIANDO Y LLENANDO VALORES
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras here; a missing key yields 0 rather than an error.
        idCampus = bundle.getInt("ID_CAMPUS");
        idService = bundle.getInt("ID_SERVICE");
        tviTitleBar.setText("Talleres");
        showLoading(true);
        // The loading view is shown before the request so that it covers the screen until one of
        // the catalog callbacks hides it.
        presenter.getWorkshopCatalog(idCampus);

    }
    private void setScreenPosition() {
        // From API level 19 the catalog layout gets 20dp of top padding; below that, all padding
        // is zero.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            llaWorkCatalog.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaWorkCatalog.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }
    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String title) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        int containerId = R.id.flaContent;
        fragmentManager.beginTransaction().replace(containerId, fragment, title).commit();
    }

    @Override
    public void nextActivity(Class<?> activity, boolean notDestroy) {
        super.nextActivity(activity, notDestroy);
    }

    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {
        super.nextData(activity, bundle, notDestroy);
    }

    @Override
    public void workshopCatalogSucces(final ArrayList<WorkshopEntity> dataWorkshop) {

        // The callback may arrive off the main thread, so all view changes are posted with
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dataWorkshop.size() > 0) {
                    showLoading(false);
                    adapter = new WorkshopCatalogAdapter(getContext(), dataWorkshop, getSupportFragmentManager());
                    viPaWorkshop.setAdapter(adapter);
                    tabsWorkshop.setupWithViewPager(viPaWorkshop);

                    // With more than three pages the tabs scroll instead of sharing the width. For
                    // example, a count of 4 switches to MODE_SCROLLABLE, while 3 keeps the default
                    // mode.
                    if (adapter.getCount() > 3){
                        tabsWorkshop.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }
                } else {
                    // An empty list is treated like a missing catalog: the pager is hidden and the
                    // not_found_default text is shown.
                    viPaWorkshop.setVisibility(View.GONE);
                    textViewMessage.setText(getResources().getString(R.string.not_found_default));
                    llaNotFound.setVisibility(View.VISIBLE);
                }
                showLoading(false);
            }
        });
    

    }

    @Override
    public void workshopCatalogError(Object object) {
        showLoading(false);
        viPaWorkshop.setVisibility(View.GONE);
        // Errors show the not_found_eventos text instead of the default not-found text.
        textViewMessage.setText(getResources().getString(R.string.not_found_eventos));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void workshopCatalogServerError(Object object) {

    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * SHOW LOADING
     * @param state
     */
    @Override
    public void showLoading(final boolean state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posting through runOnUiThread lets the presenter call this from any thread.
                int visibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the base class saved, including fragment state,
        // so nothing is restored when the activity is recreated.
        outState.clear();
    }
}
