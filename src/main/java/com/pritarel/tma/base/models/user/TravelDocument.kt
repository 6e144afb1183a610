package com.pritarel.tma.base.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A passenger's travel document; documentType "P" is a passport, docSuffix "I" marks an
 * infant's document.
 */
@Parcelize
data class TravelDocument(
    var documentType: String? = null,
    var documentNumber: String? = null,
    var issuedCountryCode: String? = null,
    var expiryDate: String? = null,
    var nationality: String? = null,
    var docSuffix: String? = null
) : Parcelable {
    val isPassport: Boolean
        get() = documentType == "P"
}
