/*
 * Carries one campus's id, name, address and coordinates between screens. writeToParcel flattens
 * the five fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Campus shown as a map marker at latitud/longitud; Parcelable so the selected campus can be
 * handed to the detail screen.
 */
public class CampusEntity implements Parcelable {
    /**
     * There are no setters; within this class only the Parcel constructor assigns the fields.
     */
    private String id;
    private String name;
    private String address;
    private double latitud;
    private double longitud;

    public CampusEntity() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with CampusEntity(Parcel): the strings first, then latitude
        // before longitude. Swapping only one side's doubles would silently exchange the
        // coordinates.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeDouble(this.latitud);
        dest.writeDouble(this.longitud);
    }

    protected CampusEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.latitud = in.readDouble();
        this.longitud = in.readDouble();
    }

    /**
     * Android finds this static field by name to rebuild the object when the Parcel is read.
     */
    public static final Parcelable.Creator<CampusEntity> CREATOR = new Parcelable.Creator<CampusEntity>() {
        @Override
        public CampusEntity createFromParcel(Parcel source) {
            return new CampusEntity(source);
        }

        @Override
        public CampusEntity[] newArray(int size) {
            return new CampusEntity[size];
        }
    };
}
