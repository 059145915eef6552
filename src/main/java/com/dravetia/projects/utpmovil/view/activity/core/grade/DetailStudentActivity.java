/*
 * Shows one classmate's data under the course name. onCreate binds the views first, then pads the
 * header, reads the two Parcelable extras into studentEntity and gradeEntity, and finally fills
 * the views from them. loadData depends on validateExtras having run first. The back arrow closes
 * the screen.
 */
package com.dravetia.projects.utpmovil.view.activity.core.grade;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybebex.ospcore.media.image.CircleTransform;
import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.utils.StringUtils;

/**
 * Data of one classmate picked in the course's student list: photo, name, code, e-mail and
 * studies. The classmate comes under "STUDENT" and the course under "ENTITY".
 */
public class DetailStudentActivity extends BaseAppCompat implements View.OnClickListener {

    private LinearLayout llaHeaderUtp;
    private TextView tviCourse;
    private ImageView iviStudent;
    private TextView tviName;
    private TextView tviCode;
    private TextView tviEmail;
    private TextView tviFaculty;
    private TextView tviCareer;

    /**
     * Both stay null when the intent has no extras or lacks the key; loadData then leaves the
     * matching views with their layout text.
     */
    private UserEntity studentEntity;
    private GradeEntity gradeEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_student);

        llaHeaderUtp = (LinearLayout) findViewById(R.id.llaHeaderUtp);
        tviCourse = (TextView) findViewById(R.id.tviCourse);
        iviStudent = (ImageView) findViewById(R.id.iviStudent);
        tviName = (TextView) findViewById(R.id.tviName);
        tviCode = (TextView) findViewById(R.id.tviCode);
        tviEmail = (TextView) findViewById(R.id.tviEmail);
        tviFaculty = (TextView) findViewById(R.id.tviFaculty);
        tviCareer = (TextView) findViewById(R.id.tviCareer);
        findViewById(R.id.iviBackBar).setOnClickListener(this);

        setScreenPosition();
        validateExtras();
        loadData();
    }

    private void validateExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            studentEntity = extras.getParcelable("STUDENT");
            gradeEntity = extras.getParcelable("ENTITY");
        }
    }

    private void loadData() {
        if (gradeEntity != null) {
            tviCourse.setText(StringUtils.capitalizeNamesUpper(gradeEntity.getCourse_name()));
        }
        if (studentEntity != null) {
            // This screen uses getSimpleName, while the student list row uses getFullName.
            tviName.setText(StringUtils.capitalizeNamesUpper(studentEntity.getSimpleName()));
            // The code and the e-mail are shown as received, without the capitalisation applied to
            // the other texts.
            tviCode.setText(studentEntity.getStudent_id());
            tviEmail.setText(studentEntity.getStudent_email());
            tviFaculty.setText(StringUtils.capitalizeNamesUpper(studentEntity.getFaculty_description()));
            tviCareer.setText(StringUtils.capitalizeNamesUpper(studentEntity.getProgram_description()));

            String url = studentEntity.getStudent_profile_picture();
            // Without a picture URL no request is made and iviStudent keeps its layout image. With
            // one, the placeholder shows until Picasso delivers the transformed photo.
            if (url != null && url.length() > 0) {
                Picasso.with(this).load(url).placeholder(R.drawable.ic_student_placeholder)
                        .transform(new CircleTransform()).into(iviStudent);
            }
        }
    }

    private void setScreenPosition() {
        // From KitKat on, the header leaves 30dp for the status bar, as in the other course screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            // Below KitKat the header's padding is set to zero on every side, replacing any
            // padding given in the layout.
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener.
        switch (v.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
        }
    }
}
