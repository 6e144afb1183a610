/*
 * Carries the applicant's personal, income, contact and address details as nullable strings, and
 * is sent as the encryptedRequest of a decision request.
 */
package com.pritarel.tma.base.models.barclays

class BarclayDecisionRequestData {

    var firstName: String? = null
    var lastName: String? = null
    var middleInitial: String? = null

    var dateOfBirth: String? = null
    var mothersMaidenName: String? = null
    var ssn: String? = null

    var primaryPhoneNumber: String? = null

    var annualIncome: String? = null
    var monthlyHousingPayment: String? = null
    var citizenshipCountry: String? = null
    var occupation: String? = null
    var suffix: String? = null
    var sourceOfIncome: String? = null
    var residenceType: String? = null
    var emailAddress: String? = null

    var alternateAddress: BarclayAddress? = null
    var marriedFlag: String? = null
    /**
     * permanentAddress starts as an empty address object, unlike alternateAddress, which stays
     * null until set.
     */
    var permanentAddress: BarclayAddress = BarclayAddress()
    var eConsentFlag: String? = "e-consent"

}
