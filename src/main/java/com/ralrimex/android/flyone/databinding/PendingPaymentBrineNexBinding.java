/*
 * Binds the pending-payment flow bar, an AppBarLayout root holding a PendingProgressView and a
 * Toolbar, inflated from R.layout.pending_payment_flow_bar. Both inflate overloads funnel into
 * bind, which checks each required child in turn and then casts the root. A binding therefore
 * exists only when the whole hierarchy matches.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.mmb.pendingPayment.PendingProgressView;

public final class PendingPaymentBrineNexBinding implements ViewBinding {
    private final AppBarLayout rootView;

    public final PendingProgressView flowProgressView;

    public final Toolbar flowToolbar;

    private PendingPaymentBrineNexBinding(AppBarLayout appBarLayout, PendingProgressView pendingProgressView, Toolbar toolbar) {
        this.rootView = appBarLayout;
        this.flowProgressView = pendingProgressView;
        this.flowToolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return this.rootView;
    }

    /**
     * i always holds the ID currently being checked. If the progress view is found but the toolbar
     * is not, the exception names flow_toolbar. The root cast throws ClassCastException if view is
     * not an AppBarLayout.
     */
    public static PendingPaymentBrineNexBinding bind(View view) {
        int i = R.id.flow_progress_view;
        PendingProgressView pendingProgressView = (PendingProgressView) ViewBindings.findChildViewById(view, i);
        if (pendingProgressView != null) {
            i = R.id.flow_toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
            if (toolbar != null) {
                return new PendingPaymentBrineNexBinding((AppBarLayout) view, pendingProgressView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PendingPaymentBrineNexBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PendingPaymentBrineNexBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent build layout params. Attaching
        // is done separately, so the binding always wraps the inflated view. A null parent with
        // attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.pending_payment_flow_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
