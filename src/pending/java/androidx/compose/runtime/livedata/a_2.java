/*
 * A LiveData Observer whose reaction is chosen by kind. Kind 0 hands the value and a MutableState
 * to LiveDataAdapterKt.b. Kind 1 forwards a Boolean result to a ProfilePickerView. Any other kind
 * relays the value once to the observers registered on a ComposeSingleLiveEvent.
 */
package androidx.compose.runtime.livedata;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

import com.ralrimex.android.flyone.ui.member.ProfilePickerView;

import app.location.ComposeSingleLiveEvent;

import java.util.Iterator;

// Merged observer; field a selects which body runs.
public final class a_2 implements Observer {

    public final int a;
    public final Object b;

    public a_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.a) {
            case 0:
                LiveDataAdapterKt.b((MutableState) this.b, value);
                return;
            case 1:
                // The value is cast to Boolean, so a non-Boolean emission throws here.
                ProfilePickerView.onInsertLocalProfileResult((ProfilePickerView) this.b, (Boolean) value);
                return;
            default:
                ComposeSingleLiveEvent composeSingleLiveEvent = (ComposeSingleLiveEvent) this.b;
                // Atomically clears the pending flag; if it was already false the value is
                // dropped, so one pending emission is delivered at most once even with concurrent
                // calls.
                if (!composeSingleLiveEvent.pending.compareAndSet(true, false)) {
                    return;
                }
                // Each registered observer receives the same value in iteration order.
                Iterator iterator = composeSingleLiveEvent.observers.iterator();
                while (iterator.hasNext()) {
                    ((Observer) iterator.next()).onChanged(value);
                }
                return;
        }
    }
}
