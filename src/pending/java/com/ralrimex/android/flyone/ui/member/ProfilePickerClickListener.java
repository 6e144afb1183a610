/*
 * Forwards clicks to ProfilePickerView's handlers by kind: 0 adds a profile, 1 closes, 2 confirms
 * and any other value cancels. Each handler receives the picker and the clicked view.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.View;

public final class ProfilePickerClickListener implements View.OnClickListener {
   public final int kind;
   public final ProfilePickerView picker;

   public ProfilePickerClickListener(ProfilePickerView picker, int kind) {
      super();
      this.kind = kind;
      this.picker = picker;
   }

   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ProfilePickerView.onAddProfileClicked(this.picker, view);
         break;
      case 1:
         ProfilePickerView.onCloseClicked(this.picker, view);
         break;
      case 2:
         ProfilePickerView.onConfirmClicked(this.picker, view);
         break;
      default:
         ProfilePickerView.onCancelClicked(this.picker, view);
      }

   }
}
