/*
 * Binds a station row. inflate creates list_item_station_it and passes its root to bind, which
 * looks up the icon, check box, code text and station text. bind also requires a separator view
 * that it does not keep. The first absent view stops the lookup, and the error names that view's
 * resource id.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

/** The views of list_item_station_it, a station row of the station picker. */
public final class ListItemStationItBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final CheckBox radioButton;

    @NonNull
    public final TextView textCode;

    @NonNull
    public final TextView textStation;

    private ListItemStationItBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView endIcon,
            @NonNull CheckBox radioButton, @NonNull TextView textCode, @NonNull TextView textStation) {
        this.rootView = rootView;
        this.endIcon = endIcon;
        this.radioButton = radioButton;
        this.textCode = textCode;
        this.textStation = textStation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStationItBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached by hand for the same reason as the header row, so that bind receives the row
        // root. attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.list_item_station_it, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStationItBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the view being looked up, so breaking out of this block lands on the
        // throw with the id that was not found. When several views are absent, the order of the
        // checks decides which one is reported.
        missingId: {
            id = R.id.endIcon;
            ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }
            id = R.id.radioButton;
            CheckBox radioButton = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            // The separator is only required, not kept.
            id = R.id.separator;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.text_code;
            TextView textCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCode == null) {
                break missingId;
            }
            id = R.id.text_station;
            TextView textStation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textStation == null) {
                break missingId;
            }
            // Reached only when all five views exist. The root must be a ConstraintLayout or the
            // cast throws.
            return new ListItemStationItBinding((ConstraintLayout) rootView, endIcon, radioButton,
                    textCode, textStation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
