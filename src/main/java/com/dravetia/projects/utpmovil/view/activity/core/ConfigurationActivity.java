/*
 * Settings screen where the user gives each course a colour and chooses which menu item is the
 * default. onCreate binds views and builds a CoursePresenter around the courseView callback. init
 * then prepares the list and marks the stored default item, and loadCourses asks the presenter for
 * grades. courseSuccess turns the grades into CourseColorEntity rows, each with its saved colour
 * or transparent. Tapping a row stores its index in cellSelected and opens ColorActivity; the
 * returned index picks a colour from arrColorsGrid, which is written to that row and saved through
 * PreferencesHelper.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.presenter.core.CoursePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.MarginDecoration;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.adapters.core.CourseColorAdapter;
import com.dravetia.projects.utpmovil.view.core.CourseView;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationActivity extends BaseAppCompat implements View.OnClickListener {


    private static final String TAG = "ConfigurationActivity";
    /**
     * Request code that lets onActivityResult tell ColorActivity's reply apart from any other
     * result.
     */
    private static final int COLORACTIVITY_CODE = 100;

    @Bind(R.id.llaPrueba)
    LinearLayout llaPrueba;

    @Bind(R.id.tviTitleBar)
    TextView iviTitleBar;

    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;

    @Bind(R.id.rviColors)
    RecyclerView rviColors;

    @Bind(R.id.llayItemCalendar)
    ViewGroup llayItemCalendar;

    @Bind(R.id.llayItemCourse)
    ViewGroup llayItemCourse;

    @Bind(R.id.vieLoading)
    View vieLoading;

    /**
     * Stored values for the default menu item.
     */
    private static final int ITEM_MENU_CALENDAR = 2, ITEM_MENU_COURSE = 4;
    private CourseColorAdapter courseColorAdapter;
    private List<CourseColorEntity> colorEntityList;
    /**
     * Row index in colorEntityList of the course being recoloured; set in chooseColorPosition
     * before ColorActivity opens and read when its result arrives.
     */
    private int cellSelected = 0;
    private int[] arrColorsDefault;
    /**
     * Loaded from the same arr_colors array that ColorActivity shows, so the index it returns maps
     * to the colour the user tapped.
     */
    private int[] arrColorsGrid;
    private List<GradeEntity> gradeEntityArrayList;
    private CoursePresenter coursePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);
        ButterKnife.bind(this);

        // The presenter must exist before loadCourses runs; courseView is set by a field
        // initializer, so it is already assigned when onCreate is called.
        coursePresenter = new CoursePresenter(courseView);

        init();

        loadCourses();

    }

    private void loadCourses() {
        // The loading view stays up until courseSuccess calls showLoading(false); an exception
        // from the presenter call is caught and ignored.
        showConfigurationLoading(true);
        try {
            coursePresenter.loadCourses();
        } catch (Exception ex) {

        }
    }

    /**
     * Builds six fixed courses coloured with the first six default colours, so arr_colors_defaults
     * needs at least six entries.
     */
    private void loadCourseTmp() {
        colorEntityList = new ArrayList<>();
        colorEntityList.add(new CourseColorEntity("1", "Matemática 1", arrColorsDefault[0]));
        colorEntityList.add(new CourseColorEntity("2", "Física", arrColorsDefault[1]));
        colorEntityList.add(new CourseColorEntity("3", "Química 1", arrColorsDefault[2]));
        colorEntityList.add(new CourseColorEntity("4", "Lenguaje", arrColorsDefault[3]));
        colorEntityList.add(new CourseColorEntity("5", "Gastronomía", arrColorsDefault[4]));
        colorEntityList.add(new CourseColorEntity("6", "Psicología", arrColorsDefault[5]));

        courseColorAdapter = new CourseColorAdapter(colorEntityList, this);
        rviColors.setAdapter(courseColorAdapter);
    }

    /**
     * Produces one row per grade, in grade order; a course id with a saved preference keeps that
     * colour, and any other gets transparent. For two grades where only the first course has a
     * saved colour, row 0 shows that colour and row 1 is transparent.
     */
    private void populateGradeCourses() {
        colorEntityList = new ArrayList<>();
        for (GradeEntity gradeEntity : gradeEntityArrayList) {
            CourseColorEntity courseColorEntity = new CourseColorEntity();
            courseColorEntity.setId(gradeEntity.getCourse_id());
            courseColorEntity.setName(gradeEntity.getCourse_name());
            CourseColorEntity tmp = PreferencesHelper.getPreferencesCourse(this, gradeEntity.getCourse_id());
            if (tmp != null) {
                courseColorEntity.setColor(tmp.getColor());
            } else {
                courseColorEntity.setColor(getResources().getColor(R.color.transparent));
            }
            colorEntityList.add(courseColorEntity);
        }

        // A new adapter replaces any previous one, so the list shows the latest load.
        courseColorAdapter = new CourseColorAdapter(colorEntityList, this);
        rviColors.setAdapter(courseColorAdapter);
    }

    /**
     * Sets both menu indicators to the inactive image so that at most one is then marked active.
     */
    private void unSelectedItemMenuDefault(){
        ((ImageView)llayItemCalendar.findViewById(R.id.iviItem1)).setImageResource(R.drawable.icon_boton_inactivo);
        ((ImageView)llayItemCourse.findViewById(R.id.iviItem2)).setImageResource(R.drawable.icon_boton_inactivo);
    }

    private void init() {
        setScreenPosition();
        ui();

        arrColorsDefault = getResources().getIntArray(R.array.arr_colors_defaults);
        arrColorsGrid = getResources().getIntArray(R.array.arr_colors);

        // A stored value of 2 marks the calendar item and 4 marks the course item; any other value
        // leaves both inactive.
        int itemMenuDefault = PreferencesHelper.getItemMenuDefault(this);
        Log.v("itemMenuDefault", "" + itemMenuDefault);
        unSelectedItemMenuDefault();
        LogUtils.LOGI(TAG, "menu " + itemMenuDefault);
        switch (itemMenuDefault) {
            case ITEM_MENU_CALENDAR:
                ((ImageView)llayItemCalendar.findViewById(R.id.iviItem1)).setImageResource(R.drawable.icon_boton_activo);
                break;
            case ITEM_MENU_COURSE:
                ((ImageView)llayItemCourse.findViewById(R.id.iviItem2)).setImageResource(R.drawable.icon_boton_activo);
                break;
            default:
                break;
        }


    }


    private void ui() {
        rviColors.setHasFixedSize(true);
        rviColors.addItemDecoration(new MarginDecoration(this));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rviColors.setLayoutManager(llm);
        iviTitleBar.setText(getString(R.string.configuration));

        iviBackBar.setOnClickListener(this);

        // Any row tap starts the colour pick for that row.
        rviColors.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                chooseColorPosition(position);
            }
        }));

        llayItemCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unSelectedItemMenuDefault();
                ((ImageView)llayItemCalendar.findViewById(R.id.iviItem1)).setImageResource(R.drawable.icon_boton_activo);
                // Persists the choice that init reads back on the next visit, then logs the event
                // under the TCONFI code.
                PreferencesHelper.saveItemMenuDefault(ConfigurationActivity.this, ITEM_MENU_CALENDAR);
                CallScasLog.getInstance().registerScasLog(getApplicationContext(), "TCONFI");
            }
        });
        llayItemCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unSelectedItemMenuDefault();
                ((ImageView)llayItemCourse.findViewById(R.id.iviItem2)).setImageResource(R.drawable.icon_boton_activo);
                PreferencesHelper.saveItemMenuDefault(ConfigurationActivity.this, ITEM_MENU_COURSE);
                CallScasLog.getInstance().registerScasLog(getApplicationContext(), "TCONFI");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ColorActivity replies with RESULT_OK are applied; leaving that screen by the back
        // bar sets no result, so the colours stay as they were.
        if (requestCode == COLORACTIVITY_CODE) {
            if (resultCode == RESULT_OK) {
                // A null Intent or an empty course list makes the update throw, and the catch
                // drops it; a missing "COLOR" extra defaults to 0, the first grid colour.
                try {
                    LogUtils.LOGI(TAG, "color " + data.getIntExtra("COLOR", 0));
                    int pos = data.getIntExtra("COLOR", 0);
                    changeColorSelected(pos);
                } catch (Exception ex) {

                }
            }
        }
    }

    private void changeColorSelected(int pos) {

        // Example: with cellSelected 2 and pos 5, the course in row 2 takes arrColorsGrid[5].
        CourseColorEntity courseColorEntity = colorEntityList.get(cellSelected);
        courseColorEntity.setColor(arrColorsGrid[pos]);
        colorEntityList.set(cellSelected, courseColorEntity);

        // The adapter gets the updated list so the changed row repaints.
        courseColorAdapter.updateList(colorEntityList);

        // The whole list is saved so that populateGradeCourses finds each colour on the next load.
        PreferencesHelper.savePreferencesCourses(this, colorEntityList);


    }

    private void chooseColorPosition(int position) {
        // Stored before launching because the reply carries only the colour index, not the row.
        cellSelected = position;
        Intent intent = new Intent(this, ColorActivity.class);
        startActivityForResult(intent, COLORACTIVITY_CODE);
        CallScasLog.getInstance().registerScasLog(getApplicationContext(), "TCONFP");
    }


    private void setScreenPosition(){
        // KitKat and later get 20 dp of top padding on the root layout; older versions get none.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaPrueba.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaPrueba.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    /**
     * Presenter callback; courseSuccess posts its work with runOnUiThread, so views are updated on
     * the main thread whichever thread delivers the result.
     */
    private CourseView courseView = new CourseView() {
        @Override
        public void courseSuccess(Object object) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The result is cast to a list without checks; a null result skips the rebuild
                    // but still hides the loading view.
                    gradeEntityArrayList = (List) object;
                    if (gradeEntityArrayList != null)
                        populateGradeCourses();
                    showLoading(false);
                }
            });
        }

        // Both error callbacks do nothing, leaving the list and the loading view as they are.
        @Override
        public void courseError(Object object) {

        }

        @Override
        public void courseServerError(Object object) {

        }

        // The presenter toggles the screen's loading view through this method.
        @Override
        public void showLoading(boolean state) {
            showConfigurationLoading(state);
        }

        @Override
        public Context getContext() {
            return ConfigurationActivity.this;
        }
    };

    @Override
    public void onClick(View view) {
        // Only the back bar is registered with this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
        }
    }

    public void showConfigurationLoading(boolean state) {
        // GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
        int visibility = View.GONE;
        if(state) {
            visibility = View.VISIBLE;
        }
        vieLoading.setVisibility(visibility);
    }
}
