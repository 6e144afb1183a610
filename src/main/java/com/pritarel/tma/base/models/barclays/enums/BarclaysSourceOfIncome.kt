/*
 * Lists the income sources and their labels; asPairList passes every constant through map to build
 * (constant name, label) pairs.
 */
package com.pritarel.tma.base.models.barclays.enums

class BarclaysSourceOfIncome {
    companion object {
        /**
         * Returns all eight sources in declaration order, so ("SELF_EMPLOYED", "Self-employed")
         * comes third.
         */
        fun asPairList(): List<Pair<String, String>> {
            return mutableListOf<Pair<String, String>>().apply {
                SOURCEOFINCOME.values().forEach {
                    this.add(Pair(it.name, map(it)))
                }
            }
        }

        fun map(sourceofincome: SOURCEOFINCOME?): String {
            if(sourceofincome == null)
                return "Other"

            // OTHER has no branch of its own and reaches the else, so it gets the same label as
            // null.
            return when(sourceofincome){
                SOURCEOFINCOME.EMPLOYED -> "Employed"
                SOURCEOFINCOME.RETIREMENT -> "Retirement"
                SOURCEOFINCOME.SELF_EMPLOYED -> "Self-employed"
                SOURCEOFINCOME.UNEMPLOYED -> "Unemployed"
                SOURCEOFINCOME.HOMEMAKER -> "Homemaker"
                SOURCEOFINCOME.DISABILITY -> "Disability"
                SOURCEOFINCOME.SOCIAL_SECURITY -> "Social Security"
                else -> "Other"
            }
        }
        /**
         * BarclaysOccupation branches on each of these constants, so a new constant needs matching
         * cases there.
         */
        enum class SOURCEOFINCOME  {
            EMPLOYED,
            RETIREMENT,
            SELF_EMPLOYED,
            UNEMPLOYED,
            HOMEMAKER,
            DISABILITY,
            SOCIAL_SECURITY,
            OTHER
        }
    }
}
