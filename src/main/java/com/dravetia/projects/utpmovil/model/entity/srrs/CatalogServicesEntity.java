/*
 * Carries one catalog service's numeric id and name between screens as a Parcelable; the Parcel
 * constructor reads the id, then the name, in the order writeToParcel wrote them.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Service of the bookings catalog (tablet, group room, psychologist...); idServicio picks the
 * screen that opens next.
 */
public class CatalogServicesEntity implements Parcelable {
    /**
     * 0 when never set.
     */
    private int idServicio;
    private String nombre;

    public CatalogServicesEntity() {
    }

    public int getIdServicio() {
        return idServicio;
    }

    public String getNombre() {
        return nombre;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must come before the string on both sides; reversing only one side would read
        // the id from string data.
        dest.writeInt(this.idServicio);
        dest.writeString(this.nombre);
    }

    protected CatalogServicesEntity(Parcel in) {
        this.idServicio = in.readInt();
        this.nombre = in.readString();
    }

    /**
     * Android looks up this field by name to recreate the object.
     */
    public static final Parcelable.Creator<CatalogServicesEntity> CREATOR = new Parcelable.Creator<CatalogServicesEntity>() {
        @Override
        public CatalogServicesEntity createFromParcel(Parcel source) {
            return new CatalogServicesEntity(source);
        }

        @Override
        public CatalogServicesEntity[] newArray(int size) {
            return new CatalogServicesEntity[size];
        }
    };
}
