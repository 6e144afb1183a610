package com.ralrimex.passportScan.mrz

/**
 * The fields of a machine readable zone, as printed: '<' fillers stay in. primaryIdentifier is the
 * surname, secondaryIdentifier the given names with their '<' separators. Dates are yyMMdd.
 */
data class MrzRecord(
    val documentCode: String,
    val issuingState: String,
    val documentNumber: String,
    val primaryIdentifier: String,
    val secondaryIdentifier: String,
    val nationality: String,
    val dateOfBirth: String,
    val gender: String,
    val dateOfExpiry: String,
    val personalNumber: String,
) {
    /** True for a passport (TD3, code P), false for an identity card. */
    val isPassport: Boolean get() = documentCode.startsWith("P")

    companion object {
        private val MRZ_LINE = Regex("[A-Z0-9<]+")

        /**
         * Finds a passport (2 lines of 44), an identity card (3 lines of 30) or a TD2 card (2 lines
         * of 36) in OCR text, and returns it when every check digit holds; null otherwise.
         */
        @JvmStatic
        fun parse(text: String?): MrzRecord? {
            val lines = text.orEmpty().uppercase().lines()
                .map { it.replace(" ", "").trim() }
                .filter { it.length >= 30 && MRZ_LINE.matches(it) }
            for (i in lines.indices) {
                val record = when (lines[i].length) {
                    44 -> lines.getOrNull(i + 1)?.takeIf { it.length == 44 }?.let { parseTd3(lines[i], it) }
                    36 -> lines.getOrNull(i + 1)?.takeIf { it.length == 36 }?.let { parseTd2(lines[i], it) }
                    30 -> if (i + 2 < lines.size && lines[i + 1].length == 30 && lines[i + 2].length == 30)
                        parseTd1(lines[i], lines[i + 1], lines[i + 2]) else null
                    else -> null
                }
                if (record != null) return record
            }
            return null
        }

        private fun parseTd3(l1: String, l2: String): MrzRecord? {
            if (!l1.startsWith("P")) return null
            if (!checks(l2, 0, 9) || !checks(l2, 13, 19) || !checks(l2, 21, 27)) return null
            // The personal number's check digit may be '<' when the field is empty.
            if (l2[42] != '<' && !checks(l2, 28, 42)) return null
            val composite = l2.substring(0, 10) + l2.substring(13, 20) + l2.substring(21, 43)
            if (checkDigit(composite) != l2[43]) return null
            val (surname, given) = names(l1.substring(5))
            return MrzRecord(l1.substring(0, 2), l1.substring(2, 5), l2.substring(0, 9), surname, given,
                l2.substring(10, 13), l2.substring(13, 19), l2.substring(20, 21), l2.substring(21, 27),
                l2.substring(28, 42))
        }

        private fun parseTd2(l1: String, l2: String): MrzRecord? {
            if (!checks(l2, 0, 9) || !checks(l2, 13, 19) || !checks(l2, 21, 27)) return null
            val composite = l2.substring(0, 10) + l2.substring(13, 20) + l2.substring(21, 35)
            if (checkDigit(composite) != l2[35]) return null
            val (surname, given) = names(l1.substring(5))
            return MrzRecord(l1.substring(0, 2), l1.substring(2, 5), l2.substring(0, 9), surname, given,
                l2.substring(10, 13), l2.substring(13, 19), l2.substring(20, 21), l2.substring(21, 27),
                l2.substring(28, 35))
        }

        private fun parseTd1(l1: String, l2: String, l3: String): MrzRecord? {
            if (!checks(l1, 5, 14) || !checks(l2, 0, 6) || !checks(l2, 8, 14)) return null
            val composite = l1.substring(5, 30) + l2.substring(0, 7) + l2.substring(8, 15) + l2.substring(18, 29)
            if (checkDigit(composite) != l2[29]) return null
            val (surname, given) = names(l3)
            return MrzRecord(l1.substring(0, 2), l1.substring(2, 5), l1.substring(5, 14), surname, given,
                l2.substring(15, 18), l2.substring(0, 6), l2.substring(7, 8), l2.substring(8, 14),
                l1.substring(15, 30))
        }

        /** Splits "SURNAME<<GIVEN<NAMES<<<" at the first "<<". */
        private fun names(field: String): Pair<String, String> {
            val split = field.indexOf("<<")
            return if (split < 0) field to "" else field.substring(0, split) to field.substring(split + 2)
        }

        /** True when line[check] is the check digit of line[from until check]. */
        private fun checks(line: String, from: Int, check: Int): Boolean =
            checkDigit(line.substring(from, check)) == line[check]

        /** ICAO 9303 check digit: weights 7, 3, 1; A-Z count 10-35 and '<' 0. */
        @JvmStatic
        fun checkDigit(field: String): Char {
            val weights = intArrayOf(7, 3, 1)
            var sum = 0
            field.forEachIndexed { i, c ->
                val value = when (c) {
                    in '0'..'9' -> c - '0'
                    in 'A'..'Z' -> c - 'A' + 10
                    else -> 0
                }
                sum += value * weights[i % 3]
            }
            return '0' + sum % 10
        }
    }
}
