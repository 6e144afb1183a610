/*
 * Binds the panel_mia_container LinearLayout from the payment_ypmn_container layout and keeps the
 * view it was bound against as the root. Callers reach the container through a field instead of
 * repeating lookups.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PaymentYpmnContainerBinding implements ViewBinding {
    private final View rootView;

    public final LinearLayout panelMiaContainer;

    private PaymentYpmnContainerBinding(View view, LinearLayout linearLayout) {
        this.rootView = view;
        this.panelMiaContainer = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * On a miss, getResourceName turns the numeric ID into its package:id/panel_mia_container form
     * for the exception text, so the log shows which view the layout lacked.
     */
    public static PaymentYpmnContainerBinding bind(View view) {
        int i = R.id.panel_mia_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            return new PaymentYpmnContainerBinding(view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PaymentYpmnContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.payment_ypmn_container, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
