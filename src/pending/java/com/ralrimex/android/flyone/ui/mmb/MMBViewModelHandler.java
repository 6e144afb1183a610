/*
 * Adapts MMBViewModel callbacks to a single one-argument Kotlin function, whose behaviour is fixed
 * by the classId given at construction.
 */
package com.ralrimex.android.flyone.ui.mmb;

import com.pritarel.tma.base.models.Resource;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/** Forwards to one of several MMBViewModel callbacks, chosen by classId. */
public final class MMBViewModelHandler implements Function1 {
    public final int classId;
    public final MMBViewModel viewModel;

    public MMBViewModelHandler(MMBViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 treats the argument as a Disposable, 1 as a Resource, and any other id as a
        // Throwable. Passing a value of another type throws ClassCastException.
        switch (this.classId) {
            case 0:
                return MMBViewModel.onRetrieveBookingSubscribe(this.viewModel, (Disposable) obj);
            case 1:
                return MMBViewModel.postBookingResult(this.viewModel, (Resource) obj);
            default:
                return MMBViewModel.onRetrieveBookingError(this.viewModel, (Throwable) obj);
        }
    }
}
