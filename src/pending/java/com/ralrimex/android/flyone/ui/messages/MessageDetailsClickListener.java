/*
 * Sends clicks to MessageDetailsDialogFragment: kind 0 calls the close handler and any other kind
 * calls the action handler, each with the fragment and the clicked view.
 */
package com.ralrimex.android.flyone.ui.messages;

import android.view.View;

public final class MessageDetailsClickListener implements View.OnClickListener {
   public final int kind;
   public final MessageDetailsDialogFragment fragment;

   public MessageDetailsClickListener(MessageDetailsDialogFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         MessageDetailsDialogFragment.onCloseClicked(this.fragment, view);
         break;
      default:
         MessageDetailsDialogFragment.onActionClicked(this.fragment, view);
      }

   }
}
