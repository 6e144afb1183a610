package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

import q3.a_2;

import w7.ViewFinder;

/**
 * Binding for view_shopping_cart. All nine child views are required. Field names such as
 * imageView8, textView6 and view4 follow their ids in the layout.
 */
public final class ViewShoppingCartBinding implements a_2 {
    public final AppCompatButton buttonControlNext;
    public final AppCompatButton buttonControlPrev;
    public final TextView controlCartFarePrice;
    public final LinearLayout firstContainer;
    public final ImageView imageView8;
    public final ImageView imageView9;
    private final ConstraintLayout rootView;
    public final TextView textView6;
    /**
     * Plain View, so any widget type with id view4 satisfies bind.
     */
    public final View view4;
    /**
     * Looked up by id under the root, unlike the root itself, even though both are
     * ConstraintLayouts.
     */
    public final ConstraintLayout yourCartLayout;

    /**
     * Two AppCompatButtons, two ImageViews and two TextViews make argument swaps compile without
     * error. Keep this order in step with the field assignments.
     */
    private ViewShoppingCartBinding(ConstraintLayout rootView2, AppCompatButton buttonControlNext2, AppCompatButton buttonControlPrev2, TextView controlCartFarePrice2, LinearLayout firstContainer2, ImageView imageView82, ImageView imageView92, TextView textView62, View view42, ConstraintLayout yourCartLayout2) {
        this.rootView = rootView2;
        this.buttonControlNext = buttonControlNext2;
        this.buttonControlPrev = buttonControlPrev2;
        this.controlCartFarePrice = controlCartFarePrice2;
        this.firstContainer = firstContainer2;
        this.imageView8 = imageView82;
        this.imageView9 = imageView92;
        this.textView6 = textView62;
        this.view4 = view42;
        this.yourCartLayout = yourCartLayout2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewShoppingCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in order from button_control_next to yourCartLayout. The first null stops the
     * chain, and its idN is copied into id for the message.
     */
    public static ViewShoppingCartBinding bind(View rootView2) {
        int id = R.id.button_control_next;
        AppCompatButton buttonControlNext2 = (AppCompatButton) ViewFinder.findChildViewById(id, rootView2);
        if (buttonControlNext2 != null) {
            int id2 = R.id.button_control_prev;
            AppCompatButton buttonControlPrev2 = (AppCompatButton) ViewFinder.findChildViewById(id2, rootView2);
            if (buttonControlPrev2 != null) {
                int id3 = R.id.control_cart_fare_price;
                TextView controlCartFarePrice2 = (TextView) ViewFinder.findChildViewById(id3, rootView2);
                if (controlCartFarePrice2 != null) {
                    int id4 = R.id.first_container;
                    LinearLayout firstContainer2 = (LinearLayout) ViewFinder.findChildViewById(id4, rootView2);
                    if (firstContainer2 != null) {
                        int id5 = R.id.imageView8;
                        ImageView imageView82 = (ImageView) ViewFinder.findChildViewById(id5, rootView2);
                        if (imageView82 != null) {
                            int id6 = R.id.imageView9;
                            ImageView imageView92 = (ImageView) ViewFinder.findChildViewById(id6, rootView2);
                            if (imageView92 != null) {
                                int id7 = R.id.textView6;
                                TextView textView62 = (TextView) ViewFinder.findChildViewById(id7, rootView2);
                                if (textView62 != null) {
                                    int id8 = R.id.view4;
                                    View view42 = ViewFinder.findChildViewById(id8, rootView2);
                                    if (view42 != null) {
                                        int id9 = R.id.yourCartLayout;
                                        ConstraintLayout yourCartLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(id9, rootView2);
                                        if (yourCartLayout2 != null) {
                                            return new ViewShoppingCartBinding((ConstraintLayout) rootView2, buttonControlNext2, buttonControlPrev2, controlCartFarePrice2, firstContainer2, imageView82, imageView92, textView62, view42, yourCartLayout2);
                                        }
                                        // Only a missing yourCartLayout reaches here. Every
                                        // earlier failure assigns its own id in its else branch.
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // If id still holds button_control_next, the first lookup was the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
