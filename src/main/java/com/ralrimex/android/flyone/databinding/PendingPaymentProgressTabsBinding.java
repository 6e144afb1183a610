/*
 * Binds the pending-payment progress tab strip: a LinearLayout root with back, payment and forward
 * FrameLayout tabs and two plain View separators. bind resolves the five children in a fixed order
 * before casting the root. The inflate overloads differ only in whether a parent supplies layout
 * params and receives the new view.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PendingPaymentProgressTabsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The separators are untyped View and bind applies no cast to them, so a widget of any type
     * under these IDs binds.
     */
    public final View separatorBack;

    public final View separatorPayment;

    public final FrameLayout tabBack;

    public final FrameLayout tabForward;

    public final FrameLayout tabPayment;

    private PendingPaymentProgressTabsBinding(LinearLayout linearLayout, View view, View view2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        this.rootView = linearLayout;
        this.separatorBack = view;
        this.separatorPayment = view2;
        this.tabBack = frameLayout;
        this.tabForward = frameLayout2;
        this.tabPayment = frameLayout3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookups nest, so each runs only after the previous one succeeded. For example, a layout
     * lacking only tab_forward passes separator_back, separator_payment and tab_back, then throws
     * with i still set to tab_forward. Each FrameLayout cast throws ClassCastException if the view
     * under that ID has another type.
     */
    public static PendingPaymentProgressTabsBinding bind(View view) {
        int i = R.id.separator_back;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.separator_payment;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
            if (findChildViewById2 != null) {
                i = R.id.tab_back;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.tab_forward;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout2 != null) {
                        i = R.id.tab_payment;
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout3 != null) {
                            // The constructor order is root, the two separators, then the back,
                            // forward and payment tabs. The three FrameLayout parameters share a
                            // type, so swapped arguments would compile and bind the wrong tab.
                            return new PendingPaymentProgressTabsBinding((LinearLayout) view, findChildViewById, findChildViewById2, frameLayout, frameLayout2, frameLayout3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PendingPaymentProgressTabsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PendingPaymentProgressTabsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.pending_payment_progress_tabs, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
