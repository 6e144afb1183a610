/*
 * Holds typed, final references to the views of the mmb_change_search_flight_fragment layout, so
 * callers reach them as fields instead of looking ids up themselves. Either inflate overload
 * creates the view tree and passes its root to bind, and bind can also be called directly on a
 * tree that already exists. bind looks up 32 ids one by one under the root and stops at the first
 * one that is absent, throwing a NullPointerException that names it. It builds the object only
 * when every lookup succeeds. The included title bar is kept as its own
 * IncludeDialogTitlebarBinding rather than as a plain view.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor, so every view field of a returned
 * binding has passed its null check and can be read without further checks.
 */
public final class MmbChangeSearchFlightFragmentBinding implements ViewBinding {
  /**
   * bind casts the View it receives to ConstraintLayout. A layout whose top element is not a
   * ConstraintLayout therefore fails with ClassCastException at the final return in bind.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout boxArrivalDate;

  public final ConstraintLayout boxDepartureDate;

  public final ConstraintLayout boxDestination;

  public final ConstraintLayout boxOrigin;

  public final ConstraintLayout boxOriginalDepartureDate;

  public final ConstraintLayout boxOriginalReturnDate;

  public final Button buttonSearchFlight;

  /**
   * Typed as AppCompatButton, unlike buttonSearchFlight, so the cast in bind needs the view with
   * id button_switch to be an AppCompatButton or a subclass of it.
   */
  public final AppCompatButton buttonSwitch;

  public final TextView changeFlightDatesTv;

  public final ImageView departIcon;

  public final ConstraintLayout flightChangeCon;

  public final TextView flightChangeInfo1;

  public final ImageView flightChangeInfoIc;

  public final TextView flightChangeTitle;

  /**
   * This is not a view but the binding of an included layout, built by
   * IncludeDialogTitlebarBinding.bind from the view with id layout_appbar. Reach the title bar's
   * own views through this object.
   */
  public final IncludeDialogTitlebarBinding layoutAppbar;

  public final ConstraintLayout newDateContainer;

  public final ConstraintLayout originalBoxes;

  public final ImageView returnIcon;

  public final TextView textFieldArrival;

  public final TextView textFieldDepart;

  public final TextView textFieldOriginalDepart;

  public final TextView textFieldOriginalReturn;

  public final TextView textViewArrivalTime;

  public final TextView textViewDepartTime;

  public final TextView textViewDestination;

  public final TextView textViewDestinationEmpty;

  public final TextView textViewOrigin;

  public final TextView textViewOriginEmpty;

  public final TextView textViewOriginalDepartTime;

  public final TextView textViewOriginalReturnTime;

  public final TextView textViewTitleDestination;

  public final TextView textViewTitleOrigin;

  /**
   * Several neighbouring parameters share a type, so swapping two of them would still compile and
   * silently bind the wrong views. The order must match the argument list at the end of bind
   * exactly.
   */
  private MmbChangeSearchFlightFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout boxArrivalDate, ConstraintLayout boxDepartureDate,
      ConstraintLayout boxDestination, ConstraintLayout boxOrigin,
      ConstraintLayout boxOriginalDepartureDate, ConstraintLayout boxOriginalReturnDate,
      Button buttonSearchFlight, AppCompatButton buttonSwitch, TextView changeFlightDatesTv,
      ImageView departIcon, ConstraintLayout flightChangeCon, TextView flightChangeInfo1,
      ImageView flightChangeInfoIc, TextView flightChangeTitle, IncludeDialogTitlebarBinding layoutAppbar,
      ConstraintLayout newDateContainer, ConstraintLayout originalBoxes, ImageView returnIcon,
      TextView textFieldArrival, TextView textFieldDepart, TextView textFieldOriginalDepart,
      TextView textFieldOriginalReturn, TextView textViewArrivalTime, TextView textViewDepartTime,
      TextView textViewDestination, TextView textViewDestinationEmpty, TextView textViewOrigin,
      TextView textViewOriginEmpty, TextView textViewOriginalDepartTime,
      TextView textViewOriginalReturnTime, TextView textViewTitleDestination,
      TextView textViewTitleOrigin) {
    this.rootView = rootView;
    this.boxArrivalDate = boxArrivalDate;
    this.boxDepartureDate = boxDepartureDate;
    this.boxDestination = boxDestination;
    this.boxOrigin = boxOrigin;
    this.boxOriginalDepartureDate = boxOriginalDepartureDate;
    this.boxOriginalReturnDate = boxOriginalReturnDate;
    this.buttonSearchFlight = buttonSearchFlight;
    this.buttonSwitch = buttonSwitch;
    this.changeFlightDatesTv = changeFlightDatesTv;
    this.departIcon = departIcon;
    this.flightChangeCon = flightChangeCon;
    this.flightChangeInfo1 = flightChangeInfo1;
    this.flightChangeInfoIc = flightChangeInfoIc;
    this.flightChangeTitle = flightChangeTitle;
    this.layoutAppbar = layoutAppbar;
    this.newDateContainer = newDateContainer;
    this.originalBoxes = originalBoxes;
    this.returnIcon = returnIcon;
    this.textFieldArrival = textFieldArrival;
    this.textFieldDepart = textFieldDepart;
    this.textFieldOriginalDepart = textFieldOriginalDepart;
    this.textFieldOriginalReturn = textFieldOriginalReturn;
    this.textViewArrivalTime = textViewArrivalTime;
    this.textViewDepartTime = textViewDepartTime;
    this.textViewDestination = textViewDestination;
    this.textViewDestinationEmpty = textViewDestinationEmpty;
    this.textViewOrigin = textViewOrigin;
    this.textViewOriginEmpty = textViewOriginEmpty;
    this.textViewOriginalDepartTime = textViewOriginalDepartTime;
    this.textViewOriginalReturnTime = textViewOriginalReturnTime;
    this.textViewTitleDestination = textViewTitleDestination;
    this.textViewTitleOrigin = textViewTitleOrigin;
  }

  /**
   * Required by ViewBinding. It returns the same ConstraintLayout on every call, with the return
   * type narrowed from View.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to build LayoutParams for
   * the root's XML layout attributes, and nothing is attached.
   */
  public static MmbChangeSearchFlightFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, because with true it would return parent instead
   * of the layout's root and bind would search the wrong tree. Here parent only supplies
   * LayoutParams, and attaching is done afterwards with addView. If attachToParent is true and
   * parent is null, addView throws NullPointerException.
   */
  public static MmbChangeSearchFlightFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mmb_change_search_flight_fragment, parent, false);
    if (attachToParent) {
      // This runs before bind, so if a required view is missing, the new tree is already in parent
      // when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's root, whether it was inflated here or elsewhere.
   * Each lookup goes through ViewBindings.findChildViewById under rootView and is then cast to the
   * field's type. A view of the wrong type for an id throws ClassCastException instead of taking
   * the missing-view path.
   */
  public static MmbChangeSearchFlightFragmentBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order, so only the first absent id is reported even if later ones are
    // also absent. Example: if box_arrival_date is found but box_departure_date is not, id still
    // holds R.id.box_departure_date when control breaks, and the message names that resource.
    missingId: {
      id = R.id.box_arrival_date;
      ConstraintLayout boxArrivalDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxArrivalDate == null) {
        break missingId;
      }

      id = R.id.box_departure_date;
      ConstraintLayout boxDepartureDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxDepartureDate == null) {
        break missingId;
      }

      id = R.id.box_destination;
      ConstraintLayout boxDestination = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxDestination == null) {
        break missingId;
      }

      id = R.id.box_origin;
      ConstraintLayout boxOrigin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxOrigin == null) {
        break missingId;
      }

      id = R.id.box_original_departure_date;
      ConstraintLayout boxOriginalDepartureDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxOriginalDepartureDate == null) {
        break missingId;
      }

      id = R.id.box_original_return_date;
      ConstraintLayout boxOriginalReturnDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxOriginalReturnDate == null) {
        break missingId;
      }

      id = R.id.button_search_flight;
      Button buttonSearchFlight = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchFlight == null) {
        break missingId;
      }

      id = R.id.button_switch;
      AppCompatButton buttonSwitch = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.change_flight_dates_tv;
      TextView changeFlightDatesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeFlightDatesTv == null) {
        break missingId;
      }

      id = R.id.depart_icon;
      ImageView departIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (departIcon == null) {
        break missingId;
      }

      id = R.id.flight_change_con;
      ConstraintLayout flightChangeCon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flightChangeCon == null) {
        break missingId;
      }

      id = R.id.flight_change_info_1;
      TextView flightChangeInfo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flightChangeInfo1 == null) {
        break missingId;
      }

      id = R.id.flight_change_info_ic;
      ImageView flightChangeInfoIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flightChangeInfoIc == null) {
        break missingId;
      }

      id = R.id.flight_change_title;
      TextView flightChangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flightChangeTitle == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      // Fetched as a plain View and null-checked like the others. It is then wrapped by the
      // included layout's own bind, and that binding, not the View, is what gets stored.
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // Any exception raised by this nested bind surfaces before new_date_container or any later
      // id has been checked.
      IncludeDialogTitlebarBinding binding_layoutAppbar = IncludeDialogTitlebarBinding.bind(layoutAppbar);

      id = R.id.new_date_container;
      ConstraintLayout newDateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (newDateContainer == null) {
        break missingId;
      }

      id = R.id.original_boxes;
      ConstraintLayout originalBoxes = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (originalBoxes == null) {
        break missingId;
      }

      id = R.id.return_icon;
      ImageView returnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.textFieldArrival;
      TextView textFieldArrival = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFieldArrival == null) {
        break missingId;
      }

      id = R.id.textFieldDepart;
      TextView textFieldDepart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFieldDepart == null) {
        break missingId;
      }

      id = R.id.textFieldOriginalDepart;
      TextView textFieldOriginalDepart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFieldOriginalDepart == null) {
        break missingId;
      }

      id = R.id.textFieldOriginalReturn;
      TextView textFieldOriginalReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFieldOriginalReturn == null) {
        break missingId;
      }

      id = R.id.textViewArrivalTime;
      TextView textViewArrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewArrivalTime == null) {
        break missingId;
      }

      id = R.id.textViewDepartTime;
      TextView textViewDepartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDepartTime == null) {
        break missingId;
      }

      id = R.id.textViewDestination;
      TextView textViewDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDestination == null) {
        break missingId;
      }

      id = R.id.textViewDestinationEmpty;
      TextView textViewDestinationEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDestinationEmpty == null) {
        break missingId;
      }

      id = R.id.textViewOrigin;
      TextView textViewOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOrigin == null) {
        break missingId;
      }

      id = R.id.textViewOriginEmpty;
      TextView textViewOriginEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginEmpty == null) {
        break missingId;
      }

      id = R.id.textViewOriginalDepartTime;
      TextView textViewOriginalDepartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalDepartTime == null) {
        break missingId;
      }

      id = R.id.textViewOriginalReturnTime;
      TextView textViewOriginalReturnTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalReturnTime == null) {
        break missingId;
      }

      id = R.id.textViewTitleDestination;
      TextView textViewTitleDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDestination == null) {
        break missingId;
      }

      id = R.id.textViewTitleOrigin;
      TextView textViewTitleOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleOrigin == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. Because rootView is cast here, a root that is
      // not a ConstraintLayout fails only after every child has been found.
      return new MmbChangeSearchFlightFragmentBinding((ConstraintLayout) rootView, boxArrivalDate,
          boxDepartureDate, boxDestination, boxOrigin, boxOriginalDepartureDate,
          boxOriginalReturnDate, buttonSearchFlight, buttonSwitch, changeFlightDatesTv, departIcon,
          flightChangeCon, flightChangeInfo1, flightChangeInfoIc, flightChangeTitle,
          binding_layoutAppbar, newDateContainer, originalBoxes, returnIcon, textFieldArrival,
          textFieldDepart, textFieldOriginalDepart, textFieldOriginalReturn, textViewArrivalTime,
          textViewDepartTime, textViewDestination, textViewDestinationEmpty, textViewOrigin,
          textViewOriginEmpty, textViewOriginalDepartTime, textViewOriginalReturnTime,
          textViewTitleDestination, textViewTitleOrigin);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName turns
    // that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
