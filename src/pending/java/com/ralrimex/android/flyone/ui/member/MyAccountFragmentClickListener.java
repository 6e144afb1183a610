/*
 * Routes clicks to MyAccountFragment by kind. Kind 0 calls the edit-profile handler and 1 the
 * change-password handler. Every other value, such as 2, calls the logout handler, and each
 * handler gets the fragment and the clicked view.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.View;

public final class MyAccountFragmentClickListener implements View.OnClickListener {
   public final int kind;
   public final MyAccountFragment fragment;

   public MyAccountFragmentClickListener(MyAccountFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         MyAccountFragment.onEditProfileClicked(this.fragment, view);
         break;
      case 1:
         MyAccountFragment.onChangePasswordClicked(this.fragment, view);
         break;
      default:
         MyAccountFragment.onLogoutClicked(this.fragment, view);
      }

   }
}
