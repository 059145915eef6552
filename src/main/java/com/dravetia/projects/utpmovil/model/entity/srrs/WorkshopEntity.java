/*
 * Represents one workshop, with its dates as text, its campus, and either a list of groups or a
 * single chosen group, and carries it as a Parcel. writeToParcel stores the plain fields first,
 * then the campus and the nested groups. The Parcel constructor reads them back in the same order.
 * Nested groups rely on WorkshopGroupEntity.CREATOR, which in turn rebuilds their schedules.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Workshop of the catalog. grupos lists its groups in the catalog, while a reservation carries
 * the booked group alone in grupo. sede is the campus where it takes place.
 */
public class WorkshopEntity implements Parcelable {
    private int idTaller;
    private String nombre;
    private String tipoTaller;
    private String fechaInicio;
    private String fechaFin;
    private CampusSrrsEntity sede;
    private List<WorkshopGroupEntity> grupos;
    private WorkshopGroupEntity grupo;

    public WorkshopEntity() {
    }

    public int getIdTaller() {
        return idTaller;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTipoTaller() {
        return tipoTaller;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public CampusSrrsEntity getSede() {
        return sede;
    }

    public List<WorkshopGroupEntity> getGrupos() {
        return grupos;
    }

    public WorkshopGroupEntity getGrupo() {
        return grupo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idTaller);
        dest.writeString(this.nombre);
        dest.writeString(this.tipoTaller);
        dest.writeString(this.fechaInicio);
        dest.writeString(this.fechaFin);
        // writeParcelable also records the class of sede, or a null marker, so a missing campus
        // round-trips as null.
        dest.writeParcelable(this.sede, flags);
        // writeTypedList stores only the list length and each element's own data, not the class
        // name. A null grupos is written as -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(this.grupos);
        dest.writeParcelable(this.grupo, flags);
    }

    protected WorkshopEntity(Parcel in) {
        this.idTaller = in.readInt();
        this.nombre = in.readString();
        this.tipoTaller = in.readString();
        this.fechaInicio = in.readString();
        this.fechaFin = in.readString();
        // The class loader lets readParcelable find CampusSrrsEntity's CREATOR from the class name
        // written at 436.
        this.sede = in.readParcelable(CampusSrrsEntity.class.getClassLoader());
        // Must use the same element type as at 437, because a typed list carries no class name to
        // check against.
        this.grupos = in.createTypedArrayList(WorkshopGroupEntity.CREATOR);
        this.grupo = in.readParcelable(WorkshopGroupEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkshopEntity> CREATOR = new Parcelable.Creator<WorkshopEntity>() {
        @Override
        public WorkshopEntity createFromParcel(Parcel source) {
            return new WorkshopEntity(source);
        }

        @Override
        public WorkshopEntity[] newArray(int size) {
            return new WorkshopEntity[size];
        }
    };
}
