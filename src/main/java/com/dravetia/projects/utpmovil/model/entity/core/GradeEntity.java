/*
 * Flattens thirteen fields into a Parcel and rebuilds them in the same order through CREATOR. The
 * course identity fields are text, the period and registration ids are ints, and the final score
 * is a nullable Double. Within this class course_icon is filled only by the Parcel constructor,
 * while course_code, section_code, registration_id and colorGrade have setters but no getters.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Course of the student as listed in the grades screen, also built from a CourseEntity in the
 * calendar. Parcelable for the bundles, and stored in the preferences as the current course.
 * finalScore stays null until the course has a final score.
 */
public class GradeEntity implements Parcelable {
    private String course_id;
    private String course_name;
    private String course_icon;
    private String course_code;
    private String section_id;
    private String section_code;
    private String teacher_id;
    /**
     * Stored as int, unlike the text id in CourseEntity; 0 when never set.
     */
    private int period_id;
    private String period_name;
    private int registration_id;
    /**
     * Plain int copied through the Parcel; 0 when never set.
     */
    private int canvas;
    /**
     * Boxed, so null means no final score; writeDouble could not carry that null, which is why
     * writeValue is used below.
     */
    private Double finalScore;
    private String colorGrade;

    public GradeEntity() {
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_icon() {
        return course_icon;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setSection_code(String section_code) {
        this.section_code = section_code;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setRegistration_id(int registration_id) {
        this.registration_id = registration_id;
    }

    public int getCanvas() {
        return canvas;
    }

    public void setCanvas(int canvas) {
        this.canvas = canvas;
    }

    public Double getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(Double finalScore) {
        this.finalScore = finalScore;
    }

    public void setColorGrade(String colorGrade) {
        this.colorGrade = colorGrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in GradeEntity(Parcel). A new field
        // must go in the same place in both, or every later read would take the bytes of the wrong
        // field.
        dest.writeString(this.course_id);
        dest.writeString(this.course_name);
        dest.writeString(this.course_icon);
        dest.writeString(this.course_code);
        dest.writeString(this.section_id);
        dest.writeString(this.section_code);
        dest.writeString(this.teacher_id);
        // Two ints sit among the strings, period_id here and registration_id after period_name; a
        // reader out of step would read them as string data.
        dest.writeInt(this.period_id);
        dest.writeString(this.period_name);
        dest.writeInt(this.registration_id);
        dest.writeInt(this.canvas);
        // writeValue stores a type tag before the number, so null is written as a null tag and
        // read back as null, while 8.5 comes back as the Double 8.5.
        dest.writeValue(this.finalScore);
        dest.writeString(this.colorGrade);
    }

    protected GradeEntity(Parcel in) {
        this.course_id = in.readString();
        this.course_name = in.readString();
        this.course_icon = in.readString();
        this.course_code = in.readString();
        this.section_id = in.readString();
        this.section_code = in.readString();
        this.teacher_id = in.readString();
        this.period_id = in.readInt();
        this.period_name = in.readString();
        this.registration_id = in.readInt();
        this.canvas = in.readInt();
        // readValue returns Object, hence the cast; with a null tag it gives null, and the cast
        // keeps it null.
        this.finalScore = (Double) in.readValue(Double.class.getClassLoader());
        this.colorGrade = in.readString();
    }

    /**
     * Parcelable requires a static field under exactly this name.
     */
    public static final Parcelable.Creator<GradeEntity> CREATOR = new Parcelable.Creator<GradeEntity>() {
        @Override
        public GradeEntity createFromParcel(Parcel source) {
            return new GradeEntity(source);
        }

        @Override
        public GradeEntity[] newArray(int size) {
            return new GradeEntity[size];
        }
    };
}
