/*
 * Carries a boolean disponibilidad, a mensaje string and two int counts, horas and tablets,
 * between Android components as a Parcelable, with plain getters and setters. writeToParcel writes
 * the four fields as byte, string, int and int, and the Parcel constructor must read them back in
 * that same order. CREATOR rebuilds instances from that stream.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceTimeEntity implements Parcelable {
    private boolean disponibilidad;
    private String mensaje;
    private int horas;
    private int tablets;

    public boolean isDisponibilidad() {
        return disponibilidad;
    }

    public void setDisponibilidad(boolean disponibilidad) {
        this.disponibilidad = disponibilidad;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public int getHoras() {
        return horas;
    }

    public void setHoras(int horas) {
        this.horas = horas;
    }

    public int getTablets() {
        return tablets;
    }

    public void setTablets(int tablets) {
        this.tablets = tablets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.disponibilidad ? (byte) 1 : (byte) 0);
        dest.writeString(this.mensaje);
        dest.writeInt(this.horas);
        dest.writeInt(this.tablets);
    }

    /**
     * Defaults are false for disponibilidad, null for mensaje and 0 for both counts.
     */
    public ResourceTimeEntity() {
    }

    protected ResourceTimeEntity(Parcel in) {
        this.disponibilidad = in.readByte() != 0;
        this.mensaje = in.readString();
        this.horas = in.readInt();
        this.tablets = in.readInt();
    }

    public static final Parcelable.Creator<ResourceTimeEntity> CREATOR = new Parcelable.Creator<ResourceTimeEntity>() {
        @Override
        public ResourceTimeEntity createFromParcel(Parcel source) {
            return new ResourceTimeEntity(source);
        }

        @Override
        public ResourceTimeEntity[] newArray(int size) {
            return new ResourceTimeEntity[size];
        }
    };
}
