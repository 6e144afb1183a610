/*
 * Mutable data holder for four strings: severity, type code, subtype and text.
 */
package com.pritarel.tma.base.models.mmb

data class TmaOtherServiceInformations(
    var osiSeverity: String,
    var osiTypeCode: String,
    var subType: String,
    var text: String
)
