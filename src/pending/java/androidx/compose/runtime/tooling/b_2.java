/*
 * A stateless no-argument supplier whose constant kind picks one of thirty bodies. Kinds 0–2 call
 * tooling and text helpers. Kind 3 yields true. Kinds 5–25 return defaults, no-op callbacks or
 * disposables from screens and view models. Kinds 26–28 construct theme holders. Kind 4 and every
 * kind outside 0–28 throw IllegalStateException naming an absent composition local, so a supplier
 * built with such a kind fails on every call.
 */
package androidx.compose.runtime.tooling;

import androidx.compose.ui.text.SpanStyleKt;

import com.ralrimex.android.flyone.ui.booking.BookingViewModel;
import com.ralrimex.android.flyone.ui.booking.addons.AddonsFragment;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel;
import com.ralrimex.android.flyone.ui.booking.payment.panel.TextInputExtKt;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel;
import com.ralrimex.android.flyone.ui.home.HomeViewModel;
import com.ralrimex.android.flyone.ui.main.MainActivity;
import com.ralrimex.android.flyone.ui.main.MainViewModel;
import com.ralrimex.android.flyone.ui.member.LoginViewModel;
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel;
import com.ralrimex.android.flyone.ui.more.MoreScreenKt;
import com.ralrimex.android.flyone.ui.password.PasswordViewModel;
import com.ralrimex.android.flyone.ui.settings.ComposableSingletons$SettingsScreenKt;
import com.ralrimex.android.flyone.ui.settings.SettingsScreenKt;
import com.ralrimex.android.flyone.ui.signup.SignUpViewModel;
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel;

import functions.Thunk;

import app.theme.DefaultStateHolder;
import app.theme.Dimens;
import app.theme.ThemeState;

// Merged lambda; field a selects which body runs.
public final class b_2 implements Thunk {

    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object invoke() {
        switch (this.a) {
            case 0:
                return CompositionErrorContextKt.a();
            case 1:
                return InspectionTablesKt.a();
            case 2:
                return SpanStyleKt.a();
            case 3:
                // Returns a boxed Boolean, because invoke returns Object.
                return true;
            case 4:
                // Throws on each call rather than returning a fallback, so reading this supplier
                // signals that the named local was never provided.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 5:
                return BookingViewModel.createDefault();
            case 6:
                return AddonsFragment.emptyCallback();
            case 7:
                return PaymentFragment.noOpWalletResult();
            case 8:
                return PaymentFragment.noOpCreditCardResult();
            case 9:
                return PaymentViewModel.createDefault();
            case 10:
                return TextInputExtKt.defaultFocusAction();
            case 11:
                return TextInputExtKt.defaultKeyboardAction();
            case 12:
                return SelectFlightViewModel.createDisposables();
            case 13:
                return HomeViewModel.createDefault();
            case 14:
                return MainActivity.onNoOpClick();
            case 15:
                return MainViewModel.createDisposables();
            case 16:
                return LoginViewModel.createDisposables();
            case 17:
                return MMBViewModel.createDefault();
            case 18:
                return MoreScreenKt.onEmptyAction();
            case 19:
                return MoreScreenKt.onNoOp();
            case 20:
                return PasswordViewModel.createDefault();
            case 21:
                return ComposableSingletons$SettingsScreenKt.emptyLambda();
            case 22:
                return SettingsScreenKt.onNoOp();
            case 23:
                return SettingsScreenKt.noOpCallback();
            case 24:
                return SignUpViewModel.createDefault();
            case 25:
                return BookingDetailViewModel.createDefault();
            case 26:
                // Each call builds a new ThemeState with null and false fields and the mask 63, so
                // callers never share an instance.
                return new ThemeState(null, null, null, false, false, 63);
            case 27:
                // Also creates a fresh Dimens on every invocation.
                return new Dimens();
            case 28:
                return new DefaultStateHolder(null, 3);
            default:
                // Reached by any unlisted kind, including negatives or values above 28.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
