/*
 * Wraps the inflated edit-information layout and exposes its required child views, plus three
 * nested panel bindings, as final fields. Callers either call inflate, which creates the layout
 * and passes its root to bind, or hand an already inflated view straight to bind. bind looks up
 * each child by ID in a fixed order and wraps the contact, passport and passenger panels in their
 * own bindings. It throws NullPointerException naming the first absent ID rather than returning a
 * partly filled object, and it casts the root to ConstraintLayout.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentEditInformationBinding implements ViewBinding {
  @NonNull
  public final TextView editAddContact;

  @NonNull
  public final TextView editAddTravelDoc;

  @NonNull
  public final TextView editDeleteProfile;

  /**
   * Binding for the contact panel, made by passing the view found under edit_profile_contact_panel
   * to PaymentPanelContactBinding.bind.
   */
  @NonNull
  public final PaymentPanelContactBinding editProfileContactPanel;

  /**
   * Although the field is named for a passport panel, it is bound from the
   * edit_profile_passport_panel view as an EditTravelDocumentsPanelBinding.
   */
  @NonNull
  public final EditTravelDocumentsPanelBinding editProfilePassportPanel;

  @NonNull
  public final TextInputLayout inputLayoutPaxNationality;

  @NonNull
  public final TextInputEditText inputPaxNationality;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final PassengerPanelBinding paxPanel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Kept as the concrete ConstraintLayout so getRoot can return that type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentEditInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editAddContact, @NonNull TextView editAddTravelDoc,
      @NonNull TextView editDeleteProfile, @NonNull PaymentPanelContactBinding editProfileContactPanel,
      @NonNull EditTravelDocumentsPanelBinding editProfilePassportPanel,
      @NonNull TextInputLayout inputLayoutPaxNationality,
      @NonNull TextInputEditText inputPaxNationality, @NonNull LinearLayout mainContainer,
      @NonNull PassengerPanelBinding paxPanel, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.editAddContact = editAddContact;
    this.editAddTravelDoc = editAddTravelDoc;
    this.editDeleteProfile = editDeleteProfile;
    this.editProfileContactPanel = editProfileContactPanel;
    this.editProfilePassportPanel = editProfilePassportPanel;
    this.inputLayoutPaxNationality = inputLayoutPaxNationality;
    this.inputPaxNationality = inputPaxNationality;
    this.mainContainer = mainContainer;
    this.paxPanel = paxPanel;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to make layout params from, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. An attaching
    // inflate returns the parent rather than the layout's root, and bind needs the root to find
    // its children and cast it.
    View root = inflater.inflate(R.layout.fragment_edit_information, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInformationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. The code after the block can then name it, and only a complete set of views reaches
    // the return inside.
    missingId: {
      id = R.id.edit_add_contact;
      TextView editAddContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editAddContact == null) {
        break missingId;
      }

      id = R.id.edit_add_travel_doc;
      TextView editAddTravelDoc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editAddTravelDoc == null) {
        break missingId;
      }

      id = R.id.edit_delete_profile;
      TextView editDeleteProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editDeleteProfile == null) {
        break missingId;
      }

      id = R.id.edit_profile_contact_panel;
      View editProfileContactPanel = ViewBindings.findChildViewById(rootView, id);
      if (editProfileContactPanel == null) {
        break missingId;
      }
      // Each nested panel is wrapped in its own binding as soon as its container is found, before
      // the next ID is looked up.
      PaymentPanelContactBinding binding_editProfileContactPanel = PaymentPanelContactBinding.bind(editProfileContactPanel);

      id = R.id.edit_profile_passport_panel;
      View editProfilePassportPanel = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePassportPanel == null) {
        break missingId;
      }
      EditTravelDocumentsPanelBinding binding_editProfilePassportPanel = EditTravelDocumentsPanelBinding.bind(editProfilePassportPanel);

      id = R.id.input_layout_pax_nationality;
      TextInputLayout inputLayoutPaxNationality = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPaxNationality == null) {
        break missingId;
      }

      id = R.id.input_pax_nationality;
      TextInputEditText inputPaxNationality = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPaxNationality == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.pax_panel;
      View paxPanel = ViewBindings.findChildViewById(rootView, id);
      if (paxPanel == null) {
        break missingId;
      }
      PassengerPanelBinding binding_paxPanel = PassengerPanelBinding.bind(paxPanel);

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEditInformationBinding((ConstraintLayout) rootView, editAddContact,
          editAddTravelDoc, editDeleteProfile, binding_editProfileContactPanel,
          binding_editProfilePassportPanel, inputLayoutPaxNationality, inputPaxNationality,
          mainContainer, binding_paxPanel, scrollView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // contact panel would be reported with an entry name of edit_profile_contact_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
