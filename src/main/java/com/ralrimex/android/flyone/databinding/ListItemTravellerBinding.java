/*
 * Binds the list_item_traveller layout: a profile image, a FrameLayout holder for the picture and
 * two text views under a ConstraintLayout root. Inflating goes through the three-argument inflate,
 * which never lets the inflater attach, adds the root itself when asked, and then calls bind. bind
 * fills the four fields in order or throws, naming the first id it cannot find.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ListItemTravellerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageProfile;

    @NonNull
    public final FrameLayout layoutPicture;

    @NonNull
    public final TextView textInitials;

    @NonNull
    public final TextView textProfileName;

    /**
     * Private, and reached only from bind after every lookup has succeeded.
     */
    private ListItemTravellerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageProfile, @NonNull FrameLayout layoutPicture,
            @NonNull TextView textInitials, @NonNull TextView textProfileName) {
        this.rootView = rootView;
        this.imageProfile = imageProfile;
        this.layoutPicture = layoutPicture;
        this.textInitials = textInitials;
        this.textProfileName = textProfileName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTravellerBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTravellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root rather than the parent.
        View root = inflater.inflate(R.layout.list_item_traveller, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTravellerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Order of lookups: image_profile, layout_picture, text_initials, text_profile_name. If
        // layout_picture is missing, the block exits there and text_initials is never searched.
        missingId: {
            id = R.id.image_profile;
            ImageView imageProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.layout_picture;
            // A view under layout_picture that is not a FrameLayout fails with ClassCastException,
            // not the missing-view error.
            FrameLayout layoutPicture = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPicture == null) {
                break missingId;
            }

            id = R.id.text_initials;
            TextView textInitials = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textInitials == null) {
                break missingId;
            }

            id = R.id.text_profile_name;
            TextView textProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textProfileName == null) {
                break missingId;
            }

            // The root cast comes after the child lookups, so a wrong root type shows up only
            // here.
            return new ListItemTravellerBinding((ConstraintLayout) rootView, imageProfile,
                    layoutPicture, textInitials, textProfileName);
        }
        // The name of the failed id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
