/*
 * Holds typed references to the views of the list_item_select_flight_viewpager layout, so callers
 * can reach them without doing their own lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each required child by id, stops at the first one it cannot find
 * and throws with that view's name, and otherwise builds the holder. The root ConstraintLayout is
 * stored twice, as rootView and as mainLayout, so both fields refer to the same object.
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

public final class ListItemSelectFlightViewpagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView4;

    /**
     * mainLayout is never looked up by id: bind casts the root view itself, so this field and
     * rootView are always the same object.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView noFlightIcon;

    @NonNull
    public final TextView pagerDate;

    @NonNull
    public final TextView pagerPrice;

    @NonNull
    public final FrameLayout priceSpinner;

    /**
     * Private, so instances come only from bind, and only after every view has been found; each
     * field is final and set once here.
     */
    private ListItemSelectFlightViewpagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView4, @NonNull ConstraintLayout mainLayout,
            @NonNull ImageView noFlightIcon, @NonNull TextView pagerDate,
            @NonNull TextView pagerPrice, @NonNull FrameLayout priceSpinner) {
        this.rootView = rootView;
        this.imageView4 = imageView4;
        this.mainLayout = mainLayout;
        this.noFlightIcon = noFlightIcon;
        this.pagerDate = pagerDate;
        this.pagerPrice = pagerPrice;
        this.priceSpinner = priceSpinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root is returned
     * detached.
     */
    @NonNull
    public static ListItemSelectFlightViewpagerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSelectFlightViewpagerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; the parent, when given, only supplies layout params, and the root is added
        // by hand below if asked.
        View root = inflater.inflate(R.layout.list_item_select_flight_viewpager, parent, false);
        // A true attachToParent needs a non-null parent, or the addView call below fails on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSelectFlightViewpagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Each step sets id before its lookup, so after a break id still holds the view that was
        // not found; if pager_date and pager_price are both absent, the search stops at
        // pager_date, reports only that name, and never looks up pager_price.
        missingId: {
            id = R.id.imageView4;
            // The cast expects an ImageView under this id; a view of another type fails with
            // ClassCastException instead of the missing-view error.
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not a ConstraintLayout fails here with
            // ClassCastException.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.no_flight_icon;
            ImageView noFlightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (noFlightIcon == null) {
                break missingId;
            }

            id = R.id.pager_date;
            TextView pagerDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pagerDate == null) {
                break missingId;
            }

            id = R.id.pager_price;
            TextView pagerPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pagerPrice == null) {
                break missingId;
            }

            id = R.id.price_spinner;
            FrameLayout priceSpinner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceSpinner == null) {
                break missingId;
            }

            return new ListItemSelectFlightViewpagerBinding((ConstraintLayout) rootView, imageView4,
                    mainLayout, noFlightIcon, pagerDate, pagerPrice, priceSpinner);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
