/*
 * Shows the report alerts screen. onCreate inflates the layout, binds the header and back arrow,
 * shifts the header down on newer Android releases and makes the back arrow close the screen. The
 * view fields are usable only after ButterKnife.bind, so both helpers run after it.
 */
package com.dravetia.projects.utpmovil.view.activity.core.reports;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;

public class ReportAlertsActivity extends BaseAppCompat {

    @Bind(R.id.llaHeaderUtp)
    LinearLayout llaHeaderUtp;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;

    private Intent intent;
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_alerts);
        ButterKnife.bind(this);
        setScreenPosition();
        initUI();
    }

    private void initUI() {
        intent = getIntent();

        // finish() closes only this activity, returning to whatever started it.
        iviBackBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {

        super.onResume();
    }

    private void setScreenPosition() {

        // On API 19 and above the header gets 30dp of top padding, converted to pixels by dpToPx;
        // older releases get zero on all sides, which replaces any padding set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Do something for 19 and above versions
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            // do something for phones running an SDK before KitKat
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }
}
