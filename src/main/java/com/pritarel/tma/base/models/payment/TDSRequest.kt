/*
 * Carries nullable payment-authentication fields and exposes boolean checks over them; each check
 * reads only its own fields, so callers may query them in any order.
 */
package com.pritarel.tma.base.models.payment

data class TDSRequest(
        var paReq: String? = null,
        var acsUrl: String? = null,
        var version: String? = null,
        var transactionId: String? = null,
        var status: String? = null,
        var PaRes: String? = null,
        var MD: String? = null,
        var cReq: String? = null,
        var accessToken: String? = null,
        var referenceId: String? = null,
        var url: String? = null,
        val packedCReq: String? = null,
        val threeDSServerTransId: String? = null,
        val threeDSMethodURL: String? = null,
        val threeDSMethodURLServer: String? = null,
        val threeDSMethodDataPacked: String? = null) {

    fun AEBAvailable(): Boolean {
        // Case-sensitive exact match; a null PaRes yields false rather than throwing.
        return PaRes.equals("AEB_REGISTERED", ignoreCase = false)
    }

    fun TDSAvailable(): Boolean {
        // Null and empty both give false, since null?.isEmpty() is null, which is not equal to
        // false.
        return acsUrl?.isEmpty() == false
    }

    fun isCyberSourceAvailable(): Boolean {
        return accessToken != null && referenceId != null && url != null
    }

    fun isVTBPayment() = !threeDSMethodURLServer.isNullOrEmpty()

    fun isVersion2(): Boolean {
        // For example "2.1.0" gives true, while "1.0.2" and null give false.
        return version?.startsWith("2") ?: false
    }
}
