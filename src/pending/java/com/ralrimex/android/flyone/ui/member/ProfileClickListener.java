/*
 * Handles a click on one profile entry and passes that profile, its list position and the view on
 * to a handler. The owner is stored under the m0_2 type and cast only at click time. Kind 0
 * expects a MyAccountFragment and any other kind a ProfilePickerView, so an owner that does not
 * match its kind throws ClassCastException.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.View;

import androidx.fragment.app.m0_2;

import com.pritarel.tma.base.models.user.Profile;

public final class ProfileClickListener implements View.OnClickListener {
   public final Profile profile;
   public final int position;
   public final int kind;
   public final m0_2 owner;

   public ProfileClickListener(m0_2 owner, Profile profile, int position, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
      this.profile = profile;
      this.position = position;
   }

   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         MyAccountFragment.onProfileClicked((MyAccountFragment)this.owner, this.profile, this.position, view);
         break;
      default:
         ProfilePickerView.onProfileClicked((ProfilePickerView)this.owner, this.profile, this.position, view);
      }

   }
}
