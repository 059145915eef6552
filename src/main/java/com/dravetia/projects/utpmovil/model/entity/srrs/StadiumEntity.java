/*
 * Describes one sports venue of a campus, with the list of sports it offers, and moves it between
 * Android components as a Parcel. The scalar fields are written as plain ints and strings. The
 * sports list is flattened by hand after a length prefix, and the Parcel constructor rebuilds it
 * with SportTypeEntity setters. Both methods must agree on the same field order for the venue and
 * for each sport.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Sports venue of a campus with the sports it offers.
 */
public class StadiumEntity implements Parcelable {
    private int idSede;
    private int idPolideportivo;
    private String nombre;
    private String nombreSede;
    private List<SportTypeEntity> tiposDeporte;

    public StadiumEntity() {
    }

    public int getIdSede() {
        return idSede;
    }

    public int getIdPolideportivo() {
        return idPolideportivo;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNombreSede() {
        return nombreSede;
    }

    public List<SportTypeEntity> getTiposDeporte() {
        return tiposDeporte;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idSede);
        dest.writeInt(this.idPolideportivo);
        dest.writeString(this.nombre);
        dest.writeString(this.nombreSede);
        // SportTypeEntity is not Parcelable, so each one is written field by field after the
        // count, or -1 for a null list.
        if (this.tiposDeporte == null) {
            // The -1 marker keeps a null list apart from an empty one, which writes 0 and no sport
            // records.
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.tiposDeporte.size());
            for (SportTypeEntity sportType : this.tiposDeporte) {
                dest.writeInt(sportType.getIdTipoDeporte());
                dest.writeInt(sportType.getIdPolideportivo());
                dest.writeString(sportType.getTipoDeporte());
                dest.writeInt(sportType.getCapacidadMax());
                dest.writeInt(sportType.getCapacidadMin());
            }
        }
    }

    protected StadiumEntity(Parcel in) {
        this.idSede = in.readInt();
        this.idPolideportivo = in.readInt();
        this.nombre = in.readString();
        this.nombreSede = in.readString();
        // The prefix drives the rebuild. -1 leaves tiposDeporte null, 0 gives an empty ArrayList,
        // and for example 2 reads two blocks of five values. Any negative number is treated like
        // null, because only size >= 0 creates the list.
        int size = in.readInt();
        if (size >= 0) {
            this.tiposDeporte = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Each sport is read back in the write loop's order: type id, venue id, name, max
                // capacity, min capacity. Changing the order on one side only would shift every
                // later value, including the next venue's data if this is nested in a larger
                // Parcel.
                SportTypeEntity sportType = new SportTypeEntity();
                sportType.setIdTipoDeporte(in.readInt());
                sportType.setIdPolideportivo(in.readInt());
                sportType.setTipoDeporte(in.readString());
                sportType.setCapacidadMax(in.readInt());
                sportType.setCapacidadMin(in.readInt());
                this.tiposDeporte.add(sportType);
            }
        }
    }

    public static final Parcelable.Creator<StadiumEntity> CREATOR = new Parcelable.Creator<StadiumEntity>() {
        @Override
        public StadiumEntity createFromParcel(Parcel source) {
            return new StadiumEntity(source);
        }

        @Override
        public StadiumEntity[] newArray(int size) {
            return new StadiumEntity[size];
        }
    };
}
