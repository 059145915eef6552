/*
 * Shows one kind of course material for a section (lessons, documents or syllabus) and lets the
 * user sort it, filter it, and download an item by tapping it. onCreate binds the views, wires the
 * listeners in initUI, picks the title and material_type from the "type" extra, and asks
 * MaterialPresenter for the list. materialSuccess keeps only the active items, sorts them by name
 * and shows them. A tap enqueues the file with DownloadManager, opens the downloads screen and
 * reports the event through StudentScorePresenter. studentScoreSuccess then writes the returned
 * badge image into the saved user session.
 */
package com.dravetia.projects.utpmovil.view.activity.core.grade;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeDetailEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.MaterialEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.request.core.StudentScoreRaw;
import com.dravetia.projects.utpmovil.model.response.core.StudentScoreResponse;
import com.dravetia.projects.utpmovil.presenter.core.MaterialPresenter;
import com.dravetia.projects.utpmovil.presenter.core.StudentScorePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.KeyboardUtils;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.adapters.core.MaterialAdapter;
import com.dravetia.projects.utpmovil.view.core.MaterialDetailView;
import com.dravetia.projects.utpmovil.view.core.StudentScoreView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GradeMaterialsDetailActivity extends BaseAppCompat implements MaterialDetailView, View.OnClickListener, StudentScoreView {

    private static final String TAG = "GradeMaterialsDetailActivity";
    /**
     * Read from the extras and only logged.
     */
    private GradeDetailEntity gradeDetailEntity;

    @Bind(R.id.iviBackBar)
    View iviBackBar;
    @Bind(R.id.rviDetail)
    RecyclerView rviDetail;
    @Bind(R.id.rlayContent)
    RelativeLayout rlayContent;
    @Bind(R.id.vLoading)
    View vLoading;
    @Bind(R.id.butNombre)
    Button butNombre;
    @Bind(R.id.butFecha)
    Button butFecha;
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.llaHeaderUtp)
    View llaHeaderUtp;
    @Bind(R.id.llaOrderContainer)
    View llaOrderContainer;
    @Bind(R.id.eteSearchBar)
    EditText eteSearchBar;
    @Bind(R.id.iviSearch)
    ImageView iviSearch;

    private RecyclerView.LayoutManager mLayoutManager;
    private MaterialAdapter materialAdapter;
    /**
     * After a load this holds the active items only. sortByName and sortByDate reorder this same
     * list in place.
     */
    private List<MaterialEntity> materialsEntityList;
    private List<MaterialEntity> materialsEntityListActives;
    /**
     * Set from the "type" extra: 0 gives 1 (lessons), 1 gives 2 (documents), 2 gives 3 (syllabus).
     * It is then passed to loadMaterials. For any other type it stays 0.
     */
    private int material_type;
    private GradeEntity gradeEntity;
    private MaterialPresenter materialPresenter;
    private UserEntity userEntity;
    private StudentScorePresenter studentScorePresenter;
    /**
     * Set again on every download from the system DOWNLOAD_SERVICE.
     */
    private  DownloadManager dm;

    /**
     * On create
     * @param savedInstanceState bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_materials_detail);
        ButterKnife.bind(this);

        // The presenter must exist before loadData runs, since loadData calls it.
        materialPresenter = new MaterialPresenter(this);
        initUI();
        // Must run before loadData, because loadData reads gradeEntity and material_type, and both
        // are set only here when extras are present.
        validateExtras();
        loadData();
        // Both are used only when an item is tapped in downLoadFile.
        studentScorePresenter = new StudentScorePresenter(this);
        userEntity = PreferencesHelper.getUserSession(this);
    }

    /**
     * validate extras
     */
    private void validateExtras(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gradeDetailEntity = extras.getParcelable("DENTITY");
            gradeEntity = extras.getParcelable("ENTITY");

            // The three checks are independent. Only type 0 leaves llaOrderContainer visible, so
            // the sort buttons appear for lessons alone.
            if(extras.getInt("type") == 0){
                tviTitleBar.setText("Lecciones");
                material_type = 1;
            }

            if(extras.getInt("type") == 1){
                tviTitleBar.setText("Documentos");
                material_type = 2;
                llaOrderContainer.setVisibility(View.GONE);
            }

            if(extras.getInt("type") == 2){
                tviTitleBar.setText("Sílabo");
                material_type = 3;
                llaOrderContainer.setVisibility(View.GONE);
            }

            LogUtils.LOGI(TAG, "gradeDetailEntity " + gradeDetailEntity);
        }
    }

    /**
     * Load data server
     */
    private void loadData(){
        showLoading(true);
        gradeEntity.getCourse_id();
        String section_id = gradeEntity.getSection_id();
        // Results come back through materialSuccess, materialError or materialServerError. Each of
        // these hides the loading view shown above.
        materialPresenter.loadMaterials(section_id, material_type);

        // Color preferences are keyed by course id. When none is stored, the layout's own
        // background stays.
        CourseColorEntity courseColorEntity = PreferencesHelper.getPreferencesCourse(this, gradeEntity.getCourse_id());
        if(courseColorEntity!=null) {
            rlayContent.setBackgroundColor(courseColorEntity.getColor());
        }
    }

    /**
     * Init UI
     */
    private void initUI(){
        iviBackBar.setOnClickListener(this);
        butNombre.setOnClickListener(this);
        butFecha.setOnClickListener(this);
        // Adds 30dp of top padding to the header on API 19 (KitKat) and above, and none below
        // that.
        setScreenPosition();

        rviDetail.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rviDetail.setLayoutManager(mLayoutManager);

        // Clearing the transformation method shows the button text as set, without the button's
        // default text transformation.
        butNombre.setTransformationMethod(null);
        butFecha.setTransformationMethod(null);
        // Styling only: calling the date style first and then the name style leaves the name
        // button highlighted. This matches the name sort that materialSuccess applies.
        orderByDate();
        orderByName();

        // A null tag means the search bar is closed and 1 means it is open. Each click toggles
        // between them.
        iviSearch.setTag(null);
        iviSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iviSearch.getTag() == null){
                    eteSearchBar.setVisibility(View.VISIBLE);
                    tviTitleBar.setVisibility(View.GONE);
                    activeSearch(true);
                }else{
                    eteSearchBar.setVisibility(View.GONE);
                    tviTitleBar.setVisibility(View.VISIBLE);
                    activeSearch(false);
                }

                // The tag is flipped only after the visibility change, so the branch above still
                // saw the old state.
                if(iviSearch.getTag() == null){
                    iviSearch.setTag(1);
                }else{
                    iviSearch.setTag(null);
                }
            }
        });
    }

    /**
     * @param state boolean
     */
    private void activeSearch(boolean state){
        LogUtils.LOGI(TAG, "activeSearch " + state);

        if(state) {
            eteSearchBar.setFocusableInTouchMode(true);
            eteSearchBar.requestFocus();
            KeyboardUtils.showKeyboardByView(eteSearchBar, this);
        }else{
            eteSearchBar.setFocusableInTouchMode(false);
            eteSearchBar.clearFocus();
        }
        // Each call registers another watcher on the search field, whether the bar is being opened
        // or closed.
        eteSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(materialAdapter!=null) {
                    // Fewer new characters than replaced ones means text was deleted. For example,
                    // a backspace gives before 1 and count 0, so the adapter's data is reset
                    // before the filter is applied again.
                    if (count < before) {
                        materialAdapter.resetData();
                    }

                    LogUtils.LOGI(TAG, "filter  " + s.toString());
                    if (s.length() == 0) {
                        materialAdapter.getFilter().filter("");
                    } else {
                        materialAdapter.getFilter().filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Set position
     */
    private void setScreenPosition(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }else{
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    /**
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Shared handler for the back, name and date buttons. The search icon has its own
        // listener.
        switch (v.getId()){
            case R.id.iviBackBar:
                finish();
                break;
            case R.id.butNombre:
                // The highlight is updated before the list is reordered.
                orderByName();
                sortByName();
                break;
            case R.id.butFecha:
                orderByDate();
                sortByDate();
                break;
        }
    }

    /**
     * Only changes styling: the chosen button gets the rounded white background and white text,
     * and the other gets a transparent background and gray text.
     */
    private void orderByName(){
        butFecha.setBackgroundColor(Color.TRANSPARENT);
        butFecha.setTextColor(getResources().getColor(R.color.gray));
        butNombre.setBackgroundResource(R.drawable.round_white_left_corner);
        butNombre.setTextColor(getResources().getColor(R.color.white));
    }

    private void orderByDate(){
        butNombre.setBackgroundColor(Color.TRANSPARENT);
        butNombre.setTextColor(getResources().getColor(R.color.gray));
        butFecha.setBackgroundResource(R.drawable.round_white_right_corner);
        butFecha.setTextColor(getResources().getColor(R.color.white));
    }
    /**
     * Server Success
     * @param object object
     */
    @Override
    public void materialSuccess(final Object object) {
        // The list is cast and bound inside runOnUiThread, so the views are touched on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                materialsEntityList = (List<MaterialEntity>) object;
                LogUtils.LOGI(TAG, "materialSuccess " + materialsEntityList);

                materialsEntityListActives = new ArrayList<>();

                // Only items whose flagactive is true are kept. An empty result gives an empty
                // adapter.
                for (int i=0; i<materialsEntityList.size(); i++){
                    MaterialEntity materialEntity = materialsEntityList.get(i);
                    if(materialEntity.isFlagactive()){
                        materialsEntityListActives.add(materialEntity);
                    }
                }

                // From here on, sorting and the adapter see only the active items.
                materialsEntityList = materialsEntityListActives;

                materialAdapter = new MaterialAdapter(GradeMaterialsDetailActivity.this, materialsEntityList);
                rviDetail.setAdapter(materialAdapter);

                // Replaces the adapter just set with a new one over the name-sorted list, so the
                // first display is in name order.
                sortByName();
                // A new touch listener is added on every successful load. Each tap resolves its
                // position against the list the current adapter shows.
                rviDetail.addOnItemTouchListener(new RecyclerItemClickListener(GradeMaterialsDetailActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        MaterialEntity materialEntity = materialAdapter.getItem(position);
                        downLoadFile(materialEntity);
                    }
                }));
            }
        });
    }

    /**
     * @param materialEntity materialEntity
     */
    private void downLoadFile(MaterialEntity materialEntity){
            // A null item does nothing. The URL's last path segment becomes the file name, so
            // ".../docs/guia.pdf" is saved as Downloads/UTP/guia.pdf. The try spans every step, so
            // an exception anywhere skips the rest without notice.
            if (materialEntity != null) {
                try {
                DownloadManager.Request request = null;

                dm = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);

                request = new DownloadManager.Request(Uri.parse(materialEntity.getFile() ));

                String[] fileName=materialEntity.getFile().split("/");

                String fileNameExtension= fileName[fileName.length-1];

                request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, "UTP/" + fileNameExtension);
                dm.enqueue(request);
                Intent i = new Intent();
                i.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);

                // The "material" event is sent with the session student id after the download is
                // enqueued and before the downloads screen opens.
                StudentScoreRaw raw = new StudentScoreRaw();
                raw.setType("material");
                raw.setId(userEntity.getStudent_id());
                studentScorePresenter.studentScore(raw);

                startActivity(i);
                }catch (Exception e){


                }
            }

    }

    /**
     * @param object object
     */
    @Override
    public void materialError(Object object) {
        // Only hides the loader. The current list and adapter stay as they were.
        showLoading(false);
    }

    /**
     * @param object object
     */
    @Override
    public void materialServerError(Object object) {
        showLoading(false);
    }

    /**
     * get Context
     * @return contex
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * @param state boolean
     */
    @Override
    public void showLoading(boolean state) {
        // true shows the loading view and false removes it from layout (GONE).
        int visibility = state ? View.VISIBLE : View.GONE;
        vLoading.setVisibility(visibility);
    }

    /**
     * @param object object
     */
    @Override
    public void studentScoreSuccess(final Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reloads the session from preferences rather than using the userEntity field,
                // copies the returned badge image into it, and saves it back.
                StudentScoreResponse studentScoreResponse = (StudentScoreResponse) object;
                UserEntity userEntity = PreferencesHelper.getUserSession(GradeMaterialsDetailActivity.this);
                userEntity.setStudent_badge_image(studentScoreResponse.getData().getStudent_badge_image());
                PreferencesHelper.saveUserSession(GradeMaterialsDetailActivity.this, userEntity);
            }
        });
    }

    /**
     * @param object object
     */
    @Override
    public void studentScoreError(Object object) {
    }

    /**
     * @param object object
     */
    @Override
    public void studentScoreServerError(Object object) {
    }

    /**
     * Compares names without regard to case. The size check only skips sorting for zero or one
     * item, and both branches set a new adapter over the list. A null list, before any load, does
     * nothing.
     */
    public void sortByName() {
        if(materialsEntityList == null){
            return;
        }
        if(materialsEntityList.size() > 1) {
            Collections.sort(materialsEntityList, new Comparator<MaterialEntity>() {
                @Override
                public int compare(MaterialEntity s1, MaterialEntity s2) {
                    return s1.getName().compareToIgnoreCase(s2.getName());
                }
            });
            materialAdapter = new MaterialAdapter(this, materialsEntityList);
            rviDetail.setAdapter(materialAdapter);
        }else{
            materialAdapter = new MaterialAdapter(this, materialsEntityList);
            rviDetail.setAdapter(materialAdapter);
        }
    }

    public void sortByDate() {
        if(materialsEntityList == null){
            return;
        }
        if(materialsEntityList.size() > 1) {
            try {
                Collections.sort(materialsEntityList, new Comparator<MaterialEntity>() {
                    @Override
                    public int compare(MaterialEntity s1, MaterialEntity s2) {
                        // Compares the lastupdate date strings textually, ignoring case, in
                        // ascending order. If a comparison throws, for example when an item has no
                        // lastupdate, the exception is swallowed and the existing adapter is kept.
                        return s1.getLastupdate().getDate().compareToIgnoreCase(s2.getLastupdate().getDate());
                    }
                });
                materialAdapter = new MaterialAdapter(this, materialsEntityList);
                rviDetail.setAdapter(materialAdapter);
            }catch (Exception e){

            }
        }else{
            materialAdapter = new MaterialAdapter(this, materialsEntityList);
            rviDetail.setAdapter(materialAdapter);
        }
    }
}
