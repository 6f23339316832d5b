/*
 * Holds fourteen string fields with getters and setters and moves them between Android components
 * as a Parcelable. writeToParcel writes the fields in one fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR calls that constructor to rebuild an instance.
 * The only declared constructor is the protected Parcel one, so the class has no public
 * no-argument constructor.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressCompany implements Parcelable {

    private String type_id;
    private String type_name;
    private String type_code;
    private String depot_id;
    /**
     * is_close is text rather than a boolean, so any check on it is a string comparison done by
     * the caller.
     */
    private String is_close;
    /**
     * The weight, money and commission values are all strings; nothing here validates or parses
     * them, so null, empty or non-numeric text passes through unchanged, including through a
     * Parcel round trip.
     */
    private String first_weight;
    private String first_money;
    private String increast_weight;
    private String increast_money;
    private String extra_money;
    private String extra_area;
    private String down_commision;
    private String up_commision;
    private String increast_commision;

    /**
     * Reads positionally in the same order writeToParcel writes. A new field must be added at the
     * same position in both methods; if it were added only here, right after type_id, it would
     * receive type_name, type_name would receive type_code, and each later field would shift by
     * one.
     */
    protected ExpressCompany(Parcel in) {
        type_id = in.readString();
        type_name = in.readString();
        type_code = in.readString();
        depot_id = in.readString();
        is_close = in.readString();
        first_weight = in.readString();
        first_money = in.readString();
        increast_weight = in.readString();
        increast_money = in.readString();
        extra_money = in.readString();
        extra_area = in.readString();
        down_commision = in.readString();
        up_commision = in.readString();
        increast_commision = in.readString();
    }

    /**
     * Android calls createFromParcel when unmarshalling and newArray when it needs a typed array,
     * so this field must stay public, static and named CREATOR.
     */
    public static final Creator<ExpressCompany> CREATOR = new Creator<ExpressCompany>() {
        @Override
        public ExpressCompany createFromParcel(Parcel in) {
            return new ExpressCompany(in);
        }

        @Override
        public ExpressCompany[] newArray(int size) {
            return new ExpressCompany[size];
        }
    };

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

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getIs_close() {
        return is_close;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    public String getFirst_weight() {
        return first_weight;
    }

    public void setFirst_weight(String first_weight) {
        this.first_weight = first_weight;
    }

    public String getFirst_money() {
        return first_money;
    }

    public void setFirst_money(String first_money) {
        this.first_money = first_money;
    }

    public String getIncreast_weight() {
        return increast_weight;
    }

    public void setIncreast_weight(String increast_weight) {
        this.increast_weight = increast_weight;
    }

    public String getIncreast_money() {
        return increast_money;
    }

    public void setIncreast_money(String increast_money) {
        this.increast_money = increast_money;
    }

    public String getExtra_money() {
        return extra_money;
    }

    public void setExtra_money(String extra_money) {
        this.extra_money = extra_money;
    }

    public String getExtra_area() {
        return extra_area;
    }

    public void setExtra_area(String extra_area) {
        this.extra_area = extra_area;
    }

    public String getDown_commision() {
        return down_commision;
    }

    public void setDown_commision(String down_commision) {
        this.down_commision = down_commision;
    }

    public String getUp_commision() {
        return up_commision;
    }

    public void setUp_commision(String up_commision) {
        this.up_commision = up_commision;
    }

    public String getIncreast_commision() {
        return increast_commision;
    }

    public void setIncreast_commision(String increast_commision) {
        this.increast_commision = increast_commision;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; each call writes the same fourteen strings in the order the constructor
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type_id);
        dest.writeString(type_name);
        dest.writeString(type_code);
        dest.writeString(depot_id);
        dest.writeString(is_close);
        dest.writeString(first_weight);
        dest.writeString(first_money);
        dest.writeString(increast_weight);
        dest.writeString(increast_money);
        dest.writeString(extra_money);
        dest.writeString(extra_area);
        dest.writeString(down_commision);
        dest.writeString(up_commision);
        dest.writeString(increast_commision);
    }
}
