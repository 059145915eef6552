/*
 * Payment record for a student account, stored by ORMLite in the account table keyed by payment_id
 * and sent between Android components as a Parcelable. simplePaymentStatus turns the numeric
 * status into a Spanish label, and getTotal subtracts the discount from the text amount. The
 * parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "account")
public class AccountStateEntity implements Parcelable {

    /**
     * Status codes for payment_status. simplePaymentStatus compares against the literals 1 and 2,
     * which match these values.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_CANCELED = 2;

    /**
     * Column names for queries. They equal the field names because ORMLite names each column after
     * its field unless told otherwise.
     */
    public static final String FIELD_STATE = "calendarState";
    public static final String FIELD_STUDENT = "student_id";


    /**
     * id = true makes payment_id the primary key, so it must be unique among stored records.
     */
    @DatabaseField(id = true)
    private String payment_id;

    @DatabaseField
    private String name;

    /**
     * Kept as text and parsed by getTotal on every call, so it must hold a number that
     * Double.parseDouble accepts.
     */
    @DatabaseField
    private String amount;

    @DatabaseField
    private double discount;

    @DatabaseField
    private String type_id;

    @DatabaseField
    private String type_name;

    @DatabaseField
    private String expirationdate;

    @DatabaseField
    private int payment_status;

    /**
     * Not annotated, so it never reaches the table, yet it is still written to and read from the
     * parcel.
     */
    private String hours_notification;

    @DatabaseField
    private String date;

    @DatabaseField
    private boolean calendarState;

    @DatabaseField
    private String student_id;

    /**
     * Returns Pendiente for 1, Cancelado for 2, and an empty string for any other value, including
     * the default 0.
     */
    public String simplePaymentStatus() {
        String state = "";
        if (payment_status == 1) {
            state = "Pendiente";
        } else if (payment_status == 2) {
            state = "Cancelado";
        }

        return state;
    }

    public String simpleQuoteName() {
        return name;
    }

    /**
     * Parses amount and subtracts discount: an amount of "150.50" with a discount of 20 gives
     * 130.5. A null amount throws NullPointerException, and non-numeric text throws
     * NumberFormatException.
     */
    public double getTotal() {
        double tmp;
        tmp = Double.parseDouble(amount);
        return tmp - discount;
    }


    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getExpirationdate() {
        return expirationdate;
    }

    public void setExpirationdate(String expirationdate) {
        this.expirationdate = expirationdate;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public String getHours_notification() {
        return hours_notification;
    }

    public void setHours_notification(String hours_notification) {
        this.hours_notification = hours_notification;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isCalendarState() {
        return calendarState;
    }

    public void setCalendarState(boolean calendarState) {
        this.calendarState = calendarState;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    @Override
    public String toString() {
        return "AccountStateEntity{" +
                "payment_id='" + payment_id + '\'' +
                ", name='" + name + '\'' +
                ", amount='" + amount + '\'' +
                ", discount=" + discount +
                ", type_id='" + type_id + '\'' +
                ", type_name='" + type_name + '\'' +
                ", expirationdate='" + expirationdate + '\'' +
                ", payment_status=" + payment_status +
                ", hours_notification='" + hours_notification + '\'' +
                ", date='" + date + '\'' +
                ", calendarState=" + calendarState +
                ", student_id='" + student_id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. The Parcel constructor reads the same fields in
        // this sequence, so reordering only one side shifts values into the wrong fields.
        dest.writeString(this.payment_id);
        dest.writeString(this.name);
        dest.writeString(this.amount);
        dest.writeDouble(this.discount);
        dest.writeString(this.type_id);
        dest.writeString(this.type_name);
        dest.writeString(this.expirationdate);
        dest.writeInt(this.payment_status);
        dest.writeString(this.hours_notification);
        dest.writeString(this.date);
        // A boolean goes over as one byte, 1 for true and 0 for false.
        dest.writeByte(this.calendarState ? (byte) 1 : (byte) 0);
        dest.writeString(this.student_id);
    }

    /**
     * No-argument constructor that ORMLite uses to create instances when it loads rows.
     */
    public AccountStateEntity() {
    }

    protected AccountStateEntity(Parcel in) {
        this.payment_id = in.readString();
        this.name = in.readString();
        this.amount = in.readString();
        this.discount = in.readDouble();
        this.type_id = in.readString();
        this.type_name = in.readString();
        this.expirationdate = in.readString();
        this.payment_status = in.readInt();
        this.hours_notification = in.readString();
        this.date = in.readString();
        // Any nonzero byte reads back as true.
        this.calendarState = in.readByte() != 0;
        this.student_id = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<AccountStateEntity> CREATOR = new Parcelable.Creator<AccountStateEntity>() {
        @Override
        public AccountStateEntity createFromParcel(Parcel source) {
            return new AccountStateEntity(source);
        }

        @Override
        public AccountStateEntity[] newArray(int size) {
            return new AccountStateEntity[size];
        }
    };
}
