/*
 * Binds the views of the boarding pass modal layout to typed final fields so callers reach each
 * child without repeated lookups. Either inflate builds the hierarchy from
 * R.layout.boarding_pass_modal and hands its root to bind, or a caller passes an already inflated
 * root straight to bind. bind looks up each child by id in a fixed order, stops at the first one
 * it cannot find and throws with that id's resource name; if all are found it calls the private
 * constructor, which only stores the references. The root must be a ConstraintLayout and is
 * exposed both through getRoot and as mainLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralrimex.android.flyone.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the top view
 * through getRoot; every other view is reached through the public final fields below, which are
 * never reassigned after construction.
 */
public final class BoardingPassModalBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is the same object as mainLayout because bind passes the
   * one cast root for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to a view that lives inside the root's hierarchy; the binding stores
   * the reference only and does not own or copy the view, so changes made through a field show on
   * screen.
   */
  @NonNull
  public final TextView bpAdditionalServicesCol1;

  @NonNull
  public final TextView bpAdditionalServicesCol2;

  @NonNull
  public final TextView bpAdditionalServicesTitle;

  @NonNull
  public final LinearLayout bpAvailableContainer;

  @NonNull
  public final ImageView bpBarcode;

  @NonNull
  public final ConstraintLayout bpBoardTimeBox;

  @NonNull
  public final TextView bpClass;

  @NonNull
  public final TextView bpClassTitle;

  @NonNull
  public final ConstraintLayout bpFlightContainer;

  @NonNull
  public final TextView bpFlightDate;

  @NonNull
  public final TextView bpFlightNo;

  @NonNull
  public final TextView bpFlightNoTitle;

  @NonNull
  public final TextView bpGate;

  @NonNull
  public final TextView bpGateClose;

  @NonNull
  public final TextView bpImportant;

  @NonNull
  public final ImageView bpImportantIc;

  @NonNull
  public final ImageView bpInfo;

  @NonNull
  public final ImageView bpLogo;

  @NonNull
  public final ConstraintLayout bpMid;

  @NonNull
  public final TextView bpName;

  @NonNull
  public final TextView bpNoReg;

  @NonNull
  public final TextView bpNoRegTitle;

  @NonNull
  public final ImageView bpPaxtypeImg;

  @NonNull
  public final TextView bpPriority;

  @NonNull
  public final TextView bpRecordlocator;

  @NonNull
  public final TextView bpSeat;

  @NonNull
  public final TextView bpSeatTitle;

  @NonNull
  public final TextView bpStationArr;

  @NonNull
  public final TextView bpStationDep;

  @NonNull
  public final TextView bpStationNameArr;

  @NonNull
  public final TextView bpStationNameDep;

  @NonNull
  public final TextView bpTerminalArr;

  @NonNull
  public final TextView bpTerminalDep;

  @NonNull
  public final TextView bpTimeArr;

  @NonNull
  public final TextView bpTimeDep;

  @NonNull
  public final TextView bpTitleGate;

  @NonNull
  public final TextView bpTitleGateClose;

  @NonNull
  public final ConstraintLayout bpTop;

  @NonNull
  public final LinearLayout bpUnavailableContainer;

  @NonNull
  public final TextView bpViewMore;

  @NonNull
  public final ImageView bpViewMoreIc;

  @NonNull
  public final TextView bpWithInfant;

  @NonNull
  public final TextView bpWithInfantTitle;

  @NonNull
  public final TextView cancelledFlight;

  @NonNull
  public final ImageView clock;

  /**
   * The two Guideline fields are ConstraintLayout helper views used as positioning anchors; bind
   * still requires them, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline gateGuide;

  @NonNull
  public final Guideline guideMid;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView5;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView operatedByText;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView timestamp;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup returned a non-null view, which is what makes the NonNull annotations on the fields
   * hold.
   */
  private BoardingPassModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpAdditionalServicesCol1, @NonNull TextView bpAdditionalServicesCol2,
      @NonNull TextView bpAdditionalServicesTitle, @NonNull LinearLayout bpAvailableContainer,
      @NonNull ImageView bpBarcode, @NonNull ConstraintLayout bpBoardTimeBox,
      @NonNull TextView bpClass, @NonNull TextView bpClassTitle,
      @NonNull ConstraintLayout bpFlightContainer, @NonNull TextView bpFlightDate,
      @NonNull TextView bpFlightNo, @NonNull TextView bpFlightNoTitle, @NonNull TextView bpGate,
      @NonNull TextView bpGateClose, @NonNull TextView bpImportant,
      @NonNull ImageView bpImportantIc, @NonNull ImageView bpInfo, @NonNull ImageView bpLogo,
      @NonNull ConstraintLayout bpMid, @NonNull TextView bpName, @NonNull TextView bpNoReg,
      @NonNull TextView bpNoRegTitle, @NonNull ImageView bpPaxtypeImg,
      @NonNull TextView bpPriority, @NonNull TextView bpRecordlocator, @NonNull TextView bpSeat,
      @NonNull TextView bpSeatTitle, @NonNull TextView bpStationArr,
      @NonNull TextView bpStationDep, @NonNull TextView bpStationNameArr,
      @NonNull TextView bpStationNameDep, @NonNull TextView bpTerminalArr,
      @NonNull TextView bpTerminalDep, @NonNull TextView bpTimeArr, @NonNull TextView bpTimeDep,
      @NonNull TextView bpTitleGate, @NonNull TextView bpTitleGateClose,
      @NonNull ConstraintLayout bpTop, @NonNull LinearLayout bpUnavailableContainer,
      @NonNull TextView bpViewMore, @NonNull ImageView bpViewMoreIc,
      @NonNull TextView bpWithInfant, @NonNull TextView bpWithInfantTitle,
      @NonNull TextView cancelledFlight, @NonNull ImageView clock, @NonNull Guideline gateGuide,
      @NonNull Guideline guideMid, @NonNull ImageView imageView10, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView operatedByText,
      @NonNull TextView textView3, @NonNull TextView timestamp) {
    // Plain reference assignments in parameter order; the argument list in bind must stay in the
    // same order, because many parameters share a type and a swap would still compile while
    // pointing fields at the wrong views.
    this.rootView = rootView;
    this.bpAdditionalServicesCol1 = bpAdditionalServicesCol1;
    this.bpAdditionalServicesCol2 = bpAdditionalServicesCol2;
    this.bpAdditionalServicesTitle = bpAdditionalServicesTitle;
    this.bpAvailableContainer = bpAvailableContainer;
    this.bpBarcode = bpBarcode;
    this.bpBoardTimeBox = bpBoardTimeBox;
    this.bpClass = bpClass;
    this.bpClassTitle = bpClassTitle;
    this.bpFlightContainer = bpFlightContainer;
    this.bpFlightDate = bpFlightDate;
    this.bpFlightNo = bpFlightNo;
    this.bpFlightNoTitle = bpFlightNoTitle;
    this.bpGate = bpGate;
    this.bpGateClose = bpGateClose;
    this.bpImportant = bpImportant;
    this.bpImportantIc = bpImportantIc;
    this.bpInfo = bpInfo;
    this.bpLogo = bpLogo;
    this.bpMid = bpMid;
    this.bpName = bpName;
    this.bpNoReg = bpNoReg;
    this.bpNoRegTitle = bpNoRegTitle;
    this.bpPaxtypeImg = bpPaxtypeImg;
    this.bpPriority = bpPriority;
    this.bpRecordlocator = bpRecordlocator;
    this.bpSeat = bpSeat;
    this.bpSeatTitle = bpSeatTitle;
    this.bpStationArr = bpStationArr;
    this.bpStationDep = bpStationDep;
    this.bpStationNameArr = bpStationNameArr;
    this.bpStationNameDep = bpStationNameDep;
    this.bpTerminalArr = bpTerminalArr;
    this.bpTerminalDep = bpTerminalDep;
    this.bpTimeArr = bpTimeArr;
    this.bpTimeDep = bpTimeDep;
    this.bpTitleGate = bpTitleGate;
    this.bpTitleGateClose = bpTitleGateClose;
    this.bpTop = bpTop;
    this.bpUnavailableContainer = bpUnavailableContainer;
    this.bpViewMore = bpViewMore;
    this.bpViewMoreIc = bpViewMoreIc;
    this.bpWithInfant = bpWithInfant;
    this.bpWithInfantTitle = bpWithInfantTitle;
    this.cancelledFlight = cancelledFlight;
    this.clock = clock;
    this.gateGuide = gateGuide;
    this.guideMid = guideMid;
    this.imageView10 = imageView10;
    this.imageView5 = imageView5;
    this.mainLayout = mainLayout;
    this.operatedByText = operatedByText;
    this.textView3 = textView3;
    this.timestamp = timestamp;
  }

  /**
   * Callers use this view when they inflated without attaching, for example to add it to a
   * container or show it as a dialog's content themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup, so it costs nothing to call repeatedly.
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching; with a null parent
   * LayoutInflater has no parent type to build layout params from, so the layout root's own
   * layout_ size attributes are not turned into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static BoardingPassModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build matching LayoutParams for the root even when
   * attachToParent is false; when attachToParent is true the parent must be non-null, since it is
   * dereferenced directly.
   */
  @NonNull
  public static BoardingPassModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, because LayoutInflater returns the parent instead
    // of the layout root when it attaches, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.boarding_pass_modal, parent, false);
    // Attaching is done by hand here so the root is still the value returned by inflate; a null
    // parent with attachToParent true fails on the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so an inflated layout that lacks a required id fails in the
    // same way as a direct bind call.
    return bind(root);
  }

  /**
   * The given view must be the root of a boarding_pass_modal hierarchy: a root that is not a
   * ConstraintLayout fails with ClassCastException at the mainLayout cast, and a child found under
   * a required id but of another type fails with ClassCastException on assignment, since the
   * lookup's return type is taken from the variable it is assigned to.
   */
  @NonNull
  public static BoardingPassModalBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one breaks out and is reported by its id.
    int id;
    // Labeled block used as a single exit for failure: any break skips the return at the end of
    // the block and falls through to the code that builds the error, so each lookup needs only one
    // null check and no nesting.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.bp_additional_services_col1;
      // ViewBindings.findChildViewById searches the views below the root for the id and returns
      // null when none matches; a view found here is used as is, with no further checks on
      // visibility or content.
      TextView bpAdditionalServicesCol1 = ViewBindings.findChildViewById(rootView, id);
      if (bpAdditionalServicesCol1 == null) {
        break missingId;
      }

      id = R.id.bp_additional_services_col2;
      TextView bpAdditionalServicesCol2 = ViewBindings.findChildViewById(rootView, id);
      if (bpAdditionalServicesCol2 == null) {
        break missingId;
      }

      id = R.id.bp_additional_services_title;
      TextView bpAdditionalServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bpAdditionalServicesTitle == null) {
        break missingId;
      }

      id = R.id.bp_available_container;
      LinearLayout bpAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpAvailableContainer == null) {
        break missingId;
      }

      id = R.id.bp_barcode;
      ImageView bpBarcode = ViewBindings.findChildViewById(rootView, id);
      if (bpBarcode == null) {
        break missingId;
      }

      id = R.id.bp_board_time_box;
      ConstraintLayout bpBoardTimeBox = ViewBindings.findChildViewById(rootView, id);
      if (bpBoardTimeBox == null) {
        break missingId;
      }

      id = R.id.bp_class;
      TextView bpClass = ViewBindings.findChildViewById(rootView, id);
      if (bpClass == null) {
        break missingId;
      }

      id = R.id.bp_class_title;
      TextView bpClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (bpClassTitle == null) {
        break missingId;
      }

      id = R.id.bp_flight_container;
      ConstraintLayout bpFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpFlightContainer == null) {
        break missingId;
      }

      id = R.id.bp_flight_date;
      TextView bpFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (bpFlightDate == null) {
        break missingId;
      }

      id = R.id.bp_flight_no;
      TextView bpFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (bpFlightNo == null) {
        break missingId;
      }

      id = R.id.bp_flight_no_title;
      TextView bpFlightNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bpFlightNoTitle == null) {
        break missingId;
      }

      // Order matters only for error reporting: if both bp_gate and bp_seat were missing, the
      // lookups stop at bp_gate, id holds R.id.bp_gate, and the exception names bp_gate while
      // bp_seat is never searched for.
      id = R.id.bp_gate;
      TextView bpGate = ViewBindings.findChildViewById(rootView, id);
      if (bpGate == null) {
        break missingId;
      }

      id = R.id.bp_gate_close;
      TextView bpGateClose = ViewBindings.findChildViewById(rootView, id);
      if (bpGateClose == null) {
        break missingId;
      }

      id = R.id.bp_important;
      TextView bpImportant = ViewBindings.findChildViewById(rootView, id);
      if (bpImportant == null) {
        break missingId;
      }

      id = R.id.bp_important_ic;
      ImageView bpImportantIc = ViewBindings.findChildViewById(rootView, id);
      if (bpImportantIc == null) {
        break missingId;
      }

      id = R.id.bp_info;
      ImageView bpInfo = ViewBindings.findChildViewById(rootView, id);
      if (bpInfo == null) {
        break missingId;
      }

      id = R.id.bp_logo;
      ImageView bpLogo = ViewBindings.findChildViewById(rootView, id);
      if (bpLogo == null) {
        break missingId;
      }

      id = R.id.bp_mid;
      ConstraintLayout bpMid = ViewBindings.findChildViewById(rootView, id);
      if (bpMid == null) {
        break missingId;
      }

      id = R.id.bp_name;
      TextView bpName = ViewBindings.findChildViewById(rootView, id);
      if (bpName == null) {
        break missingId;
      }

      id = R.id.bp_no_reg;
      TextView bpNoReg = ViewBindings.findChildViewById(rootView, id);
      if (bpNoReg == null) {
        break missingId;
      }

      id = R.id.bp_no_reg_title;
      TextView bpNoRegTitle = ViewBindings.findChildViewById(rootView, id);
      if (bpNoRegTitle == null) {
        break missingId;
      }

      id = R.id.bp_paxtype_img;
      ImageView bpPaxtypeImg = ViewBindings.findChildViewById(rootView, id);
      if (bpPaxtypeImg == null) {
        break missingId;
      }

      id = R.id.bp_priority;
      TextView bpPriority = ViewBindings.findChildViewById(rootView, id);
      if (bpPriority == null) {
        break missingId;
      }

      id = R.id.bp_recordlocator;
      TextView bpRecordlocator = ViewBindings.findChildViewById(rootView, id);
      if (bpRecordlocator == null) {
        break missingId;
      }

      id = R.id.bp_seat;
      TextView bpSeat = ViewBindings.findChildViewById(rootView, id);
      if (bpSeat == null) {
        break missingId;
      }

      id = R.id.bp_seat_title;
      TextView bpSeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (bpSeatTitle == null) {
        break missingId;
      }

      id = R.id.bp_station_arr;
      TextView bpStationArr = ViewBindings.findChildViewById(rootView, id);
      if (bpStationArr == null) {
        break missingId;
      }

      id = R.id.bp_station_dep;
      TextView bpStationDep = ViewBindings.findChildViewById(rootView, id);
      if (bpStationDep == null) {
        break missingId;
      }

      id = R.id.bp_station_name_arr;
      TextView bpStationNameArr = ViewBindings.findChildViewById(rootView, id);
      if (bpStationNameArr == null) {
        break missingId;
      }

      id = R.id.bp_station_name_dep;
      TextView bpStationNameDep = ViewBindings.findChildViewById(rootView, id);
      if (bpStationNameDep == null) {
        break missingId;
      }

      id = R.id.bp_terminal_arr;
      TextView bpTerminalArr = ViewBindings.findChildViewById(rootView, id);
      if (bpTerminalArr == null) {
        break missingId;
      }

      id = R.id.bp_terminal_dep;
      TextView bpTerminalDep = ViewBindings.findChildViewById(rootView, id);
      if (bpTerminalDep == null) {
        break missingId;
      }

      id = R.id.bp_time_arr;
      TextView bpTimeArr = ViewBindings.findChildViewById(rootView, id);
      if (bpTimeArr == null) {
        break missingId;
      }

      id = R.id.bp_time_dep;
      TextView bpTimeDep = ViewBindings.findChildViewById(rootView, id);
      if (bpTimeDep == null) {
        break missingId;
      }

      id = R.id.bp_title_gate;
      TextView bpTitleGate = ViewBindings.findChildViewById(rootView, id);
      if (bpTitleGate == null) {
        break missingId;
      }

      id = R.id.bp_title_gate_close;
      TextView bpTitleGateClose = ViewBindings.findChildViewById(rootView, id);
      if (bpTitleGateClose == null) {
        break missingId;
      }

      id = R.id.bp_top;
      ConstraintLayout bpTop = ViewBindings.findChildViewById(rootView, id);
      if (bpTop == null) {
        break missingId;
      }

      id = R.id.bp_unavailable_container;
      LinearLayout bpUnavailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpUnavailableContainer == null) {
        break missingId;
      }

      id = R.id.bp_view_more;
      TextView bpViewMore = ViewBindings.findChildViewById(rootView, id);
      if (bpViewMore == null) {
        break missingId;
      }

      id = R.id.bp_view_more_ic;
      ImageView bpViewMoreIc = ViewBindings.findChildViewById(rootView, id);
      if (bpViewMoreIc == null) {
        break missingId;
      }

      id = R.id.bp_with_infant;
      TextView bpWithInfant = ViewBindings.findChildViewById(rootView, id);
      if (bpWithInfant == null) {
        break missingId;
      }

      id = R.id.bp_with_infant_title;
      TextView bpWithInfantTitle = ViewBindings.findChildViewById(rootView, id);
      if (bpWithInfantTitle == null) {
        break missingId;
      }

      id = R.id.cancelled_flight;
      TextView cancelledFlight = ViewBindings.findChildViewById(rootView, id);
      if (cancelledFlight == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      // Guidelines go through the same required-view check as visible views even though they only
      // position other views.
      id = R.id.gate_guide;
      Guideline gateGuide = ViewBindings.findChildViewById(rootView, id);
      if (gateGuide == null) {
        break missingId;
      }

      id = R.id.guide_mid;
      Guideline guideMid = ViewBindings.findChildViewById(rootView, id);
      if (guideMid == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // No lookup and no null check for the main layout: it is the root itself, so this cast
      // doubles as the check that the root is a ConstraintLayout, and it runs between lookups, so
      // a wrong root type is reported only after all earlier ids were found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Lookups continue after the cast; the remaining ids can still break out to the error path
      // even though mainLayout is already set.
      id = R.id.operated_by_text;
      TextView operatedByText = ViewBindings.findChildViewById(rootView, id);
      if (operatedByText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here and also passed as
      // mainLayout, so the rootView field and mainLayout end up as the same object.
      return new BoardingPassModalBinding((ConstraintLayout) rootView, bpAdditionalServicesCol1,
          bpAdditionalServicesCol2, bpAdditionalServicesTitle, bpAvailableContainer, bpBarcode,
          bpBoardTimeBox, bpClass, bpClassTitle, bpFlightContainer, bpFlightDate, bpFlightNo,
          bpFlightNoTitle, bpGate, bpGateClose, bpImportant, bpImportantIc, bpInfo, bpLogo, bpMid,
          bpName, bpNoReg, bpNoRegTitle, bpPaxtypeImg, bpPriority, bpRecordlocator, bpSeat,
          bpSeatTitle, bpStationArr, bpStationDep, bpStationNameArr, bpStationNameDep,
          bpTerminalArr, bpTerminalDep, bpTimeArr, bpTimeDep, bpTitleGate, bpTitleGateClose, bpTop,
          bpUnavailableContainer, bpViewMore, bpViewMoreIc, bpWithInfant, bpWithInfantTitle,
          cancelledFlight, clock, gateGuide, guideMid, imageView10, imageView5, mainLayout,
          operatedByText, textView3, timestamp);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // it into the full name in package:type/entry form, for example one ending in id/bp_gate, so
    // the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning a partly filled binding, so callers never get a binding
    // with a null field; the exception type is NullPointerException even though nothing was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
