package com.netease.android.flamingo.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** A mail address with the name shown for it. */
data class MailAddress(val name: String?, val address: String) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MailAddress> {
        override fun createFromParcel(source: Parcel) = MailAddress(source.readString(), source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<MailAddress>(size)
    }
}
