/*
 * Describes a campus with ids, nombre, direccion, campus and codigo strings, and two child
 * collections: a LibrarySrrsEntity list and an EmployeeEntity list. It moves between Android
 * components as a Parcelable. Both lists start empty, so an instance from the no-argument
 * constructor returns a non-null list from either getter until a setter replaces it.
 * getLibraryList/setLibraryList and getBibliotecas/setBibliotecas read and write the same field.
 * The two lists are parcelled by different calls, and the Parcel constructor must mirror
 * writeToParcel step for step.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CampusSrrsEntity implements Parcelable {
    private int idServicio;
    private int idSede;
    private String nombre;
    private String direccion;
    private String campus;
    private String codigo;
    private int idCampus;
    /**
     * Starts as an empty ArrayList, and the getters hand back this same list object, so a caller
     * that adds to it changes this entity.
     */
    private List<LibrarySrrsEntity> bibliotecas = new ArrayList<>();
    private List<EmployeeEntity> trabajadores = new ArrayList<>();

    public CampusSrrsEntity() {
    }

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public int getIdSede() {
        return idSede;
    }

    public void setIdSede(int idSede) {
        this.idSede = idSede;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getCampus() {
        return campus;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    public int getIdCampus() {
        return idCampus;
    }

    public void setIdCampus(int idCampus) {
        this.idCampus = idCampus;
    }

    /**
     * Alias of getBibliotecas: both return the same field.
     */
    public List<LibrarySrrsEntity> getLibraryList() {
        return bibliotecas;
    }

    public void setLibraryList(List<LibrarySrrsEntity> libraryList) {
        this.bibliotecas = libraryList;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public List<LibrarySrrsEntity> getBibliotecas() {
        return bibliotecas;
    }

    public void setBibliotecas(List<LibrarySrrsEntity> bibliotecas) {
        this.bibliotecas = bibliotecas;
    }

    public List<EmployeeEntity> getTrabajadores() {
        return trabajadores;
    }

    public void setTrabajadores(List<EmployeeEntity> trabajadores) {
        this.trabajadores = trabajadores;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Libraries go through writeTypedList, which stores a count and each element's own fields.
     * Employees go through writeList, which tags each element with its type. The constructor reads
     * each list with the matching call at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idServicio);
        dest.writeInt(this.idSede);
        dest.writeString(this.nombre);
        dest.writeString(this.direccion);
        dest.writeString(this.campus);
        dest.writeString(this.codigo);
        dest.writeInt(this.idCampus);
        dest.writeTypedList(this.bibliotecas);
        dest.writeList(this.trabajadores);
    }

    protected CampusSrrsEntity(Parcel in) {
        this.idServicio = in.readInt();
        this.idSede = in.readInt();
        this.nombre = in.readString();
        this.direccion = in.readString();
        this.campus = in.readString();
        this.codigo = in.readString();
        this.idCampus = in.readInt();
        // Can use LibrarySrrsEntity.CREATOR directly only because the list was written with
        // writeTypedList. It returns null if a null list was written.
        this.bibliotecas = in.createTypedArrayList(LibrarySrrsEntity.CREATOR);
        // readList fills an existing list rather than returning one, so an empty list is created
        // first. The class loader lets it resolve the EmployeeEntity elements that writeList
        // tagged.
        this.trabajadores = new ArrayList<>();
        in.readList(this.trabajadores, EmployeeEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CampusSrrsEntity> CREATOR = new Parcelable.Creator<CampusSrrsEntity>() {
        @Override
        public CampusSrrsEntity createFromParcel(Parcel source) {
            return new CampusSrrsEntity(source);
        }

        @Override
        public CampusSrrsEntity[] newArray(int size) {
            return new CampusSrrsEntity[size];
        }
    };
}
