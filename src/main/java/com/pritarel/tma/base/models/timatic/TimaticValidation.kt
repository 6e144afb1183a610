/*
 * Nests validation results: each result carries sections, and each section holds subsections, one
 * document paragraph and a warning flag.
 */
package com.pritarel.tma.base.models.timatic

import java.util.ArrayList

data class TimaticValidation(
    var pnr: String,
    var result: String?,
    var sections: ArrayList<Section> = ArrayList(),
    var reference: String,
    var passengerNumber: String
) {

    data class Section(
        val name: String?,
        val subSection: ArrayList<SubSection>,
        val documentParagraph: DocumentParagraph,
        val showWarning: Boolean = false
    )

    /**
     * Message defaults to an empty string, while name and type have no default and must be passed.
     */
    data class SubSection(
        val subsectionName: String?,
        val subsectionType: String?,
        val message: String? = ""
    )

    data class DocumentParagraph(
        val paragraphType: String?,
        val paragraphText: String?
    )

}
