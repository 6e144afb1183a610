/*
 * Exposes the booking list row as a data-binding object: typed references to the views of the
 * list_item_booking layout, plus six bindable variables (a booking, three journeys and two station
 * names) that feed the row's text. The setters are abstract, so the subclass that implements them
 * decides which changes mark views for refresh; the getters here return the stored values. The
 * static inflate and bind methods are the entry points: they create the row from the layout
 * resource, or take an existing view of it, and return the binding cast to this type.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritarel.tma.base.models.booking.Booking;
import com.pritarel.tma.base.models.shared.Journey;
import com.ralrimex.android.flyone.R;

public abstract class ListItemBookingBinding extends ViewDataBinding {

    /**
     * Shows the departure day; the subclass fills it by formatting the departure journey's
     * departure value with the day pattern.
     */
    @NonNull
    public final AppCompatTextView bookingDepartureDate;

    @NonNull
    public final AppCompatTextView bookingDepartureStation;

    @NonNull
    public final TextView bookingDepartureTime;

    @NonNull
    public final ConstraintLayout bookingItemBox;

    @NonNull
    public final ConstraintLayout bookingItemTitle;

    /**
     * Stop-count label: the subclass sets both its plural text and its visibility from the
     * departure journey's segment count.
     */
    @NonNull
    public final TextView bookingNbStops;

    @NonNull
    public final AppCompatTextView bookingReference;

    @NonNull
    public final AppCompatTextView bookingReturnDate;

    @NonNull
    public final TextView bookingReturnDepartureTime;

    @NonNull
    public final AppCompatTextView bookingReturnStation;

    @NonNull
    public final Button buttonBoardingPass;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonCheckIn;

    @NonNull
    public final Button buttonRebook;

    @NonNull
    public final ImageView chevron;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageArrows;

    @NonNull
    public final ImageView imageDepartFlight;

    @NonNull
    public final ImageView imageReturnFlight;

    @NonNull
    public final ConstraintLayout layoutReturnFlight;

    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final TextView textHintCheckin;

    @NonNull
    public final View view9;

    @Bindable
    protected Journey mArrivalFlight;

    /**
     * Each bindable field holds the last value given to its setter; the subclass reads these
     * fields when it refreshes the views.
     */
    @Bindable
    protected Booking mBooking;

    @Bindable
    protected Journey mDepartureFlight;

    @Bindable
    protected Journey mReturnFlight;

    @Bindable
    protected String mStationDestination;

    @Bindable
    protected String mStationOrigin;

    /**
     * Receives the views already located in the inflated layout, in this fixed parameter order. It
     * passes the count of observed local fields to the base class; the subclass passes 0, so no
     * model field is observed for changes.
     */
    public ListItemBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView bookingDepartureDate, AppCompatTextView bookingDepartureStation,
        TextView bookingDepartureTime, ConstraintLayout bookingItemBox,
        ConstraintLayout bookingItemTitle, TextView bookingNbStops,
        AppCompatTextView bookingReference, AppCompatTextView bookingReturnDate,
        TextView bookingReturnDepartureTime, AppCompatTextView bookingReturnStation,
        Button buttonBoardingPass, Button buttonCancel, Button buttonCheckIn, Button buttonRebook,
        ImageView chevron, ConstraintLayout constraintLayout, ImageView imageArrows,
        ImageView imageDepartFlight, ImageView imageReturnFlight,
        ConstraintLayout layoutReturnFlight, LinearLayout linearLayout14,
        LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textHintCheckin,
        View view9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingDepartureDate = bookingDepartureDate;
        this.bookingDepartureStation = bookingDepartureStation;
        this.bookingDepartureTime = bookingDepartureTime;
        this.bookingItemBox = bookingItemBox;
        this.bookingItemTitle = bookingItemTitle;
        this.bookingNbStops = bookingNbStops;
        this.bookingReference = bookingReference;
        this.bookingReturnDate = bookingReturnDate;
        this.bookingReturnDepartureTime = bookingReturnDepartureTime;
        this.bookingReturnStation = bookingReturnStation;
        this.buttonBoardingPass = buttonBoardingPass;
        this.buttonCancel = buttonCancel;
        this.buttonCheckIn = buttonCheckIn;
        this.buttonRebook = buttonRebook;
        this.chevron = chevron;
        this.constraintLayout = constraintLayout;
        this.imageArrows = imageArrows;
        this.imageDepartFlight = imageDepartFlight;
        this.imageReturnFlight = imageReturnFlight;
        this.layoutReturnFlight = layoutReturnFlight;
        this.linearLayout14 = linearLayout14;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.textHintCheckin = textHintCheckin;
        this.view9 = view9;
    }

    public abstract void setArrivalFlight(Journey arrivalFlight);

    public Journey getArrivalFlight() {
        return mArrivalFlight;
    }

    /**
     * The subclass stores the booking, marks it dirty and schedules a rebind that refreshes the
     * reference text.
     */
    public abstract void setBooking(Booking booking);

    public Booking getBooking() {
        return mBooking;
    }

    public abstract void setDepartureFlight(Journey departureFlight);

    public Journey getDepartureFlight() {
        return mDepartureFlight;
    }

    public abstract void setReturnFlight(Journey returnFlight);

    public Journey getReturnFlight() {
        return mReturnFlight;
    }

    public abstract void setStationDestination(String stationDestination);

    public String getStationDestination() {
        return mStationDestination;
    }

    public abstract void setStationOrigin(String stationOrigin);

    public String getStationOrigin() {
        return mStationOrigin;
    }

    /**
     * Both non-deprecated inflate overloads delegate to a deprecated one, passing a null binding
     * component.
     */
    @NonNull
    public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_booking into root, attaching it only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<ListItemBookingBinding>inflateInternal(inflater, R.layout.list_item_booking, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the returned binding's root
        // view to a container itself.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemBookingBinding>inflateInternal(inflater, R.layout.list_item_booking, null, false, component);
    }

    public static ListItemBookingBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ListItemBookingBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding that the library associates with view for layout list_item_booking,
        // cast to this type, so the view must come from that layout.
        return (ListItemBookingBinding)bind(component, view, R.layout.list_item_booking);
    }
}
