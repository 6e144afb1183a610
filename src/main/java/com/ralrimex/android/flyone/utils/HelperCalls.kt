package com.ralrimex.android.flyone.utils

import android.content.Context
import com.pritarel.tma.base.models.cart.CartRequest
import java.math.BigDecimal

// The forms in which screens call helpers that are written as extensions; each hands on to the
// extension, in a file of its own so that the two don't share a JVM signature.

fun isPermissionGranted(context: Context, permission: String): Boolean =
    context.isPermissionGranted(permission)

fun getTotalBookingPricePerJourneyNumericalTest(cart: CartRequest, outBound: Boolean): BigDecimal =
    cart.getTotalBookingPricePerJourneyNumericalTest(outBound)

fun getTaxesAndServicesPerJourneyNumericalTest(cart: CartRequest, outBound: Boolean): BigDecimal =
    cart.getTaxesAndServicesPerJourneyNumericalTest(outBound)
