/*
 * Wraps the seat picker dialog layout in an object holding typed references to its root and nine
 * named children, one of which is the binding of an included title bar. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing view to bind. Every path ends
 * in bind, which resolves each child by id and builds the instance through the private
 * constructor. The references are final, so the object reflects the view tree as it stood when
 * bind ran.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.base.tmaseatpickerview.SeatPickerInnerHeader;
import com.ralrimex.android.flyone.ui.base.tmaseatpickerview.SeatPickerPassengerTabLayout;
import com.ralrimex.android.flyone.ui.base.tmaseatpickerview.SeatPickerView;

public final class DialogSeatpickerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind always stores the view it was given here, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout dialogSeatpickerBottomHeader;

  public final SeatPickerInnerHeader dialogSeatpickerColumnHeader;

  public final SeatPickerPassengerTabLayout dialogSeatpickerTabs;

  public final SeatPickerView dialogSeatpickerview;

  /**
   * Holds the included title bar's binding rather than a raw view, so that layout's own children
   * are reachable through it.
   */
  public final IncludeDialogTitlebarSeatsBinding include;

  public final TextView seatBottomBarHeader;

  public final ImageView seatBottomBarImg;

  public final TextView seatBottomBarPrice;

  public final TextView seatBottomCompare;

  /**
   * Private, so instances come only from bind, which passes a value here only after finding every
   * view.
   */
  private DialogSeatpickerBinding(ConstraintLayout rootView,
      ConstraintLayout dialogSeatpickerBottomHeader,
      SeatPickerInnerHeader dialogSeatpickerColumnHeader,
      SeatPickerPassengerTabLayout dialogSeatpickerTabs,
      SeatPickerView dialogSeatpickerview,
      IncludeDialogTitlebarSeatsBinding include, TextView seatBottomBarHeader,
      ImageView seatBottomBarImg, TextView seatBottomBarPrice,
      TextView seatBottomCompare) {
    this.rootView = rootView;
    this.dialogSeatpickerBottomHeader = dialogSeatpickerBottomHeader;
    this.dialogSeatpickerColumnHeader = dialogSeatpickerColumnHeader;
    this.dialogSeatpickerTabs = dialogSeatpickerTabs;
    this.dialogSeatpickerview = dialogSeatpickerview;
    this.include = include;
    this.seatBottomBarHeader = seatBottomBarHeader;
    this.seatBottomBarImg = seatBottomBarImg;
    this.seatBottomBarPrice = seatBottomBarPrice;
    this.seatBottomCompare = seatBottomCompare;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a parent and stays
   * unattached.
   */
  public static DialogSeatpickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSeatpickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below. The parent still supplies
    // layout parameters, and bind receives the layout's own root rather than the parent that
    // inflating with true would return. addView is called on parent, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_seatpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout, because the constructor call
   * casts it. Lookups run in a fixed order, and the first view that is not found ends the block.
   */
  public static DialogSeatpickerBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the view that was not found, and the code
    // after the block turns that id into an exception.
    missingId: {
      id = R.id.dialog_seatpicker_bottom_header;
      ConstraintLayout dialogSeatpickerBottomHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogSeatpickerBottomHeader == null) {
        break missingId;
      }

      id = R.id.dialog_seatpicker_column_header;
      SeatPickerInnerHeader dialogSeatpickerColumnHeader = (SeatPickerInnerHeader) ViewBindings.findChildViewById(rootView, id);
      if (dialogSeatpickerColumnHeader == null) {
        break missingId;
      }

      id = R.id.dialog_seatpicker_tabs;
      SeatPickerPassengerTabLayout dialogSeatpickerTabs = (SeatPickerPassengerTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogSeatpickerTabs == null) {
        break missingId;
      }

      id = R.id.dialog_seatpickerview;
      SeatPickerView dialogSeatpickerview = (SeatPickerView) ViewBindings.findChildViewById(rootView, id);
      if (dialogSeatpickerview == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View by its id; the included layout's own binding class then binds that
      // layout's children.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeDialogTitlebarSeatsBinding binding_include = IncludeDialogTitlebarSeatsBinding.bind(include);

      id = R.id.seat_bottom_bar_header;
      TextView seatBottomBarHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatBottomBarHeader == null) {
        break missingId;
      }

      id = R.id.seat_bottom_bar_img;
      ImageView seatBottomBarImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seatBottomBarImg == null) {
        break missingId;
      }

      id = R.id.seat_bottom_bar_price;
      TextView seatBottomBarPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatBottomBarPrice == null) {
        break missingId;
      }

      id = R.id.seat_bottom_compare;
      TextView seatBottomCompare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatBottomCompare == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new DialogSeatpickerBinding((ConstraintLayout) rootView, dialogSeatpickerBottomHeader,
          dialogSeatpickerColumnHeader, dialogSeatpickerTabs, dialogSeatpickerview, binding_include,
          seatBottomBarHeader, seatBottomBarImg, seatBottomBarPrice, seatBottomCompare);
    }
    // For example, if seat_bottom_bar_price is absent, id holds that id when the break happens,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a missing view always surfaces as this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
