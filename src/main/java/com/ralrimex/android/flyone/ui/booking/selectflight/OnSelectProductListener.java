/*
 * Callback invoked with a Journey and the Product chosen on it when a fare is selected.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import com.pritarel.tma.base.models.shared.Journey;
import com.pritarel.tma.base.models.shared.Product;

public interface OnSelectProductListener {
    void onSelectFareClicked(Journey journey, Product product);
}
