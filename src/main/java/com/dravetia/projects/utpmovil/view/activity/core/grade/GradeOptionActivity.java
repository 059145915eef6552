/*
 * Shows one course's option menu. On creation it binds the layout's views, sets up the header and
 * a vertical list, reads the selected grade from stored preferences and fills the list with six
 * fixed option rows shown by a GradeDetailAdapter. The grade entity and the row list are shared
 * state: init runs initUI, validateExtras and loadData in that order because the rows and
 * background colour are built from the grade that validateExtras loads. Tapping a row opens
 * GradeOptionDetailActivity with that row, the grade and the row position, and the back icon
 * finishes the activity.
 */
package com.dravetia.projects.utpmovil.view.activity.core.grade;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeDetailEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.adapters.core.GradeDetailAdapter;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back icon and as the OnNavigation target that swaps
 * fragments and starts activities.
 */
public class GradeOptionActivity extends BaseAppCompat implements OnNavigation, View.OnClickListener {

    private static final String TAG = "GradeOptionActivity";

    @Bind(R.id.rviDetailCourse) RecyclerView rviDetailCourse;
    @Bind(R.id.llaHeaderUtp) LinearLayout llaHeaderUtp;
    @Bind(R.id.iviBackBar) ImageView iviBackBar;
    @Bind(R.id.tviTitleBar) TextView tviTitleBar;
    @Bind(R.id.tviCycle) TextView tviCycle;
    @Bind(R.id.tviSection) TextView tviSection;
    @Bind(R.id.rlayContent) ViewGroup rlayContent;

    /**
     * Loaded from preferences rather than from the intent, and read later by loadData and by the
     * row click handler.
     */
    private GradeEntity gradeEntity;
    private String grade;
    private RecyclerView.LayoutManager mLayoutManager;
    private GradeDetailAdapter gradeDetailAdapter;
    /**
     * The same list instance is filled by loadDataDetail, displayed by the adapter and indexed by
     * tap position, so its order is the on-screen order.
     */
    private List<GradeDetailEntity> detailGradeEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_grade);
        // The bound fields are only usable after this call, so init must run after it.
        ButterKnife.bind(this);

        init();
    }

    private void init(){
        initUI();

        validateExtras();

        // loadData dereferences gradeEntity, so it needs validateExtras to have found extras and a
        // stored grade first.
        loadData();
    }

    private void validateExtras() {

        Bundle extras = getIntent().getExtras();
        // The extras only gate the lookup; none of their values are read here.
        if (extras != null) {
            gradeEntity = PreferencesHelper.getGrade(this);
            LogUtils.LOGI(TAG, "gradeEntity " + gradeEntity);

            if (gradeEntity != null) {

                tviTitleBar.setText(gradeEntity.getCourse_name());
                // Concatenation makes the argument a String, so the CharSequence overload of
                // setText is chosen even for numeric fields.
                tviCycle.setText(gradeEntity.getPeriod_name() + "");
                tviSection.setText(gradeEntity.getSection_id() + "");
            }
        }
    }

    private void initUI() {
        // Selecting the title lets it scroll if the layout gives it marquee ellipsizing.
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);


        //Configuración del RecyclerView
        rviDetailCourse.setHasFixedSize(true);
        // The default vertical orientation lays rows out top to bottom in list order, so a row's
        // position equals its list index.
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rviDetailCourse.setLayoutManager(mLayoutManager);

        setScreenPosition();


        // The listener reports the touched row's position, which indexes detailGradeEntityList
        // directly; this holds because the adapter shows that same list in the same order.
        rviDetailCourse.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {


                        Bundle bundle = new Bundle();
                        bundle.putParcelable("DENTITY", (Parcelable) detailGradeEntityList.get(position));
                        bundle.putParcelable("ENTITY", gradeEntity);
                        // The position is sent, not the entity id: tapping the fourth row sends
                        // ICON 3 while that row's id is 4.
                        bundle.putInt("ICON", position);
                        nextData(GradeOptionDetailActivity.class, bundle,true);

                    }
                }));

    }

    private void loadData() {

        loadDataDetail();

        // The adapter is created only after loadDataDetail has filled the list, so it starts with
        // all six rows.
        gradeDetailAdapter = new GradeDetailAdapter(getApplicationContext(), detailGradeEntityList, gradeEntity);
        rviDetailCourse.setAdapter(gradeDetailAdapter);

        // Colours are stored per course id. A null result means no colour was saved, and the
        // layout's own background stays.
        CourseColorEntity courseColorEntity = PreferencesHelper.getPreferencesCourse(this,gradeEntity.getCourse_id());
        if (courseColorEntity != null) {
            rlayContent.setBackgroundColor(courseColorEntity.getColor());
        }



    }


    private void setScreenPosition() {

        // On KitKat and later the header gets 30dp of top padding. Older versions get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(30),ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));

        } else {

            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));

        }

    }

    /**
     Metodo que llena la información del detalle de los items
     **/

    private void loadDataDetail(){

        /**
         * CANVAS
         */
        GradeDetailEntity dge = new GradeDetailEntity();
        // The id labels the row itself, separately from its list position.
        dge.setId(0);
        dge.setTitle(getResources().getString(R.string.sGradeMaterials));

        // Any positive canvas count appends a suffix: a resource title T becomes "T (Canvas)".
        // Zero or negative leaves it unchanged.
        if (gradeEntity.getCanvas() > 0) {

            dge.setTitle(dge.getTitle() + " " + "(Canvas)");
        }

        dge.setImage(R.drawable.ic_materiales_curso);

        // Each row gets its own new GradeEntity holding only the course name from grade and the
        // period name, not the full loaded grade.
        GradeEntity g = new GradeEntity();
        g.setCourse_name(grade);
        g.setPeriod_name(gradeEntity.getPeriod_name());

        dge.setGradeEntity(g);

        // Rows are appended in this order, and that is their display order.
        detailGradeEntityList.add(dge);



        /**
         * MIS NOTAS
         */
        GradeDetailEntity dge1 = new GradeDetailEntity();
        dge1.setId(1);
        dge1.setTitle(getResources().getString(R.string.sMyNotes));
        dge1.setImage(R.drawable.ic_mis_apuntes);

        GradeEntity g1 = new GradeEntity();
        g1.setCourse_name(grade);
        g1.setPeriod_name(gradeEntity.getPeriod_name());

        dge1.setGradeEntity(g1);

        detailGradeEntityList.add(dge1);


        /**
         * NOTAS DEL CURSO
         */
        GradeDetailEntity dge2 = new GradeDetailEntity();
        dge2.setId(2);
        dge2.setTitle(getResources().getString(R.string.sGradeNotes));
        dge2.setImage(R.drawable.ic_notas_del_curso);

        GradeEntity g2 = new GradeEntity();
        g2.setCourse_name(grade);
        g2.setPeriod_name(gradeEntity.getPeriod_name());

        dge2.setGradeEntity(g2);

        detailGradeEntityList.add(dge2);

        /**
         * DATOS DEL DOCENTE
         */
        GradeDetailEntity dge4 = new GradeDetailEntity();
        dge4.setId(4);
        dge4.setTitle(getResources().getString(R.string.sGradeProfessorData));
        dge4.setImage(R.drawable.ic_datos_docente);

        GradeEntity g4= new GradeEntity();
        g4.setCourse_name(grade);
        g4.setPeriod_name(gradeEntity.getPeriod_name());

        dge4.setGradeEntity(g4);

        detailGradeEntityList.add(dge4);

        /**
         * ALUMNOS DEL CURSO
         */
        GradeDetailEntity dge5 = new GradeDetailEntity();
        dge5.setId(5);
        dge5.setTitle(getResources().getString(R.string.sGradeStudents));
        dge5.setImage(R.drawable.ic_alumnos_de_clase);

        GradeEntity g5= new GradeEntity();
        g5.setCourse_name(grade);
        g5.setPeriod_name(gradeEntity.getPeriod_name());

        dge5.setGradeEntity(g5);

        detailGradeEntityList.add(dge5);

        /**
         * ASISTENCIAS
         */
        GradeDetailEntity dge6 = new GradeDetailEntity();
        dge6.setId(6);
        dge6.setTitle(getResources().getString(R.string.sAsistencia));
        dge6.setImage(R.drawable.ic_asistencias);

        GradeEntity g6= new GradeEntity();
        g6.setCourse_name(grade);
        g6.setPeriod_name(gradeEntity.getPeriod_name());

        dge6.setGradeEntity(g6);

        detailGradeEntityList.add(dge6);

    }


    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {

        // A null bundle leaves the fragment's existing arguments untouched.
        if (bundle != null) {

            fragment.setArguments(bundle);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes whatever fragment the container holds. commit only schedules the
        // transaction, and it throws if called after the activity's state was saved.
        fragmentManager.beginTransaction().replace(R.id.llaContainer, fragment, tag).commit();
    }

    @Override
    public void nextActivity(Class<?> activity, boolean finish) {

        super.nextActivity(activity, finish);
    }

    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {
        super.nextData(activity, bundle, notDestroy);
    }

    @Override
    public void onClick(View v) {

        // Only the back icon registers this listener in initUI, so other ids fall through without
        // action.
        switch (v.getId()) {
            case R.id.iviBackBar:

                finish();
                break;

        }

    }
}
