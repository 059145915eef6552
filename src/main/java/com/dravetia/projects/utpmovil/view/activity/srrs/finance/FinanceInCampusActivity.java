/*
 * Shows the finance in-campus screen. On creation it inflates a layout with a content container
 * and places one FinanceInCampusFragment in it, giving that fragment the launching intent's extras
 * as its arguments. OnNavigation requests either swap the container through changeFragment or go
 * straight to the base class.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.finance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.fragments.srrs.finance.FinanceInCampusFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

public class FinanceInCampusActivity extends BaseAppCompat implements OnNavigation {

    /**
     * Created when the field is initialized, which happens before onCreate, so initUI always shows
     * this same fragment object.
     */
    private FinanceInCampusFragment financeInCampusFragment = FinanceInCampusFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_campus);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        // Extras are null when the intent carries none; changeFragment then skips setArguments,
        // and the fragment keeps whatever arguments it already had.
        changeFragment(bundle, financeInCampusFragment, "financeInCampusFragment");
    }

    @Override
    public void selectItem(int item) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes any fragment already in R.id.flaContent and adds the new one under the
        // given tag. commit only schedules the transaction, so the fragment is not attached yet
        // when this method returns.
        fragmentManager.beginTransaction()
                .replace(R.id.flaContent, fragment, tag)
                .commit();

    }

    @Override
    public void nextActivity(Class<?> nextClass, boolean doFinish) {
        super.nextActivity(nextClass, doFinish);
    }

    @Override
    public void nextData(Class<?> nextClass, Bundle bundle, boolean doFinish) {
        super.nextData(nextClass, bundle, doFinish);
    }
}
