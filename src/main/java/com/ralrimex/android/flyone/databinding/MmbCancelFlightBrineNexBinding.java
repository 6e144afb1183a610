/*
 * Binds the mmb_cancel_flight_flow_bar layout, an AppBarLayout root that holds a
 * CancelFlightProgressView and a Toolbar. Inflation goes through the three-argument inflate, which
 * adds the root to the parent itself when asked and then calls bind. bind resolves the two
 * children by id or throws naming the first one missing.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.mmb.cancelFlight.CancelFlightProgressView;

public final class MmbCancelFlightBrineNexBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    /**
     * Looked up under flow_progress_view, the same id the other flow bar bindings in this package
     * use with different view classes, so this layout must hold a CancelFlightProgressView there.
     */
    @NonNull
    public final CancelFlightProgressView flowProgressView;

    @NonNull
    public final Toolbar flowToolbar;

    /**
     * Private; bind is the only caller and passes non-null views.
     */
    private MmbCancelFlightBrineNexBinding(@NonNull AppBarLayout rootView,
            @NonNull CancelFlightProgressView flowProgressView, @NonNull Toolbar flowToolbar) {
        this.rootView = rootView;
        this.flowProgressView = flowProgressView;
        this.flowToolbar = flowToolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MmbCancelFlightBrineNexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MmbCancelFlightBrineNexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the AppBarLayout, not the parent.
        View root = inflater.inflate(R.layout.mmb_cancel_flight_flow_bar, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MmbCancelFlightBrineNexBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // id is set before each lookup so the error names the view that failed; if both children
        // are missing, only flow_progress_view is reported.
        missingId: {
            id = R.id.flow_progress_view;
            CancelFlightProgressView flowProgressView =
                    (CancelFlightProgressView) ViewBindings.findChildViewById(rootView, id);
            if (flowProgressView == null) {
                break missingId;
            }

            id = R.id.flow_toolbar;
            Toolbar flowToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (flowToolbar == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not an AppBarLayout fails here.
            return new MmbCancelFlightBrineNexBinding((AppBarLayout) rootView, flowProgressView,
                    flowToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
