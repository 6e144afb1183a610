/*
 * Holds the results part of a process instance and turns its submitted identity documents into
 * TravelDocument entries. getTravelDocuments walks submittedIdDocuments in order, remaps each type
 * code through mapTravelDocType, and gives every entry the same suffix.
 */
package com.pritarel.tma.base.models.document_verification

import com.pritarel.tma.base.models.mmb.TravelDocType
import com.pritarel.tma.base.models.user.TravelDocument

data class Results (
    private val lengthOfStayDays: String? = null,
    private val consentGiven: Boolean? = null,
    private val submittedIdDocuments: ArrayList<SubmittedIdDocuments>? = ArrayList(),
) {
    fun getConsentGiven(): Boolean? {
        return consentGiven
    }

    fun getLengthOfStayDays(): String? {
        return lengthOfStayDays
    }

    fun getSubmittedIdDocuments(): ArrayList<SubmittedIdDocuments>? {
        return submittedIdDocuments
    }

    /**
     * Returns an empty list when submittedIdDocuments is null or empty; otherwise it returns one
     * TravelDocument per submitted document, in the same order.
     */
    fun getTravelDocuments(withSuffix: Boolean): ArrayList<TravelDocument> {
        val travelDocs = arrayListOf<TravelDocument>()
        submittedIdDocuments?.forEach {
            travelDocs.add(
                TravelDocument(
                    documentNumber = it.documentNumber,
                    documentType = mapTravelDocType(it.typeCode),
                    docSuffix = docSuffix(withSuffix),
                    expiryDate = it.dateOfExpiration,
                    issuedCountryCode = it.issuingState,
                    nationality = it.nationality,
                )
            )
        }
        return travelDocs
    }

    /**
     * True yields "I" for every document; false yields an empty string, not null.
     */
    private fun docSuffix(withSuffix: Boolean): String =
        if (withSuffix) "I"
        else ""

     /**
      * VB and VN both become VISA, RC1 becomes RC, and any other code, including null, passes
      * through unchanged.
      */
     private fun mapTravelDocType(typeCode: String?) =
        if (typeCode == TravelDocType.VB.travelDocType || typeCode == TravelDocType.VN.travelDocType) TravelDocType.VISA.travelDocType
        else if (typeCode == TravelDocType.RC1.travelDocType) TravelDocType.RC.travelDocType
        else typeCode
}
