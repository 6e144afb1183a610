/*
 * Binds one flight result card to five variables: a club flag, a selected flag, the select-flight
 * view model, a Journey and a club-available flag. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and recomputes only the expressions whose mask meets the snapshot. The view model supplies
 * the search form, the first and last time zones and the formatted clock times, while the Journey
 * supplies stations, times, segments and availability. Bit 0x20 stands for a full rebind and is
 * part of every mask, so the first pass after construction fills every bound view.
 */
package com.ralrimex.android.flyone.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pritarel.tma.base.models.flight.SearchFlightForm;
import com.pritarel.tma.base.models.flight.Ticket;
import com.pritarel.tma.base.models.shared.Journey;
import com.pritarel.tma.base.models.shared.Segment;
import com.pritarel.tma.base.models.utils.TMADateUtils;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel;
import com.ralrimex.android.flyone.utils.TextUtils;

import java.util.List;
import java.util.TimeZone;

/**
 * The superclass constructor receives every view reference; this class keeps only the root card,
 * the variable bits and the logic that turns variables into view state.
 */
public class ListItemSelectFlightBindingImpl extends ListItemSelectFlightBinding {

    /**
     * No included layouts are declared, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have only an id are placed in slots 19 to 46; slots 0 to 18 hold the views with
     * binding expressions, found through their tags. Together these 28 id-only entries and 19
     * bound views fill the 47 slots that mapBindings allocates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_flight_item_box, 19);
        sViewsWithIds.put(R.id.constraintLayout6, 20);
        sViewsWithIds.put(R.id.imageView6, 21);
        sViewsWithIds.put(R.id.linearLayout8, 22);
        sViewsWithIds.put(R.id.info, 23);
        sViewsWithIds.put(R.id.separator, 24);
        sViewsWithIds.put(R.id.sf_list_item_club, 25);
        sViewsWithIds.put(R.id.separator_1, 26);
        sViewsWithIds.put(R.id.sf_list_item_right, 27);
        sViewsWithIds.put(R.id.select_flight_fare_container, 28);
        sViewsWithIds.put(R.id.layout_product, 29);
        sViewsWithIds.put(R.id.tabs, 30);
        sViewsWithIds.put(R.id.tab1, 31);
        sViewsWithIds.put(R.id.tab_title_1, 32);
        sViewsWithIds.put(R.id.tab_price_1, 33);
        sViewsWithIds.put(R.id.tab_baggage_1, 34);
        sViewsWithIds.put(R.id.tab2, 35);
        sViewsWithIds.put(R.id.tab_title_2, 36);
        sViewsWithIds.put(R.id.tab_price_2, 37);
        sViewsWithIds.put(R.id.tab_baggage_2, 38);
        sViewsWithIds.put(R.id.tab3, 39);
        sViewsWithIds.put(R.id.tab_title_3, 40);
        sViewsWithIds.put(R.id.tab_price_3, 41);
        sViewsWithIds.put(R.id.tab_baggage_3, 42);
        sViewsWithIds.put(R.id.layout_addons, 43);
        sViewsWithIds.put(R.id.image_addons, 44);
        sViewsWithIds.put(R.id.club_button, 45);
        sViewsWithIds.put(R.id.compare_button, 46);
    }
    /**
     * Root CardView from slot 0; it is not one of the superclass fields, so it is held here so
     * that its tag can be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Maps the inflated hierarchy into a 47-slot array and hands that array to the private
     * constructor, which casts each slot to its view type.
     */
    public ListItemSelectFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ListItemSelectFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange has nothing
        // to handle; the slot order here must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate the bound views in slots 0 to 18.
        this.checkbox.setTag(null);
        this.clubPrice.setTag(null);
        this.clubSwitch.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.notAvailable.setTag(null);
        this.notAvailableClub.setTag(null);
        this.selectFlightArrivalStation.setTag(null);
        this.selectFlightArrivalTime.setTag(null);
        this.selectFlightDepartureStation.setTag(null);
        this.selectFlightDepartureTime.setTag(null);
        this.selectFlightDuration.setTag(null);
        this.selectFlightDurationNbStops.setTag(null);
        this.startingPrice.setTag(null);
        this.startingPriceClub.setTag(null);
        this.tabPrice1Club.setTag(null);
        this.tabPrice2Club.setTag(null);
        this.tabPrice3Club.setTag(null);
        this.textFrom.setTag(null);
        this.textFromClub.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Schedules the first pass with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that a setter or invalidateAll ran since the last executeBindings;
            // the read uses the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids match the ones each setter passes to notifyPropertyChanged, and an unknown id
     * returns false and changes nothing. The three boolean ids unbox their argument, so they need
     * a non-null Boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setClub((boolean) variable);
        }
        else if (28 == variableId) {
            setSelected((boolean) variable);
        }
        else if (3 == variableId) {
            setBookingViewModel((com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel) variable);
        }
        else if (14 == variableId) {
            setJourney((com.pritarel.tma.base.models.shared.Journey) variable);
        }
        else if (7 == variableId) {
            setClubAvailable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the property id, then request a rebind. club owns bit 0x1, which only mask 0x21
     * reads.
     */
    public void setClub(boolean Club) {
        this.mClub = Club;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * selected owns bit 0x2, which only the checkbox block (mask 0x22) reads.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * The view model owns bit 0x4. It is part of mask 0x2c, which re-runs times, duration and
     * availability, but not of mask 0x28, so the station names and stop count are not refreshed by
     * this setter alone.
     */
    public void setBookingViewModel(@Nullable com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel BookingViewModel) {
        this.mBookingViewModel = BookingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * journey owns bit 0x8, which is in both 0x2c and 0x28, so a new journey refreshes every view
     * derived from the journey.
     */
    public void setJourney(@Nullable com.pritarel.tma.base.models.shared.Journey Journey) {
        this.mJourney = Journey;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * clubAvailable owns bit 0x10, which only mask 0x30, for the club switch, reads.
     */
    public void setClubAvailable(boolean ClubAvailable) {
        this.mClubAvailable = ClubAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step; a setter that runs after this
        // point sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local so that every expression in this pass sees the same
        // value.
        boolean club = mClub;
        boolean selected = mSelected;
        SelectFlightViewModel bookingViewModel = mBookingViewModel;
        Journey journey = mJourney;
        boolean clubAvailable = mClubAvailable;
        // A visibility of 0 equals View.VISIBLE; clubSwitchVisibility relies on this default when
        // clubAvailable is true.
        int clubVisibility = 0;
        int clubPriceVisibility = 0;
        int notAvailableVisibility = 0;
        int availableVisibility = 0;
        int clubSwitchVisibility = 0;
        String journeyGetDestination = null;
        String journeyGetOrigin = null;
        String arrivalTimeText = null;
        String departureTimeText = null;
        String durationText = null;
        String nbStopsText = null;

        // Runs when club changed or on a full rebind. With club on, the three club tab prices are
        // shown and clubPrice is hidden; with club off it is the reverse, so the two groups always
        // have opposite visibility.
        if ((dirtyFlags & 0x21L) != 0) {
                if (club) {
                    // Records the chosen branch in the local copy of the flags, following the
                    // mapping at the end of the class.
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                // read club ? View.VISIBLE : View.GONE
                clubVisibility = ((club) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read club ? View.GONE : View.VISIBLE
                clubPriceVisibility = ((club) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when the view model, the journey or everything changed. Without a view model, the
        // search form and both time zones stay null and the two clock texts stay null.
        if ((dirtyFlags & 0x2cL) != 0) {
                SearchFlightForm searchFlightForm = null;
                TimeZone firstTimeZone = null;
                TimeZone lastTimeZone = null;
                if (bookingViewModel != null) {
                    searchFlightForm = bookingViewModel.getSearchFlightForm();
                    firstTimeZone = bookingViewModel.getFirstTimeZone(journey);
                    lastTimeZone = bookingViewModel.getLastTimeZone(journey);
                }
                String journeyGetDeparture = null;
                String journeyGetArrival = null;
                List<Segment> journeyGetSegments = null;
                // A null journey leaves the departure, arrival, stations and segment list null.
                if (journey != null) {
                    journeyGetDeparture = journey.getDeparture();
                    journeyGetArrival = journey.getArrival();
                    journeyGetSegments = journey.getSegments();
                    journeyGetDestination = journey.getDestination();
                    journeyGetOrigin = journey.getOrigin();
                }
                Ticket ticket = null;
                if (searchFlightForm != null) {
                    ticket = searchFlightForm.getTicket();
                }
                Resources resources = selectFlightDuration.getResources();
                // The duration is built from the departure and arrival strings together with the
                // first and last time zones, and uses the day, hour and minute format strings from
                // resources.
                String displayedDuration = TMADateUtils.getDisplayedDuration(firstTimeZone, lastTimeZone, journeyGetDeparture,
                        journeyGetArrival, resources.getString(R.string.time_day_format),
                        selectFlightDuration.getResources().getString(R.string.time_hours_format),
                        selectFlightDuration.getResources().getString(R.string.time_minutes_format));
                // A null journey or segment list counts as zero segments.
                int journeyGetSegmentsSize = journeyGetSegments != null ? journeyGetSegments.size() : 0;
                if (bookingViewModel != null) {
                    arrivalTimeText = bookingViewModel.timeDisplayForAllLanguages(journeyGetArrival,
                            selectFlightArrivalTime.getResources().getString(R.string.date_format_hours_minutes),
                            journeyGetDestination);
                    departureTimeText = bookingViewModel.timeDisplayForAllLanguages(journeyGetDeparture,
                            selectFlightDepartureTime.getResources().getString(R.string.date_format_hours_minutes),
                            journeyGetOrigin);
                }
                // The ticket total falls back to 0 when the view model, its search form or the
                // ticket is missing; the journey's availability is then judged for that total.
                int ticketGetTotal = ticket != null ? ticket.getTotal() : 0;
                // Picks the plural_stops_direct form for the segment count and formats the
                // duration into it; for example, a one-segment journey selects the form for
                // quantity 1.
                durationText = selectFlightDuration.getResources()
                        .getQuantityString(R.plurals.plural_stops_direct, journeyGetSegmentsSize, displayedDuration);
                // availableVisibility and notAvailableVisibility are always opposites. An
                // available journey shows both starting prices and both "from" labels and hides
                // both not-available labels; an unavailable journey does the reverse.
                boolean journeyIsAvailable = false;
                if (journey != null) {
                    journeyIsAvailable = journey.isAvailable(ticketGetTotal);
                }
                if (journeyIsAvailable) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                // read journey.isAvailable(ticket.getTotal()) ? View.VISIBLE : View.GONE
                availableVisibility = ((journeyIsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (!journeyIsAvailable) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                // read !journey.isAvailable(ticket.getTotal()) ? View.VISIBLE : View.GONE
                notAvailableVisibility = ((!journeyIsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The stops text needs the journey bit or the full-rebind bit, so a change to the
                // view model alone leaves the old text in place. For example, 3 segments give
                // nbStops 2, which picks the plural form for 2 and formats 2 into it.
                if ((dirtyFlags & 0x28L) != 0) {
                        // read journey.getSegments().size() - 1
                        int nbStops = journeyGetSegmentsSize - 1;
                        selectFlightDurationNbStops.getResources()
                                .getQuantityString(R.plurals.plural_stops, nbStops, nbStops);
                        nbStopsText = selectFlightDurationNbStops.getResources()
                                .getQuantityString(R.plurals.plural_stops, nbStops, nbStops);
                }
        }
        // The club switch is set to GONE only when clubAvailable is false; otherwise its
        // visibility keeps the default 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {
                if (clubAvailable) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                // read clubAvailable ? View.VISIBLE : View.GONE
                if (!clubAvailable) {
                    clubSwitchVisibility = android.view.View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
                // read CheckBox.setChecked(boolean)
                if (this.checkbox.isChecked() != selected) {
                    // Reached only when the box differs from selected, so a box that already
                    // matches gets no setChecked call.
                    this.checkbox.setChecked(selected);
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // clubPrice and the three club tab prices receive the opposite values computed
                // above.
                this.clubPrice.setVisibility(clubPriceVisibility);
                this.tabPrice1Club.setVisibility(clubVisibility);
                this.tabPrice2Club.setVisibility(clubVisibility);
                this.tabPrice3Club.setVisibility(clubVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.clubSwitch.setVisibility(clubSwitchVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                // Both not-available labels share one visibility, and so do the two starting
                // prices and the two "from" labels.
                this.notAvailable.setVisibility(notAvailableVisibility);
                this.notAvailableClub.setVisibility(notAvailableVisibility);
                TextViewBindingAdapter.setText(selectFlightArrivalTime, arrivalTimeText);
                TextViewBindingAdapter.setText(selectFlightDepartureTime, departureTimeText);
                TextViewBindingAdapter.setText(selectFlightDuration, durationText);
                this.startingPrice.setVisibility(availableVisibility);
                this.startingPriceClub.setVisibility(availableVisibility);
                this.textFrom.setVisibility(availableVisibility);
                this.textFromClub.setVisibility(availableVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // The station names are read in the 0x2c block but written only under 0x28; after
                // a change to the view model alone they are computed but not applied.
                TextViewBindingAdapter.setText(selectFlightArrivalStation, journeyGetDestination);
                TextViewBindingAdapter.setText(selectFlightDepartureStation, journeyGetOrigin);
                TextViewBindingAdapter.setText(selectFlightDurationNbStops, nbStopsText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Strikethrough is applied only on a full rebind, that is after construction or
                // invalidateAll, and never on a change to a single variable.
                TextUtils.strikethrough(tabPrice1Club, true);
                TextUtils.strikethrough(tabPrice2Club, true);
                TextUtils.strikethrough(tabPrice3Club, true);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): club
        flag 1 (0x2L): selected
        flag 2 (0x4L): bookingViewModel
        flag 3 (0x8L): journey
        flag 4 (0x10L): clubAvailable
        flag 5 (0x20L): null
        flag 6 (0x40L): journey.isAvailable(ticket.getTotal()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): journey.isAvailable(ticket.getTotal()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): club ? View.VISIBLE : View.GONE
        flag 9 (0x200L): club ? View.VISIBLE : View.GONE
        flag 10 (0x400L): club ? View.GONE : View.VISIBLE
        flag 11 (0x800L): club ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): clubAvailable ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): clubAvailable ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): !journey.isAvailable(ticket.getTotal()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): !journey.isAvailable(ticket.getTotal()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
