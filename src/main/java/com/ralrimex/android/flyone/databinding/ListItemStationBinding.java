/*
 * Binds the list_item_station layout to typed fields. The one-argument inflate forwards to the
 * three-argument form. That form inflates without attaching, adds the root to the parent only if
 * asked, then hands it to bind. bind finds a checkbox, a separator and three text views by id in a
 * fixed order and throws on the first one missing; the root must be a ConstraintLayout.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ListItemStationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CheckBox: the view under radioButton must be one, or bind fails with a cast error.
     */
    @NonNull
    public final CheckBox radioButton;

    /**
     * Kept as a plain View, so any view type under this id is accepted.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView textCode;

    @NonNull
    public final TextView textHeader;

    @NonNull
    public final TextView textStation;

    /**
     * Private, so the only way to get an instance is through bind once all five views are found.
     */
    private ListItemStationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox radioButton,
            @NonNull View separator, @NonNull TextView textCode, @NonNull TextView textHeader,
            @NonNull TextView textStation) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.separator = separator;
        this.textCode = textCode;
        this.textHeader = textHeader;
        this.textStation = textStation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the return value is the inflated root; the parent, if any,
        // only provides layout params.
        View root = inflater.inflate(R.layout.list_item_station, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run from radioButton through text_station; when several views are missing, only
        // the first in that order is named.
        missingId: {
            id = R.id.radioButton;
            CheckBox radioButton = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.separator;
            // No cast, so this lookup can fail only by the view being absent.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_code;
            TextView textCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCode == null) {
                break missingId;
            }

            id = R.id.text_header;
            TextView textHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textHeader == null) {
                break missingId;
            }

            id = R.id.text_station;
            TextView textStation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textStation == null) {
                break missingId;
            }

            // The root is cast only here, so a non-ConstraintLayout root with all children present
            // fails at this point.
            return new ListItemStationBinding((ConstraintLayout) rootView, radioButton, separator,
                    textCode, textHeader, textStation);
        }
        // id holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
