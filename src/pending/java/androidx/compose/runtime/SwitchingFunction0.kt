/*
 * Stands in for many different no-argument lambdas: each instance stores a numeric kind and two
 * captured values. invoke() picks the body by kind, casts the two values to the types that body
 * needs and forwards them. A kind paired with values of the wrong types fails with
 * ClassCastException, but only when invoked. Every kind outside 0x00 to 0x09 runs the final
 * branch.
 */
package androidx.compose.runtime

import androidx.compose.runtime.tooling.CompositionErrorContextImpl

import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.booking.payment.vtb.VTBPaymentDTO
import com.ralrimex.android.flyone.ui.booking.selectflight.clubMembership.ClubMembershipDialog
import com.ralrimex.android.flyone.ui.more.MoreItem
import com.ralrimex.android.flyone.ui.more.onMoreItemClick

import t.x0_2

import z4.e_2

/**
 * Zero-argument function that runs one of several bodies, selected by [kind].
 */
class SwitchingFunction0(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
    @JvmField val value2: Any?
) : () -> Any? {
    /**
     * The result is whatever the chosen call returns. Branches that invoke a lambda or a map entry
     * end with Unit, so the invoked function's own result is never returned.
     */
    override fun invoke(): Any? = when (kind) {
        0x00 -> {
            ComposerImpl.a(
                value as ComposerImpl, value2 as MovableContentStateReference
            )
        }

        0x01 -> {
            Recomposer.d(
                value as x0_2, value2 as ControlledComposition
            )
        }

        0x02 -> {
            CompositionErrorContextImpl.a(
                value as CompositionErrorContextImpl, value2
            )
        }

        0x03 -> {
            PaymentFragment.handleVtbPayment(
                value as PaymentFragment, value2 as VTBPaymentDTO
            )
        }

        0x04 -> {
            onMoreItemClick(
                value as (MoreItem) -> Unit, value2 as MoreItem
            )
        }

        // value2 is the key into the map of actions. A missing key gives null, so the safe call
        // runs nothing and the branch still returns Unit.
        0x05 -> {
            ((value as Map<String, () -> Any?>)[value2 as String])?.invoke()
            Unit
        }

        0x06 -> {
            ClubMembershipDialog.onMembershipSelected(
                value as ClubMembershipDialog, value2 as FlyoneCLubMembership
            )
        }

        0x07 -> {
            // Both captured values are wrapped in one Pair and passed as a single argument.
            da.b_2.q(
                Pair(
                    value as y4.g_2, value2 as kotlin.jvm.internal.f_2
                )
            )
        }

        0x08 -> {
            (value as (yf.b_2) -> Unit).invoke(value2 as yf.b_2)
            Unit
        }

        0x09 -> {
            e_2.b(
                value as e_2,
                value2 as kotlin.jvm.internal.b0
            )
        }

        else -> {
            // This branch is reached for any kind not matched above, for example 10 or -1. The
            // action runs only when the state currently holds a non-null value.
            val state = value as MutableState<Any?>
            val action = value2 as (Any?) -> Unit
            state.value?.let { r ->
                action.invoke(r)
            }
            Unit
        }
    }
}
