package com.pritarel.tma.base.models.document_verification

import com.google.gson.annotations.SerializedName

/**
 * Response to a VeriFLY process token request.
 *
 * @property redirectUrl URL pointing to where the user will be redirected to complete the document verification process.
 * @property processInstanceId id of the verification process instance.
 *
 */

data class CreateVeriFLYProcessTokenResponse(
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null,
    @SerializedName("processInstanceId")
    val processInstanceId: String? = null,
)
