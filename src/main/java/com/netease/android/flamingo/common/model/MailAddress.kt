package com.netease.android.flamingo.common.model

import android.os.Parcel
import android.os.Parcelable
import com.netease.android.flamingo.common.util.fetchMailAddressList
import com.netease.android.flamingo.mail.data.model.ComposeAddress
import java.io.Serializable

/** A mail address with the name shown for it. */
data class MailAddress(val name: String?, val email: String) : Serializable, Parcelable {

    val address: String
        get() = email

    /** The name, or the part of the address before "@" when there is none. */
    val displayName: String
        get() = if (name.isNullOrBlank()) email.substringBefore('@') else name

    fun toComposeAddress() = ComposeAddress(displayName, email)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MailAddress> {
        override fun createFromParcel(source: Parcel) = MailAddress(source.readString(), source.readString() ?: "")

        override fun newArray(size: Int): Array<MailAddress?> = arrayOfNulls(size)

        /** The addresses of a header such as `Ann <ann@a.com>, bob@b.com`. */
        fun parse(header: String?): List<MailAddress> = header.fetchMailAddressList()
    }
}
