/*
 * Shows the in-campus tablet lookup screen by placing one TabletInCampusFragment, created in the
 * constructor, into the flaContent container with the launching intent's extras as its arguments.
 * The activity adds nothing else of its own: navigation calls go straight to the base class, and
 * selectItem does nothing.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.tablet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.fragments.srrs.tablet.TabletInCampusFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

/**
 * Actividad para La Interfaz Gráfica de Consulta de Tabletas Dentro del Campus UTP
 */
public class TabletInCampusActivity extends BaseAppCompat implements OnNavigation {
    private static final String TAG = TabletInCampusActivity.class.getSimpleName();
    private TabletInCampusFragment tabletInCampusFragment;
    private Dialog dialog;
    private OnDialogListener onDialogListener;

    public TabletInCampusActivity() {
        // Built together with the activity object, so this same fragment instance is the one
        // attached in initUI.
        tabletInCampusFragment = TabletInCampusFragment.newInstance();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablet_campus);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        changeFragment(bundle, tabletInCampusFragment, "tabletInCampusFragment");
    }

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String title) {
        // Without extras, the fragment keeps whatever arguments it already had.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace clears the container and commits without a back-stack entry, so Back leaves the
        // activity instead of undoing this transaction.
        fragmentManager.beginTransaction().replace(R.id.flaContent, fragment, title).commit();
    }

    @Override
    public void nextActivity(Class<?> activity, boolean notDestroy) {
        super.nextActivity(activity, notDestroy);
    }

    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {
        super.nextData(activity, bundle, notDestroy);
    }
}
