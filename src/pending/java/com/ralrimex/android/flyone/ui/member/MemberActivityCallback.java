/*
 * Adapts MemberActivity's static handlers to a Kotlin one-argument function, so one class can
 * serve result callbacks and observers alike. The kind given to the constructor picks the handler
 * in invoke, which casts the raw value to the type that handler takes. A value of the wrong type
 * for the chosen kind throws ClassCastException, and the handler's return value is passed back
 * unchanged.
 */
package com.ralrimex.android.flyone.ui.member;

import androidx.activity.result.ActivityResult;

import com.pritarel.tma.base.models.Resource;

import kotlin.jvm.functions.Function1;

public final class MemberActivityCallback implements Function1 {
   public final int kind;
   public final MemberActivity activity;

   public MemberActivityCallback(MemberActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   public final Object invoke(Object value) {
      Object result;
      switch(this.kind) {
      case 0:
         result = MemberActivity.handleActivityResult(this.activity, (ActivityResult)value);
         break;
      case 1:
         result = MemberActivity.handleLoginResource(this.activity, (Resource)value);
         break;
      case 2:
         result = MemberActivity.handleSignUpResource(this.activity, (Resource)value);
         break;
      case 3:
         result = MemberActivity.handleLoadingState(this.activity, (Boolean)value);
         break;
      case 4:
         result = MemberActivity.handleLoggedInState(this.activity, (Boolean)value);
         break;
      case 5:
         result = MemberActivity.handleErrorState(this.activity, (Boolean)value);
         break;
      // Any kind outside 0 to 5, negatives included, reaches the profile handler and needs a
      // Resource value.
      default:
         result = MemberActivity.handleProfileResource(this.activity, (Resource)value);
      }

      return result;
   }
}
