/*
 * Describes one library with its own id, its campus id and name, and a description, and passes it
 * between Android components as a Parcel. The fields have no setters. So an instance created with
 * the empty constructor stays at 0 and null, while one built from a Parcel holds whatever
 * writeToParcel stored. CREATOR is the entry point Android uses to rebuild it from a Parcel.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Library of a campus, where tablets and group rooms are booked.
 */
public class LibrarySrrsEntity implements Parcelable {
    private int idBiblioteca;
    private int idSede;
    private String nombre;
    private String nombreSede;
    private String descripcion;

    public LibrarySrrsEntity() {
    }

    public int getIdBiblioteca() {
        return idBiblioteca;
    }

    public int getIdSede() {
        return idSede;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNombreSede() {
        return nombreSede;
    }

    public String getDescripcion() {
        return descripcion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idBiblioteca);
        dest.writeInt(this.idSede);
        dest.writeString(this.nombre);
        dest.writeString(this.nombreSede);
        dest.writeString(this.descripcion);
    }

    /**
     * Mirrors writeToParcel field for field. Adding a field means adding it at the same position
     * on both sides. Otherwise every later value is read into the wrong field, for example nombre
     * would receive nombreSede's text.
     */
    protected LibrarySrrsEntity(Parcel in) {
        this.idBiblioteca = in.readInt();
        this.idSede = in.readInt();
        this.nombre = in.readString();
        this.nombreSede = in.readString();
        this.descripcion = in.readString();
    }

    public static final Parcelable.Creator<LibrarySrrsEntity> CREATOR = new Parcelable.Creator<LibrarySrrsEntity>() {
        @Override
        public LibrarySrrsEntity createFromParcel(Parcel source) {
            return new LibrarySrrsEntity(source);
        }

        @Override
        public LibrarySrrsEntity[] newArray(int size) {
            return new LibrarySrrsEntity[size];
        }
    };
}
