/*
 * Binds the mmb_change_name_flow_bar layout: an AppBarLayout root holding a ChangeNameProgressView
 * and a Toolbar. The inflate overloads create the layout, attach it by hand when asked, and call
 * bind. bind resolves the two children by id in order and throws naming the first one it cannot
 * find.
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
import com.ralrimex.android.flyone.ui.mmb.changeName.ChangeNameProgressView;

public final class MmbChangeNameBrineNexBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    /**
     * Uses the flow_progress_view id shared with the other flow bar bindings; in this layout it
     * must be a ChangeNameProgressView or the cast in bind fails.
     */
    @NonNull
    public final ChangeNameProgressView flowProgressView;

    @NonNull
    public final Toolbar flowToolbar;

    /**
     * Private, so only bind creates instances, after both views are found.
     */
    private MmbChangeNameBrineNexBinding(@NonNull AppBarLayout rootView,
            @NonNull ChangeNameProgressView flowProgressView, @NonNull Toolbar flowToolbar) {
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
    public static MmbChangeNameBrineNexBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MmbChangeNameBrineNexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the AppBarLayout rather than the
        // parent.
        View root = inflater.inflate(R.layout.mmb_change_name_flow_bar, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MmbChangeNameBrineNexBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Because id is set before each lookup, a missing flow_progress_view is reported before
        // flow_toolbar is ever searched.
        missingId: {
            id = R.id.flow_progress_view;
            ChangeNameProgressView flowProgressView =
                    (ChangeNameProgressView) ViewBindings.findChildViewById(rootView, id);
            if (flowProgressView == null) {
                break missingId;
            }

            id = R.id.flow_toolbar;
            Toolbar flowToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (flowToolbar == null) {
                break missingId;
            }

            // A root that is not an AppBarLayout fails with ClassCastException at this cast.
            return new MmbChangeNameBrineNexBinding((AppBarLayout) rootView, flowProgressView,
                    flowToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
