package com.pritarel.tma.base.models.document_verification

import com.google.gson.annotations.SerializedName

/**
 * Request to create a VeriFLY process token.
 *
 * @property recordLocator record locator for which the verification will be linked to.
 * @property journey journey identifier, sent as journeyReference.
 * @property passengerNumbers passenger number to be verified.
 *
 */

data class CreateVeriFLYProcessTokenRequest(
    @SerializedName("recordLocator")
    val recordLocator: String? = null,
    @SerializedName("journeyReference")
    val journey: String? = null,
    @SerializedName("passengerNumbers")
    val passengerNumbers: Int? = null,
)
