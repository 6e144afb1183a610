/*
 * Holds a ticket's passenger counts per category, along with its product type and purpose.
 * updateTicketType keeps the counts consistent with a newly chosen product, the import methods
 * copy counts from another instance, and total, totalAdults and totalWithInf derive sums. It is
 * Parcelable, and writeToParcel and CREATOR share one field order.
 */
package com.pritarel.tma.base.models.flight

import android.os.Parcel
import android.os.Parcelable

data class Ticket(
    var nbAdults: Int = 1,
    var nbChildren: Int = 0,
    var nbInfants: Int = 0,
    var param: Int = -1,
    var productType: TicketTypeInfo = TicketTypeInfo(),
    var purposeSelection: Int = 0,
    var nbYouths: Int = 0,
    var nbStudents: Int = 0,
    var nbSeniors: Int = 0,
) : Parcelable {

    enum class TYPE {
        REGULAR,
        STUDENT,
        YOUTH,
        SENIOR,
        UM
    }

    /**
     * Counts all categories except infants; a negative sum, such as adults -2 plus children 1,
     * reports 0.
     */
    val total: Int
        get() {
            val total = nbAdults + nbChildren + nbYouths + nbStudents + nbSeniors
            return if (total < 0) 0 else total
        }

    /**
     * Also leaves out children, and negative sums become 0.
     */
    val totalAdults: Int
        get() {
            val total = nbAdults + nbYouths + nbStudents + nbSeniors
            return if (total < 0) 0 else total
        }

    val isPrepaid: Boolean
        get() = productType.isPrepaid

    /**
     * REGULAR uses formatRegular only when purposeSelection is 0, and an unknown id falls back to
     * the product's own name.
     */
    fun getTicketType(
        formatRegular: String,
        formatBusinessRegular: String,
        formatStudent: String,
        formatYouth: String,
        formatSenior: String,
        formatUm: String
    ): String {
        return when (productType.id) {
            "REGULAR" -> if (purposeSelection == 0) formatRegular else formatBusinessRegular
            "STUDENT" -> formatStudent
            "YOUTH" -> formatYouth
            "SENIOR" -> formatSenior
            "UM" -> formatUm
            else -> productType.name
        }
    }

    /**
     * Copies only adults, children, infants and param; the product, the purpose and the youth,
     * student and senior counts stay as they are.
     */
    fun import(newTicket: Ticket) {
        this.nbAdults = newTicket.nbAdults
        this.nbChildren = newTicket.nbChildren
        this.nbInfants = newTicket.nbInfants
        this.param = newTicket.param
    }

    /**
     * Copies every field, and when resetProductType is true the product becomes a fresh default
     * TicketTypeInfo.
     */
    fun importWithProductReset(newTicket: Ticket, resetProductType: Boolean) {
        this.productType = if (resetProductType) TicketTypeInfo() else newTicket.productType
        this.nbAdults = newTicket.nbAdults
        this.nbChildren = newTicket.nbChildren
        this.nbInfants = newTicket.nbInfants
        this.purposeSelection = newTicket.purposeSelection
        this.nbYouths = newTicket.nbYouths
        this.nbStudents = newTicket.nbStudents
        this.nbSeniors = newTicket.nbSeniors
        this.param = newTicket.param
    }

    /**
     * A bare reset() call resolves here rather than to the defaulted overload, and youth, student
     * and senior counts are left as they were.
     */
    fun reset() {
        this.nbAdults = 1
        this.nbChildren = 0
        this.nbInfants = 0
        this.param = 0
    }

    /**
     * Each count not passed becomes 0, so reset(nbSeniors = 1) leaves exactly one senior; param is
     * untouched.
     */
    fun reset(
        nbAdults: Int = 0,
        nbChildren: Int = 0,
        nbStudents: Int = 0,
        nbYouths: Int = 0,
        nbInfants: Int = 0,
        nbSeniors: Int = 0
    ) {
        this.nbAdults = nbAdults
        this.nbChildren = nbChildren
        this.nbStudents = nbStudents
        this.nbYouths = nbYouths
        this.nbInfants = nbInfants
        this.nbSeniors = nbSeniors
    }

    /**
     * Unlike total, this includes infants and does not clamp negatives.
     */
    fun totalWithInf(): Int {
        return nbAdults+nbChildren+nbYouths+nbStudents+nbSeniors+nbInfants
    }

    /**
     * A prepaid type always gets one adult whatever its id. REGULAR, SENIOR, YOUTH and STUDENT get
     * one passenger of that category with the others zeroed, and any other id, such as UM, keeps
     * the existing counts.
     */
    fun updateTicketType(newType: TicketTypeInfo, purposeSelection: Int) {
        this.purposeSelection = purposeSelection
        productType = newType

        if (newType.isPrepaid) {
            reset(nbAdults = 1)
            return
        }

        when(newType.id) {
             "REGULAR" -> reset(nbAdults = 1)
             "SENIOR" -> reset(nbSeniors = 1)
             "YOUTH" ->  reset(nbYouths = 1)
             "STUDENT" -> reset(nbStudents = 1)
             else -> return
        }
    }

    override fun describeContents() = 0

    /**
     * The order must match the constructor arguments read in createFromParcel; the product type
     * sits inline mid-stream, so its write and read must consume the same data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(nbAdults)
        out.writeInt(nbChildren)
        out.writeInt(nbInfants)
        out.writeInt(param)
        productType.writeToParcel(out, flags)
        out.writeInt(purposeSelection)
        out.writeInt(nbYouths)
        out.writeInt(nbStudents)
        out.writeInt(nbSeniors)
    }

    companion object CREATOR : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            return Ticket(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                TicketTypeInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
    }
}
