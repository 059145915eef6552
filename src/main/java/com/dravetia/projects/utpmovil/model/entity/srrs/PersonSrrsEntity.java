/*
 * Represents one participant in a reservation and can travel between Android components as a
 * Parcel. Document, names and surnames have setters so the app can build companions for a request.
 * codigo has no setter, so in this class only the Parcel constructor assigns it. writeToParcel and
 * the Parcel constructor share one fixed order: documento, nombres, apellidos, codigo.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Person taking part in a reservation; codigo comes only from the reservation answers.
 */
public class PersonSrrsEntity implements Parcelable {
    private String documento;
    private String nombres;
    private String apellidos;
    private String codigo;

    public PersonSrrsEntity() {
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    /**
     * Returns null for a person built through the empty constructor and setters, because nothing
     * shown here sets codigo in that path.
     */
    public String getCodigo() {
        return codigo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.documento);
        dest.writeString(this.nombres);
        dest.writeString(this.apellidos);
        dest.writeString(this.codigo);
    }

    /**
     * Reads the four strings in writeToParcel's order. A null codigo written by a setter-built
     * person comes back as null, not as an empty string.
     */
    protected PersonSrrsEntity(Parcel in) {
        this.documento = in.readString();
        this.nombres = in.readString();
        this.apellidos = in.readString();
        this.codigo = in.readString();
    }

    public static final Parcelable.Creator<PersonSrrsEntity> CREATOR = new Parcelable.Creator<PersonSrrsEntity>() {
        @Override
        public PersonSrrsEntity createFromParcel(Parcel source) {
            return new PersonSrrsEntity(source);
        }

        @Override
        public PersonSrrsEntity[] newArray(int size) {
            return new PersonSrrsEntity[size];
        }
    };
}
