/*
 * Maps short document type codes to display names, with a lookup from code to constant.
 */
package com.pritarel.tma.base.models.mmb

enum class TravelDocType(val travelDocType: String, val travelDocName: String) {
    PASSPORT("P", "Passport"),
    VISA("V", "VISA"),
    VB("VB", "Border Crossing Card"),
    /**
     * Shares the display name "VISA" with VISA, so names alone do not identify a constant.
     */
    VN("VN", "VISA"),
    RC("C", "Residence Card"),
    RC1("C1", "Permanent Resident Card"),
    KTN("K", "KTN"),
    REDRESS("R", "Redress");

    companion object {
        /**
         * Scans every constant and compares codes exactly and case-sensitively, so "C1" gives RC1
         * while "c1" or an unknown code gives null.
         */
        fun getTravelDocType(type: String): TravelDocType? {
            TravelDocType.values().forEach {
                if (it.travelDocType == type)
                    return it
            }
            return null
        }
    }
}
