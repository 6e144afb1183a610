/*
 * Inflates or binds the travel documents card. It exposes six TextInputLayout fields and six
 * TextInputEditText fields for passport date of birth, expiry date, issuing country, nationality,
 * number and type, plus a HeaderView and a scan button view. bind checks the fourteen children one
 * at a time in a fixed order: the layouts first, then the edit texts, then the header and the
 * button. It builds the binding only when every view is found. The first missing view stops the
 * search, and its id is reported in a NullPointerException.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.payment.view.HeaderView;

public final class TravelDocumentsPanelBinding implements ViewBinding {
    /**
     * The six layout fields and six edit text fields pair up by name, but bind finds each one by
     * its own id, so nothing here checks how they sit relative to each other in the layout.
     */
    public final TextInputLayout inputLayoutPassportDob;
    public final TextInputLayout inputLayoutPassportExpiryDate;
    public final TextInputLayout inputLayoutPassportIssuingCountry;
    public final TextInputLayout inputLayoutPassportNationality;
    public final TextInputLayout inputLayoutPassportNumber;
    public final TextInputLayout inputLayoutPassportType;
    public final TextInputEditText inputPassportDob;
    public final TextInputEditText inputPassportExpiryDate;
    public final TextInputEditText inputPassportIssuingCountry;
    public final TextInputEditText inputPassportNationality;
    public final TextInputEditText inputPassportNumber;
    public final TextInputEditText inputPassportType;
    public final HeaderView passportPanelHeaderView;
    /**
     * Root card, cast from the view passed to bind; a root of another type fails with
     * ClassCastException.
     */
    private final CardView rootView;
    /**
     * Typed as plain View, so bind does no cast on it and any view type carrying this id is
     * accepted.
     */
    public final View scanPassportButton;

    /**
     * Stores the views exactly as bind found them; the constructor is private, so instances come
     * only from bind, directly or through inflate.
     */
    private TravelDocumentsPanelBinding(CardView rootView2, TextInputLayout inputLayoutPassportDob2, TextInputLayout inputLayoutPassportExpiryDate2, TextInputLayout inputLayoutPassportIssuingCountry2, TextInputLayout inputLayoutPassportNationality2, TextInputLayout inputLayoutPassportNumber2, TextInputLayout inputLayoutPassportType2, TextInputEditText inputPassportDob2, TextInputEditText inputPassportExpiryDate2, TextInputEditText inputPassportIssuingCountry2, TextInputEditText inputPassportNationality2, TextInputEditText inputPassportNumber2, TextInputEditText inputPassportType2, HeaderView passportPanelHeaderView2, View scanPassportButton2) {
        this.rootView = rootView2;
        this.inputLayoutPassportDob = inputLayoutPassportDob2;
        this.inputLayoutPassportExpiryDate = inputLayoutPassportExpiryDate2;
        this.inputLayoutPassportIssuingCountry = inputLayoutPassportIssuingCountry2;
        this.inputLayoutPassportNationality = inputLayoutPassportNationality2;
        this.inputLayoutPassportNumber = inputLayoutPassportNumber2;
        this.inputLayoutPassportType = inputLayoutPassportType2;
        this.inputPassportDob = inputPassportDob2;
        this.inputPassportExpiryDate = inputPassportExpiryDate2;
        this.inputPassportIssuingCountry = inputPassportIssuingCountry2;
        this.inputPassportNationality = inputPassportNationality2;
        this.inputPassportNumber = inputPassportNumber2;
        this.inputPassportType = inputPassportType2;
        this.passportPanelHeaderView = passportPanelHeaderView2;
        this.scanPassportButton = scanPassportButton2;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static TravelDocumentsPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned root is the card, then adds it to parent
     * when attachToParent is true; parent must be non-null in that case.
     */
    public static TravelDocumentsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.travel_documents_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TravelDocumentsPanelBinding bind(View rootView2) {
        // id is assigned only on a failure path, in the else branch of whichever lookup returned
        // null, and is read only by the throw at the end.
        int id;
        // Lookup order decides the error. For example, with all six layouts present but
        // input_passport_dob missing, the first six checks pass and the seventh fails. id then
        // becomes input_passport_dob, and the exception names that resource while the remaining
        // seven views are never searched.
        TextInputLayout inputLayoutPassportDob2 = (TextInputLayout) ViewBindings.findChildViewById(rootView2, R.id.input_layout_passport_dob);
        if (inputLayoutPassportDob2 != null) {
            TextInputLayout inputLayoutPassportExpiryDate2 = (TextInputLayout) ViewBindings.findChildViewById(rootView2, R.id.input_layout_passport_expiry_date);
            if (inputLayoutPassportExpiryDate2 != null) {
                TextInputLayout inputLayoutPassportIssuingCountry2 = (TextInputLayout) ViewBindings.findChildViewById(rootView2, R.id.input_layout_passport_issuing_country);
                if (inputLayoutPassportIssuingCountry2 != null) {
                    TextInputLayout inputLayoutPassportNationality2 = (TextInputLayout) ViewBindings.findChildViewById(rootView2, R.id.input_layout_passport_nationality);
                    if (inputLayoutPassportNationality2 != null) {
                        TextInputLayout inputLayoutPassportNumber2 = (TextInputLayout) ViewBindings.findChildViewById(rootView2, R.id.input_layout_passport_number);
                        if (inputLayoutPassportNumber2 != null) {
                            TextInputLayout inputLayoutPassportType2 = (TextInputLayout) ViewBindings.findChildViewById(rootView2, R.id.input_layout_passport_type);
                            if (inputLayoutPassportType2 != null) {
                                TextInputEditText inputPassportDob2 = (TextInputEditText) ViewBindings.findChildViewById(rootView2, R.id.input_passport_dob);
                                if (inputPassportDob2 != null) {
                                    TextInputEditText inputPassportExpiryDate2 = (TextInputEditText) ViewBindings.findChildViewById(rootView2, R.id.input_passport_expiry_date);
                                    if (inputPassportExpiryDate2 != null) {
                                        TextInputEditText inputPassportIssuingCountry2 = (TextInputEditText) ViewBindings.findChildViewById(rootView2, R.id.input_passport_issuing_country);
                                        if (inputPassportIssuingCountry2 != null) {
                                            // From here the found edit texts get generic local
                                            // names; they are still the nationality, number and
                                            // type fields, passed to the constructor in that
                                            // order.
                                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView2, R.id.input_passport_nationality);
                                            if (textInputEditText != null) {
                                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView2, R.id.input_passport_number);
                                                if (textInputEditText2 != null) {
                                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(rootView2, R.id.input_passport_type);
                                                    if (textInputEditText3 != null) {
                                                        HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView2, R.id.passport_panel_header_view);
                                                        if (headerView != null) {
                                                            // Found without a cast, matching the View-typed
                                                            // scanPassportButton field.
                                                            View findChildViewById = ViewBindings.findChildViewById(rootView2, R.id.scan_passport_button);
                                                            if (findChildViewById != null) {
                                                                // Argument order must match the constructor's
                                                                // parameters exactly, because neighbouring
                                                                // parameters share types and a swap would compile
                                                                // but bind the wrong view to a field.
                                                                return new TravelDocumentsPanelBinding((CardView) rootView2, inputLayoutPassportDob2, inputLayoutPassportExpiryDate2, inputLayoutPassportIssuingCountry2, inputLayoutPassportNationality2, inputLayoutPassportNumber2, inputLayoutPassportType2, inputPassportDob2, inputPassportExpiryDate2, inputPassportIssuingCountry2, textInputEditText, textInputEditText2, textInputEditText3, headerView, findChildViewById);
                                                            } else {
                                                                id = R.id.scan_passport_button;
                                                            }
                                                        } else {
                                                            id = R.id.passport_panel_header_view;
                                                        }
                                                    } else {
                                                        id = R.id.input_passport_type;
                                                    }
                                                } else {
                                                    id = R.id.input_passport_number;
                                                }
                                            } else {
                                                id = R.id.input_passport_nationality;
                                            }
                                        } else {
                                            id = R.id.input_passport_issuing_country;
                                        }
                                    } else {
                                        id = R.id.input_passport_expiry_date;
                                    }
                                } else {
                                    id = R.id.input_passport_dob;
                                }
                            } else {
                                id = R.id.input_layout_passport_type;
                            }
                        } else {
                            id = R.id.input_layout_passport_number;
                        }
                    } else {
                        id = R.id.input_layout_passport_nationality;
                    }
                } else {
                    id = R.id.input_layout_passport_issuing_country;
                }
            } else {
                id = R.id.input_layout_passport_expiry_date;
            }
        } else {
            // Reached when the very first lookup fails, before any other view has been searched.
            id = R.id.input_layout_passport_dob;
        }
        // Every failure path arrives here with id set; getResourceName turns it into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
