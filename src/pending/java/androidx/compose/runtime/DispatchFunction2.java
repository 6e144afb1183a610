/*
 * A two-argument function object that captures two values and a kind code. On invoke it passes
 * both captured values and then both call arguments to one of eight static bodies. These cover a
 * ComposerKt body that takes a RememberManager and a SlotWriter, a payment step-up result, profile
 * prefill on the contact and passenger panels, traveller toggling in a ticket-type dialog, two
 * composable screen bodies, and saver serialization.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;

import com.pritarel.tma.base.models.user.Profile;
import com.ralrimex.android.flyone.databinding.DialogTicketTypeBinding;
import com.ralrimex.android.flyone.databinding.PassengerPanelBinding;
import com.ralrimex.android.flyone.databinding.PaymentPanelContactBinding;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment;
import com.ralrimex.android.flyone.ui.booking.payment.cybersource.CyberSourceTDSDTO;
import com.ralrimex.android.flyone.ui.booking.payment.panel.ContactPanel;
import com.ralrimex.android.flyone.ui.booking.payment.panel.PassengerPanel;
import com.ralrimex.android.flyone.ui.booking.searchflight.TicketTypeFragmentDialog;
import com.ralrimex.android.flyone.ui.more.MoreFragmentCompose;
import com.ralrimex.android.flyone.ui.settings.SettingsActivity;

import mj.e_2;

public final class DispatchFunction2 implements e_2 {
    // selects which captured lambda body invoke runs
    public final int kind;
    /**
     * Fixed at construction. For kinds 1 to 6 it is a fragment, binding, dialog or activity, so
     * while this function is held, that object stays reachable.
     */
    public final Object first;
    /**
     * Second captured value, always passed right after first. Kinds 5 and 6 expect a State here,
     * and kinds 2 to 4 expect the matching panel or binding.
     */
    public final Object second;

    public DispatchFunction2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (kind) {
            case 0: {
                return ComposerKt.b((RememberManager) first, (SlotWriter) second, (Integer) firstArg, secondArg);
            }
            case 1: {
                // Both call arguments are cast to String, so the caller must supply two strings or
                // nulls.
                return PaymentFragment.onCyberSourceStepUpResult((PaymentFragment) first, (CyberSourceTDSDTO) second, (String) firstArg, (String) secondArg);
            }
            case 2: {
                return ContactPanel.onPrefillSelected((PaymentPanelContactBinding) first, (ContactPanel) second, (Profile) firstArg, (Boolean) secondArg);
            }
            case 3: {
                return PassengerPanel.onPrefillProfileSelected((PassengerPanelBinding) first, (PassengerPanel) second, (Profile) firstArg, (Boolean) secondArg);
            }
            case 4: {
                return TicketTypeFragmentDialog.handleTravellerToggle((TicketTypeFragmentDialog) first, (DialogTicketTypeBinding) second, (Profile) firstArg, (Boolean) secondArg);
            }
            case 5: {
                // Kinds 5 and 6 receive a Composer and an Integer from the caller, the argument
                // shape of a composable lambda, and forward them with the captured screen object
                // and State.
                return MoreFragmentCompose.moreScreenContent((MoreFragmentCompose) first, (State) second, (Composer) firstArg, (Integer) secondArg);
            }
            case 6: {
                return SettingsActivity.renderSettings((SettingsActivity) first, (State) second, (Composer) firstArg, (Integer) secondArg);
            }
            // Any kind other than 0 to 6 reaches the saver body, which receives the second call
            // argument uncast.
            default: {
                return SerializableSaverKt.b((ik.a_2) first, (d3.d_2) second, (SaverScope) firstArg, secondArg);
            }
        }
    }
}
