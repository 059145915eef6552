/*
 * Bundles one reservation's data and passes it between Android components as a Parcelable: int
 * ids, code, place, status and time strings, a PersonSrrsEntity list, nested StadiumEntity,
 * CultureEventEntity and WorkshopEntity objects, two boolean flags, an int valoracion and
 * comentarios. writeToParcel and the Parcel constructor cover the same twenty-eight fields in one
 * fixed order, and CREATOR rebuilds instances from that stream. Nested objects travel as their own
 * Parcelables through writeParcelable, so the reader needs their class loaders. Setters store
 * values as given, with no checks.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReserveEntity implements Parcelable{
    private int idSede;
    private int idServicio;
    private String nombre;
    private String codigoAlumno;
    private String codigoReserva;
    private int idReserva;
    private String sede;
    private String direccionSede;
    private String campus;
    private String estado;
    private String estadoDesc;
    private String biblioteca;
    private String descripcionBiblioteca;
    /**
     * dia, horaInicio and horaFin are plain Strings, so this class does no date or time parsing
     * and no check that the start comes before the end.
     */
    private String dia;
    private String horaInicio;
    private String horaFin;
    /**
     * Nested Parcelable with no initial value; a null here is written and read back as null.
     */
    private StadiumEntity polideportivo;
    private int sancionados;
    private int tolerancia;
    private int duracion;
    private String sala;
    /**
     * Has no initial value, so it is null until set or unparcelled. writeTypedList and
     * createTypedArrayList carry that null through, so getPersonas can return null.
     */
    private List<PersonSrrsEntity> personas;
    private CultureEventEntity evento;
    private WorkshopEntity taller;
    /**
     * Each of the two flags is parcelled as one byte, 1 or 0.
     */
    private boolean mostrarAnulacion;
    private boolean permitirValoracion;
    private int valoracion;
    private String comentarios;

    public int getIdSede() {
        return idSede;
    }

    public void setIdSede(int idSede) {
        this.idSede = idSede;
    }

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getCodigoAlumno() {
        return codigoAlumno;
    }

    public void setCodigoAlumno(String codigoAlumno) {
        this.codigoAlumno = codigoAlumno;
    }

    public String getCodigoReserva() {
        return codigoReserva;
    }

    public void setCodigoReserva(String codigoReserva) {
        this.codigoReserva = codigoReserva;
    }

    public int getIdReserva() {
        return idReserva;
    }

    public void setIdReserva(int idReserva) {
        this.idReserva = idReserva;
    }

    public String getSede() {
        return sede;
    }

    public void setSede(String sede) {
        this.sede = sede;
    }

    public String getDireccionSede() {
        return direccionSede;
    }

    public void setDireccionSede(String direccionSede) {
        this.direccionSede = direccionSede;
    }

    public String getCampus() {
        return campus;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getEstadoDesc() {
        return estadoDesc;
    }

    public void setEstadoDesc(String estadoDesc) {
        this.estadoDesc = estadoDesc;
    }

    public String getBiblioteca() {
        return biblioteca;
    }

    public void setBiblioteca(String biblioteca) {
        this.biblioteca = biblioteca;
    }

    public String getDescripcionBiblioteca() {
        return descripcionBiblioteca;
    }

    public void setDescripcionBiblioteca(String descripcionBiblioteca) {
        this.descripcionBiblioteca = descripcionBiblioteca;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public int getSancionados() {
        return sancionados;
    }

    public void setSancionados(int sancionados) {
        this.sancionados = sancionados;
    }

    public int getTolerancia() {
        return tolerancia;
    }

    public void setTolerancia(int tolerancia) {
        this.tolerancia = tolerancia;
    }

    public int getDuracion() {
        return duracion;
    }

    public void setDuracion(int duracion) {
        this.duracion = duracion;
    }

    public String getSala() {
        return sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    public List<PersonSrrsEntity> getPersonas() {
        return personas;
    }

    public void setPersonas(List<PersonSrrsEntity> personas) {
        this.personas = personas;
    }

    public CultureEventEntity getEvento() {
        return evento;
    }

    public void setEvento(CultureEventEntity evento) {
        this.evento = evento;
    }

    public WorkshopEntity getTaller() {
        return taller;
    }

    public void setTaller(WorkshopEntity taller) {
        this.taller = taller;
    }

    public boolean isMostrarAnulacion() {
        return mostrarAnulacion;
    }

    public void setMostrarAnulacion(boolean mostrarAnulacion) {
        this.mostrarAnulacion = mostrarAnulacion;
    }

    public boolean isPermitirValoracion() {
        return permitirValoracion;
    }

    public void setPermitirValoracion(boolean permitirValoracion) {
        this.permitirValoracion = permitirValoracion;
    }

    public int getValoracion() {
        return valoracion;
    }

    public void setValoracion(int valoracion) {
        this.valoracion = valoracion;
    }

    public String getComentarios() {
        return comentarios;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }

    public StadiumEntity getPolideportivo() {
        return polideportivo;
    }

    public void setPolideportivo(StadiumEntity polideportivo) {
        this.polideportivo = polideportivo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor: each read there must come at the
     * same position with the matching type. Otherwise every value after the first mismatch is read
     * from the wrong bytes. The flags argument is passed on to each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idSede);
        dest.writeInt(this.idServicio);
        dest.writeString(this.nombre);
        dest.writeString(this.codigoAlumno);
        dest.writeString(this.codigoReserva);
        dest.writeInt(this.idReserva);
        dest.writeString(this.sede);
        dest.writeString(this.direccionSede);
        dest.writeString(this.campus);
        dest.writeString(this.estado);
        dest.writeString(this.estadoDesc);
        dest.writeString(this.biblioteca);
        dest.writeString(this.descripcionBiblioteca);
        dest.writeString(this.dia);
        dest.writeString(this.horaInicio);
        dest.writeString(this.horaFin);
        // writeParcelable records the object's class name before its fields, which is why the
        // constructor supplies a class loader to read it back.
        dest.writeParcelable(this.polideportivo, flags);
        dest.writeInt(this.sancionados);
        dest.writeInt(this.tolerancia);
        dest.writeInt(this.duracion);
        dest.writeString(this.sala);
        // Stores only a count and each element's fields, with no type tag, so the reader must name
        // PersonSrrsEntity.CREATOR explicitly.
        dest.writeTypedList(this.personas);
        dest.writeParcelable(this.evento, flags);
        dest.writeParcelable(this.taller, flags);
        dest.writeByte(this.mostrarAnulacion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.permitirValoracion ? (byte) 1 : (byte) 0);
        dest.writeInt(this.valoracion);
        dest.writeString(this.comentarios);
    }

    /**
     * Leaves ints at 0, booleans at false, and every reference, including personas and the three
     * nested objects, at null.
     */
    public ReserveEntity() {
    }

    /**
     * Reads the fields back in writeToParcel's order and is reached through CREATOR.
     */
    protected ReserveEntity(Parcel in) {
        this.idSede = in.readInt();
        this.idServicio = in.readInt();
        this.nombre = in.readString();
        this.codigoAlumno = in.readString();
        this.codigoReserva = in.readString();
        this.idReserva = in.readInt();
        this.sede = in.readString();
        this.direccionSede = in.readString();
        this.campus = in.readString();
        this.estado = in.readString();
        this.estadoDesc = in.readString();
        this.biblioteca = in.readString();
        this.descripcionBiblioteca = in.readString();
        this.dia = in.readString();
        this.horaInicio = in.readString();
        this.horaFin = in.readString();
        // The class loader lets readParcelable load the class whose name writeParcelable recorded;
        // a written null comes back as null. The same holds for evento and taller below.
        this.polideportivo = in.readParcelable(StadiumEntity.class.getClassLoader());
        this.sancionados = in.readInt();
        this.tolerancia = in.readInt();
        this.duracion = in.readInt();
        this.sala = in.readString();
        // Pairs with writeTypedList in writeToParcel; createTypedArrayList returns null when null
        // was written.
        this.personas = in.createTypedArrayList(PersonSrrsEntity.CREATOR);
        this.evento = in.readParcelable(CultureEventEntity.class.getClassLoader());
        this.taller = in.readParcelable(WorkshopEntity.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 or 0 written for each flag.
        this.mostrarAnulacion = in.readByte() != 0;
        this.permitirValoracion = in.readByte() != 0;
        this.valoracion = in.readInt();
        this.comentarios = in.readString();
    }

    /**
     * Factory that Android looks up by this field name to rebuild ReserveEntity objects and arrays
     * of them.
     */
    public static final Parcelable.Creator<ReserveEntity> CREATOR = new Parcelable.Creator<ReserveEntity>() {
        @Override
        public ReserveEntity createFromParcel(Parcel source) {
            return new ReserveEntity(source);
        }

        @Override
        public ReserveEntity[] newArray(int size) {
            return new ReserveEntity[size];
        }
    };
}
