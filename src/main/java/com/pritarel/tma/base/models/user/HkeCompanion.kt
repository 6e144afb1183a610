/*
 * Models a companion read from JSON, with keys fixed by the SerializedName annotations, and
 * converts it into a Profile for code that works with profiles.
 */
package com.pritarel.tma.base.models.user

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HkeCompanion(
    @SerializedName("companionId") var companionId: String? = "",
    @SerializedName("title") var title: String? = "",
    @SerializedName("lastName") var lastName: String? = "",
    @SerializedName("firstName") var firstName: String? = "",
    @SerializedName("middleName") var middleName: String? = "",
    @SerializedName("dateOfBirth") var dateOfBirth: String? = "",
    @SerializedName("gender") var gender: String? = "",
    @SerializedName("type") var type: String? = "",
    @SerializedName("email") var email: String? = "",
    @SerializedName("suffix") var suffix: String? = "",
    var travelDocuments: ArrayList<TravelDocument> = ArrayList()
) {
    /**
     * Builds a new Profile on each call; travelDocuments are not copied into it.
     */
    fun toProfile(): Profile {
        return Profile().apply {
            id = this@HkeCompanion.companionId
            name = Name().apply {
                title = this@HkeCompanion.title
                // A null last or first name becomes an empty string, while title and middle name
                // pass through unchanged, null included.
                last = this@HkeCompanion.lastName.orEmpty()
                first = this@HkeCompanion.firstName.orEmpty()
                middle = this@HkeCompanion.middleName
            }
            dateOfBirth = this@HkeCompanion.dateOfBirth
            gender = this@HkeCompanion.gender
            paxType = this@HkeCompanion.type
            // A null email becomes an empty string in the same way.
            email = this@HkeCompanion.email.orEmpty()
        }
    }
}
