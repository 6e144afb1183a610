/*
 * Binds the mmb_change_flow_bar layout, whose AppBarLayout root holds a ChangeFlightProgressView
 * and a Toolbar. Either inflate overload ends in bind, which looks up the progress view and then
 * the toolbar by id, throwing on the first missing one, and wraps them with the root.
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
import com.ralrimex.android.flyone.ui.mmb.changeFlight.ChangeFlightProgressView;

public final class MmbChangeBrineNexBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    /**
     * Shares the flow_progress_view id with the cancel and name flow bars, but here it must be a
     * ChangeFlightProgressView or the cast in bind fails.
     */
    @NonNull
    public final ChangeFlightProgressView flowProgressView;

    @NonNull
    public final Toolbar flowToolbar;

    /**
     * Only bind creates instances, after both lookups succeed.
     */
    private MmbChangeBrineNexBinding(@NonNull AppBarLayout rootView,
            @NonNull ChangeFlightProgressView flowProgressView, @NonNull Toolbar flowToolbar) {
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
    public static MmbChangeBrineNexBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MmbChangeBrineNexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the AppBarLayout as the returned view; the parent only provides
        // layout params.
        View root = inflater.inflate(R.layout.mmb_change_flow_bar, parent, false);
        // parent must be non-null if attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MmbChangeBrineNexBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups stop at the first absent view; id then holds its id, so the message names
        // flow_progress_view before flow_toolbar when both are missing.
        missingId: {
            id = R.id.flow_progress_view;
            ChangeFlightProgressView flowProgressView =
                    (ChangeFlightProgressView) ViewBindings.findChildViewById(rootView, id);
            if (flowProgressView == null) {
                break missingId;
            }

            id = R.id.flow_toolbar;
            Toolbar flowToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (flowToolbar == null) {
                break missingId;
            }

            // A root that is not an AppBarLayout fails at this cast.
            return new MmbChangeBrineNexBinding((AppBarLayout) rootView, flowProgressView,
                    flowToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
