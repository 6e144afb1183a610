/*
 * Routes a single-argument Function1 call to one of six static AddonsFragment handlers, picked by
 * the id fixed at construction. The argument is cast to the type each handler expects and passed
 * after the stored fragment. Ids 0 to 4 pick a specific handler, and any other id goes to
 * onDisableInteraction.
 */
package com.ralrimex.android.flyone.ui.booking.addons;

import com.pritarel.tma.base.models.Resource;
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog;

public final class AddonsFragmentConsumer implements kotlin.jvm.functions.Function1 {
  public final int id;
  public final AddonsFragment fragment;

  public AddonsFragmentConsumer(AddonsFragment addonsFragment, int i) {
    this.id = i;
    this.fragment = addonsFragment;
  }

  // Dispatches to the fragment callback selected by id.
  @Override
  public final Object invoke(Object obj) {
    switch (this.id) {
      case 0:
        return AddonsFragment.onAlertModalDialog(this.fragment, (AlertModalDialog) obj);
      case 1:
        {
          // Unboxing here means a null argument for id 1 throws NullPointerException before the
          // handler runs, while the default branch passes the Boolean on still boxed.
          boolean booleanValue = (Boolean) obj;
          return AddonsFragment.onConfirmationResult(this.fragment, booleanValue);
        }
      case 2:
        return AddonsFragment.onBookingResult(this.fragment, (Resource) obj);
      case 3:
        return AddonsFragment.onSellSeatsResult(this.fragment, (Resource) obj);
      case 4:
        return AddonsFragment.onSellSsrsResult(this.fragment, (Resource) obj);
      default:
        return AddonsFragment.onDisableInteraction(this.fragment, (Boolean) obj);
    }
  }
}
