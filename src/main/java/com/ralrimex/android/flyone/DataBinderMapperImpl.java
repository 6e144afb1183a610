/*
 * Maps Android layout resource ids and root-view tag strings to data binding classes for eighteen
 * layouts, and maps BR ids to property names. getDataBinder first translates a layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 18. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding class from the
 * component and view. getLayoutId runs the other way, from a tag string back to the resource id,
 * using InnerLayoutIdLookup. The tables are filled in static initializers when their classes load,
 * and collectDependencies returns mappers from two other packages.
 */
package com.ralrimex.android.flyone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.android.flyone.databinding.CheckinConfirmationBindingImpl;
import com.ralrimex.android.flyone.databinding.DialogCartBindingImpl;
import com.ralrimex.android.flyone.databinding.DialogCartOldBindingImpl;
import com.ralrimex.android.flyone.databinding.DialogTicketTypeBindingImpl;
import com.ralrimex.android.flyone.databinding.FragmentChangePasswordBindingImpl;
import com.ralrimex.android.flyone.databinding.FragmentFlightDetailsBindingImpl;
import com.ralrimex.android.flyone.databinding.FragmentMyTripsBindingImpl;
import com.ralrimex.android.flyone.databinding.FragmentRefundCancelFlightBindingImpl;
import com.ralrimex.android.flyone.databinding.IncludeCartJourneyBindingImpl;
import com.ralrimex.android.flyone.databinding.IncludeCartSegmentBindingImpl;
import com.ralrimex.android.flyone.databinding.ListItemBookingBindingImpl;
import com.ralrimex.android.flyone.databinding.ListItemPromotionBindingImpl;
import com.ralrimex.android.flyone.databinding.ListItemSegmentDetailBindingImpl;
import com.ralrimex.android.flyone.databinding.ListItemSelectFlightBindingImpl;
import com.ralrimex.android.flyone.databinding.ListItemSelectFlightListFareBindingImpl;
import com.ralrimex.android.flyone.databinding.ListItemSelectFlightNewBindingImpl;
import com.ralrimex.android.flyone.databinding.SeatCompareViewItemBindingImpl;
import com.ralrimex.android.flyone.databinding.SeatPickerCompareSeatsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a local index used only as a switch label in getDataBinder. The
   * values start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left free to
   * mean "not one of this mapper's layouts".
   */
  private static final int LAYOUT_CHECKINCONFIRMATION = 1;

  private static final int LAYOUT_DIALOGCART = 2;

  private static final int LAYOUT_DIALOGCARTOLD = 3;

  private static final int LAYOUT_DIALOGTICKETTYPE = 4;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 5;

  private static final int LAYOUT_FRAGMENTFLIGHTDETAILS = 6;

  private static final int LAYOUT_FRAGMENTMYTRIPS = 7;

  private static final int LAYOUT_FRAGMENTREFUNDCANCELFLIGHT = 8;

  private static final int LAYOUT_INCLUDECARTJOURNEY = 9;

  private static final int LAYOUT_INCLUDECARTSEGMENT = 10;

  private static final int LAYOUT_LISTITEMBOOKING = 11;

  private static final int LAYOUT_LISTITEMPROMOTION = 12;

  private static final int LAYOUT_LISTITEMSEGMENTDETAIL = 13;

  private static final int LAYOUT_LISTITEMSELECTFLIGHT = 14;

  private static final int LAYOUT_LISTITEMSELECTFLIGHTLISTFARE = 15;

  private static final int LAYOUT_LISTITEMSELECTFLIGHTNEW = 16;

  private static final int LAYOUT_SEATCOMPAREVIEWITEM = 17;

  private static final int LAYOUT_SEATPICKERCOMPARESEATS = 18;

  /**
   * Keyed by R.layout id, valued by the LAYOUT_ constants; the initial capacity of 18 matches the
   * number of puts below. Adding a layout takes four edits to stay consistent: a new constant, a
   * put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. If the put here is
   * left out, getDataBinder returns null for that layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Example: R.layout.dialog_cart maps to 2, and getDataBinder's case for 2 builds a
    // DialogCartBindingImpl once the tag "layout/dialog_cart_0" matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.checkin_confirmation, LAYOUT_CHECKINCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.dialog_cart, LAYOUT_DIALOGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.dialog_cart_old, LAYOUT_DIALOGCARTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.dialog_ticket_type, LAYOUT_DIALOGTICKETTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.fragment_flight_details, LAYOUT_FRAGMENTFLIGHTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.fragment_my_trips, LAYOUT_FRAGMENTMYTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.fragment_refund_cancel_flight, LAYOUT_FRAGMENTREFUNDCANCELFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.include_cart_journey, LAYOUT_INCLUDECARTJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.include_cart_segment, LAYOUT_INCLUDECARTSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.list_item_booking, LAYOUT_LISTITEMBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.list_item_promotion, LAYOUT_LISTITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.list_item_segment_detail, LAYOUT_LISTITEMSEGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.list_item_select_flight, LAYOUT_LISTITEMSELECTFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.list_item_select_flight_list_fare, LAYOUT_LISTITEMSELECTFLIGHTLISTFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.list_item_select_flight_new, LAYOUT_LISTITEMSELECTFLIGHTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.seat_compare_view_item, LAYOUT_SEATCOMPAREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.android.flyone.R.layout.seat_picker_compare_seats, LAYOUT_SEATPICKERCOMPARESEATS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call holding two mappers, one from the data binding base adapters
    // library and one from the station picker package; the capacity of 2 matches the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritarel.tma.stationpicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the property name for a BR id in InnerBrLookup. Ids 0 to 37 are filled, so 4 gives
   * "cart" and 37 gives "viewModel"; SparseArray.get returns null for any other id.
   */
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, so the method skips straight to the null return at the end
    // for any layout this mapper does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a root view without a tag throws RuntimeException no
      // matter which of the eighteen layouts was asked for.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHECKINCONFIRMATION: {
          // The tag must equal this literal exactly, and the same string is the key for this
          // layout in InnerLayoutIdLookup, so the two must be changed together.
          if("layout/checkin_confirmation_0".equals(tag)) {
            return new CheckinConfirmationBindingImpl(component, view);
          }
          // Every case follows this pattern: a matching tag returns a new binding, and any other
          // tag throws IllegalArgumentException with the received tag in the message. No case
          // falls through to the next one.
          throw new IllegalArgumentException("The tag for checkin_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCART: {
          if("layout/dialog_cart_0".equals(tag)) {
            return new DialogCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARTOLD: {
          if("layout/dialog_cart_old_0".equals(tag)) {
            return new DialogCartOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cart_old is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTICKETTYPE: {
          if("layout/dialog_ticket_type_0".equals(tag)) {
            return new DialogTicketTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ticket_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLIGHTDETAILS: {
          if("layout/fragment_flight_details_0".equals(tag)) {
            return new FragmentFlightDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flight_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTRIPS: {
          if("layout/fragment_my_trips_0".equals(tag)) {
            return new FragmentMyTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFUNDCANCELFLIGHT: {
          if("layout/fragment_refund_cancel_flight_0".equals(tag)) {
            return new FragmentRefundCancelFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refund_cancel_flight is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECARTJOURNEY: {
          if("layout/include_cart_journey_0".equals(tag)) {
            return new IncludeCartJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_cart_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECARTSEGMENT: {
          if("layout/include_cart_segment_0".equals(tag)) {
            return new IncludeCartSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_cart_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOOKING: {
          if("layout/list_item_booking_0".equals(tag)) {
            return new ListItemBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTION: {
          if("layout/list_item_promotion_0".equals(tag)) {
            return new ListItemPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSEGMENTDETAIL: {
          if("layout/list_item_segment_detail_0".equals(tag)) {
            return new ListItemSegmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_segment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTFLIGHT: {
          if("layout/list_item_select_flight_0".equals(tag)) {
            return new ListItemSelectFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_select_flight is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTFLIGHTLISTFARE: {
          if("layout/list_item_select_flight_list_fare_0".equals(tag)) {
            return new ListItemSelectFlightListFareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_select_flight_list_fare is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTFLIGHTNEW: {
          if("layout/list_item_select_flight_new_0".equals(tag)) {
            return new ListItemSelectFlightNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_select_flight_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SEATCOMPAREVIEWITEM: {
          if("layout/seat_compare_view_item_0".equals(tag)) {
            return new SeatCompareViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seat_compare_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEATPICKERCOMPARESEATS: {
          if("layout/seat_picker_compare_seats_0".equals(tag)) {
            return new SeatPickerCompareSeatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seat_picker_compare_seats is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, because the cases
    // cover all of 1 to 18 and each one either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same not-found value that getDataBinder tests for.
    // Example: "layout/dialog_cart_0" returns R.layout.dialog_cart, while "layout/dialog_cart_1"
    // returns 0.
    if (tag == null) {
      return 0;
    }
    // A missing key gives a null Integer, and unboxing it directly would throw
    // NullPointerException, so it is tested before the int is returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null one throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every call that gets past the tag check returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * The index is the BR id and the value is the bindable property name. Ids run from 0 to 37
     * with no gaps, matching the capacity of 38; id 0, "_all", is stored like any other entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "arrivalFlight");
      sKeys.put(2, "booking");
      sKeys.put(3, "bookingViewModel");
      sKeys.put(4, "cart");
      sKeys.put(5, "cartViewModel");
      sKeys.put(6, "club");
      sKeys.put(7, "clubAvailable");
      sKeys.put(8, "colorTint");
      sKeys.put(9, "dark");
      sKeys.put(10, "departureFlight");
      sKeys.put(11, "flightCancelled");
      sKeys.put(12, "inboundJourney");
      sKeys.put(13, "isInfo");
      sKeys.put(14, "journey");
      sKeys.put(15, "member");
      sKeys.put(16, "nbAdults");
      sKeys.put(17, "nbChildren");
      sKeys.put(18, "nbInfants");
      sKeys.put(19, "operatedBy");
      sKeys.put(20, "outbound");
      sKeys.put(21, "outboundJourney");
      sKeys.put(22, "product");
      sKeys.put(23, "regular");
      sKeys.put(24, "returnFlight");
      sKeys.put(25, "seatDisplay");
      sKeys.put(26, "segment");
      sKeys.put(27, "segment2");
      sKeys.put(28, "selected");
      sKeys.put(29, "selectedMembership");
      sKeys.put(30, "showClubTab");
      sKeys.put(31, "singlesegment");
      sKeys.put(32, "stationDestination");
      sKeys.put(33, "stationOrigin");
      sKeys.put(34, "ticket");
      sKeys.put(35, "total");
      sKeys.put(36, "totalPrice");
      sKeys.put(37, "viewModel");
    }

    /**
     * The private constructor keeps the holder from being instantiated, so the table is reached
     * only through the static sKeys field, as convertBrIdToString does.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag strings tested in getDataBinder: each key is "layout/<name>_0" and
     * each value is the R.layout id for that name. Its 18 entries match INTERNAL_LAYOUT_ID_LOOKUP
     * one for one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/checkin_confirmation_0", com.ralrimex.android.flyone.R.layout.checkin_confirmation);
      sKeys.put("layout/dialog_cart_0", com.ralrimex.android.flyone.R.layout.dialog_cart);
      sKeys.put("layout/dialog_cart_old_0", com.ralrimex.android.flyone.R.layout.dialog_cart_old);
      sKeys.put("layout/dialog_ticket_type_0", com.ralrimex.android.flyone.R.layout.dialog_ticket_type);
      sKeys.put("layout/fragment_change_password_0", com.ralrimex.android.flyone.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_flight_details_0", com.ralrimex.android.flyone.R.layout.fragment_flight_details);
      sKeys.put("layout/fragment_my_trips_0", com.ralrimex.android.flyone.R.layout.fragment_my_trips);
      sKeys.put("layout/fragment_refund_cancel_flight_0", com.ralrimex.android.flyone.R.layout.fragment_refund_cancel_flight);
      sKeys.put("layout/include_cart_journey_0", com.ralrimex.android.flyone.R.layout.include_cart_journey);
      sKeys.put("layout/include_cart_segment_0", com.ralrimex.android.flyone.R.layout.include_cart_segment);
      sKeys.put("layout/list_item_booking_0", com.ralrimex.android.flyone.R.layout.list_item_booking);
      sKeys.put("layout/list_item_promotion_0", com.ralrimex.android.flyone.R.layout.list_item_promotion);
      sKeys.put("layout/list_item_segment_detail_0", com.ralrimex.android.flyone.R.layout.list_item_segment_detail);
      sKeys.put("layout/list_item_select_flight_0", com.ralrimex.android.flyone.R.layout.list_item_select_flight);
      sKeys.put("layout/list_item_select_flight_list_fare_0", com.ralrimex.android.flyone.R.layout.list_item_select_flight_list_fare);
      sKeys.put("layout/list_item_select_flight_new_0", com.ralrimex.android.flyone.R.layout.list_item_select_flight_new);
      sKeys.put("layout/seat_compare_view_item_0", com.ralrimex.android.flyone.R.layout.seat_compare_view_item);
      sKeys.put("layout/seat_picker_compare_seats_0", com.ralrimex.android.flyone.R.layout.seat_picker_compare_seats);
    }

    /**
     * Not instantiable; getLayoutId uses only the static sKeys map.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
