/*
 * Parcelable data holder for one batch entry: the material id, code and name, a pictures string
 * and a batch number, all Strings. Instances can travel inside an Intent or Bundle. writeToParcel
 * flattens the five fields, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order.
 */
package com.pritetor.retrospect.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Batch implements Parcelable {
    private String material_id;
    private String material_code;
    private String material_name;
    private String pictures;
    private String batch_num;

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public void setMaterial_code(String material_code) {
        this.material_code = material_code;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setBatch_num(String batch_num) {
        this.batch_num = batch_num;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public String getMaterial_code() {
        return material_code;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public String getPictures() {
        return pictures;
    }

    public String getBatch_num() {
        return batch_num;
    }

    @Override public String toString() {
        return "Batch{"
                + "material_id='"
                + material_id
                + '\''
                + ", material_code='"
                + material_code
                + '\''
                + ", material_name='"
                + material_name
                + '\''
                + ", pictures='"
                + pictures
                + '\''
                + ", batch_num='"
                + batch_num
                + '\''
                + '}';
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order is the format: it must match the read order in Batch(Parcel) field for
     * field. Otherwise values land in the wrong fields, e.g. material_code would be read into
     * material_id.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.material_id);
        dest.writeString(this.material_code);
        dest.writeString(this.material_name);
        dest.writeString(this.pictures);
        dest.writeString(this.batch_num);
    }

    public Batch() {
    }

    /**
     * Reads the five Strings in exactly the order writeToParcel wrote them. A new field has to be
     * added at the same position in both methods.
     */
    protected Batch(Parcel in) {
        this.material_id = in.readString();
        this.material_code = in.readString();
        this.material_name = in.readString();
        this.pictures = in.readString();
        this.batch_num = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild Batch objects from a Parcel;
     * newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<Batch> CREATOR = new Parcelable.Creator<Batch>() {
        @Override public Batch createFromParcel(Parcel source) {
            return new Batch(source);
        }

        @Override public Batch[] newArray(int size) {
            return new Batch[size];
        }
    };
}
