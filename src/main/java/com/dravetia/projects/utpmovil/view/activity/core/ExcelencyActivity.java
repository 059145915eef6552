/*
 * Shows a course's grade simulator and turns its computed average into a message that the user can
 * share. onCreate reads the course from the "ENTITY" intent extra and the grade notes from
 * preferences, tints the header with the stored course colour, and fills SimulatorNotesLayout.
 * When the simulator reports an average through calculationPerformed, loadMessage asks a server
 * adapter path for a message for that average, sending the stored session id as a header. The
 * reply is shown in a share dialog built from uiHelper and share. uiHelper is created in onCreate,
 * and the lifecycle overrides forward their calls to it.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.gson.Gson;
import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.BundleGradeNoteEntity;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.MessageEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NoteComponentEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.core.MotivatingMessageResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.utils.Share;
import com.dravetia.projects.utpmovil.view.adapters.core.GradeNotesAdapter;
import com.dravetia.projects.utpmovil.view.components.simulator.OnSimulatorListener;
import com.dravetia.projects.utpmovil.view.components.simulator.SimulatorNotesLayout;
import com.dravetia.projects.utpmovil.view.core.ExcelencyView;
import com.ralsalor.wlclient.api.WLClient;
import com.ralsalor.wlclient.api.WLFailResponse;
import com.ralsalor.wlclient.api.WLResourceRequest;
import com.ralsalor.wlclient.api.WLResponse;
import com.ralsalor.wlclient.api.WLResponseListener;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.ParseException;

public class ExcelencyActivity extends BaseAppCompat implements View.OnClickListener, ExcelencyView, OnSimulatorListener {

    private static final String TAG = "ExcelencyActivity";
    /**
     * Filled by ExcelencyActivity$$ViewBinder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.llaHeaderUtp)
    LinearLayout llaHeaderUtp;
    @Bind(R.id.rlayContent)
    RelativeLayout rlayContent;

    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.iviIcon)
    ImageView iviIcon;
    @Bind(R.id.llaySimulator)
    SimulatorNotesLayout llaySimulator;
    @Bind(R.id.tviGrade)
    TextView tviGrade;
    @Bind(R.id.tviCycle)
    TextView tviCycle;
    @Bind(R.id.vLoading)
    View vLoading;


    private GradeNotesAdapter gradeNotesAdapter;
    private GradeEntity gradeEntity;
    private BundleGradeNoteEntity bundleGradeNoteEntity;
    /**
     * Starts as an empty list and is replaced in loadData by the list stored in preferences.
     */
    private List<NoteComponentEntity> typeNotesEntityList = new ArrayList<>();

    /**
     * Created in onCreate, then fed onSaveInstanceState, onPause, onDestroy and onActivityResult
     * so share dialog calls can follow the activity lifecycle.
     */
    private UiLifecycleHelper uiHelper;
    private RecyclerView.LayoutManager mLayoutManager;

    private Share share;
    /**
     * Holds the most recently opened share dialog and is reassigned each time onClick or
     * showMessageDialog opens one.
     */
    private Dialog dialog;
    private UserEntity userEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excelency);
        // Binding must come before validateExtras and initUI, because both of them write to bound
        // views.
        ButterKnife.bind(this);
        // Must run before the lines below, since it sets gradeEntity, which the cycle text and the
        // colour lookup read.
        validateExtras();
        initUI();
        userEntity = PreferencesHelper.getUserSession(this);
        uiHelper = new UiLifecycleHelper(this, null);
        uiHelper.onCreate(savedInstanceState);
        share = new Share(this);
        tviCycle.setText("Ciclo " + gradeEntity.getPeriod_name());
        // The colour is looked up by course id; when none is stored, the layout's own background
        // and icon tint stay as they are.
        CourseColorEntity courseColorEntity = PreferencesHelper.getPreferencesCourse(this, gradeEntity.getCourse_id());
        if (courseColorEntity != null) {
            rlayContent.setBackgroundColor(courseColorEntity.getColor());
            iviIcon.setColorFilter(courseColorEntity.getColor());
        }

        // Runs last, after initUI has registered this activity as the simulator's listener.
        loadData();
    }

    /**
     * Reads the course from the Parcelable "ENTITY" extra and shows its name. The stored grade
     * notes bundle is loaded whether or not extras are present.
     */
    private void validateExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gradeEntity = extras.getParcelable("ENTITY");
            tviGrade.setText("" + gradeEntity.getCourse_name());
        }
        bundleGradeNoteEntity = PreferencesHelper.getUserGradeNotes(this);
        LogUtils.LOGI(TAG, "validateExtras " + bundleGradeNoteEntity);
        LogUtils.LOGI(TAG, "data  " + bundleGradeNoteEntity.getData());

    }

    private void initUI() {
        iviBackBar.setOnClickListener(this);
        llaySimulator.setListener(this);
        setScreenPosition();
    }

    /**
     * On KitKat and later the header gets 30dp of top padding; on earlier versions all of its
     * padding is zero.
     */
    private void setScreenPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    /**
     * Hands the stored note components to the simulator, which builds its inputs from them.
     */
    private void loadData() {
        typeNotesEntityList = bundleGradeNoteEntity.getData();
        llaySimulator.populate(typeNotesEntityList);
    }

    @Override
    public void onSaveInstanceState (Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Passes the saved state to uiHelper, which receives it back through onCreate's
        // savedInstanceState.
        uiHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        uiHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to uiHelper along with dialogCallback, so the outcome of a Facebook
        // share dialog is reported there.
        uiHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both outcomes are only logged; neither one changes the screen.
     */
    private FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {
        @Override
        public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
            Log.d(TAG, String.format("Error: %s", error.toString()));
        }

        @Override
        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
            Log.d(TAG, "Success!");
        }
    };

    @Override
    public void onClick(View view) {
        // The back arrow closes the screen. The llaExcellency case opens a share dialog with an
        // empty message, and any exception raised while building or showing it is caught.
        switch (view.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
            case R.id.llaExcellency:
                try {
                    dialog = new MessageDialog().onFacebookDialog("", "https://www.google.com.pe", this, uiHelper, share, 1);
                    dialog.show();
                } catch (Exception e){}
                break;
        }


    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void excelencySuccess(Object object) {
        // Each of the three result callbacks only hides the loading view, doing so from the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        });
    }

    @Override
    public void excelencyError(Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        });

    }

    @Override
    public void excelencyServerError(Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        });

    }


    /**
     * Called by SimulatorNotesLayout through OnSimulatorListener with the average it computed.
     */
    @Override
    public void calculationPerformed(double average) {
        loadMessage(average);
    }

    /**
     * Requests a message for the average through the Ralsalor adapter, sending the stored session
     * id as a header, then shows it in a share dialog.
     */
    private void loadMessage(double average) {
        try {
            // Creates the client singleton with this context if it does not exist yet; the request
            // below does not use the local reference.
            WLClient client = WLClient.getInstance();
            if (client == null)
                WLClient.createInstance(this);

            CookieEntity cookies = PreferencesHelper.getCookies(this);
            // Stored in a final local so the anonymous Header below can return it.
            final String cookie = cookies.getPhpsessid();
            // The double is appended through string concatenation, so an average of 14.5 gives
            // ".../message/14.5" and an average of 15 gives ".../message/15.0".
            URI adapterPath = new URI("/adapters/courseRest/message/" + average);
            WLResourceRequest request = new WLResourceRequest(adapterPath, WLResourceRequest.GET);

            Gson gson = new Gson();

            // Only the name, the value and an empty element array are supplied; the header is
            // named "PHPSESSID" and carries the stored session id.
            request.addHeader(new Header() {

                @Override
                public String getName() {
                    return "PHPSESSID";
                }

                @Override
                public String getValue() {
                    return cookie;
                }

                @Override
                public HeaderElement[] getElements() throws ParseException {
                    return new HeaderElement[0];
                }
            });

            request.send(new WLResponseListener() {
                @Override
                public void onSuccess(final WLResponse wlResponse) {
                    // The listener may be called off the UI thread, so parsing and showing the
                    // dialog are moved onto it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.v("MFrptaMessage", wlResponse.getResponseText());
                            MotivatingMessageResponse motivatingMessageResponse = null;
                            if (wlResponse != null) {
                                // parseResponse takes the class name and the response JSON and
                                // returns an Object, which is cast to MotivatingMessageResponse.
                                motivatingMessageResponse = (MotivatingMessageResponse) BaseWS.parseResponse(MotivatingMessageResponse.class.getName(), wlResponse.getResponseJSON());
                            }
                            LogUtils.LOGI(TAG, "motivatingMessageResponse " + motivatingMessageResponse);

                            // A dialog opens only when the response parsed and has data. A missing
                            // message entity falls back to the text "Sin mensaje".
                            if (motivatingMessageResponse != null && motivatingMessageResponse.getData() != null) {
                                MessageEntity messageEntity = motivatingMessageResponse.getData().getMessage();
                                String msg = "Sin mensaje";
                                if (messageEntity != null) {
                                    msg = messageEntity.getDescription();
                                }

                                showMessageDialog(msg);

                            }
                        }
                    });
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                    Log.v("MFReqErr2", "" + wlFailResponse.getErrorMsg());
                    if (wlFailResponse.getErrorCode() != null) {
                        Log.v("MFReqEC2", wlFailResponse.getErrorCode().getDescription());
                    }

                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MFerror", e.getMessage());
        }
    }



    @Override
    public void showLoading(final boolean state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visibility = state ? View.VISIBLE : View.GONE;
                vLoading.setVisibility(visibility);
            }
        });
    }


    private void showMessageDialog(String msg) {
        try {
            // getContext returns this activity. A finishing activity is skipped because a dialog
            // cannot be attached to its closing window.
            if (!((Activity) getContext()).isFinishing()) {
                dialog = new MessageDialog().onFacebookDialog(msg, "https://www.google.com/", this, uiHelper, share, 1);
                dialog.show();
            }

        } catch (Exception e) {
        }

    }
}
