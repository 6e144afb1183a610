/*
 * Wraps one of two no-argument AddonsFragment callbacks as a Function0, chosen by the id fixed at
 * construction. Id 0 runs sellSSRsCallback$lambda$31 and every other id runs
 * sellSSRsOnChangeInfo$lambda$38, each given the stored fragment.
 */
package com.ralrimex.android.flyone.ui.booking.addons;

public final class AddonsFragmentAction implements kotlin.jvm.functions.Function0 {
  public final int id;
  public final AddonsFragment fragment;

  public AddonsFragmentAction(AddonsFragment addonsFragment, int i) {
    this.id = i;
    this.fragment = addonsFragment;
  }

  // Dispatches to the fragment callback selected by id.
  @Override
  public final Object invoke() {
    switch (this.id) {
      case 0:
        return AddonsFragment.sellSSRsCallback$lambda$31(this.fragment);
      default:
        return AddonsFragment.sellSSRsOnChangeInfo$lambda$38(this.fragment);
    }
  }
}
