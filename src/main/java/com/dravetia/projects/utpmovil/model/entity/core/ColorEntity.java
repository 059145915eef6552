/*
 * Holds a color both as an int and as a string, and passes both through Android parcels. The
 * parcel constructor reads them in the same order that writeToParcel writes them.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorEntity implements Parcelable {


    /**
     * Protected so that subclasses can set these directly.
     */
    protected int color;
    protected String vColor;



    public ColorEntity() {
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getvColor() {
        return vColor;
    }

    public void setvColor(String vColor) {
        this.vColor = vColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color);
        dest.writeString(this.vColor);
    }

    /**
     * Reads the int first and the string second, mirroring writeToParcel. Changing one order
     * without the other mixes up the two fields.
     */
    protected ColorEntity(Parcel in) {
        this.color = in.readInt();
        this.vColor = in.readString();
    }

    public static final Parcelable.Creator<ColorEntity> CREATOR = new Parcelable.Creator<ColorEntity>() {
        @Override
        public ColorEntity createFromParcel(Parcel source) {
            return new ColorEntity(source);
        }

        @Override
        public ColorEntity[] newArray(int size) {
            return new ColorEntity[size];
        }
    };
}
