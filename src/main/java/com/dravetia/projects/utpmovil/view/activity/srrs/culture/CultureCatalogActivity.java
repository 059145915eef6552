/*
 * Shows the culture event catalog for one campus as tabs over a ViewPager. initUI reads ID_CAMPUS
 * and ID_SERVICE from the launching intent, shows the loading view and asks
 * CultureCatalogPresenter for the catalog; the presenter answers through the CultureCatalogView
 * callbacks. A non-empty result fills a CultureCatalogEventAdapter and links the tabs to the
 * pager, while an empty list or an error hides the pager and shows the not-found message.
 * showLoading and cultureCatalogSuccess post their view changes with runOnUiThread.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.culture;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.dravetia.projects.utpmovil.model.entity.srrs.CultureEventEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.culture.CultureCatalogPresenter;
import com.dravetia.projects.utpmovil.view.adapters.srrs.culture.CultureCatalogEventAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.culture.CultureCatalogView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;

public class CultureCatalogActivity extends BaseAppCompat implements CultureCatalogView,OnNavigation,
        View.OnClickListener{

    /**
     * Left package-visible so the view binder in this package can assign them during
     * ButterKnife.bind.
     */
    @Bind(R.id.tabsEvents)TabLayout tabsEvents;
    @Bind(R.id.viPaEvents) ViewPager viewPager;
    @Bind(R.id.tviTitleBar)TextView tviTitleBar;
    @Bind(R.id.iviBackBar)ImageView iviBackBar;
    @Bind(R.id.vieLoading)View vieLoading;
    @Bind(R.id.llaCultureCatalog)LinearLayout llaCultureCatalog;
    @Bind(R.id.llaNotFound)LinearLayout llaNotFound;
    @Bind(R.id.textViewMessage)TextView textViewMessage;

    // PRESENTER
    private CultureCatalogPresenter presenter;

    // ADAPTER
    private CultureCatalogEventAdapter adapter;

    // PARAMS
    private int idCampus;
    private int idService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_culture_catalog);
        ButterKnife.bind(this);
        // Created after binding and before initUI, which uses it immediately.
        presenter = new CultureCatalogPresenter(this);

        initUI();
    }

    private void initUI() {

        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        setScreenPosition();
        Bundle bundle = this.getIntent().getExtras();
        // getInt returns 0 for a missing key, so an absent extra yields campus or service id 0.
        idCampus = bundle.getInt("ID_CAMPUS");
        idService = bundle.getInt("ID_SERVICE");
        tviTitleBar.setText("Nuestras actividades");
        showLoading(true);
        // The request is made only after the loading view is shown, so the success or error
        // callback is what hides it again.
        presenter.getCultureCatalog(idCampus);
    }

    private void setScreenPosition() {
        // On KitKat and newer the catalog layout gets a 20 dp top padding; older versions get no
        // padding at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaCultureCatalog.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        } else {
            llaCultureCatalog.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        }
    }

    /* *********************************************************************************
                             INTERFACES CultureCatalogView
   ************************************************************************************/
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void cultureCatalogSuccess(final ArrayList<CultureEventEntity> dataEvent) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // An empty list takes the else branch and shows the same not-found view as
                // cultureCatalogError.
                if(dataEvent.size() > 0){
                    // Adapter
                    adapter = new CultureCatalogEventAdapter(getContext(),idService,dataEvent,getSupportFragmentManager());
                    viewPager.setAdapter(adapter);
                    tabsEvents.setupWithViewPager(viewPager);

                    // More than three tabs switch the TabLayout to scrollable mode; with three or
                    // fewer the default mode is kept.
                    if (adapter.getCount() > 3) {
                        tabsEvents.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }
                }else {
                    viewPager.setVisibility(View.GONE);
                    textViewMessage.setText(getResources().getString(R.string.not_found_eventos));
                    llaNotFound.setVisibility(View.VISIBLE);
                }
                showLoading(false);
            }
        });
    }

    @Override
    public void cultureCatalogError(Object object) {
        // Shows the same not-found message as an empty catalog.
        showLoading(false);
        viewPager.setVisibility(View.GONE);
        textViewMessage.setText(getResources().getString(R.string.not_found_eventos));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void cultureCatalogServerError(Object object) {

    }

    /* *********************************************************************************
                                 INTERFACES
   ************************************************************************************/

    // LOADING
    @Override
    public void showLoading(final boolean state) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true maps to VISIBLE and false to GONE, so the hidden loader takes no layout
                // space.
                int state_visibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(state_visibility);

            }
        });
    }

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {

    }

    @Override
    public void nextActivity(Class<?> activity, boolean finish) {
        super.nextActivity(activity,finish);
    }

    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {
        super.nextData(activity,bundle,notDestroy);
    }

    @Override
    public void onClick(View v) {

        // Only the back arrow is registered with this listener in initUI, and it closes the
        // activity.
        switch (v.getId()){
            case R.id.iviBackBar:
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after the superclass fills it drops all saved view and fragment
        // state, so a recreated activity builds its screen again through initUI without restored
        // fragments.
        outState.clear();
    }
}
