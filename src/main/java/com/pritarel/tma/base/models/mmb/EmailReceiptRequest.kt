/*
 * Request body whose three strings Gson serializes under the JSON keys email, pnr and lastName.
 */
package com.pritarel.tma.base.models.mmb

import com.google.gson.annotations.SerializedName

data class EmailReceiptRequest(
    @SerializedName("email") val email: String,
    @SerializedName("pnr") val pnr: String,
    @SerializedName("lastName") val lastName: String
)
