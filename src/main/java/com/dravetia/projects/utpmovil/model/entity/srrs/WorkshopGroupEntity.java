/*
 * Represents one workshop group, with its names, teacher, vacancy and enrolment counts and its
 * weekly sessions, and carries it as a Parcel. writeToParcel stores the six scalar fields, then
 * the schedule list. The Parcel constructor reads them back in the same sequence, delegating each
 * session to WorkshopScheduleEntity.CREATOR. A WorkshopEntity nests this data both in its group
 * list and in its single group field.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Group of a workshop with its teacher, places and weekly schedule. Parcelable because it is
 * parcelled inside WorkshopEntity.
 */
public class WorkshopGroupEntity implements Parcelable {
    private int idGrupoTaller;
    private String nombre;
    private String nombreGrupo;
    private String nombreDocente;
    private int vacantes;
    private int inscritos;
    private List<WorkshopScheduleEntity> horarios;

    public WorkshopGroupEntity() {
    }

    public int getIdGrupoTaller() {
        return idGrupoTaller;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNombreGrupo() {
        return nombreGrupo;
    }

    public String getNombreDocente() {
        return nombreDocente;
    }

    public int getVacantes() {
        return vacantes;
    }

    public int getInscritos() {
        return inscritos;
    }

    public List<WorkshopScheduleEntity> getHorarios() {
        return horarios;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idGrupoTaller);
        dest.writeString(this.nombre);
        dest.writeString(this.nombreGrupo);
        dest.writeString(this.nombreDocente);
        dest.writeInt(this.vacantes);
        dest.writeInt(this.inscritos);
        // Typed list: just a length and each session's fields, with -1 for a null list, so the
        // reader must know the element type.
        dest.writeTypedList(this.horarios);
    }

    protected WorkshopGroupEntity(Parcel in) {
        this.idGrupoTaller = in.readInt();
        this.nombre = in.readString();
        this.nombreGrupo = in.readString();
        this.nombreDocente = in.readString();
        this.vacantes = in.readInt();
        this.inscritos = in.readInt();
        // Returns null when horarios was null on writing, and an empty list when it was empty.
        // Screens reading getHorarios cannot assume a non-null list.
        this.horarios = in.createTypedArrayList(WorkshopScheduleEntity.CREATOR);
    }

    public static final Parcelable.Creator<WorkshopGroupEntity> CREATOR = new Parcelable.Creator<WorkshopGroupEntity>() {
        @Override
        public WorkshopGroupEntity createFromParcel(Parcel source) {
            return new WorkshopGroupEntity(source);
        }

        @Override
        public WorkshopGroupEntity[] newArray(int size) {
            return new WorkshopGroupEntity[size];
        }
    };
}
