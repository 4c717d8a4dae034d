/*
 * Parcelable holder for one material entry: a name, an id, a type string and an int pid.
 * writeToParcel writes the three Strings and then the int. The Parcel constructor, called from
 * CREATOR, reads them back in that exact order.
 */
package com.pritetor.retrospect.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleMaterial implements Parcelable {
    private String material_name;
    private String material_id;
    private String type;
    /**
     * A primitive int, so it is 0 unless it is set or read from a Parcel.
     */
    private int pid;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public String getMaterial_id() {
        return material_id;
    }

    @Override public String toString() {
        return "CircleMaterial{"
                + "material_name='"
                + material_name
                + '\''
                + ", material_id='"
                + material_id
                + '\''
                + ", type='"
                + type
                + '\''
                + ", pid="
                + pid
                + '}';
    }

    /**
     * No file descriptors are written, so this reports 0.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * The three Strings go first, then pid through writeInt. Changing this order without changing
     * CircleMaterial(Parcel) shifts the values, e.g. type would be read back from where
     * material_id was written.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.material_name);
        dest.writeString(this.material_id);
        dest.writeString(this.type);
        dest.writeInt(this.pid);
    }

    public CircleMaterial() {
    }

    /**
     * Must mirror writeToParcel: three readString calls in field order, then readInt for pid.
     */
    protected CircleMaterial(Parcel in) {
        this.material_name = in.readString();
        this.material_id = in.readString();
        this.type = in.readString();
        this.pid = in.readInt();
    }

    /**
     * Required public static field that the Parcelable machinery uses to rebuild instances and to
     * create typed arrays of the requested size.
     */
    public static final Parcelable.Creator<CircleMaterial> CREATOR =
            new Parcelable.Creator<CircleMaterial>() {
                @Override public CircleMaterial createFromParcel(Parcel source) {
                    return new CircleMaterial(source);
                }

                @Override public CircleMaterial[] newArray(int size) {
                    return new CircleMaterial[size];
                }
            };
}
