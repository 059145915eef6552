/*
 * Plain data holder pairing idTipoDeporte and idPolideportivo with a tipoDeporte name and
 * capacidadMin/capacidadMax ints, exposed through getters and setters. Unlike the Parcelable
 * entities beside it, it declares no Parcelable or Serializable support.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

public class SportTypeEntity {
    private int idTipoDeporte;
    private int idPolideportivo;
    private String tipoDeporte;
    /**
     * No code ties capacidadMax to capacidadMin: the setters accept any int, including a max below
     * the min.
     */
    private int capacidadMax;
    private int capacidadMin;

    public int getIdTipoDeporte() {
        return idTipoDeporte;
    }

    public void setIdTipoDeporte(int idTipoDeporte) {
        this.idTipoDeporte = idTipoDeporte;
    }

    public int getIdPolideportivo() {
        return idPolideportivo;
    }

    public void setIdPolideportivo(int idPolideportivo) {
        this.idPolideportivo = idPolideportivo;
    }

    public String getTipoDeporte() {
        return tipoDeporte;
    }

    public void setTipoDeporte(String tipoDeporte) {
        this.tipoDeporte = tipoDeporte;
    }

    public int getCapacidadMax() {
        return capacidadMax;
    }

    public void setCapacidadMax(int capacidadMax) {
        this.capacidadMax = capacidadMax;
    }

    public int getCapacidadMin() {
        return capacidadMin;
    }

    public void setCapacidadMin(int capacidadMin) {
        this.capacidadMin = capacidadMin;
    }
}
