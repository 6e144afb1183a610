/*
 * Forwards a one-argument callback to one of four static SelectFlightFragment handlers, chosen by
 * switching_field. It passes the stored fragment and the argument cast to the type that handler
 * takes: a List for 0, a Resource for 1, a SearchItem for 2, and a Resource again for any other
 * value.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.flight.SearchItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FragmentFunction implements c_2 {

    // Selects which fragment callback this instance dispatches to.
    public final int switching_field;
    public final SelectFlightFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                List list = (List) obj;
                return SelectFlightFragment.onListChanged(this.fragment, list);
            case 1:
                Resource resource = (Resource) obj;
                return SelectFlightFragment.onSearchResource(this.fragment, resource);
            case 2:
                SearchItem searchItem = (SearchItem) obj;
                return SelectFlightFragment.onSearchItemChanged(this.fragment, searchItem);
            default:
                // This shares the Resource input type with case 1, so only the selector decides
                // between onSearchResource and onUpdateResource.
                Resource resource2 = (Resource) obj;
                return SelectFlightFragment.onUpdateResource(this.fragment, resource2);
        }
    }

    public FragmentFunction(SelectFlightFragment fragment, int i) {
        this.switching_field = i;
        this.fragment = fragment;
    }
}
