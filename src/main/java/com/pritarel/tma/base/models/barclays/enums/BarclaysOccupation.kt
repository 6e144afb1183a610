/*
 * Maps a source of income to the occupation codes an applicant may choose from, and maps each code
 * to its display label. occupationForEmployment builds the allowed list, asPairList turns that
 * list into (constant name, label) pairs for display, and hasSingleSelection returns the one code
 * for sources whose list has exactly one entry. All three read SOURCEOFINCOME from
 * BarclaysSourceOfIncome, so its constants and the branches here must stay in step.
 */
package com.pritarel.tma.base.models.barclays.enums

import com.pritarel.tma.base.models.barclays.enums.BarclaysSourceOfIncome.Companion.SOURCEOFINCOME

class BarclaysOccupation {
    companion object {
        /**
         * Returns the only allowed code for the three sources whose occupationForEmployment list
         * holds a single entry, so it must change along with those branches; every other source,
         * and null, gives null.
         */
        fun hasSingleSelection(sourceofincome: SOURCEOFINCOME?): OCCUPATION? {
            return when (sourceofincome) {
                SOURCEOFINCOME.HOMEMAKER -> OCCUPATION.O25
                SOURCEOFINCOME.UNEMPLOYED -> OCCUPATION.O49
                SOURCEOFINCOME.RETIREMENT -> OCCUPATION.O41
                else -> null
            }
        }

        /**
         * Builds a new list in OCCUPATION declaration order; a null source yields an empty list.
         */
        fun occupationForEmployment(sourceofincome: SOURCEOFINCOME?): List<OCCUPATION> = mutableListOf<OCCUPATION>().apply {

            when (sourceofincome) {
                // Starts from all 51 codes and drops O25, O41, O49 and O45, leaving 47; each
                // remove takes out the single occurrence of that code.
                SOURCEOFINCOME.EMPLOYED, SOURCEOFINCOME.SELF_EMPLOYED -> {
                    // values() returns a fresh array, so the removals below change only this list.
                    this.addAll(OCCUPATION.values())
                    this.remove(OCCUPATION.O25)
                    this.remove(OCCUPATION.O41)
                    this.remove(OCCUPATION.O49)
                    this.remove(OCCUPATION.O45)
                }
                SOURCEOFINCOME.HOMEMAKER -> {
                    this.add(OCCUPATION.O25)
                }
                SOURCEOFINCOME.UNEMPLOYED -> {
                    this.add(OCCUPATION.O49)
                }
                SOURCEOFINCOME.RETIREMENT -> {
                    this.add(OCCUPATION.O41)
                }
                // These sources allow every one of the 51 codes, with no exclusions.
                SOURCEOFINCOME.SOCIAL_SECURITY, SOURCEOFINCOME.DISABILITY, SOURCEOFINCOME.OTHER -> {
                    this.addAll(OCCUPATION.values())
                }
                // Gives null its own branch so every input is covered; nothing is added, so the
                // list stays empty.
                null -> {
                }
            }
        }

        /**
         * Pairs each allowed code's constant name with its label; for HOMEMAKER the result is
         * [("O25", "Homemaker")].
         */
        fun asPairList(soi: SOURCEOFINCOME): List<Pair<String, String>> {
            return mutableListOf<Pair<String, String>>().apply {
                occupationForEmployment(soi).forEach {
                    this.add(Pair(it.name, map(it)))
                }
            }
        }

        /**
         * Returns the display label for a code; because the when below has no else, a new
         * OCCUPATION constant will not compile until it gets a label here.
         */
        fun map(occupation: OCCUPATION?): String {
            // Null is handled before the when, which then sees a non-null value and needs no null
            // branch.
            if(occupation == null)
                return "Other/ Not Listed"

            return when (occupation) {
                OCCUPATION.O1 -> "ATM Owner/Operator"
                OCCUPATION.O2 -> "Accountant"
                OCCUPATION.O3 -> "Administration"
                OCCUPATION.O4 -> "Agriculture"
                OCCUPATION.O5 -> "Antiquities/Auctions"
                OCCUPATION.O6 -> "Architect"
                OCCUPATION.O7 -> "Arms/Ammunition Dealer"
                OCCUPATION.O8 -> "Artist/Entertainer"
                OCCUPATION.O9 -> "Attorney/Judge/Legal Services"
                OCCUPATION.O10 -> "Cashier/Clerk/Server"
                OCCUPATION.O11 -> "Casino/Gaming"
                OCCUPATION.O12 -> "Charitable Organization"
                OCCUPATION.O13 -> "Clergy/Pastor"
                OCCUPATION.O14 -> "Construction/Mining/Oil/Gas"
                OCCUPATION.O15 -> "Convenience Store Mgr/Owner"
                OCCUPATION.O16 -> "Doctor/Dentist/Pharmacist"
                OCCUPATION.O17 -> "Education"
                OCCUPATION.O18 -> "Embassy/Foreign Consulate"
                OCCUPATION.O19 -> "Engineer/Scientist"
                OCCUPATION.O20 -> "Executive Professional"
                OCCUPATION.O21 -> "Finance/Banking"
                OCCUPATION.O22 -> "Gas Station/Liquor Store Owner"
                OCCUPATION.O23 -> "Government Employee/Politician"
                OCCUPATION.O24 -> "Health/Fitness"
                OCCUPATION.O25 -> "Homemaker"
                OCCUPATION.O26 -> "Hospitality/Travel"
                OCCUPATION.O27 -> "Import/Export"
                OCCUPATION.O28 -> "Insurance/Real Estate"
                OCCUPATION.O29 -> "Jeweler/Gem/Metal Dealer"
                OCCUPATION.O30 -> "Maintenance/Cleaning/Other Labor"
                OCCUPATION.O31 -> "Management Professional"
                OCCUPATION.O32 -> "Manufacturing"
                OCCUPATION.O33 -> "Money Transmitter/Check Cashing"
                OCCUPATION.O34 -> "Other/Not Listed"
                OCCUPATION.O35 -> "Parking Lot/Garage Owner"
                OCCUPATION.O36 -> "Pawn Broker"
                OCCUPATION.O37 -> "Pilot"
                OCCUPATION.O38 -> "Police/Fire/EMT/Military"
                OCCUPATION.O39 -> "Restaurant Employee"
                OCCUPATION.O40 -> "Retail"
                OCCUPATION.O41 -> "Retired"
                OCCUPATION.O42 -> "Sales"
                OCCUPATION.O43 -> "Securities/Investment Advisor"
                OCCUPATION.O44 -> "Social Worker"
                OCCUPATION.O45 -> "Student"
                OCCUPATION.O46 -> "Technology"
                OCCUPATION.O47 -> "Trade/Plumber/Electrician"
                OCCUPATION.O48 -> "Transportation/Trucking"
                OCCUPATION.O49 -> "Unemployed"
                OCCUPATION.O50 -> "Vehicle Sales (Auto/Plane/Boat)"
                OCCUPATION.O51 -> "Vending Machine Operator"
            }
        }

        /**
         * Declaration order sets the order of values(), and so the order of every list built
         * above.
         */
        enum class OCCUPATION {
            O1,
            O2,
            O3,
            O4,
            O5,
            O6,
            O7,
            O8,
            O9,
            O10,
            O11,
            O12,
            O13,
            O14,
            O15,
            O16,
            O17,
            O18,
            O19,
            O20,
            O21,
            O22,
            O23,
            O24,
            O25,
            O26,
            O27,
            O28,
            O29,
            O30,
            O31,
            O32,
            O33,
            O34,
            O35,
            O36,
            O37,
            O38,
            O39,
            O40,
            O41,
            O42,
            O43,
            O44,
            O45,
            O46,
            O47,
            O48,
            O49,
            O50,
            O51,
        }
    }
}
