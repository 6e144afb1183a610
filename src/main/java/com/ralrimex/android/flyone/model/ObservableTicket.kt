/*
 * Tracks adult, child and infant counts for a booking as a data-binding observable that can also
 * be written to a Parcel. Each plus or minus method changes one count and calls
 * notifyPropertyChanged with the matching BR id, so bound views refresh, and each decrement clamps
 * at zero. Removing an adult also lowers infants when they outnumber adults and clears children
 * once no adults remain. The enable methods compare the counts with each other and with
 * BuildConfig.MAX_PASSENGERS_PER_PNR to report whether a count may grow. Conversion to and from
 * Ticket and the Parcel copy the three counts in one fixed order.
 */
package com.ralrimex.android.flyone.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.pritarel.tma.base.models.flight.Ticket
import com.ralrimex.android.flyone.BR
import com.ralrimex.android.flyone.BuildConfig

data class ObservableTicket(
        var nbAdults: Int = 1,
        var nbChildren: Int = 0,
        var nbInfants: Int = 0
) : BaseObservable(), Parcelable {
    val max: Int? = BuildConfig.MAX_PASSENGERS_PER_PNR

    // Adults and children together, never below zero
    val total: Int
        get() {
            val i = nbAdults + nbChildren
            return if (i < 0) 0 else i
        }

    constructor(ticket: Ticket) : this(
            ticket.nbAdults, ticket.nbChildren, ticket.nbInfants)

    fun plusAdult() {
        nbAdults++
        notifyPropertyChanged(BR.nbAdults)
    }

    /**
     * Example: 1 adult, 2 children and 1 infant become 0, 0 and 0, with the infant removed through
     * minusInfant and the children cleared here.
     */
    fun minusAdult() {
        nbAdults--
        when {
            nbAdults <= 0 ->{
                nbAdults = 0
            }
        }
        when {
            // Removes at most one infant per call.
            nbInfants > nbAdults -> minusInfant()
        }

        when {
            nbAdults == 0 && nbChildren > 0 ->{
                nbChildren = 0
                notifyPropertyChanged(BR.nbChildren)
            }
        }
        notifyPropertyChanged(BR.nbAdults)
    }

    fun plusChild() {
        nbChildren++
        notifyPropertyChanged(BR.nbChildren)
    }

    fun minusChild() {
        nbChildren--
        when {
            nbChildren <= 0 ->{
                nbChildren = 0
            }
        }
        notifyPropertyChanged(BR.nbChildren)
    }

    fun plusInfant() {
        nbInfants++
        notifyPropertyChanged(BR.nbInfants)
    }

    fun minusInfant() {
        nbInfants--
        when {
            nbInfants <= 0 ->{
                nbInfants = 0
            }
        }
        notifyPropertyChanged(BR.nbInfants)
    }

    /**
     * Sets adults to 0, below the constructor default of 1.
     */
    fun reset() {
        nbAdults = 0
        nbChildren = 0
        nbInfants = 0
        notifyPropertyChanged(BR.nbAdults)
        notifyPropertyChanged(BR.nbChildren)
        notifyPropertyChanged(BR.nbInfants)
    }

    fun toTicket(): Ticket {
        return Ticket(nbAdults, nbChildren, nbInfants)
    }

    fun isAdultEnabled(): Boolean {
        return true
    }

    fun isChildrenEnabled(): Boolean {
        return total < BuildConfig.MAX_PASSENGERS_PER_PNR
    }

    fun isInfantEnabled(): Boolean {
        return true
    }

    /**
     * Infants are not part of total, so they never block adding a child.
     */
    fun enableChildrenPlus(): Boolean {
        return nbAdults > 0 && total < BuildConfig.MAX_PASSENGERS_PER_PNR
    }

    /**
     * Allows at most one infant per adult.
     */
    fun enableInfantPlus(): Boolean {
        return nbInfants < nbAdults
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nbAdults)
        dest.writeInt(nbChildren)
        dest.writeInt(nbInfants)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObservableTicket> {
            override fun createFromParcel(parcel: Parcel): ObservableTicket {
                // Kotlin evaluates arguments left to right, so the reads return adults, children
                // and infants in write order.
                return ObservableTicket(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ObservableTicket?> {
                return arrayOfNulls(size)
            }
        }

    }
}
