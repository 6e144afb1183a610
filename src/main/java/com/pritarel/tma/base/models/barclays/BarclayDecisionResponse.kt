/*
 * Models the decision reply and classifies it by decisionStatus; each check first rules out a null
 * or empty status, so the !! assertion never throws.
 */
package com.pritarel.tma.base.models.barclays

import android.text.TextUtils

class BarclayDecisionResponse {

    var applicationId: String? = null
    var authorizedAmount: Double? = null
    var clientProductCode: String? = null
    var decisionStatus: String? = null
    var decisionMessage: String? = null
    var cmaUrl: String? = null
    var errors: List<BarclayError> = ArrayList<BarclayError>()

    /**
     * Narrower than isError: besides status "999", it needs the message "Validation Errors" and at
     * least one error, so a 999 with no errors returns false here.
     */
    fun isValidationError(): Boolean {
        return (!TextUtils.isEmpty(decisionStatus) && decisionStatus!!.equals("999", ignoreCase = true)) && decisionMessage == "Validation Errors" && !errors.isEmpty()
    }

    fun isSuccess(): Boolean {
        return (!TextUtils.isEmpty(decisionStatus) && decisionStatus!!.equals("1", ignoreCase = true))
    }

    fun isPending(): Boolean {
        return (!TextUtils.isEmpty(decisionStatus) && decisionStatus!!.equals("2", ignoreCase = true))
    }

    fun isError(): Boolean {
        return (!TextUtils.isEmpty(decisionStatus) && decisionStatus!!.equals("999", ignoreCase = true))
    }

    fun isDuplicate(): Boolean {
        return (!TextUtils.isEmpty(decisionStatus) && decisionStatus!!.equals("9", ignoreCase = true))
    }

}
