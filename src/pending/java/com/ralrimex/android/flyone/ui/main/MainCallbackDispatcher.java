/*
 * Combines a target and an argument, both captured at construction, with the value passed to
 * invoke(), and casts all three to the types the selected path expects. Nine paths call static
 * methods on MainActivity, MainViewModel, MyAccountFragment, the messages view holder,
 * BookingCardPanel and SerializableSaverKt; the default runs its step inline.
 */
package com.ralrimex.android.flyone.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.booking.BookingCard;
import com.pritarel.tma.base.models.booking.BookingState;
import com.pritarel.tma.base.models.push.MessageEntity;
import com.ralrimex.android.flyone.databinding.ActivityMainBinding;
import com.ralrimex.android.flyone.databinding.FragmentMyAccountBinding;
import com.ralrimex.android.flyone.ui.base.FOBaseActivity;
import com.ralrimex.android.flyone.ui.member.MyAccountFragment;
import com.ralrimex.android.flyone.ui.messages.adapter.MessagesAdapter;
import com.ralrimex.android.flyone.ui.trips.BookingCardPanel;
import com.ralrimex.android.flyone.ui.trips.adapter.BookingCardAdapter;

import java.util.ArrayList;

import core.ResultObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared two-argument callback; the selector picks the target method.
public final class MainCallbackDispatcher implements Function1 {
    /**
     * Values 0 to 8 call named methods; any other value takes the default path.
     */
    public final int selector;
    /**
     * Its type depends on the selector: for example a MainActivity for 0, a ResultObserver for 1,
     * and a MainViewModel for 2 to 4.
     */
    public final Object target;
    /**
     * Also typed per case: for example an ActivityMainBinding for 0, a String key for 2, and a
     * Throwable for 3.
     */
    public final Object argument;

    public MainCallbackDispatcher(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        // A target, argument or value of the wrong type for the selector throws ClassCastException
        // at its cast, so the method is never reached.
        switch (this.selector) {
            case 0:
                return MainActivity.onBookingStateChanged((MainActivity) this.target, (ActivityMainBinding) this.argument, (BookingState) obj);
            case 1:
                return MainViewModel.onIntResult((ResultObserver) this.target, (MainViewModel) this.argument, (Integer) obj);
            case 2:
                return MainViewModel.onResourceWithKey((MainViewModel) this.target, (String) this.argument, (Resource) obj);
            case 3:
                return MainViewModel.onListAfterError((MainViewModel) this.target, (Throwable) this.argument, (ArrayList) obj);
            case 4:
                return MainViewModel.onActivityResource((MainViewModel) this.target, (FOBaseActivity) this.argument, (Resource) obj);
            case 5:
                return MyAccountFragment.onAccountResource((FragmentMyAccountBinding) this.target, (MyAccountFragment) this.argument, (Resource) obj);
            case 6:
                return MessagesAdapter.MyViewHolder.onMessageClick((MessagesAdapter) this.target, (MessageEntity) this.argument, (View) obj);
            case 7:
                return BookingCardPanel.onCardClick((BookingCardAdapter.OnBookingListener) this.target, (BookingCard) this.argument, (View) obj);
            case 8:
                return SerializableSaverKt.a((ik.a_2) this.target, (d3.d_2) this.argument, (Bundle) obj);
            // For any selector outside 0 to 8, the stored argument is passed to removeCallbacks on
            // the target's field a, and Unit.INSTANCE is returned as the empty result.
            default:
                {
                    yj.d_2 handlerHolder = (yj.d_2) this.target;
                    oc.g_2 callback = (oc.g_2) this.argument;
                    Throwable error = (Throwable) obj;
                    handlerHolder.a.removeCallbacks(callback);
                    return Unit.INSTANCE;
                }
        }
    }
}
