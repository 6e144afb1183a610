/*
 * Callback that receives the FareRuleGroup a user clicked on.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import com.pritarel.tma.base.models.flight.FareRuleGroup;

public interface FareRuleGroupClickedListener {
    void onFareRuleGroupClicked(FareRuleGroup group);
}
