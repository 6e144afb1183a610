/*
 * A one-argument function object that captures two values and a kind code. On invoke it passes
 * both captured values and the call argument to one of thirty static bodies. Kinds 0 and 1 go to
 * Recomposer. Kinds 2 to 6 go to change-list operations, state-list parceling, font resolution and
 * text editing. Kinds 7 to 22 go to database DAO bodies that take a g3.a_2 argument, and kinds 23
 * and above go to booking and home-screen handlers. Captured values and the argument are cast only
 * inside invoke, so a type mismatch fails when invoke is called, not when the object is built.
 */
package androidx.compose.runtime;

import android.os.Parcel;
import android.view.View;

import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;

import com.pritarel.tma.base.data.local.database.dao.BookingClassDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.ContentFirestoreDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.CountryDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.CurrencyDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.FareInfoDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.FeeDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.LocalizationDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.MessagesDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.ProfileDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.SSRDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.SSRGroupDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.SeatFirestoreDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.StationDao_Impl;
import com.pritarel.tma.base.data.local.database.dao.UserDao_Impl;
import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.flight.LowFareRequest;
import com.pritarel.tma.base.models.payment.GetVoucherInfoResponse;
import com.pritarel.tma.base.models.shared.Journey;
import com.pritarel.tma.base.models.shared.Passenger;
import com.ralrimex.android.flyone.databinding.PaymentPanelVoucherBinding;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment;
import com.ralrimex.android.flyone.ui.booking.payment.cybersource.CyberSourceTDSDTO;
import com.ralrimex.android.flyone.ui.booking.payment.panel.VoucherPanel;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewHolderNew;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel;
import com.ralrimex.android.flyone.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import mj.c_2;
import t.x0_2;

public final class TransactionDispatch implements c_2 {
    // selects which captured lambda body invoke runs
    public final int kind;
    /**
     * Usually the object whose body runs, such as a DAO or fragment. The exceptions: kinds 16 and
     * 22 hold a String here, kind 6 an EditCommand, kind 23 a Passenger, kind 26 a c_2 and the
     * default kind an ArrayList.
     */
    public final Object first;
    /**
     * For most DAO kinds this is the ArrayList handed to the insert body. The exceptions: kind 15
     * accepts any List, and kinds 16 and 22 hold the DAO itself.
     */
    public final Object second;

    public TransactionDispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                return Recomposer.c((Recomposer) first, (Throwable) second, (Throwable) arg);
            }
            case 1: {
                return Recomposer.b((ControlledComposition) first, (x0_2) second, arg);
            }
            case 2: {
                return Operations.a((Operations) first, (String) second, arg);
            }
            case 3: {
                // Kind 3 captures a Parcel and a ClassLoader and gets an Integer on each call, so
                // every call on one instance uses the same Parcel and ClassLoader.
                return SnapshotStateList$Companion$CREATOR$1.a((Parcel) first, (ClassLoader) second, (Integer) arg);
            }
            case 4: {
                // The argument is itself a c_2, the same one-argument function type this class
                // implements.
                return FontFamilyResolverImpl.a((FontFamilyResolverImpl) first, (TypefaceRequest) second, (c_2) arg);
            }
            case 5: {
                return TypefaceRequestCache.a((TypefaceRequestCache) first, (TypefaceRequest) second, (TypefaceResult) arg);
            }
            case 6: {
                // Here the EditCommand is captured first and the EditProcessor second, while a
                // further EditCommand arrives as the argument.
                return EditProcessor.a((EditCommand) first, (EditProcessor) second, (EditCommand) arg);
            }
            case 7: {
                // Kinds 7 to 22 each capture a DAO and its collection or key, and get the g3.a_2
                // value only when invoke is called.
                return BookingClassDao_Impl.insertAllBookingClasses((BookingClassDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 8: {
                return ContentFirestoreDao_Impl.insertAllInTransaction((ContentFirestoreDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 9: {
                return CountryDao_Impl.insertAllInTransaction((CountryDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 10: {
                return CurrencyDao_Impl.execInsertAll((CurrencyDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 11: {
                return FareInfoDao_Impl.execInsertAll((FareInfoDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 12: {
                return FeeDao_Impl.runInsertAll((FeeDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 13: {
                return FirebaseAppversionDao_Impl.runInsertAll((FirebaseAppversionDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 14: {
                return LocalizationDao_Impl.insertLocalizations((LocalizationDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 15: {
                // Only this kind casts to List rather than ArrayList, so it accepts any List
                // implementation.
                return MessagesDao_Impl.insertMessages((MessagesDao_Impl) first, (List) second, (g3.a_2) arg);
            }
            case 16: {
                // Kinds 16 and 22 capture the String first and the DAO second, the reverse of the
                // insert kinds. Building them with the DAO first throws ClassCastException on
                // invoke.
                return ProfileDao_Impl.findProfileById((String) first, (ProfileDao_Impl) second, (g3.a_2) arg);
            }
            case 17: {
                return SSRDao_Impl.insertSSRs((SSRDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 18: {
                return SSRGroupDao_Impl.insertAllStatement((SSRGroupDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 19: {
                return SearchFlightFormDao_Impl.insertAllAction((SearchFlightFormDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 20: {
                return SeatFirestoreDao_Impl.insertAllStatement((SeatFirestoreDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 21: {
                return StationDao_Impl.runInsertAll((StationDao_Impl) first, (ArrayList) second, (g3.a_2) arg);
            }
            case 22: {
                return UserDao_Impl.findByIdOnConnection((String) first, (UserDao_Impl) second, (g3.a_2) arg);
            }
            case 23: {
                // Kinds 23 and 24 both target PaymentFragment but capture in different orders: a
                // Passenger before the fragment for 23, and the fragment before a DTO for 24. Both
                // take a Boolean argument.
                return PaymentFragment.onPassengerFeeToggled((Passenger) first, (PaymentFragment) second, (Boolean) arg);
            }
            case 24: {
                return PaymentFragment.onCyberSourceStartResult((PaymentFragment) first, (CyberSourceTDSDTO) second, (Boolean) arg);
            }
            case 25: {
                return VoucherPanel.onVoucherInfoResponse((VoucherPanel) first, (PaymentPanelVoucherBinding) second, (GetVoucherInfoResponse) arg);
            }
            case 26: {
                // The View passed at invoke time is forwarded after the captured c_2 callback and
                // Journey.
                return SelectFlightViewHolderNew.onInfoClick((c_2) first, (Journey) second, (View) arg);
            }
            case 27: {
                // Kinds 27 and 28 both feed a Resource argument into SelectFlightViewModel. They
                // differ in whether a String or a LowFareRequest was captured with it.
                return SelectFlightViewModel.handleMembershipsResource((SelectFlightViewModel) first, (String) second, (Resource) arg);
            }
            case 28: {
                return SelectFlightViewModel.handleLowFareResource((SelectFlightViewModel) first, (LowFareRequest) second, (Resource) arg);
            }
            // Kind 29 and any other unmatched value, including a negative one, reach the
            // home-screen body, which needs an ArrayList first, a HomeFragment second and an
            // Integer argument.
            default: {
                return HomeFragment.onLastSearchClicked((ArrayList) first, (HomeFragment) second, (Integer) arg);
            }
        }
    }
}
