/*
 * Dispatches a one-argument callback to a handler chosen by switching_field, using a host, a
 * number and two loosely typed values captured at construction. Selectors 0 and 1 take a loaded or
 * updated club membership, and 2 takes a Boolean club toggle. Each of those three casts the host
 * to SelectFlightFragment, the second value to Integer and the third to Boolean. Any other
 * selector casts the host to MealsPicker and the values to a Segment and a String.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import androidx.fragment.app.m0_2;

import com.pritarel.tma.base.models.membership.FlyoneCLubMembership;
import com.pritarel.tma.base.models.shared.Segment;
import com.ralrimex.android.flyone.ui.booking.addons.picker.MealsPicker;

import kotlin.jvm.functions.Function1;

public final class SelectFlightFunction implements c_2 {

    // Selects which callback this instance dispatches to.
    public final int switching_field;
    public final m0_2 host;
    public final Integer number;
    /**
     * Holds an Integer for selectors 0 to 2 and a Segment for the meal handler. A mismatch appears
     * only as a ClassCastException when invoked.
     */
    public final Object argument;
    public final Object extra;

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                FlyoneCLubMembership flyoneCLubMembership = (FlyoneCLubMembership) obj;
                return SelectFlightFragment.onMembershipLoaded((SelectFlightFragment) this.host, flyoneCLubMembership, this.number, (Integer) this.argument, (Boolean) this.extra);
            case 1:
                FlyoneCLubMembership flyoneCLubMembership2 = (FlyoneCLubMembership) obj;
                return SelectFlightFragment.onMembershipUpdated((SelectFlightFragment) this.host, flyoneCLubMembership2, this.number, (Integer) this.argument, (Boolean) this.extra);
            case 2:
                boolean booleanValue = (Boolean) obj;
                // Unlike cases 0 and 1, the captured Boolean is passed before the fragment here,
                // matching onClubToggled's parameter order.
                return SelectFlightFragment.onClubToggled((Boolean) this.extra, (SelectFlightFragment) this.host, this.number, (Integer) this.argument, booleanValue);
            default:
                boolean booleanValue2 = (Boolean) obj;
                return MealsPicker.onMealToggled((MealsPicker) this.host, this.number, (Segment) this.argument, (String) this.extra, booleanValue2);
        }
    }

    public SelectFlightFunction(m0_2 host, Integer number, Object argument, Object extra, int i) {
        this.switching_field = i;
        this.host = host;
        this.number = number;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes the selector at 2, so this instance always reaches onClubToggled. The Boolean leads
     * the parameter list here as it does in that handler.
     */
    public SelectFlightFunction(Boolean extra, SelectFlightFragment host, Integer number, Integer argument) {
        this.switching_field = 2;
        this.extra = extra;
        this.host = host;
        this.number = number;
        this.argument = argument;
    }
}
