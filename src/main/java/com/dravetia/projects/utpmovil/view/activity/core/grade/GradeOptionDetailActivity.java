/*
 * Shows one course section chosen by the user, swapping a fragment into the flaContent container
 * under a header tinted with the course's stored color. onCreate inflates the layout, binds views,
 * reads the two parcelable entities and an ICON index from the intent extras, sets click listeners
 * and header padding, then calls loadData. The ICON index alone decides both the header icon and
 * title in changeIconBar and the fragment shown in selectItem. Most sections also record a log
 * code through CallScasLog. The pencil logo, enabled only for the notes section, opens
 * NotesDetailActivity with the same entities.
 */
package com.dravetia.projects.utpmovil.view.activity.core.grade;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeDetailEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.activity.core.NotesDetailActivity;
import com.dravetia.projects.utpmovil.view.fragments.core.grade.AssistanceFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.grade.CanvasFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.grade.ClassStudentsFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.grade.GradeMaterialsFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.grade.GradeNotesFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.grade.NotesFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.grade.TeacherDataFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

/**
 *
 * Esta clase es la encargada de recibir el identificador del curso seleccionado por el usuario y mostrarle su información segun las opciones de Incio,
 * mis apuntes y el nombre del curso
 */
public class GradeOptionDetailActivity extends BaseAppCompat implements OnNavigation,View.OnClickListener {
    @Bind(R.id.llaHeaderUtp)
    LinearLayout llaHeaderUtp;
    @Bind(R.id.tviTitle)
    TextView tviTitle;
    @Bind(R.id.tviGrade)
    TextView tviGrade;
    @Bind(R.id.tviCycle)
    TextView tviCycle;
    @Bind(R.id.iviBackBar)
    View iviBackBar;
    @Bind(R.id.iviIcon)
    ImageView iviIcon;
    @Bind(R.id.iviLogo)
    ImageView iviLogo;
    @Bind(R.id.rlayContent)
    ViewGroup rlayContent;
    @Bind(R.id.imageView8)
    ImageView imageView8;

    private final static String TAG = "GradeOptionDetailActivity";
    private GradeDetailEntity gradeDetailEntity;
    private GradeEntity gradeEntity;
    /**
     * Five fragments are created eagerly when the activity is constructed; studentsFragment and
     * assistanceFragment are built fresh each time their section is selected.
     */
    private CanvasFragment canvasFragment = CanvasFragment.newInstance();
    private GradeMaterialsFragment detailMaterialsGradeFragment = GradeMaterialsFragment.newInstance();
    private GradeNotesFragment gradeNotesFragment = GradeNotesFragment.newInstance();
    private NotesFragment notesFragment = NotesFragment.newInstance();
    private TeacherDataFragment teacherDataFragment = TeacherDataFragment.newInstance();
    private ClassStudentsFragment studentsFragment;
    private AssistanceFragment assistanceFragment;
    private UserEntity userEntity;
    /**
     * Defaults to 0 (the materials/Canvas section) when the ICON extra is absent, since getInt
     * returns 0 for a missing key.
     */
    private int iconPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials_grade);

        // Binding must come before initUI and loadData, which dereference the bound views.
        ButterKnife.bind(this);
        validateExtras();
        initUI();
        loadData();
    }

    private void validateExtras() {
        // With no extras, both entities stay null and loadData fails on its first use of
        // gradeEntity, so callers must always supply ENTITY and DENTITY.
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.gradeDetailEntity = getIntent().getExtras().getParcelable("DENTITY");
            this.gradeEntity = getIntent().getExtras().getParcelable("ENTITY");
            this.iconPosition = getIntent().getExtras().getInt("ICON");
        }
    }

    private void initUI() {
        iviBackBar.setOnClickListener(this);
        iviLogo.setOnClickListener(this);
        setScreenPosition();
    }

    private void loadData() {
        userEntity = PreferencesHelper.getUserSession(this);
        LogUtils.LOGI(TAG," loadData() grade ID " + gradeEntity.getCourse_id());

        // A color is stored per course id; when none is found, the background and icon keep their
        // layout defaults.
        CourseColorEntity courseColorEntity = PreferencesHelper.getPreferencesCourse(this,gradeEntity.getCourse_id());
        if(courseColorEntity !=null){
            rlayContent.setBackgroundColor(courseColorEntity.getColor());
            iviIcon.setColorFilter(courseColorEntity.getColor());
        }

        // selectItem receives the detail's id, but the branch it takes depends only on
        // iconPosition.
        selectItem(gradeDetailEntity.getId());
        tviGrade.setText(gradeDetailEntity.getGradeEntity().getCourse_name());
        tviCycle.setText(""+gradeDetailEntity.getGradeEntity().getPeriod_name());

    }

    /**
     * Con este metodo se encarga de realizar el cambio de fragmnte segun la opcion que se selecciono
     */
    @Override
    public void selectItem(int position) {
        // The same bundle goes to whichever fragment is chosen, so every section receives both
        // entities under these keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("gradeDetailEntity", gradeDetailEntity);
        bundle.putParcelable("ENTITY", gradeEntity);

        // The header is updated before the fragment swap, and both switch on the same value so
        // that icon, title and content match.
        changeIconBar(iconPosition);
        switch (iconPosition) {
            case 0:
                // A course with a positive Canvas value shows CanvasFragment and logs a code;
                // otherwise the materials fragment is shown with no log entry. changeIconBar
                // applies the same test to hide header parts.
                if(gradeEntity.getCanvas()>0){
                    changeFragment(bundle, canvasFragment, "canvasFragment");
                    CallScasLog.getInstance().registerScasLog(this,"TMATCU");
                }else{
                    changeFragment(bundle, detailMaterialsGradeFragment, "detailMaterialsGradeFragment");
                }
                break;
            case 1:
                changeFragment(bundle, notesFragment, "notesFragment");
                CallScasLog.getInstance().registerScasLog(this,"TMISAP");
                break;
            case 2:
                changeFragment(bundle, gradeNotesFragment, "gradeNotesFragment");
                CallScasLog.getInstance().registerScasLog(this,"TNOTCU");
                break;
            case 3:
                changeFragment(bundle, teacherDataFragment, "teacherDataFragment");
                CallScasLog.getInstance().registerScasLog(this,"TDATDO");
                break;
            case 4:
                studentsFragment = ClassStudentsFragment.newInstance(this.gradeDetailEntity);
                changeFragment(bundle, studentsFragment, "teacherDataFragment");
                CallScasLog.getInstance().registerScasLog(this,"TALUCL");
                break;
            case 5:

                // A new instance per selection, with two extra strings added to the shared bundle
                // before it is attached.
                assistanceFragment = AssistanceFragment.newInstance();
                bundle.putString("STUDENT_ID",this.gradeEntity.getSection_id());
                bundle.putString("USER_NAME", userEntity.getStudent_id());
                changeFragment(bundle, assistanceFragment, "assistanceFragment");
                CallScasLog.getInstance().registerScasLog(this,"TASISA");
                break;
            default:

                break;
        }
    }

    /**
     * Con este metodo se encarga de realizar el cambio de imagen y texto dentro del fragment segun la opcion que se selecciono
     */
    private void changeIconBar(int position) {
        // Every call first resets the logo to the disabled brand image, so only the notes section
        // (case 1) ends up with a clickable pencil.
        iviLogo.setImageResource(R.drawable.logo_utp_transparencia);
        iviLogo.setEnabled(false);

        switch (position) {
            case 0:
                iviIcon.setImageResource(R.drawable.ic_materiales_curso_detail);
                tviTitle.setText(gradeDetailEntity.getTitle());

                if(gradeEntity.getCanvas()>0){
                    // For Canvas courses, imageView8 and tviCycle are hidden and their layout
                    // heights set to 0. The icon is only made invisible, so its space is kept.
                    imageView8.setVisibility(View.INVISIBLE);
                    imageView8.getLayoutParams().height = 0;

                    iviIcon.setVisibility(View.INVISIBLE);

                    tviCycle.setVisibility(View.INVISIBLE);
                    tviCycle.getLayoutParams().height = 0;
                }
                break;
            case 1:
                tviTitle.setText(gradeDetailEntity.getTitle());
                iviIcon.setImageResource(R.drawable.ic_mis_apuntes_detail);
                iviLogo.setImageResource(R.drawable.icon_pencil_on);
                iviLogo.setEnabled(true);
                break;
            case 2:
                tviTitle.setText(gradeDetailEntity.getTitle());
                iviIcon.setImageResource(R.drawable.ic_notas_del_curso_detail);
                break;
            case 3:
                tviTitle.setText(gradeDetailEntity.getTitle());
                iviIcon.setImageResource(R.drawable.ic_datos_del_docente_detail);
                break;
            case 4:
                tviTitle.setText(gradeDetailEntity.getTitle());
                iviIcon.setImageResource(R.drawable.ic_alumnos_de_clase_detail);
                break;
            case 5:
                // Unlike the other sections, this title is fixed text rather than the entity's
                // title.
                tviTitle.setText("Asistencia presencial");
                iviIcon.setImageResource(R.drawable.ic_asistencia_detail);
                break;
            default:
                break;
        }

    }

    private void setScreenPosition() {
        // On API 19 and above, the header gets 30dp of top padding; on older versions, the padding
        // is explicitly set to zero on all sides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }


    @Override
    public void changeFragment(Bundle args, Fragment fragment, String tag) {
        if (args != null) {
            // A null args leaves any arguments already set on the fragment unchanged.
            fragment.setArguments(args);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes whatever fragment is in flaContent and adds this one under the tag.
        // commit runs the transaction asynchronously, not immediately.
        fragmentManager.beginTransaction().replace(R.id.flaContent, fragment, tag).commit();
    }

    @Override
    public void nextActivity(Class<?> next, boolean finish) {
        super.nextActivity(next, finish);
    }

    @Override
    public void nextData(Class<?> next, Bundle bundle, boolean finish) {
        super.nextData(next, bundle, finish);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.iviBackBar:
                // Closes this screen and returns to whatever activity launched it.
                finish();
                break;

            case R.id.iviLogo:
                // Rebuilds the same two-entity bundle that selectItem uses, so NotesDetailActivity
                // receives matching keys.
                Bundle bundle = new Bundle();
                bundle.putParcelable("gradeDetailEntity", gradeDetailEntity);
                bundle.putParcelable("ENTITY", gradeEntity);
                CallScasLog.getInstance().registerScasLog(this,"TAPUNT");
                // Passing true also finishes this activity after NotesDetailActivity starts.
                nextData(NotesDetailActivity.class, bundle, true);
                break;
            default:
                break;
        }
    }

}
