/*
 * Holds a club membership, a flag and two numbers captured at construction. When invoked with a
 * Boolean result, it hands them all to SelectFlightFragment: to onMembershipDialogResult for
 * switching_field 0 and to onMembershipPromptResult for any other value.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import com.pritarel.tma.base.models.membership.FlyoneCLubMembership;

import kotlin.jvm.functions.Function1;

public final class MembershipFunction implements c_2 {

    // Selects which membership callback this instance dispatches to.
    public final int switching_field;
    public final SelectFlightFragment fragment;
    public final FlyoneCLubMembership membership;
    /**
     * Boxed and passed on as is, so a null given to the constructor reaches the handler as null.
     */
    public final Boolean flag;
    public final Integer firstNumber;
    public final Integer secondNumber;

    @Override
    public final Object invoke(Object obj) {
        // Unboxed before the switch, so a null result throws NullPointerException whichever
        // handler is chosen.
        boolean booleanValue = (Boolean) obj;
        switch (this.switching_field) {
            case 0:
                return SelectFlightFragment.onMembershipDialogResult(this.fragment, this.membership, this.flag, this.firstNumber, this.secondNumber, booleanValue);
            default:
                return SelectFlightFragment.onMembershipPromptResult(this.fragment, this.membership, this.flag, this.firstNumber, this.secondNumber, booleanValue);
        }
    }

    public MembershipFunction(SelectFlightFragment fragment, FlyoneCLubMembership membership, Boolean flag, Integer firstNumber, Integer secondNumber, int i) {
        this.switching_field = i;
        this.fragment = fragment;
        this.membership = membership;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }
}
