/*
 * Models the reply to the acceptance request, with its status, amounts and errors.
 */
package com.pritarel.tma.base.models.barclays

import android.text.TextUtils

class BarclayCMAResponse {

    var authorizedAmount: String? = null
    var expirationDate: String? = null
    var status: String? = null
    var statusMessage: String? = null
    var referenceId: String? = null
    var errors: List<BarclayError> = ArrayList<BarclayError>()
    var productAttributes: List<BarclayProductAttribute> = ArrayList()

    /**
     * True only for status "0"; a null or empty status yields false before the non-null assertion
     * is reached.
     */
    fun isSuccess(): Boolean {
        return (!TextUtils.isEmpty(status) && status!!.equals("0", ignoreCase = true))
    }

}
