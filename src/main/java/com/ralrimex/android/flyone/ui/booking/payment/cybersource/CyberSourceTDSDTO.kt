/*
 * Bundles a nullable TDSRequest with an optional FlyonePaymentType and a halfPayment flag that is
 * false unless set.
 */
package com.ralrimex.android.flyone.ui.booking.payment.cybersource

import com.pritarel.tma.base.models.payment.TDSRequest
import com.ralrimex.android.flyone.model.FlyonePaymentType

/**
 * Every property is a var, so holders can change them after construction.
 */
data class CyberSourceTDSDTO(
    var tds: TDSRequest?,
    var flyonePaymentType: FlyonePaymentType? = null,
    var halfPayment: Boolean = false
)
