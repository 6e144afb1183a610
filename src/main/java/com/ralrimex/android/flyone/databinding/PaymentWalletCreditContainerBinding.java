/*
 * Gives typed access to the credits container LinearLayout of the payment_wallet_credit_container
 * layout. Its inflate method only adds the layout into an existing parent and does not return a
 * standalone view.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PaymentWalletCreditContainerBinding implements ViewBinding {
    private final View rootView;

    public final LinearLayout panelCreditsContainer;

    private PaymentWalletCreditContainerBinding(View view, LinearLayout linearLayout) {
        this.rootView = view;
        this.panelCreditsContainer = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PaymentWalletCreditContainerBinding bind(View view) {
        int i = R.id.panel_credits_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            return new PaymentWalletCreditContainerBinding(view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A null parent is rejected before inflating because this two-argument inflate attaches the
     * new views to the parent and bind then searches that parent. getRoot therefore returns the
     * parent, not a view created here.
     */
    public static PaymentWalletCreditContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.payment_wallet_credit_container, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
