/*
 * Callback that receives the FareRuleSection chosen when a section is clicked.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import com.pritarel.tma.base.models.flight.FareRuleSection;

public interface FareRuleSectionClickedListener {
    void onFareRuleSectionClicked(FareRuleSection section);
}
