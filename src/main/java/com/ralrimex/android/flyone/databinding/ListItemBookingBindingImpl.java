/*
 * Implements the booking row binding: it turns the stored booking, journeys and station names into
 * text for eight views and a visibility for the stop count. Each setter stores its value, ORs a
 * bit into mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes
 * and clears those bits and recomputes only the views whose bit, or the invalidateAll bit 0x40, is
 * set. The constructor maps the inflated layout into an array of views, hands them to the base
 * class in its parameter order, then calls invalidateAll so the first pass fills every view.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pritarel.tma.base.models.booking.Booking;
import com.pritarel.tma.base.models.shared.Journey;
import com.pritarel.tma.base.models.utils.TMADateUtils;
import com.ralrimex.android.flyone.BR;
import com.ralrimex.android.flyone.R;

public class ListItemBookingBindingImpl extends ListItemBookingBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array; slots 9–25 are found by ID. Slots 0–8 are
        // not listed: slot 0 is the root LinearLayout and 1–8 are the eight text views this class
        // writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.booking_item_box, 9);
        sViewsWithIds.put(R.id.booking_item_title, 10);
        sViewsWithIds.put(R.id.constraintLayout, 11);
        sViewsWithIds.put(R.id.image_arrows, 12);
        sViewsWithIds.put(R.id.chevron, 13);
        sViewsWithIds.put(R.id.view9, 14);
        sViewsWithIds.put(R.id.linearLayout6, 15);
        sViewsWithIds.put(R.id.image_depart_flight, 16);
        sViewsWithIds.put(R.id.layout_return_flight, 17);
        sViewsWithIds.put(R.id.linearLayout7, 18);
        sViewsWithIds.put(R.id.image_return_flight, 19);
        sViewsWithIds.put(R.id.linearLayout14, 20);
        sViewsWithIds.put(R.id.button_cancel, 21);
        sViewsWithIds.put(R.id.button_rebook, 22);
        sViewsWithIds.put(R.id.button_check_in, 23);
        sViewsWithIds.put(R.id.button_boarding_pass, 24);
        sViewsWithIds.put(R.id.text_hint_checkin, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and fills a 26-slot array, one slot per view this binding knows
     * about.
     */
    public ListItemBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The array index decides which view reaches which base-class field, e.g. slot 6 becomes
     * bookingDepartureDate and slot 1 becomes bookingDepartureStation. The 0 passed first means no
     * observable model fields are tracked, which matches onFieldChange returning false for every
     * change.
     */
    private ListItemBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[14]
            );
        // After mapping, the tags that located the nine bound views (slots 0–8) are cleared.
        this.bookingDepartureDate.setTag(null);
        this.bookingDepartureStation.setTag(null);
        this.bookingDepartureTime.setTag(null);
        this.bookingNbStops.setTag(null);
        this.bookingReference.setTag(null);
        this.bookingReturnDate.setTag(null);
        this.bookingReturnDepartureTime.setTag(null);
        this.bookingReturnStation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on that view can find
        // it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40, so the first
        // executeBindings enters every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 0x40 rather than OR-ing it in, which drops the individual variable bits. Every
        // block tests its mask together with 0x40, e.g. 0x41 for booking, so all views are still
        // refreshed.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x40 written by invalidateAll, means executeBindings still
        // has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a value by its BR id to the typed setter. A value of the wrong type fails the
        // cast with ClassCastException, and an unknown id returns false without changing anything.
        boolean variableSet = true;
        if (BR.booking == variableId) {
            setBooking((com.pritarel.tma.base.models.booking.Booking) variable);
        }
        else if (BR.arrivalFlight == variableId) {
            setArrivalFlight((com.pritarel.tma.base.models.shared.Journey) variable);
        }
        else if (BR.returnFlight == variableId) {
            setReturnFlight((com.pritarel.tma.base.models.shared.Journey) variable);
        }
        else if (BR.stationDestination == variableId) {
            setStationDestination((java.lang.String) variable);
        }
        else if (BR.stationOrigin == variableId) {
            setStationOrigin((java.lang.String) variable);
        }
        else if (BR.departureFlight == variableId) {
            setDepartureFlight((com.pritarel.tma.base.models.shared.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArrivalFlight(@Nullable Journey ArrivalFlight) {
        this.mArrivalFlight = ArrivalFlight;
    }
    @Override
    public void setBooking(@Nullable Booking Booking) {
        this.mBooking = Booking;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change made during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind then schedules
        // the view update.
        notifyPropertyChanged(BR.booking);
        super.requestRebind();
    }
    @Override
    public void setDepartureFlight(@Nullable Journey DepartureFlight) {
        this.mDepartureFlight = DepartureFlight;
        // Bit 0x20 selects the departure block in executeBindings, which recomputes the departure
        // date, the departure time and the stop count.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.departureFlight);
        super.requestRebind();
    }
    @Override
    public void setReturnFlight(@Nullable Journey ReturnFlight) {
        this.mReturnFlight = ReturnFlight;
        // Bit 0x4 makes the next pass reformat both the return date and the return time.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.returnFlight);
        super.requestRebind();
    }
    @Override
    public void setStationDestination(@Nullable String StationDestination) {
        this.mStationDestination = StationDestination;
        synchronized(this) {
            // Bit 0x8 refreshes only bookingReturnStation.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stationDestination);
        super.requestRebind();
    }
    @Override
    public void setStationOrigin(@Nullable String StationOrigin) {
        this.mStationOrigin = StationOrigin;
        synchronized(this) {
            // Bit 0x10 refreshes only bookingDepartureStation.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stationOrigin);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change: the binding registers no observable local fields, so
        // there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so setters that run during this pass mark a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookingDepartureDateAndroidStringDateHyphenFormatDepartureFlightDeparture = null;
        java.lang.String bookingNbStopsAndroidQuantityPlurals = null;
        java.lang.String bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutesReturnFlightDeparture = null;
        boolean departureFlightSegmentsSizeGt1 = false;
        java.lang.String bookingReturnDateAndroidStringDateHyphenFormatDayReturnFlightDeparture = null;
        java.lang.String bookingDepartureTimeAndroidStringDateFormatHoursMinutesDepartureFlightDeparture = null;
        java.lang.String bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutesAndroidReturnFlight = null;
        java.lang.String bookingNbStopsAndroidQuantityPluralsDepartureFlightSegmentsSizeJavaLangObjectDepartureFlightSegmentsSizeInt3 = null;
        java.lang.String bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutes = null;
        java.util.List<com.pritarel.tma.base.models.shared.Segment> departureFlightSegments = null;
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // of values.
        com.pritarel.tma.base.models.booking.Booking booking = mBooking;
        java.lang.String bookingReferenceAndroidStringMyTripsBookingReferenceBookingReference = null;
        com.pritarel.tma.base.models.shared.Journey returnFlight = mReturnFlight;
        java.lang.String stationDestination = mStationDestination;
        int departureFlightSegmentsSizeJavaLangObjectDepartureFlightSegmentsSizeInt3 = 0;
        java.lang.String stationOrigin = mStationOrigin;
        int departureFlightSegmentsSizeGt1Departureflight = 0;
        int departureFlightSegmentsSizeInt1 = 0;
        java.lang.String departureDate = null;
        java.lang.String departureTime = null;
        com.pritarel.tma.base.models.shared.Journey departureFlight = mDepartureFlight;

        // Runs when booking (0x1) or invalidateAll (0x40) is set.
        if ((dirtyFlags & 0x41L) != 0) {



                if (booking != null) {
                    // read booking.reference
                    bookingReferenceAndroidStringMyTripsBookingReferenceBookingReference = booking.getReference();
                }
            // The reference string resource is a format pattern. Its argument is the booking
            // reference, or null when booking is null; the format call runs in both cases.
            java.lang.String bookingReferenceAndroidStringMyTripsBookingReferenceBookingReferenceJavaLangObject = bookingReference.getResources().getString(R.string.my_trips_booking_reference);
            bookingReferenceAndroidStringMyTripsBookingReferenceBookingReference = java.lang.String.format(bookingReferenceAndroidStringMyTripsBookingReferenceBookingReferenceJavaLangObject, bookingReferenceAndroidStringMyTripsBookingReferenceBookingReference);
        }
        // Mask 0x44 means returnFlight or invalidateAll. One departure value is formatted twice:
        // with the hours-minutes pattern for the time view and with the day pattern for the date
        // view.
        if ((dirtyFlags & 0x44L) != 0) {



                if (returnFlight != null) {
                    // read returnFlight.departure
                    bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutesAndroidReturnFlight = returnFlight.getDeparture();
                }
                // read bookingReturnDepartureTime.getResources().getString(R.string.date_format_hours_minutes)
                bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutes = bookingReturnDepartureTime.getResources().getString(R.string.date_format_hours_minutes);
                // read bookingReturnDate.getResources().getString(R.string.cart_date_format_day)
                bookingReturnDateAndroidStringDateHyphenFormatDayReturnFlightDeparture = bookingReturnDate.getResources().getString(R.string.cart_date_format_day);

                // formatTime receives the raw departure string and a pattern read from resources,
                // so the displayed format follows the resources of the current configuration.
                bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutesReturnFlightDeparture = TMADateUtils.formatTime(bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutesAndroidReturnFlight, bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutes);
                bookingReturnDateAndroidStringDateHyphenFormatDayReturnFlightDeparture = TMADateUtils.formatTime(bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutesAndroidReturnFlight, bookingReturnDateAndroidStringDateHyphenFormatDayReturnFlightDeparture);
        }
        // Mask 0x60 means departureFlight or invalidateAll.
        if ((dirtyFlags & 0x60L) != 0) {



                if (departureFlight != null) {
                    // read departureFlight.getSegments()
                    departureFlightSegments = departureFlight.getSegments();
                    // read departureFlight.departure
                    departureDate = departureFlight.getDeparture();
                }
                // read bookingDepartureTime.getResources().getString(R.string.date_format_hours_minutes)
                bookingDepartureTimeAndroidStringDateFormatHoursMinutesDepartureFlightDeparture = bookingDepartureTime.getResources().getString(R.string.date_format_hours_minutes);
                // read bookingDepartureDate.getResources().getString(R.string.cart_date_format_day)
                bookingDepartureDateAndroidStringDateHyphenFormatDepartureFlightDeparture = bookingDepartureDate.getResources().getString(R.string.cart_date_format_day);
                // A null journey or a null segment list leaves the size at 0.
                if (departureFlightSegments != null) {
                    // read departureFlight.getSegments().size()
                    departureFlightSegmentsSizeInt1 = departureFlightSegments.size();
                }


                // The time is computed first because the next line overwrites departureDate, the
                // raw string that both formats read, with the formatted date.
                departureTime = TMADateUtils.formatTime(departureDate, bookingDepartureTimeAndroidStringDateFormatHoursMinutesDepartureFlightDeparture);
                departureDate = TMADateUtils.formatTime(departureDate, bookingDepartureDateAndroidStringDateHyphenFormatDepartureFlightDeparture);
                // number of stops is one less than the number of segments
                departureFlightSegmentsSizeJavaLangObjectDepartureFlightSegmentsSizeInt3 = departureFlightSegmentsSizeInt1 - 1;
                // read departureFlight.getSegments().size() > 1
                departureFlightSegmentsSizeGt1 = departureFlightSegmentsSizeInt1 > 1;

                if((dirtyFlags & 0x60L) != 0) {
                    if(departureFlightSegmentsSizeGt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // read bookingNbStops.getResources().getQuantityString(R.plurals.plural_stops, (departureFlightSegmentsSizeInt1 - 1), (departureFlightSegmentsSizeInt1 - 1))
            bookingNbStopsAndroidQuantityPlurals = bookingNbStops.getResources().getQuantityString(R.plurals.plural_stops, departureFlightSegmentsSizeJavaLangObjectDepartureFlightSegmentsSizeInt3, Integer.valueOf(departureFlightSegmentsSizeJavaLangObjectDepartureFlightSegmentsSizeInt3));
            // The number of stops selects the plural form and is also its argument. For example, 3
            // segments give 2 stops and 1 segment gives 0; with 0 segments, as when there is no
            // journey, the count is -1.
            bookingNbStopsAndroidQuantityPluralsDepartureFlightSegmentsSizeJavaLangObjectDepartureFlightSegmentsSizeInt3 = bookingNbStops.getResources().getQuantityString(R.plurals.plural_stops, departureFlightSegmentsSizeJavaLangObjectDepartureFlightSegmentsSizeInt3, Integer.valueOf(departureFlightSegmentsSizeJavaLangObjectDepartureFlightSegmentsSizeInt3));
            // read (departureFlightSegmentsSizeGt1) ? View.VISIBLE : View.GONE
            departureFlightSegmentsSizeGt1Departureflight = ((departureFlightSegmentsSizeGt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are written in a second group of checks that reuse the same masks, after every
        // value has been computed.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.bookingDepartureDate, departureDate);
            TextViewBindingAdapter.setText(this.bookingDepartureTime, departureTime);
            TextViewBindingAdapter.setText(this.bookingNbStops, bookingNbStopsAndroidQuantityPluralsDepartureFlightSegmentsSizeJavaLangObjectDepartureFlightSegmentsSizeInt3);
            this.bookingNbStops.setVisibility(departureFlightSegmentsSizeGt1Departureflight);
        }
        // Mask 0x50 means stationOrigin or invalidateAll; the origin string is shown exactly as
        // given.
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.bookingDepartureStation, stationOrigin);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.bookingReference, bookingReferenceAndroidStringMyTripsBookingReferenceBookingReference);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.bookingReturnDate, bookingReturnDateAndroidStringDateHyphenFormatDayReturnFlightDeparture);
            TextViewBindingAdapter.setText(this.bookingReturnDepartureTime, bookingReturnDepartureTimeAndroidStringDateFormatHoursMinutesReturnFlightDeparture);
        }
        // Mask 0x48 means stationDestination or invalidateAll.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.bookingReturnStation, stationDestination);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: booking
        0x4L: returnFlight
        0x8L: stationDestination
        0x10L: stationOrigin
        0x20L: departureFlight
        0x40L: invalidateAll
        0x80L: bookingNbStops View.GONE
        0x100L: bookingNbStops View.VISIBLE
    flag mapping end*/
}
