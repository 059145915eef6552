/*
 * Holds one cultural event with its id, type, date, description, address, vacancies, start and end
 * times and main image text. All ten fields are copied into a Parcel in a fixed order, which the
 * Parcel constructor reads back through CREATOR. Only getters are offered, so within this class
 * only that constructor assigns the fields. The image text travels in the Parcel as a plain
 * string, so a large image makes the whole Parcel large.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cultural event open for reservation. imgPrincipal is a data URI text, "prefix,base64data".
 */
public class CultureEventEntity implements Parcelable {
    private int idEvento;
    private String nombre;
    private String tipoEvento;
    /**
     * The date and times are kept as text exactly as received; nothing here parses them.
     */
    private String fecha;
    private String descripcion;
    private String direccion;
    /**
     * Primitive, so 0 when never set.
     */
    private int vacantes;
    private String horaInicio;
    private String horaFin;
    private String imgPrincipal;

    public CultureEventEntity() {
    }

    public int getIdEvento() {
        return idEvento;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTipoEvento() {
        return tipoEvento;
    }

    public String getFecha() {
        return fecha;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getDireccion() {
        return direccion;
    }

    public int getVacantes() {
        return vacantes;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public String getImgPrincipal() {
        return imgPrincipal;
    }

    /**
     * The bytes of the imgPrincipal text itself, still in its "prefix,base64data" form; the
     * detail screen turns them back into text and decodes the part after the comma. Null when
     * there is no image.
     */
    public byte[] getImgPrincipalByte() {
        if (imgPrincipal == null) {
            return null;
        }
        // The no-argument getBytes uses the platform default charset; for ASCII text such as
        // Base64 data, each character becomes one byte, so a 40-character text gives 40 bytes.
        return imgPrincipal.getBytes();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints sit first and seventh; each write must keep its place to match the read at
        // the same position below.
        dest.writeInt(this.idEvento);
        dest.writeString(this.nombre);
        dest.writeString(this.tipoEvento);
        dest.writeString(this.fecha);
        dest.writeString(this.descripcion);
        dest.writeString(this.direccion);
        dest.writeInt(this.vacantes);
        dest.writeString(this.horaInicio);
        dest.writeString(this.horaFin);
        // Written last and read last; the full image text goes into the Parcel with it.
        dest.writeString(this.imgPrincipal);
    }

    /**
     * Mirrors writeToParcel field by field; changing one without the other shifts every later
     * field.
     */
    protected CultureEventEntity(Parcel in) {
        this.idEvento = in.readInt();
        this.nombre = in.readString();
        this.tipoEvento = in.readString();
        this.fecha = in.readString();
        this.descripcion = in.readString();
        this.direccion = in.readString();
        this.vacantes = in.readInt();
        this.horaInicio = in.readString();
        this.horaFin = in.readString();
        this.imgPrincipal = in.readString();
    }

    public static final Parcelable.Creator<CultureEventEntity> CREATOR = new Parcelable.Creator<CultureEventEntity>() {
        @Override
        public CultureEventEntity createFromParcel(Parcel source) {
            return new CultureEventEntity(source);
        }

        @Override
        public CultureEventEntity[] newArray(int size) {
            return new CultureEventEntity[size];
        }
    };
}
