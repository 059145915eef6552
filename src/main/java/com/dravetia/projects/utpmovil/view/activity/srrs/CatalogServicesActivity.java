/*
 * Hosts the service catalog screen: on creation it inflates its layout, binds views and places one
 * CatalogServicesFragment into the flaContent container. Navigation requests come back through the
 * OnNavigation methods, where changeFragment swaps the container content and the activity-launch
 * methods defer to the base activity.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.fragments.srrs.CatalogServicesFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

public class CatalogServicesActivity extends BaseAppCompat implements OnNavigation{
    /**
     * Created along with the activity, before onCreate runs, so initUI always shows this same
     * instance.
     */
    private CatalogServicesFragment catalogServicesFragment = CatalogServicesFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog_services);
        ButterKnife.bind(this);

        initUI();
    }


    private void initUI() {
        // A null bundle means no arguments are set on the fragment here.
        changeFragment(null,catalogServicesFragment,"catalogServicesFragment");
    }

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {

        if(bundle != null){
            fragment.setArguments(bundle);
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes whatever fragment sits in flaContent before adding this one, and commit
        // only schedules the transaction, so the swap happens after this method returns.
        fragmentManager.beginTransaction().replace(R.id.flaContent, fragment, tag).commit();
    }

    @Override
    public void nextActivity(Class<?> activity, boolean finish) {
        super.nextActivity(activity,finish);
    }

    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {
        super.nextData(activity,bundle,notDestroy);
    }
}
