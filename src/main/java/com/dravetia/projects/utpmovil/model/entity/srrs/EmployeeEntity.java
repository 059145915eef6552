/*
 * Carries an employee's given names and surnames as two read-only strings and moves them between
 * Android components as a Parcel. There are no setters, so in this class only the Parcel
 * constructor assigns the fields. writeToParcel and that constructor must handle the strings in
 * the same order, nombres then apellidos, and CREATOR rebuilds instances through the constructor.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Campus employee, such as a psychologist or a financial advisor.
 */
public class EmployeeEntity implements Parcelable {
    private String nombres;
    private String apellidos;

    public EmployeeEntity() {
    }

    public String getNombres() {
        return nombres;
    }

    public String getApellidos() {
        return apellidos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nombres);
        dest.writeString(this.apellidos);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; swapping these two lines would put
     * the surnames into nombres. A null name is kept, because Parcel writes null strings and reads
     * them back as null.
     */
    protected EmployeeEntity(Parcel in) {
        this.nombres = in.readString();
        this.apellidos = in.readString();
    }

    public static final Parcelable.Creator<EmployeeEntity> CREATOR = new Parcelable.Creator<EmployeeEntity>() {
        @Override
        public EmployeeEntity createFromParcel(Parcel source) {
            return new EmployeeEntity(source);
        }

        @Override
        public EmployeeEntity[] newArray(int size) {
            return new EmployeeEntity[size];
        }
    };
}
