/*
 * A one-argument function whose behaviour is fixed at construction by an integer selector. Each
 * branch casts the argument to the type it expects, so a wrong type throws ClassCastException.
 * Selectors outside 0 to 12 return Unit.
 */
package com.ralrimex.android.flyone.ui.signup

import android.webkit.WebResourceRequest
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog
import com.ralrimex.android.flyone.ui.theme.ThemeAndBarProvider
import com.ralrimex.android.flyone.ui.trips.MyBookingFragment
import e3.q
import app.analytics.d_2
import hl.z
import ik.a_2
import il.f_2
import il.h_2
import app.painter.i_2
import xj.w_2
import yi.r_2

/**
 * Single function object that runs one of several small bodies, picked by [selector].
 */
class SwitchFunction(val selector: Int) : (Any?) -> Any? {
            override operator fun invoke(p1: Any?): Any? =
                when (selector) {
                    // Casting with "as Boolean" throws on a null argument.
                    0 -> SignUpFragment.onPassengerFlagChanged(p1 as Boolean)
                    1 -> SignUpFragmentDialog.onPassengerPanelChanged(p1 as Boolean)
                    2 -> MyBookingFragment.onDialogDismiss(p1 as AlertModalDialog)
                    3 -> q(r_2.a0(p1 as List<*>) as a_2)
                    4 -> {
                        val request = p1 as WebResourceRequest?
                        val url = request?.url?.toString()
                        if (url != null && url.startsWith("fb://") && request?.url?.host.orEmpty()
                                .contains("profile")
                        ) true else false
                    }
                    5 -> ThemeAndBarProvider.noOpIndexAction(p1 as Int)
                    6 -> {
                        val entry = p1 as h_2
                        val sharedValue: z = f_2.f
                        d_2.g(entry.a)
                    }
                    7 -> true
                    // Cases 8 and 11 both pass the argument through. Case 8 throws on a non-null
                    // value of another type, while case 11 yields null.
                    8 -> p1 as i_2?
                    9 -> p1 == null
                    10 -> Unit
                    11 -> p1 as? w_2
                    12 -> Unit
                    else -> Unit
                }
}
