package com.ralrimex.android.flyone.ui.booking.payment

import com.pritarel.tma.base.models.Resource
import java.math.BigDecimal

/**
 * The state of a request that a screen collects: loading, its data, or its error message.
 */
sealed class LoadingData<out T> {
    object LOADING : LoadingData<Nothing>()
    class SUCCESS<T>(val data: T) : LoadingData<T>()
    class ERROR(val message: String?) : LoadingData<Nothing>()
}

/**
 * What the voucher look-up tells the payment screen: the amount left on the voucher, or why it
 * can't be used.
 */
class VoucherPrice(val residualAmount: BigDecimal?, val message: String?, val error: String?)

class VoucherInfo(val voucherInfo: Resource<List<VoucherPrice>>?)

fun <T> List<T>.tryFirst(): T? = firstOrNull()
