/*
 * Bundles one option of a course with the GradeEntity it applies to. writeToParcel stores id,
 * title and image, then the nested course, and the Parcel constructor reads them back in the same
 * order, so the pair survives being passed in a Bundle.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a course screen (materials, notes, teacher...): image is a drawable resource id
 * and gradeEntity the course it belongs to.
 */
public class GradeDetailEntity implements Parcelable {
    private int id;
    private String title;
    /**
     * 0 when never set, which Android never uses as a resource id.
     */
    private int image;
    private GradeEntity gradeEntity;

    public GradeDetailEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public GradeEntity getGradeEntity() {
        return gradeEntity;
    }

    public void setGradeEntity(GradeEntity gradeEntity) {
        this.gradeEntity = gradeEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.image);
        // writeParcelable records the class name before the contents and writes a null marker when
        // gradeEntity is null, so a missing course round-trips as null.
        dest.writeParcelable(this.gradeEntity, flags);
    }

    protected GradeDetailEntity(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.image = in.readInt();
        // The class loader lets the stored class name be resolved to GradeEntity; this read must
        // stay last because the matching write is last.
        this.gradeEntity = in.readParcelable(GradeEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<GradeDetailEntity> CREATOR = new Parcelable.Creator<GradeDetailEntity>() {
        @Override
        public GradeDetailEntity createFromParcel(Parcel source) {
            return new GradeDetailEntity(source);
        }

        @Override
        public GradeDetailEntity[] newArray(int size) {
            return new GradeDetailEntity[size];
        }
    };
}
