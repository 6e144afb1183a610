/*
 * Holds the parsed result of a payment call: an overall status, paid status, error text and
 * balance due, plus separate groups of WeChatPay, UnionPay and AliPay fields. Each group is filled
 * from JSON keys of the form "Provider::Field" through Gson @SerializedName.
 */
package com.pritarel.tma.base.models.payment

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The tds and payment properties have no defaults, so Kotlin callers must always pass them. Every
 * other property defaults to an empty string or BigDecimal.ZERO. AliPay::PNR is the only property
 * typed as nullable.
 */
data class PaymentResponseMap(
    var tds: TDSRequest,
    var status: String = "",
    var paidStatus: String = "",
    @SerializedName("WeChatPay::Noncestr") val wcNoncestr: String = "",
    @SerializedName("WeChatPay::Sign") val wcSign: String = "",
    @SerializedName("WeChatPay::OutOrderNo") val wcOutOrderNo: String = "",
    @SerializedName("WeChatPay::AppId") val wcAppId: String = "",
    @SerializedName("WeChatPay::PrepayId") val wcPrepayId: String = "",
    @SerializedName("WeChatPay::PartnerId") val wcPartnerId: String = "",
    @SerializedName("WeChatPay::Timestamp") val wcTimestamp: String = "",
    @SerializedName("UnionPay::RedirectUrl") val unionRedirectUrl: String = "",
    @SerializedName("UnionPay::PNR") val unionPnr: String = "",
    @SerializedName("AliPay::OutOrderNo") val aliPayOutOrderNo: String = "",
    @SerializedName("AliPay::PartnerId") val aliPayPartnerId: String = "",
    @SerializedName("AliPay::PrepayId") val aliPayPrepayId: String = "",
    @SerializedName("AliPay::AppId") val aliPayAppId: String = "",
    @SerializedName("AliPay::Noncestr") val aliPayNoncestr: String = "",
    @SerializedName("AliPay::Sign") val aliPaySign: String = "",
    @SerializedName("AliPay::PayUrl") val aliPayUrl: String = "",
    @SerializedName("AliPay::PNR") val alipayPnr: String? = "",
    var payment: PaymentResponsePayment,
    var Error: String = "",
    var balanceDue: BigDecimal = BigDecimal.ZERO
)
