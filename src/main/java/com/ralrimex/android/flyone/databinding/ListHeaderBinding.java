/*
 * Binds the header row's root and its single text view. inflate builds the layout and hands the
 * root to bind, which looks up text_header and fails with that id's resource name if the layout
 * lacks it.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

/** The views of list_header, a country header row of the station picker. */
public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textHeader;

    private ListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textHeader) {
        this.rootView = rootView;
        this.textHeader = textHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, because inflate with attach would return the parent instead
        // of the row root. The root is added by hand afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        TextView textHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_header);
        if (textHeader == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text_header);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout.
        return new ListHeaderBinding((ConstraintLayout) rootView, textHeader);
    }
}
