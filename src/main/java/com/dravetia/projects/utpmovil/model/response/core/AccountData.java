/*
 * Wraps a list of AccountStateEntity items in a Parcelable so it can be passed between Android
 * components. The Parcel constructor and writeToParcel must stay in step: writeToParcel writes the
 * cuotas list with writeTypedList, and the constructor reads it back with createTypedArrayList and
 * AccountStateEntity.CREATOR.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravetia.projects.utpmovil.model.entity.core.AccountStateEntity;

import java.util.List;

public class AccountData extends BaseResultEntity implements Parcelable {

    private List<AccountStateEntity> cuotas;

    public AccountData() {
    }

    protected AccountData(Parcel in) {
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        cuotas = in.createTypedArrayList(AccountStateEntity.CREATOR);
    }

    public static final Creator<AccountData> CREATOR = new Creator<AccountData>() {
        @Override
        public AccountData createFromParcel(Parcel in) {
            return new AccountData(in);
        }

        @Override
        public AccountData[] newArray(int size) {
            return new AccountData[size];
        }
    };

    /**
     * getPayments and setPayments read and write the cuotas field despite the different name.
     */
    public List<AccountStateEntity> getPayments() {
        return cuotas;
    }

    public void setPayments(List<AccountStateEntity> payment) {
        this.cuotas = payment;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cuotas);
    }

    @Override
    public String toString() {
        return "AccountData{" +
                "cuotas=" + cuotas +
                '}';
    }
}
