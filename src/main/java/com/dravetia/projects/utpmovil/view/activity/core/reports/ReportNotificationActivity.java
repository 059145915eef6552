/*
 * Runs the report notification screen, where the user types notes and confirms. onCreate binds the
 * views, routes back-arrow and accept clicks to onClick, attaches a live character counter to the
 * notes field and pads the top controls on newer Android releases. Accepting shows a report dialog
 * from MessageDialog; back closes the screen.
 */
package com.dravetia.projects.utpmovil.view.activity.core.reports;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.utils.MessageDialog;

public class ReportNotificationActivity extends BaseAppCompat implements View.OnClickListener {


    @Bind(R.id.eteNotes)
    EditText eteNotes;
    @Bind(R.id.tviCharacterCounter)
    TextView tviCharacterCounter;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.tviAccept)
    TextView tviAccept;
    @Bind(R.id.tviMessage)
    TextView tviMessage;

    /**
     * Holds the most recent dialog; each accept tap creates and shows a fresh one, replacing this
     * reference.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_notification);
        ButterKnife.bind(this);
        initUI();
        countEteLenght();
        setScreenPosition();
    }

    private void countEteLenght() {
        eteNotes.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit and writes the current length against a fixed 500, e.g. 12
            // characters give "12/500"; until the first edit, the counter shows whatever text the
            // layout sets.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tviCharacterCounter.setText(String.valueOf(s.length()) + "/500");
            }
        });
    }

    private void initUI() {
        iviBackBar.setOnClickListener(this);
        tviAccept.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The activity is the single listener for both controls, so the view id picks the action;
        // other ids do nothing.
        switch (v.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
            case R.id.tviAccept:
                dialog = new MessageDialog().onReportDialog(this);
                dialog.show();
                break;
        }
    }

    private void setScreenPosition() {

        // API 19 and above move the back arrow, message and accept controls down with 30dp of top
        // padding; older releases reset all three to zero padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Do something for 19 and above versions
            iviBackBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
            tviMessage.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
            tviAccept.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            // do something for phones running an SDK before KitKat
            iviBackBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
            tviAccept.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
            tviMessage.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }
}
