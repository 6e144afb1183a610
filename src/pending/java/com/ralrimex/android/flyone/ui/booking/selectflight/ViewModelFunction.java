/*
 * Adapts one SelectFlightViewModel to a single-argument callback whose handler is fixed at
 * construction by an integer code. invoke casts its argument to the type that code's handler
 * expects and forwards it, with the view model, to a static handler, returning that handler's
 * result. The cast runs only when invoke is called, so a code paired with the wrong kind of event
 * throws a ClassCastException then, not when the instance is built.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import com.pritarel.tma.base.models.Resource;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/**
 * Implementing c_2 lets an instance be passed wherever a c_2 callback is accepted.
 */
public final class ViewModelFunction implements c_2 {

    // Selects which view model callback this instance dispatches to.
    public final int switching_field;
    /**
     * Every branch passes this as the handler's first argument.
     */
    public final SelectFlightViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        // Routes view model stream events by switching_field. Search is 0 and 1, stations 2, fares
        // 3 to 5, currencies 6 to 8, carriers 9 and 10, and booking 11 and above.
        switch (this.switching_field) {
            // By expected input type, codes 0, 2, 3, 6 and the default take a b_2, codes 1, 4, 8
            // and 10 take a Resource, and codes 5, 7, 9 and 11 take a Throwable.
            case 0:
                b_2 disposable = (b_2) obj;
                return SelectFlightViewModel.onSearchSubscribed(this.viewModel, disposable);
            case 1:
                Resource resource = (Resource) obj;
                return SelectFlightViewModel.onSearchResult(this.viewModel, resource);
            case 2:
                b_2 disposable2 = (b_2) obj;
                return SelectFlightViewModel.onStationsSubscribed(this.viewModel, disposable2);
            case 3:
                b_2 disposable3 = (b_2) obj;
                return SelectFlightViewModel.onFaresSubscribed(this.viewModel, disposable3);
            case 4:
                Resource resource2 = (Resource) obj;
                return SelectFlightViewModel.onFaresResult(this.viewModel, resource2);
            case 5:
                // No branch unboxes, so a null obj passes every cast and reaches the handler as
                // null.
                Throwable it = (Throwable) obj;
                return SelectFlightViewModel.onFaresError(this.viewModel, it);
            case 6:
                b_2 disposable4 = (b_2) obj;
                return SelectFlightViewModel.onCurrenciesSubscribed(this.viewModel, disposable4);
            case 7:
                Throwable it2 = (Throwable) obj;
                return SelectFlightViewModel.onCurrenciesError(this.viewModel, it2);
            case 8:
                Resource resource3 = (Resource) obj;
                return SelectFlightViewModel.onCurrenciesResult(this.viewModel, resource3);
            case 9:
                Throwable throwable = (Throwable) obj;
                return SelectFlightViewModel.onCarriersError(this.viewModel, throwable);
            case 10:
                Resource resource4 = (Resource) obj;
                return SelectFlightViewModel.onCarriersResult(this.viewModel, resource4);
            case 11:
                Throwable it3 = (Throwable) obj;
                return SelectFlightViewModel.onBookingError(this.viewModel, it3);
            default:
                b_2 disposable5 = (b_2) obj;
                // Every value from 12 upward and every negative value ends up here, and obj must
                // be a b_2.
                return SelectFlightViewModel.onBookingSubscribed(this.viewModel, disposable5);
        }
    }

    /**
     * Both fields are final, so an instance always routes to the same handler.
     */
    public ViewModelFunction(SelectFlightViewModel viewModel, int i) {
        this.switching_field = i;
        this.viewModel = viewModel;
    }
}
