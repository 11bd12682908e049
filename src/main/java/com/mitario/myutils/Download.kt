package com.mitario.myutils

import android.os.Parcel
import android.os.Parcelable

/**
 * Progress of the APK download (100 = done), sent as extra "download" with action "message_progress".
 */
class Download(var progress: Int = 0, var isError: Boolean = false) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt() == 1)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(progress)
        dest.writeInt(if (isError) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Download> {
        override fun createFromParcel(parcel: Parcel) = Download(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Download>(size)
    }
}
