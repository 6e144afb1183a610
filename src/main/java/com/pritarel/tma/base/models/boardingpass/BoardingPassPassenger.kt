/*
 * Holds one passenger's boarding-pass data and writes it to and reads it back from an Android
 * Parcel by hand. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. Each nullable nested object, number or flag is preceded by an int marker (0 for absent, 1
 * for present), while strings rely on Parcel's own null handling. The read-only properties build
 * display names from name.
 */
package com.pritarel.tma.base.models.boardingpass

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.pritarel.tma.base.models.user.Name
import com.pritarel.tma.base.models.user.PassengerProgram
import com.pritarel.tma.base.models.user.TravelDocument

data class BoardingPassPassenger(var paxType: String = "",
                                 var passengerNumber: Int? = null,
                                 var gender: String? = null,
                                 var name: Name? = Name(),
                                 var infant: BoardingPassInfant? = null,
                                 var ffid: String? = null,
                                 var travelDocs: ArrayList<TravelDocument> = ArrayList(),
                                 var passengerProgram: PassengerProgram? = null,
                                 var isVerified: Boolean? = false) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. paxType is asserted
     * non-null, which holds because writeToParcel always writes the non-null paxType. For
     * passengerNumber, the values 1 then 42 yield 42, while a lone 0 yields null and reads nothing
     * more.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcelableCreator<Name>().createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else BoardingPassInfant.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt().let {
                // Documents are written without per-item presence markers, so read them one by one
                val docs = ArrayList<TravelDocument>(it)
                for (idx in 0 until it) {
                    docs.add(parcelableCreator<TravelDocument>().createFromParcel(parcel))
                }
                docs
            },
            parcel.readInt().let { if (it == 0) null else parcelableCreator<PassengerProgram>().createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paxType)
        if(passengerNumber == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            passengerNumber?.also { parcel.writeInt(it) }
        }
        parcel.writeString(gender)
        if(name == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Nested objects are written inline by their own writeToParcel, so the constructor
            // must call the matching creator directly.
            name?.writeToParcel(parcel, flags)
        }
        if(infant==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            infant?.writeToParcel(parcel, flags)
        }
        parcel.writeString(ffid)
        
        // The count comes first so the constructor can size the list and loop that many times; an
        // empty list writes only 0.
        parcel.writeInt(travelDocs.size)
        travelDocs.forEach {
            it.writeToParcel(parcel, flags)
        }
        if(passengerProgram==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            passengerProgram?.writeToParcel(parcel, flags)
        }
        if(isVerified==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            isVerified?.let { parcel.writeInt(if (it) 1 else 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * firstName, middle and lastName fall back to an empty string when name or that part is null.
     */
    val firstName : String
        get() = name?.first ?: ""

    val middle : String
        get() = name?.middle ?: ""

    val lastName : String
        get() = name?.last ?: ""

    val formalName: String
        get() = "${name?.first} ${name?.last}"

    /**
     * The middle name is inserted with a leading space only when present: Ana, M, Ruiz gives "Ana
     * M Ruiz", and without a middle name it gives "Ana Ruiz".
     */
    val formalNameComplete: String
        get() = "${name?.first}${if(name != null && name?.middle != null) " ${name?.middle}" else ""} ${name?.last}"

    companion object CREATOR : Parcelable.Creator<BoardingPassPassenger> {
        override fun createFromParcel(parcel: Parcel): BoardingPassPassenger {
            return BoardingPassPassenger(parcel)
        }

        override fun newArray(size: Int): Array<BoardingPassPassenger?> {
            return arrayOfNulls(size)
        }
    }
}
