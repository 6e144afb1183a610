/*
 * Maps a residence type code to its label: O to Own, R to Rent, and both T and null to Other
 * through the else branch.
 */
package com.pritarel.tma.base.models.barclays.enums

class BarclaysResidenceType {
    companion object {
        enum class RESIDENCETYPE  {
            O,
            R,
            T
        }
        fun map(residencetype: RESIDENCETYPE?): String {
            return when(residencetype){
                RESIDENCETYPE.O -> "Own"
                RESIDENCETYPE.R -> "Rent"
                else -> "Other"
            }
        }
    }
}
