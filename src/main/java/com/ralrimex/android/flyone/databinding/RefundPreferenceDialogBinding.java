/*
 * Wraps the inflated refund_preference_dialog layout so callers get typed references to its two
 * radio buttons, the radio group, the list container, the separator view and a nested title-bar
 * binding. Both inflate overloads end in bind. bind resolves each child by resource ID in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. A binding object is
 * created only once every lookup has succeeded, with the root ConstraintLayout kept for getRoot.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class RefundPreferenceDialogBinding implements ViewBinding {
    public final RadioButton bankCard;
    public final LinearLayout expandableRequiredList;
    public final View haderSeparator;
    /**
     * Built inside bind from the view under R.id.include, before the remaining radio button and
     * radio group are checked.
     */
    public final IncludeDialogTitlebarBinding include;
    public final RadioButton radioButtonFlyoneAcc;
    public final RadioGroup radioGroup;
    private final ConstraintLayout rootView;

    private RefundPreferenceDialogBinding(ConstraintLayout rootView, RadioButton bankCard, LinearLayout expandableRequiredList, View haderSeparator, IncludeDialogTitlebarBinding include, RadioButton radioButtonFlyoneAcc, RadioGroup radioGroup) {
        this.rootView = rootView;
        this.bankCard = bankCard;
        this.expandableRequiredList = expandableRequiredList;
        this.haderSeparator = haderSeparator;
        this.include = include;
        this.radioButtonFlyoneAcc = radioButtonFlyoneAcc;
        this.radioGroup = radioGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RefundPreferenceDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RefundPreferenceDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches afterwards, so the returned root is always
        // the inflated view rather than the parent; when attachToParent is true, viewGroup must be
        // non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.refund_preference_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RefundPreferenceDialogBinding bind(View view) {
        int bankCardId = R.id.bank_card;
        // Each lookup is checked before the next one starts; if bank_card is absent, the message
        // ends in the qualified resource name from getResourceName, such as one ending in
        // id/bank_card.
        RadioButton bankCard = (RadioButton) ViewBindings.findChildViewById(view, bankCardId);
        if (bankCard == null) {
            String resourceName = view.getResources().getResourceName(bankCardId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int expandableRequiredListId = R.id.expandable_required_list;
        LinearLayout expandableRequiredList = (LinearLayout) ViewBindings.findChildViewById(view, expandableRequiredListId);
        if (expandableRequiredList == null) {
            String resourceName = view.getResources().getResourceName(expandableRequiredListId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int haderSeparatorId = R.id.hader_separator;
        View haderSeparator = ViewBindings.findChildViewById(view, haderSeparatorId);
        if (haderSeparator == null) {
            String resourceName = view.getResources().getResourceName(haderSeparatorId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int includeId = R.id.include;
        View includeView = ViewBindings.findChildViewById(view, includeId);
        // The include view is required. When it is absent, control drops to the final throw naming
        // R.id.include, and the radio-button and radio-group lookups are never reached.
        if (includeView != null) {
            IncludeDialogTitlebarBinding includeBinding = IncludeDialogTitlebarBinding.bind(includeView);
            int radioButtonFlyoneAccId = R.id.radio_button_flyone_acc;
            RadioButton radioButtonFlyoneAcc = (RadioButton) ViewBindings.findChildViewById(view, radioButtonFlyoneAccId);
            if (radioButtonFlyoneAcc == null) {
                String resourceName = view.getResources().getResourceName(radioButtonFlyoneAccId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            int radioGroupId = R.id.radio_group;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, radioGroupId);
            if (radioGroup != null) {
                // The root itself is cast to ConstraintLayout, so a layout with another root type
                // fails here with a ClassCastException even though every child was found.
                return new RefundPreferenceDialogBinding((ConstraintLayout) view, bankCard, expandableRequiredList, haderSeparator, includeBinding, radioButtonFlyoneAcc, radioGroup);
            }
            String resourceName = view.getResources().getResourceName(radioGroupId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(includeId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
