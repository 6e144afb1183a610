/*
 * Lets one object serve as a callback for many screens and view models by implementing several
 * callback interfaces at once. The constructor fixes a target and a kind. accept, onActivityResult
 * and run each switch on that kind to pick a static handler and cast the target to the type the
 * handler expects. The kind and the target's type must therefore be chosen together, and a kind
 * used with a method that has no case for it falls to that method's default branch.
 */
package com.ralrimex.android.flyone.ui.member;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralrimex.android.flyone.ui.dialog.CallbackDispatcher;
import com.ralrimex.android.flyone.ui.main.MainViewModelFlagFunction;
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel;
import com.ralrimex.android.flyone.ui.mmb.MMBViewModelHandler;
import com.ralrimex.android.flyone.ui.password.PasswordViewModel;
import com.ralrimex.android.flyone.ui.password.PasswordViewModelResultCallback;
import com.ralrimex.android.flyone.ui.settings.SettingsActivity;
import com.ralrimex.android.flyone.ui.signup.SignUpViewModel;
import com.ralrimex.android.flyone.ui.signup.SignUpViewModelResultHandler;
import com.ralrimex.android.flyone.ui.trips.BookingDetailErrorHandler;
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel;
import com.ralrimex.android.flyone.utils.MainActivityResult;

import fb.s_2;

/** Shared callback; {@code kind} selects which handler receives the call. */
public final class ViewModelCallbackRouter implements ii.b_2, ii.a_2, ActivityResultCallback, fb.e_2 {
   /**
    * Kinds 0 to 8 reach LoginViewModel, 9 to 12 MMBViewModel, 13 to 18 PasswordViewModel, 19
    * SettingsActivity and 20 to 23 SignUpViewModel. Kinds 24, 26 and any unlisted kind go to
    * BookingDetailViewModel in accept and run, and to MainActivityResult in onActivityResult.
    */
   public final int kind;
   /**
    * Typed as Object because its real type depends on kind, for example LoginViewModelFunction for
    * kind 0 or SettingsActivity for kind 19.
    */
   public final Object target;

   public ViewModelCallbackRouter(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   /**
    * Passes the value on uncast, so each handler decides how to read it. Any kind without a case
    * here, such as 10, 19 or 21, ends in onBookingDetailError with the target cast to
    * BookingDetailErrorHandler.
    */
   public void accept(Object value) {
      switch(this.kind) {
      case 0:
         LoginViewModel.onUserLoaded((LoginViewModelFunction)this.target, value);
         break;
      case 1:
         LoginViewModel.onFacebookError((LoginViewModelFunction)this.target, value);
         break;
      case 2:
         LoginViewModel.onLoginFailure((LoginViewModelFunction)this.target, value);
         break;
      case 3:
         LoginViewModel.onLoginErrors((LoginViewModelFunction)this.target, value);
         break;
      case 4:
         LoginViewModel.onProfileLoaded((LoginViewModelFunction)this.target, value);
         break;
      case 5:
         LoginViewModel.onUserUpdated((LoginViewModelFunction)this.target, value);
         break;
      case 6:
         LoginViewModel.onProfileErrors((LoginViewModelFunction)this.target, value);
         break;
      case 7:
         LoginViewModel.onProfileFailure((LoginViewModelFunction)this.target, value);
         break;
      case 8:
         LoginViewModel.onStatusResource((LoginViewModelFunction)this.target, value);
         break;
      case 9:
         MMBViewModel.onBookingLoaded((MMBViewModelHandler)this.target, value);
         break;
      case 11:
         MMBViewModel.onBookingMessage((MMBViewModelHandler)this.target, value);
         break;
      case 12:
         MMBViewModel.onBookingErrors((MMBViewModelHandler)this.target, value);
         break;
      case 13:
         PasswordViewModel.onResetMessage((PasswordViewModelResultCallback)this.target, value);
         break;
      case 14:
         PasswordViewModel.onResetErrors((PasswordViewModelResultCallback)this.target, value);
         break;
      case 15:
         PasswordViewModel.onForgotPasswordErrors((PasswordViewModelResultCallback)this.target, value);
         break;
      case 16:
         PasswordViewModel.onChangePasswordErrors((PasswordViewModelResultCallback)this.target, value);
         break;
      case 17:
         PasswordViewModel.onValidationErrors((PasswordViewModelResultCallback)this.target, value);
         break;
      case 18:
         PasswordViewModel.onChangeMessage((PasswordViewModelResultCallback)this.target, value);
         break;
      case 20:
         SignUpViewModel.onSignUpMessage((SignUpViewModelResultHandler)this.target, value);
         break;
      case 22:
         SignUpViewModel.onSignUpUser((SignUpViewModelResultHandler)this.target, value);
         break;
      case 23:
         SignUpViewModel.onSignUpErrors((SignUpViewModelResultHandler)this.target, value);
         break;
      case 24:
         BookingDetailViewModel.onMemberFlag((MainViewModelFlagFunction)this.target, value);
         break;
      case 26:
         BookingDetailViewModel.onDialogResult((CallbackDispatcher)this.target, value);
         break;
      default:
         BookingDetailViewModel.onBookingDetailError((BookingDetailErrorHandler)this.target, value);
      }

   }

   /**
    * Ignores the s_2 argument and returns the stored target, so the same object comes back
    * whatever container is passed.
    */
   public Object c(s_2 container) {
      return this.target;
   }

   /**
    * Only kind 19 casts the result to ActivityResult and sends it to SettingsActivity. Every other
    * kind hands the raw result to MainActivityResult, with the target cast to that type.
    */
   public void onActivityResult(Object result) {
      switch(this.kind) {
      case 19:
         SettingsActivity.handleActivityResult((SettingsActivity)this.target, (ActivityResult)result);
         break;
      default:
         MainActivityResult.handleResult((MainActivityResult)this.target, result);
      }

   }

   /**
    * Takes no argument. Kind 10 calls MMBViewModel's request-finished handler and kind 21
    * SignUpViewModel's finished handler. Every other kind calls onBookingDetailFinished, which
    * casts the target to BookingDetailViewModel.
    */
   public void run() {
      switch(this.kind) {
      case 10:
         MMBViewModel.onBookingRequestFinished((MMBViewModel)this.target);
         break;
      case 21:
         SignUpViewModel.onSignUpFinished((SignUpViewModel)this.target);
         break;
      default:
         BookingDetailViewModel.onBookingDetailFinished((BookingDetailViewModel)this.target);
      }

   }
}
