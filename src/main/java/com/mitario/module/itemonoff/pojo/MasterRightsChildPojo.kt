/*
 * Carries a read and a write value, filled by Gson and passed between Android components as a
 * Parcelable rebuilt through CREATOR.
 */
package com.mitario.module.itemonoff.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MasterRightsChildPojo() : Parcelable {

    @SerializedName("read")
    @Expose
    var read: String = ""

    @SerializedName("write")
    @Expose
    var write: String = ""


    /**
     * Must read in the order writeToParcel writes, read then write; a null string in the parcel
     * makes the !! throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this() {
        read = parcel.readString()!!
        write = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(read)
        parcel.writeString(write)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterRightsChildPojo> {
        override fun createFromParcel(parcel: Parcel): MasterRightsChildPojo {
            return MasterRightsChildPojo(parcel)
        }

        override fun newArray(size: Int): Array<MasterRightsChildPojo?> {
            return arrayOfNulls(size)
        }
    }

}
