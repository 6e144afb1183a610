/*
 * Writes a Profile holding an address, an email, one travel document and an airline to a Parcel,
 * then reads it back through CREATOR and expects an equal profile. This checks that writeToParcel
 * and CREATOR write and read the same fields.
 */
package com.pritarel.tma.base.models.user

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileParcelTest {

    @Test
    fun profileComesBackWhole() {
        val profile = Profile(
            id = "p1",
            address = Address(address1 = "Street 1", city = "Chisinau", postCode = "2000", country = "MD"),
            email = "a@b.c",
            travelDocuments = arrayListOf(TravelDocument("P", "X123", "MD", "2030-01-01", "MD", "I")),
            airline = "F9",
        )
        val parcel = Parcel.obtain()
        profile.writeToParcel(parcel, 0)
        // Rewinds the parcel, because reading starts at the current position, which is the end of
        // the written data.
        parcel.setDataPosition(0)

        assertEquals(profile, Profile.CREATOR.createFromParcel(parcel))
        // Returns the parcel to the pool after use.
        parcel.recycle()
    }
}
