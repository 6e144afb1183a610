/*
 * Binds the mmb_change_info_dialog layout, a LinearLayout holding fourteen child views: eleven
 * text views, two AppCompatButtons and a plain divider view. Callers either inflate the layout,
 * optionally attached to a parent, or pass an already inflated root to bind. bind looks up all
 * fourteen children by id in a fixed order and stops at the first one missing, reporting its
 * resource name in a NullPointerException. Only when every lookup succeeds does it build the
 * holder, whose fields are final and never change after that.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class MmbChangeInfoDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountPayable;

    @NonNull
    public final TextView amountPayablePrice;

    @NonNull
    public final TextView amountToPay;

    /**
     * blueButton and whiteButton must be AppCompatButton instances in the layout, or the casts in
     * bind fail with ClassCastException.
     */
    @NonNull
    public final AppCompatButton blueButton;

    @NonNull
    public final TextView changeFlightFee;

    @NonNull
    public final TextView changeFlightFeeCost;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTitle;

    /**
     * dividerOne is kept as a plain View, so bind accepts any view type under that id.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final TextView newItineraryCost;

    @NonNull
    public final TextView newItineraryQuantity;

    @NonNull
    public final TextView oldItinerary;

    @NonNull
    public final TextView oldItineraryCost;

    @NonNull
    public final AppCompatButton whiteButton;

    /**
     * The fourteen view parameters keep the field order, and bind passes them in that same order;
     * since several are TextViews, swapping two arguments would compile and silently mix up the
     * fields.
     */
    private MmbChangeInfoDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView amountPayable, @NonNull TextView amountPayablePrice,
            @NonNull TextView amountToPay, @NonNull AppCompatButton blueButton,
            @NonNull TextView changeFlightFee, @NonNull TextView changeFlightFeeCost,
            @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull View dividerOne,
            @NonNull TextView newItineraryCost, @NonNull TextView newItineraryQuantity,
            @NonNull TextView oldItinerary, @NonNull TextView oldItineraryCost,
            @NonNull AppCompatButton whiteButton) {
        this.rootView = rootView;
        this.amountPayable = amountPayable;
        this.amountPayablePrice = amountPayablePrice;
        this.amountToPay = amountToPay;
        this.blueButton = blueButton;
        this.changeFlightFee = changeFlightFee;
        this.changeFlightFeeCost = changeFlightFeeCost;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.dividerOne = dividerOne;
        this.newItineraryCost = newItineraryCost;
        this.newItineraryQuantity = newItineraryQuantity;
        this.oldItinerary = oldItinerary;
        this.oldItineraryCost = oldItineraryCost;
        this.whiteButton = whiteButton;
    }

    /**
     * Returns the LinearLayout itself, which is what a dialog or parent should be given as its
     * content view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MmbChangeInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and has no parent to
        // build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MmbChangeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the LinearLayout rather than the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.mmb_change_info_dialog, parent, false);
        // With attachToParent true and a null parent, the addView call fails on null; callers that
        // attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The attached root is still bound afterwards, so a layout missing an id throws even
        // though the root was already added to the parent.
        return bind(root);
    }

    @NonNull
    public static MmbChangeInfoDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in the listed order from amount_payable to white_button. For example, if
        // old_itinerary is missing, the ten earlier lookups succeed, the block exits, the message
        // names old_itinerary, and old_itinerary_cost and white_button are never searched.
        missingId: {
            id = R.id.amount_payable;
            TextView amountPayable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountPayable == null) {
                break missingId;
            }

            id = R.id.amount_payable_price;
            TextView amountPayablePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountPayablePrice == null) {
                break missingId;
            }

            id = R.id.amount_to_pay;
            TextView amountToPay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountToPay == null) {
                break missingId;
            }

            id = R.id.blue_button;
            // A view under blue_button that is not an AppCompatButton throws ClassCastException
            // here instead of the missing-view error.
            AppCompatButton blueButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (blueButton == null) {
                break missingId;
            }

            id = R.id.change_flight_fee;
            TextView changeFlightFee = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeFlightFee == null) {
                break missingId;
            }

            id = R.id.change_flight_fee_cost;
            TextView changeFlightFeeCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeFlightFeeCost == null) {
                break missingId;
            }

            id = R.id.dialog_message;
            TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.divider_one;
            // No cast on the divider lookup, so only absence can fail it.
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.new_itinerary_cost;
            TextView newItineraryCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newItineraryCost == null) {
                break missingId;
            }

            id = R.id.new_itinerary_quantity;
            TextView newItineraryQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newItineraryQuantity == null) {
                break missingId;
            }

            id = R.id.old_itinerary;
            TextView oldItinerary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oldItinerary == null) {
                break missingId;
            }

            id = R.id.old_itinerary_cost;
            TextView oldItineraryCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oldItineraryCost == null) {
                break missingId;
            }

            id = R.id.white_button;
            AppCompatButton whiteButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (whiteButton == null) {
                break missingId;
            }

            // The root is cast only here, after all child lookups, so a root that is not a
            // LinearLayout fails at this point even with every child present.
            return new MmbChangeInfoDialogBinding((LinearLayout) rootView, amountPayable,
                    amountPayablePrice, amountToPay, blueButton, changeFlightFee,
                    changeFlightFeeCost, dialogMessage, dialogTitle, dividerOne, newItineraryCost,
                    newItineraryQuantity, oldItinerary, oldItineraryCost, whiteButton);
        }
        // id still holds the value set just before the failed lookup, which getResourceName turns
        // into a full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
