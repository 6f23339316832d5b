/*
 * Pairs a ShopPic value with a path string and passes that pair between Android components as a
 * Parcelable; it also declares Serializable and has a readable toString.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PclPhoto implements Parcelable, Serializable {
    ShopPic type;
    String path;

    public ShopPic getType() {
        return type;
    }

    public void setType(ShopPic type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The ShopPic goes first through writeParcelable, which records its class name ahead of its
     * data, then the path; the Parcel constructor reads them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.type, 0);
        dest.writeString(this.path);
    }

    public PclPhoto() {
    }

    private PclPhoto(Parcel in) {
        this.type = in.readParcelable(KeyValue.class.getClassLoader());
        this.path = in.readString();
    }

    public static final Parcelable.Creator<PclPhoto> CREATOR = new Parcelable.Creator<PclPhoto>() {
        @Override
        public PclPhoto createFromParcel(Parcel source) {
            return new PclPhoto(source);
        }

        @Override
        public PclPhoto[] newArray(int size) {
            return new PclPhoto[size];
        }
    };

    /**
     * Prints type through its own toString and wraps path in single quotes; a null path prints as
     * null.
     */
    @Override
    public String toString() {
        return "PclPhoto{" +
                "type=" + type +
                ", path='" + path + '\'' +
                '}';
    }
}
