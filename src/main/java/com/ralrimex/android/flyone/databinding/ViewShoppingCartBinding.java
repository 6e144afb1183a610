/*
 * Inflates or binds the shopping cart bar under a ConstraintLayout root. It exposes next and
 * previous buttons, fare price text, a container, two images, a text view, a plain view and an
 * inner cart layout. bind searches for the nine children in the declared order and builds the
 * binding only if all nine exist. Otherwise it throws a NullPointerException naming the first
 * missing view. Beyond these view references the binding holds no state.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class ViewShoppingCartBinding implements ViewBinding {
    public final AppCompatButton buttonControlNext;
    public final AppCompatButton buttonControlPrev;
    public final TextView controlCartFarePrice;
    public final LinearLayout firstContainer;
    public final ImageView imageView8;
    public final ImageView imageView9;
    private final ConstraintLayout rootView;
    public final TextView textView6;
    /**
     * Typed as plain View, so bind does not cast it and any view with this id is accepted.
     */
    public final View view4;
    /**
     * Distinct from rootView: it is found as a child by its own id, and its cast requires that
     * child to be a ConstraintLayout.
     */
    public final ConstraintLayout yourCartLayout;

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

    /**
     * The parent serves only for layout params during inflation; the bar is added with addView
     * when attachToParent is true, so parent must then be non-null.
     */
    public static ViewShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewShoppingCartBinding bind(View rootView2) {
        // id starts as the next-button id and is overwritten only when a later lookup fails, so
        // the message names the first view that was not found.
        int id = R.id.button_control_next;
        AppCompatButton buttonControlNext2 = (AppCompatButton) ViewBindings.findChildViewById(rootView2, id);
        if (buttonControlNext2 != null) {
            int id2 = R.id.button_control_prev;
            AppCompatButton buttonControlPrev2 = (AppCompatButton) ViewBindings.findChildViewById(rootView2, id2);
            if (buttonControlPrev2 != null) {
                int id3 = R.id.control_cart_fare_price;
                TextView controlCartFarePrice2 = (TextView) ViewBindings.findChildViewById(rootView2, id3);
                if (controlCartFarePrice2 != null) {
                    int id4 = R.id.first_container;
                    LinearLayout firstContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id4);
                    if (firstContainer2 != null) {
                        // Past the first four checks; if imageView8 is missing, id is set to id5
                        // and the error names imageView8, while the last four views are never
                        // searched.
                        int id5 = R.id.imageView8;
                        ImageView imageView82 = (ImageView) ViewBindings.findChildViewById(rootView2, id5);
                        if (imageView82 != null) {
                            int id6 = R.id.imageView9;
                            ImageView imageView92 = (ImageView) ViewBindings.findChildViewById(rootView2, id6);
                            if (imageView92 != null) {
                                int id7 = R.id.textView6;
                                TextView textView62 = (TextView) ViewBindings.findChildViewById(rootView2, id7);
                                if (textView62 != null) {
                                    int id8 = R.id.view4;
                                    // Found without a cast, matching the View-typed view4 field.
                                    View view42 = ViewBindings.findChildViewById(rootView2, id8);
                                    if (view42 != null) {
                                        int id9 = R.id.yourCartLayout;
                                        ConstraintLayout yourCartLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id9);
                                        if (yourCartLayout2 != null) {
                                            // The constructor takes the root plus nine child
                                            // views; their order here must match its parameters,
                                            // because several neighbouring ones share a type and a
                                            // swap would still compile.
                                            return new ViewShoppingCartBinding((ConstraintLayout) rootView2, buttonControlNext2, buttonControlPrev2, controlCartFarePrice2, firstContainer2, imageView82, imageView92, textView62, view42, yourCartLayout2);
                                        }
                                        // Only yourCartLayout is missing at this point; every
                                        // earlier view was found.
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
        // Every failure path arrives here with id set to the first absent view; getResourceName
        // turns it into the readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
