/*
 * Holds a country header's name and whether it is drawn bold; equality and hashing cover both
 * fields, so headers with the same name and boldness compare equal.
 */
package app.station

class CountryHeader (
    val country :String,
    val isBold :Boolean
){

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountryHeader) return false

            if (country != other.country) return false
            return isBold == other.isBold
        }

        override fun hashCode(): Int {
            var result = country.hashCode()
            result = 31 * result + isBold.hashCode()
            return result
        }

        override fun toString(): String {
            return "Header(country=$country, isBold=$isBold)"
        }
    }
