/*
 * Wraps the sign_up_fragment layout, giving typed references to its text views, the two password
 * fields and their input layouts, the scroll view, the main container, and two nested bindings
 * built from the contact and passenger panels. Inflation creates the view detached, adds it to a
 * parent only on request, and always finishes in bind. bind checks the twelve child IDs in a fixed
 * nested order and stops at the first missing one. A single id variable holds the ID last tried,
 * so the shared throw at the end names exactly the view that was absent.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class SignUpFragmentBinding implements ViewBinding {
    public final TextView buttonSignUp;
    public final TextInputEditText fieldConfirmPassword;
    public final TextInputEditText fieldPassword;
    public final TextView haveAccount;
    public final TextView login;
    public final LinearLayout mainContainer;
    /**
     * Created by PaymentContactContainerBinding.bind on the view under
     * R.id.panel_contact_container during this type's bind, so it exists only if that view was
     * found.
     */
    public final PaymentContactContainerBinding panelContactContainer;
    public final PaymentPassengersContainerBinding panelPassengersContainer;
    public final ScrollView scrollView;
    public final TextInputLayout textInputLayoutConfirmPassword;
    public final TextInputLayout textInputLayoutPassword;
    public final TextView tocAgree;
    private final ConstraintLayout rootView;

    private SignUpFragmentBinding(ConstraintLayout rootView, TextView buttonSignUp, TextInputEditText fieldConfirmPassword, TextInputEditText fieldPassword, TextView haveAccount, TextView login, LinearLayout mainContainer, PaymentContactContainerBinding panelContactContainer, PaymentPassengersContainerBinding panelPassengersContainer, ScrollView scrollView, TextInputLayout textInputLayoutConfirmPassword, TextInputLayout textInputLayoutPassword, TextView tocAgree) {
        this.rootView = rootView;
        this.buttonSignUp = buttonSignUp;
        this.fieldConfirmPassword = fieldConfirmPassword;
        this.fieldPassword = fieldPassword;
        this.haveAccount = haveAccount;
        this.login = login;
        this.mainContainer = mainContainer;
        this.panelContactContainer = panelContactContainer;
        this.panelPassengersContainer = panelPassengersContainer;
        this.scrollView = scrollView;
        this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
        this.textInputLayoutPassword = textInputLayoutPassword;
        this.tocAgree = tocAgree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SignUpFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SignUpFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.sign_up_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SignUpFragmentBinding bind(View view) {
        // Declared ahead of use because it is assigned inside the compound condition below rather
        // than in its own statement.
        View contactContainerView;
        // id is overwritten before every lookup, so the final throw reports the lookup that
        // failed; if field_password is missing, id still holds R.id.field_password when control
        // falls through.
        int id = R.id.button_sign_up;
        TextView buttonSignUp = (TextView) ViewBindings.findChildViewById(view, id);
        if (buttonSignUp != null) {
            id = R.id.field_confirm_password;
            TextInputEditText fieldConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (fieldConfirmPassword != null) {
                id = R.id.field_password;
                TextInputEditText fieldPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (fieldPassword != null) {
                    id = R.id.have_account;
                    TextView haveAccount = (TextView) ViewBindings.findChildViewById(view, id);
                    if (haveAccount != null) {
                        id = R.id.login;
                        TextView login = (TextView) ViewBindings.findChildViewById(view, id);
                        if (login != null) {
                            id = R.id.main_container;
                            LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            // The && short-circuits: if main_container is missing, the contact
                            // panel is never looked up and id is not reassigned, so the error
                            // names main_container. Only when main_container exists does id become
                            // panel_contact_container before its lookup.
                            if (mainContainer != null && (contactContainerView = ViewBindings.findChildViewById(view, (id = R.id.panel_contact_container))) != null) {
                                // The nested binding is created as soon as its view is found,
                                // before the passenger panel and later views are checked; if a
                                // later lookup fails, it is dropped with the other partial
                                // results.
                                PaymentContactContainerBinding panelContactContainer = PaymentContactContainerBinding.bind(contactContainerView);
                                id = R.id.panel_passengers_container;
                                View passengersContainerView = ViewBindings.findChildViewById(view, id);
                                if (passengersContainerView != null) {
                                    PaymentPassengersContainerBinding panelPassengersContainer = PaymentPassengersContainerBinding.bind(passengersContainerView);
                                    id = R.id.scrollView;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                    if (scrollView != null) {
                                        id = R.id.text_input_layout_confirm_password;
                                        TextInputLayout textInputLayoutConfirmPassword = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                        if (textInputLayoutConfirmPassword != null) {
                                            id = R.id.text_input_layout_password;
                                            TextInputLayout textInputLayoutPassword = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (textInputLayoutPassword != null) {
                                                id = R.id.toc_agree;
                                                TextView tocAgree = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tocAgree != null) {
                                                    // All twelve lookups succeeded; the root is cast to
                                                    // ConstraintLayout, and every reference, including
                                                    // both nested bindings, is stored.
                                                    return new SignUpFragmentBinding((ConstraintLayout) view, buttonSignUp, fieldConfirmPassword, fieldPassword, haveAccount, login, mainContainer, panelContactContainer, panelPassengersContainer, scrollView, textInputLayoutConfirmPassword, textInputLayoutPassword, tocAgree);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch ends here; getResourceName turns the integer ID into a qualified
        // name, such as one ending in id/toc_agree, for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
