/*
 * Plain data holders for a loyalty membership record: tier, dates, point and mile totals, and
 * lists of activity, expiring-point and bonus entries, plus nested types describing a per-level
 * benefits table.
 */
package com.pritarel.tma.base.models.user

/**
 * Every field has a default, so a no-argument instance has empty date strings, zero totals and a
 * fresh empty list for each history.
 */
data class Membership(
    var tier: String? = null,
    var expires: String = "",
    var effectiveDate: String = "",
    var points: Double = 0.0,
    var programLevel: String? = null,
    var programNumber: String? = null,
    var qualifyingMiles: Double = 0.0,
    var totalPointsSinceEnrollment: Double = 0.0,
    var totalQualifyingMilesSinceEnrollment: Double = 0.0,
    var activitiesHistory: ArrayList<ActivitiesHistory> = arrayListOf<ActivitiesHistory>() ,
    var expiringPoints: ArrayList<ExpiringPoints> = arrayListOf<ExpiringPoints>(),
    var earnedBonusHistory: ArrayList<EarnedBonusHistory> = arrayListOf<EarnedBonusHistory>()
) {

    /**
     * Every field is a nullable String, so point values here are text, unlike the Double totals in
     * Membership.
     */
    data class ActivitiesHistory(
            var departureAirportCode: String? = null,
            var arrivalAirportCode: String? = null,
            var redeemedPoints: String? = null,
            var awardPoints: String? = null,
            var tierPoints: String? = null,
            var activityDate: String? = null,
            var definition: String? = null,
            var company: String? = null,
            var operationType: String? = null
    )

    data class ExpiringPoints(
        var expireDate: String = "",
        var points: String = ""
    )

    data class EarnedBonusHistory(
        var points: String = "",
        var miles: String = "",
        var fltCount: String = "",
        var bonusExplanation: String = "",
        var codeType: String = ""
    )

    data class MembershipBenefits(
        var membershipLevelBenefits: ArrayList<MembershipLevelBenefits>  = arrayListOf<MembershipLevelBenefits>()
    )

    /**
     * Each row carries one Boolean and an optional note for each of four levels; with no defaults
     * and only vals, every field must be supplied when a row is built.
     */
    data class MembershipLevelBenefits(
        val name: String,
        val position: Int,
        val note: String?,
        val silverValue: Boolean,
        val silverNote: String?,
        val goldValue: Boolean,
        val goldNote: String?,
        val annualValue: Boolean,
        val annualNote: String?,
        val meritValue: Boolean,
        val meritNote: String?
    )

}
