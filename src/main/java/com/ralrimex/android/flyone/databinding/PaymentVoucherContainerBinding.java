/*
 * Wraps a layout that is inflated straight into a parent the caller supplies, and exposes its one
 * required LinearLayout. inflate adds the layout's views to that parent, then bind finds the
 * container under the parent, so the parent itself becomes the binding root.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PaymentVoucherContainerBinding implements ViewBinding {
    private final View rootView;

    public final LinearLayout panelVoucherContainer;

    private PaymentVoucherContainerBinding(View view, LinearLayout linearLayout) {
        this.rootView = view;
        this.panelVoucherContainer = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Searches the view's hierarchy for panel_voucher_container. If it is absent, this throws a
     * NullPointerException that names the resource, rather than returning a binding with a null
     * field.
     */
    public static PaymentVoucherContainerBinding bind(View view) {
        int i = R.id.panel_voucher_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            return new PaymentVoucherContainerBinding(view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PaymentVoucherContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.payment_voucher_container, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
