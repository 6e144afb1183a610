package com.ralrimex.android.flyone.ui.booking.payment

import com.pritarel.tma.base.models.Resource
import java.math.BigDecimal

/**
 * What a request gave the screen that collects it.
 */
sealed class LoadingData<out T> {
    class SUCCESS<T>(val data: T) : LoadingData<T>()
}

/**
 * What the voucher look-up tells the payment screen: the amount left on the voucher, or why it
 * can't be used.
 */
class VoucherPrice(val residualAmount: BigDecimal?, val message: String?, val error: String?)

class VoucherInfo(val voucherInfo: Resource<List<VoucherPrice>>?)

fun <T> List<T>.tryFirst(): T? = firstOrNull()
