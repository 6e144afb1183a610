/*
 * Forwards clicks to MemberActivity: kind 0 calls the close handler and any other value calls the
 * back handler, each with the activity and the clicked view.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.View;

public final class MemberActivityClickListener implements View.OnClickListener {
   public final int kind;
   public final MemberActivity activity;

   public MemberActivityClickListener(MemberActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         MemberActivity.onCloseClicked(this.activity, view);
         break;
      default:
         MemberActivity.onBackClicked(this.activity, view);
      }

   }
}
