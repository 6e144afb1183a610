/*
 * Forwards a callback value to ChangeNameFragment, either as a passenger list or as the next
 * button's enabled flag, depending on the id.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ChangeNameListCallback implements Function1 {
    // selects the handler to run
    public final int id;
    public final ChangeNameFragment fragment;

    public ChangeNameListCallback(ChangeNameFragment changeNameFragment, int i) {
        this.id = i;
        this.fragment = changeNameFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any nonzero id treats the argument as a List; id 0 unboxes it as a Boolean, so a null
        // there throws NullPointerException.
        if (this.id != 0) {
            return ChangeNameFragment.onUpdatedPassengers(this.fragment, (List) obj);
        }
        return ChangeNameFragment.onNextButtonEnabledChanged(this.fragment, ((Boolean) obj).booleanValue());
    }
}
