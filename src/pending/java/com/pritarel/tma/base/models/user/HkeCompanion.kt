package com.pritarel.tma.base.models.user

import fe.b_2
import java.util.ArrayList

data class HkeCompanion(
    @b_2("companionId") var companionId: String? = "",
    @b_2("title") var title: String? = "",
    @b_2("lastName") var lastName: String? = "",
    @b_2("firstName") var firstName: String? = "",
    @b_2("middleName") var middleName: String? = "",
    @b_2("dateOfBirth") var dateOfBirth: String? = "",
    @b_2("gender") var gender: String? = "",
    @b_2("type") var type: String? = "",
    @b_2("email") var email: String? = "",
    @b_2("suffix") var suffix: String? = "",
    var travelDocuments: ArrayList<TravelDocument> = ArrayList()
) {
    /**
     * Last name, first name and email turn null into empty strings, while title, middle name,
     * birth date, gender and type keep null. travelDocuments is not copied into the Profile.
     */
    fun toProfile(): Profile {
        return Profile().apply {
            id = this@HkeCompanion.companionId
            name = Name().apply {
                title = this@HkeCompanion.title
                last = this@HkeCompanion.lastName.orEmpty()
                first = this@HkeCompanion.firstName.orEmpty()
                middle = this@HkeCompanion.middleName
            }
            dateOfBirth = this@HkeCompanion.dateOfBirth
            gender = this@HkeCompanion.gender
            paxType = this@HkeCompanion.type
            email = this@HkeCompanion.email.orEmpty()
        }
    }
}
