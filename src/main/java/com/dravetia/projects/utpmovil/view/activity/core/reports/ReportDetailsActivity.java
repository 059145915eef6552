/*
 * Lists six fixed report categories and opens the notification screen for the one tapped. onCreate
 * builds the list, attaches it to the RecyclerView through a vertical linear layout and an
 * adapter, then installs the back-arrow and item-touch handlers and adjusts the header padding.
 * setListData must run before loadAdapter, since the adapter is handed the list when it is built.
 */
package com.dravetia.projects.utpmovil.view.activity.core.reports;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.ReportsEntity;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.adapters.core.ReportsAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportDetailsActivity extends BaseAppCompat implements View.OnClickListener {

    @Bind(R.id.rviReports)
    RecyclerView rviReports;
    @Bind(R.id.llaHeaderUtp)
    LinearLayout llaHeaderUtp;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;

    private ReportsAdapter reportsAdapter;
    private ArrayList<ReportsEntity> reportsEntityArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        ButterKnife.bind(this);
        setListData();
        loadAdapter();
        initUI();
        setScreenPosition();
    }

    private void initUI() {
        iviBackBar.setOnClickListener(this);
        // Item taps are caught by a touch listener rather than by the adapter; the position it
        // reports indexes the same list given to the adapter, so the two must stay in step.
        rviReports.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle mBundle = new Bundle();
                // The chosen entity travels under the key "reportDetail", and the cast requires
                // ReportsEntity to be Serializable. Tapping "Aula", at position 1, sends the
                // entity named "Aula".
                mBundle.putSerializable("reportDetail", (Serializable) reportsEntityArrayList.get(position));
                nextData(ReportNotificationActivity.class, mBundle, true);
            }
        }));
    }

    private void loadAdapter() {
        // A default LinearLayoutManager lays the items out in one vertical column.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rviReports.setLayoutManager(llm);

        ReportsAdapter reportsAdapter = new ReportsAdapter(this, reportsEntityArrayList);
        rviReports.setAdapter(reportsAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so any other id falls through and
        // nothing happens.
        switch (v.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
        }
    }

    /**
     * Builds an entity with only its name set; its other fields keep whatever ReportsEntity
     * defaults to.
     */
    private ReportsEntity fillDataList(String reportCategory) {
        ReportsEntity reportsEntity = new ReportsEntity();
        reportsEntity.setName(reportCategory);
        return reportsEntity;
    }

    private void setListData() {
        // Insertion order is display order, so each list index equals the tapped position.
        reportsEntityArrayList = new ArrayList<>();
        reportsEntityArrayList.add(fillDataList("Profesor"));
        reportsEntityArrayList.add(fillDataList("Aula"));
        reportsEntityArrayList.add(fillDataList("Computadora"));
        reportsEntityArrayList.add(fillDataList("Proyector"));
        reportsEntityArrayList.add(fillDataList("Carpetas"));
        reportsEntityArrayList.add(fillDataList("Otros"));
    }

    private void setScreenPosition() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Do something for 19 and above versions
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            // do something for phones running an SDK before KitKat
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }

    }
}
