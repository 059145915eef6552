/*
 * Carries a student id and two nullable Integer update values between Android components as a
 * Parcelable. The Integers are written with writeValue so that null survives the round trip. The
 * parcel constructor reads the fields in the same order they are written.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleEntity implements Parcelable {

    private String studentId;
    /**
     * Boxed, so an unset value stays null instead of 0.
     */
    private Integer scheduleLatUpdate;
    private Integer eventLastUpdate;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public Integer getScheduleLatUpdate() {
        return scheduleLatUpdate;
    }

    public void setScheduleLatUpdate(Integer scheduleLatUpdate) {
        this.scheduleLatUpdate = scheduleLatUpdate;
    }

    public Integer getEventLastUpdate() {
        return eventLastUpdate;
    }

    public void setEventLastUpdate(Integer eventLastUpdate) {
        this.eventLastUpdate = eventLastUpdate;
    }

    @Override
    public String toString() {
        return "ScheduleEntity{" +
                "studentId='" + studentId + '\'' +
                ", scheduleLatUpdate='" + scheduleLatUpdate + '\'' +
                ", eventLastUpdate='" + eventLastUpdate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.studentId);
        // writeValue tags each value with its type, so both null and numbers round-trip. writeInt
        // would unbox a null Integer and throw NullPointerException.
        dest.writeValue(this.scheduleLatUpdate);
        dest.writeValue(this.eventLastUpdate);
    }

    public ScheduleEntity() {
    }

    protected ScheduleEntity(Parcel in) {
        this.studentId = in.readString();
        // readValue returns Object, so the cast restores the Integer type; the class loader
        // argument is part of the readValue signature.
        this.scheduleLatUpdate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eventLastUpdate = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ScheduleEntity> CREATOR = new Parcelable.Creator<ScheduleEntity>() {
        @Override
        public ScheduleEntity createFromParcel(Parcel source) {
            return new ScheduleEntity(source);
        }

        @Override
        public ScheduleEntity[] newArray(int size) {
            return new ScheduleEntity[size];
        }
    };
}
