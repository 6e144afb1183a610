/*
 * Installment-plan configuration with lookups between method codes, installment counts and fees.
 */
package com.pritarel.tma.base.models.installments

import java.math.BigDecimal

data class Installment(
    val id: String = "",
    val code: String = "",
    val enabled: Boolean = false,
    val availableForCurrency: List<String> = emptyList(),
    var name: String = "",
    val fees: Map<String, Double> = emptyMap(),
    val flow: InstallmentFlow = InstallmentFlow(),
    val installments: Map<String, Int> = emptyMap(),
    val supportedMethodCodes: List<String> = emptyList(),
) {
    
    /**
     * Keeps the smallest fee, with 0.0 also meaning nothing picked yet: with fees {a=5.0, b=2.5}
     * it returns 2.5, and with an empty map it returns 0. BigDecimal(double) keeps the exact
     * binary value of the double.
     */
    fun cheapestFee(): BigDecimal {
        var cheapest = 0.0
        fees.values.forEach {
            val amount = it.toDouble()
            if (cheapest == 0.0 || amount < cheapest) {
                cheapest = amount
            }
        }
        return BigDecimal(cheapest)
    }
    
    fun isInstallmentAvailable(currency: String) : Boolean {
        return enabled && availableForCurrency.contains(currency)
    }
    
    fun installmentForCode(methodCode: String): Int {
        return installments[methodCode] ?: 0
    }
    
    /**
     * Reverse lookup of installments: returns the first key, in map iteration order, whose count
     * matches, or "" if none does.
     */
    fun methodCodeForInstallment(installment: Int): String {
        installments.keys.forEach {
            if (installments[it] == installment) {
                return it
            }
        }
        
        return ""
    }
    
    /**
     * Fees are keyed by the installment count as text, so 3 looks up "3". A missing key gives 0.
     */
    fun feeForInstallment(installment: Int): BigDecimal {
        val fee = fees["$installment"]?.toDouble() ?: 0.0
        return BigDecimal.valueOf(fee)
    }
}
