/*
 * Shows the dates on which a group room can be booked, one date per swipeable page. onCreate binds
 * the views, shows the loading view and calls initUI, which reads the room details and the date
 * list from the launching intent's extras. If there is at least one date, setupViewPager builds a
 * GroupRoomDateAdapter from those values, attaches it to the pager and page indicator, and hides
 * the loading view. If there are none, a not-found message appears instead. The back icon in the
 * title bar closes the screen.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.grouproom;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.utils.SimpleViewPagerIndicator;
import com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom.GroupRoomDateAdapter;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;

public class GroupRoomDateActivity extends BaseAppCompat implements OnNavigation, View.OnClickListener {

    /**
     * These fields are filled by the ButterKnife binder and stay null until ButterKnife.bind runs
     * in onCreate.
     */
    @Bind(R.id.page_indicator)              SimpleViewPagerIndicator pageIndicator;
    @Bind(R.id.viPaDate)                    ViewPager viPaDate;
    @Bind(R.id.llaGroupRoomDate)            RelativeLayout llaGroupRoomDate;
    @Bind(R.id.tviTitleBar)                 TextView tviTitleBar;
    @Bind(R.id.iviBackBar)                  ImageView iviBackBar;
    @Bind(R.id.llaNotFound)                 LinearLayout llaNotFound;
    @Bind(R.id.textViewMessage)             TextView textViewMessage;
    @Bind(R.id.vieLoading)                  View vieLoading;

    private FragmentPagerAdapter adapterViewPager;
    /**
     * Set only in initUI, from the "DATE_LIST" extra. Each entry becomes one page of the adapter.
     */
    private ArrayList<String> datesList;
    private int idServicio;
    private int idSede;
    private int idBiblioteca;
    private int idSala;
    private String nameSede;
    private String nameBiblioteca;
    private String nameSala;
    private int canMax;
    private int canMin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_room_date);
        ButterKnife.bind(this);

        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        // The loading view is shown before initUI so that it stays up until one of initUI's two
        // branches hides it.
        showLoading(true);
        initUI();
    }

    private void initUI() {
        setScreenPosition();
        tviTitleBar.setText("Reserva de salas grupales");

        // The launching intent must carry extras, because bundle is used with no null check. A
        // missing int key reads as 0 and a missing string key reads as null.
        Bundle bundle = this.getIntent().getExtras();
        datesList = bundle.getStringArrayList("DATE_LIST");
        idServicio = bundle.getInt("ID_SERVICIO");
        idSede = bundle.getInt("ID_SEDE");
        idBiblioteca = bundle.getInt("ID_BIBLIOTECA");
        idSala = bundle.getInt("ID_SALA");
        nameSede = bundle.getString("NAME_SEDE");
        nameBiblioteca = bundle.getString("NAME_BIBLIOTECA");
        nameSala = bundle.getString("NAME_SALA");
        canMax = bundle.getInt("MAX");
        canMin = bundle.getInt("MIN");

        // A null list and an empty list both take the not-found branch. For example, an extra
        // holding zero dates shows R.string.not_found_default and hides the loading view.
        if (datesList != null && datesList.size() > 0) {
            setupViewPager();

        } else {
            textViewMessage.setText(getResources().getString(R.string.not_found_default));
            llaNotFound.setVisibility(View.VISIBLE);
            showLoading(false);
        }
    }

    private void setupViewPager() {

        adapterViewPager = new GroupRoomDateAdapter(getSupportFragmentManager(), idServicio, idSede, nameSede, idBiblioteca,
                nameBiblioteca, idSala, nameSala, canMax, canMin, datesList);
        viPaDate.setAdapter(adapterViewPager);

        // Looks up the same page_indicator view that is already bound to the field, links it to
        // the pager, and refreshes it so that it matches the adapter's pages.
        SimpleViewPagerIndicator pageIndicator = (SimpleViewPagerIndicator) findViewById(R.id.page_indicator);
        pageIndicator.setViewPager(viPaDate);
        pageIndicator.notifyDataSetChanged();
        showLoading(false);
    }

    @Override
    public void selectItem(int item) {
    }

    private void setScreenPosition() {
        // On API 19 and above the root layout gets 20 dp of top padding; below that, all padding
        // is zero.
        if (Build.VERSION.SDK_INT >= 19) {
            llaGroupRoomDate.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaGroupRoomDate.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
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

    @Override
    public void onClick(View v) {
        // Only the back icon is handled. Clicks from any other view fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
        }
    }

    public void showLoading(final boolean state) {
        // Going through runOnUiThread lets callers on any thread toggle the loading view; on the
        // main thread the runnable runs at once. GONE, rather than INVISIBLE, means the hidden
        // view takes up no space.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });
    }
}
