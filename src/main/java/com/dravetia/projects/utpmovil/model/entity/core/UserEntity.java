/*
 * Carries one student's profile between Android components as a Parcelable: identifiers, names,
 * contact details, academic descriptions, points, image strings, a role flag and a campus.
 * writeToParcel and the Parcel constructor walk the same nineteen fields in the same order, and
 * CREATOR is the entry point Android uses to rebuild instances from that stream. Two derived
 * getters join the name fields for display, and toString renders the fields as text. Every field
 * is mutable through setters, and nothing is validated or normalized on the way in.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEntity implements Parcelable {
    private String student_id;
    private String student_cod_utp;
    private String student_name;
    private String student_lastname;
    private String student_dni;
    /**
     * Kept as a String, so no date parsing or format check happens in this class.
     */
    private String student_birthdate_date;
    private String student_email;
    private int student_usage_hours;
    /**
     * Stored as a String rather than a number, so no arithmetic or rounding is done on it here.
     */
    private String student_weighted_average;
    private int student_points;
    private String faculty_description;
    private String school_description;
    private String program_description;
    private String student_profile_picture;
    private String student_badge_image;
    private String period_name;
    private String img_carnet;
    /**
     * Parcelled as one byte, 1 for true and 0 for false, rather than as a boolean.
     */
    private boolean flagRol;
    private String campus;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_cod_utp() {
        return student_cod_utp;
    }

    public void setStudent_cod_utp(String student_cod_utp) {
        this.student_cod_utp = student_cod_utp;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_lastname() {
        return student_lastname;
    }

    public void setStudent_lastname(String student_lastname) {
        this.student_lastname = student_lastname;
    }

    public String getStudent_dni() {
        return student_dni;
    }

    public void setStudent_dni(String student_dni) {
        this.student_dni = student_dni;
    }

    public String getStudent_birthdate_date() {
        return student_birthdate_date;
    }

    public void setStudent_birthdate_date(String student_birthdate_date) {
        this.student_birthdate_date = student_birthdate_date;
    }

    public String getStudent_email() {
        return student_email;
    }

    public void setStudent_email(String student_email) {
        this.student_email = student_email;
    }

    public int getStudent_usage_hours() {
        return student_usage_hours;
    }

    public void setStudent_usage_hours(int student_usage_hours) {
        this.student_usage_hours = student_usage_hours;
    }

    public String getStudent_weighted_average() {
        return student_weighted_average;
    }

    public void setStudent_weighted_average(String student_weighted_average) {
        this.student_weighted_average = student_weighted_average;
    }

    public int getStudent_points() {
        return student_points;
    }

    public void setStudent_points(int student_points) {
        this.student_points = student_points;
    }

    public String getFaculty_description() {
        return faculty_description;
    }

    public void setFaculty_description(String faculty_description) {
        this.faculty_description = faculty_description;
    }

    public String getSchool_description() {
        return school_description;
    }

    public void setSchool_description(String school_description) {
        this.school_description = school_description;
    }

    public String getProgram_description() {
        return program_description;
    }

    public void setProgram_description(String program_description) {
        this.program_description = program_description;
    }

    public String getStudent_profile_picture() {
        return student_profile_picture;
    }

    public void setStudent_profile_picture(String student_profile_picture) {
        this.student_profile_picture = student_profile_picture;
    }

    public String getStudent_badge_image() {
        return student_badge_image;
    }

    public void setStudent_badge_image(String student_badge_image) {
        this.student_badge_image = student_badge_image;
    }

    /**
     * Joins given name then last name with one space: name "Ana" and last name "Ruiz" give "Ana
     * Ruiz". A null part is concatenated as the text "null", so a missing last name yields "Ana
     * null".
     */
    public String getSimpleName() {
        return student_name + " " + student_lastname;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    /**
     * Puts the last name first with a comma and space, so the same example gives "Ruiz, Ana". Like
     * getSimpleName, it turns a null part into the text "null".
     */
    public String getFullName() {
        return student_lastname + ", " + student_name;
    }

    public String getImg_carnet() {
        return img_carnet;
    }

    public void setImg_carnet(String img_carnet) {
        this.img_carnet = img_carnet;
    }

    public boolean isFlagRol() {
        return flagRol;
    }

    public void setFlagRol(boolean flagRol) {
        this.flagRol = flagRol;
    }

    public String getCampus() {
        return campus;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads in exactly the same
     * order and with the same types. Adding, removing or reordering a field here without the same
     * change in the constructor misaligns every later read. String fields may be null, since
     * writeString and readString carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.student_id);
        dest.writeString(this.student_cod_utp);
        dest.writeString(this.student_name);
        dest.writeString(this.student_lastname);
        dest.writeString(this.student_dni);
        dest.writeString(this.student_birthdate_date);
        dest.writeString(this.student_email);
        dest.writeInt(this.student_usage_hours);
        dest.writeString(this.student_weighted_average);
        dest.writeInt(this.student_points);
        dest.writeString(this.faculty_description);
        dest.writeString(this.school_description);
        dest.writeString(this.program_description);
        dest.writeString(this.student_profile_picture);
        dest.writeString(this.student_badge_image);
        dest.writeString(this.period_name);
        dest.writeString(this.img_carnet);
        dest.writeByte(this.flagRol ? (byte) 1 : (byte) 0);
        dest.writeString(this.campus);
    }

    /**
     * Empty profile for filling through setters: ints start at 0, flagRol at false and every
     * string at null.
     */
    public UserEntity() {
    }

    /**
     * Rebuilds an instance by reading the fields back in the order writeToParcel wrote them. It is
     * reached through CREATOR rather than called directly by other classes.
     */
    protected UserEntity(Parcel in) {
        this.student_id = in.readString();
        this.student_cod_utp = in.readString();
        this.student_name = in.readString();
        this.student_lastname = in.readString();
        this.student_dni = in.readString();
        this.student_birthdate_date = in.readString();
        this.student_email = in.readString();
        this.student_usage_hours = in.readInt();
        this.student_weighted_average = in.readString();
        this.student_points = in.readInt();
        this.faculty_description = in.readString();
        this.school_description = in.readString();
        this.program_description = in.readString();
        this.student_profile_picture = in.readString();
        this.student_badge_image = in.readString();
        this.period_name = in.readString();
        this.img_carnet = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
        this.flagRol = in.readByte() != 0;
        this.campus = in.readString();
    }

    /**
     * Factory that Android looks up by this exact field name to unparcel single UserEntity values
     * and arrays of them.
     */
    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    /**
     * Lists the fields except img_carnet; flagRol is printed inside quotes like the strings, and
     * null strings show as null.
     */
    @Override
    public String toString() {
        return "UserEntity{" +
                "student_id='" + student_id + '\'' +
                ", student_cod_utp='" + student_cod_utp + '\'' +
                ", student_name='" + student_name + '\'' +
                ", student_lastname='" + student_lastname + '\'' +
                ", student_dni='" + student_dni + '\'' +
                ", student_birthdate_date='" + student_birthdate_date + '\'' +
                ", student_email='" + student_email + '\'' +
                ", student_usage_hours=" + student_usage_hours +
                ", student_weighted_average='" + student_weighted_average + '\'' +
                ", student_points=" + student_points +
                ", faculty_description='" + faculty_description + '\'' +
                ", school_description='" + school_description + '\'' +
                ", program_description='" + program_description + '\'' +
                ", student_profile_picture='" + student_profile_picture + '\'' +
                ", student_badge_image='" + student_badge_image + '\'' +
                ", period_name='" + period_name + '\'' +
                ", flagRol='" + flagRol + '\'' +
                ", campus='" + campus + '\'' +
                '}';
    }
}
