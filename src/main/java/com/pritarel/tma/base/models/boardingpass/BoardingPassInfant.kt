/*
 * Describes an infant on a boarding pass (gender, birth date and an optional name), with name
 * helpers and hand-written Parcel serialization. The name is written after a presence flag, and
 * Creator reads it back through Name's creator obtained from parcelableCreator. Unlike
 * BoardingPassBra, both strings are read back as nullable values.
 */
package com.pritarel.tma.base.models.boardingpass

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.pritarel.tma.base.models.user.Name

data class BoardingPassInfant(
        var gender: String? = null,
        var dateOfBirth: String? = null,
        var name: Name? = Name()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gender)
        out.writeString(dateOfBirth)
        // Writes 1 followed by the name, or only 0 when it is null, which is the flag Creator
        // checks.
        name?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
    }

    fun getFirstName(): String = name?.first ?: ""
    fun getLastName(): String = name?.last ?: ""
    /**
     * Missing parts become empty strings, so a null name gives a single space and a first name "A"
     * with a null last name gives "A ".
     */
    fun getFormalName(): String = "${getFirstName()} ${getLastName()}"

    class Creator : Parcelable.Creator<BoardingPassInfant> {
        /**
         * Reads gender, then birth date, then the flag and name, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): BoardingPassInfant = BoardingPassInfant(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Name>().createFromParcel(parcel))
        override fun newArray(size: Int): Array<BoardingPassInfant?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardingPassInfant> = Creator()
    }

    override fun describeContents() = 0
}
