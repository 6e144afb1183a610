/*
 * Plain model of a ticket type that Android can pass between components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order to rebuild the object.
 */
package com.pritarel.tma.base.models.flight

import android.os.Parcel
import android.os.Parcelable

data class TicketTypeInfo(
        var id: String = "REGULAR",
        var name: String = "",
        var type: String? = "",
        var isPrepaid: Boolean = false,
        var `private`: Boolean = true,
        var expiry: String = "",
        var tripsLeft: String = "",
        var prepaidType: String = ""
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    /**
     * The write order is the wire format: createFromParcel reads positionally, so reordering or
     * adding a field here must be mirrored there. Booleans go out as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(id)
      out.writeString(name)
      out.writeString(type)
      out.writeInt(if(isPrepaid) 1 else 0)
      out.writeInt(if(`private`) 1 else 0)
      out.writeString(expiry)
        out.writeString(tripsLeft)
        out.writeString(prepaidType)
    }

    companion object CREATOR : Parcelable.Creator<TicketTypeInfo> {
        override fun createFromParcel(parcel: Parcel): TicketTypeInfo {
            // Only the third value (type) is read as nullable; every other string is forced
            // non-null with !!, and any nonzero int becomes true.
            return TicketTypeInfo(parcel.readString()!!, parcel.readString()!!
                    ,parcel.readString(),parcel.readInt()!=0, parcel.readInt()!=0, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TicketTypeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
