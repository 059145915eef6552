/*
 * Holds one weekly session, a day number and start and end hours as text, and carries it as a
 * Parcel. Its writeToParcel output is embedded, without any class name, inside a
 * WorkshopGroupEntity's typed list. So the int-then-two-strings layout here is what the group's
 * Parcel constructor reads through CREATOR.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Weekly session of a workshop group; dia counts the weekdays from 1, Monday.
 */
public class WorkshopScheduleEntity implements Parcelable {
    private int dia;
    private String horaInicio;
    private String horaFin;

    public WorkshopScheduleEntity() {
    }

    public int getDia() {
        return dia;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dia);
        dest.writeString(this.horaInicio);
        dest.writeString(this.horaFin);
    }

    /**
     * Reads dia, horaInicio and horaFin in writeToParcel's order; a mismatch would also corrupt
     * the sessions that follow in the group's list.
     */
    protected WorkshopScheduleEntity(Parcel in) {
        this.dia = in.readInt();
        this.horaInicio = in.readString();
        this.horaFin = in.readString();
    }

    public static final Parcelable.Creator<WorkshopScheduleEntity> CREATOR = new Parcelable.Creator<WorkshopScheduleEntity>() {
        @Override
        public WorkshopScheduleEntity createFromParcel(Parcel source) {
            return new WorkshopScheduleEntity(source);
        }

        @Override
        public WorkshopScheduleEntity[] newArray(int size) {
            return new WorkshopScheduleEntity[size];
        }
    };
}
