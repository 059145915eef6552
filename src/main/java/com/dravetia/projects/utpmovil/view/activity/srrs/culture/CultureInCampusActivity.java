/*
 * Hosts CultureInCampusFragment in flaContent, handing it the launching intent's extras as its
 * arguments when there are any. The remaining navigation methods either do nothing or defer to the
 * base activity.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.culture;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.fragments.srrs.culture.CultureInCampusFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

public class CultureInCampusActivity extends BaseAppCompat implements OnNavigation{


    /**
     * Built when the activity object is created, before onCreate, so its arguments are attached
     * only later in initUI.
     */
    private CultureInCampusFragment cultureInCampusFragment = CultureInCampusFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_culture_campus);
        ButterKnife.bind(this);

        initUI();
    }


    private void initUI() {
        Bundle bundle  = getIntent().getExtras();
        // If the intent carries no extras, getExtras returns null and the fragment is added
        // without arguments.
        changeFragment(bundle,cultureInCampusFragment,"cultureInCampusFragment");
    }


   /* *********************************************************************************
                                   INTERFACES OnNavigation
   ************************************************************************************/
    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {

        if(bundle != null){
            fragment.setArguments(bundle);
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // replace swaps out any fragment already in flaContent, and commit applies the change
        // asynchronously.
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
