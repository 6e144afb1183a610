/*
 * Concrete binding for the selectable flight row: it locates the views once through a 49-slot
 * array, keeps the bound variables, and turns changes into screen updates through a bitmask of
 * dirty flags. The setters that redraw store their value, set one bit, notify the property id and
 * ask for a rebind; executeBindings then takes and clears the mask and recomputes only the outputs
 * whose bits are set. Bits 0x1, 0x4, 0x10 and 0x20 follow showClubTab, member, bookingViewModel
 * and journey, and 0x40, set by invalidateAll, is part of every test so it forces a full pass. The
 * view model and the journey feed the times, duration and stop count; member picks the fare box
 * background and tab state; showClubTab sets one tab's visibility.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ralrimex.android.flyone.R;

public class ListItemSelectFlightNewBindingImpl extends ListItemSelectFlightNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to fixed slots 11 through 48 of the array that mapBindings fills;
        // slots 0 to 10 are not in this table and are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_flight_item_box, 11);
        sViewsWithIds.put(R.id.constraintLayout6, 12);
        sViewsWithIds.put(R.id.time_line_separator, 13);
        sViewsWithIds.put(R.id.info, 14);
        sViewsWithIds.put(R.id.select_flight_list_item_operated_by, 15);
        sViewsWithIds.put(R.id.layout_product, 16);
        sViewsWithIds.put(R.id.tabs, 17);
        sViewsWithIds.put(R.id.tab_title_0, 18);
        sViewsWithIds.put(R.id.tab_sub_0, 19);
        sViewsWithIds.put(R.id.light_benefits, 20);
        sViewsWithIds.put(R.id.tab_div_0, 21);
        sViewsWithIds.put(R.id.tab_guide_0, 22);
        sViewsWithIds.put(R.id.tab_guide_1, 23);
        sViewsWithIds.put(R.id.tab_price_0, 24);
        sViewsWithIds.put(R.id.tab_sub_price_0, 25);
        sViewsWithIds.put(R.id.tab_title_1, 26);
        sViewsWithIds.put(R.id.tab_sub_1, 27);
        sViewsWithIds.put(R.id.standard_benefits, 28);
        sViewsWithIds.put(R.id.tab_div_1, 29);
        sViewsWithIds.put(R.id.tab_price_1, 30);
        sViewsWithIds.put(R.id.tab_title_2, 31);
        sViewsWithIds.put(R.id.tab_sub_2, 32);
        sViewsWithIds.put(R.id.loyal_benefits, 33);
        sViewsWithIds.put(R.id.tab_div_2, 34);
        sViewsWithIds.put(R.id.tab_price_2, 35);
        sViewsWithIds.put(R.id.tab_title_3, 36);
        sViewsWithIds.put(R.id.tab_sub_3, 37);
        sViewsWithIds.put(R.id.advantage_benefits, 38);
        sViewsWithIds.put(R.id.tab_div_3, 39);
        sViewsWithIds.put(R.id.tab_price_3, 40);
        sViewsWithIds.put(R.id.club_disclaimer, 41);
        sViewsWithIds.put(R.id.compare_button, 42);
        sViewsWithIds.put(R.id.member_tabs, 43);
        sViewsWithIds.put(R.id.sf_regular_tab, 44);
        sViewsWithIds.put(R.id.sf_regular_fare, 45);
        sViewsWithIds.put(R.id.sf_regular_price, 46);
        sViewsWithIds.put(R.id.sf_vclub_fare, 47);
        sViewsWithIds.put(R.id.sf_vclub_price, 48);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ListItemSelectFlightNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 49 is the size of the bindings array, slots 0 through 48, which matches the highest
        // index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ListItemSelectFlightNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order; for example
        // slot 38 comes first because it fills advantageBenefits. A view of the wrong type in any
        // slot throws ClassCastException here. The 0 is the local field count handed to
        // ViewDataBinding.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.ralrimex.android.flyone.ui.booking.selectflight.FareTab) bindings[6]
            , (com.ralrimex.android.flyone.ui.booking.selectflight.FareTab) bindings[7]
            , (com.ralrimex.android.flyone.ui.booking.selectflight.FareTab) bindings[8]
            , (com.ralrimex.android.flyone.ui.booking.selectflight.FareTab) bindings[9]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            );
        // Slot 0 is the row's root ConstraintLayout; it is kept privately because the abstract
        // class exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the views in slots 1 to 10 have their tags reset to null; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.selectFlightArrivalTime.setTag(null);
        this.selectFlightDepartureTime.setTag(null);
        this.selectFlightDuration.setTag(null);
        this.selectFlightDurationNbStops.setTag(null);
        this.selectFlightFareContainer.setTag(null);
        this.sfMemberTab.setTag(null);
        this.tab0.setTag(null);
        this.tab1.setTag(null);
        this.tab2.setTag(null);
        this.tab3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, since 0x40 on its own is enough: it is included in every
            // mask that executeBindings tests (0x41, 0x44, 0x70 and 0x60).
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x40 from invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller learns this layout has no such
        // variable. A null passed for one of the boolean ids throws NullPointerException on
        // unboxing, and a value of the wrong type throws ClassCastException.
        if (30 == variableId) {
            setShowClubTab((boolean) variable);
        }
        else if (28 == variableId) {
            setSelected((boolean) variable);
        }
        else if (15 == variableId) {
            setMember((boolean) variable);
        }
        else if (23 == variableId) {
            setRegular((boolean) variable);
        }
        else if (3 == variableId) {
            setBookingViewModel((com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel) variable);
        }
        else if (14 == variableId) {
            setJourney((com.pritarel.tma.base.models.shared.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowClubTab(boolean ShowClubTab) {
        // Sets bit 0x1, announces property 30 to listeners, then schedules a rebind; the new
        // visibility only reaches the view when executeBindings runs.
        this.mShowClubTab = ShowClubTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // does not read mSelected, so no view changes on this call.
        this.mSelected = Selected;
    }
    @Override
    public void setMember(boolean Member) {
        // Bit 0x4 drives the fare container background and the vclub state of all four tabs.
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRegular(boolean Regular) {
        // Store-only, like setSelected; executeBindings does not read mRegular.
        this.mRegular = Regular;
    }
    @Override
    public void setBookingViewModel(com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel BookingViewModel) {
        // Bit 0x10 recomputes the two times and the duration, but not the stops text, which waits
        // for 0x20 or 0x40.
        this.mBookingViewModel = BookingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setJourney(com.pritarel.tma.base.models.shared.Journey Journey) {
        // Bit 0x20 recomputes every text derived from the journey, including the stops text.
        this.mJourney = Journey;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false; the binding has no observable fields whose changes it reacts to.
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit and causes a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so each step of this pass works from the same set
        // of values.
        boolean showClubTab = mShowClubTab;
        boolean member = mMember;
        com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel bookingViewModel = mBookingViewModel;
        com.pritarel.tma.base.models.shared.Journey journey = mJourney;
        java.lang.String stopsText = null;
        java.lang.String displayedDuration = null;
        // These defaults cover the blocks that are skipped; every output is written only under the
        // same mask that computed it, so no default ever reaches a view.
        int memberSfMemberTabVISIBLEVISIBLEGONE = 0;
        java.lang.String selectFlightArrivalTimeBookingViewModelTimeDisplayForAllLanguagesArrivalSelectFlightArrivalTimeResourcesGetStringRDateFormatHoursMinutesDestination = null;
        java.lang.String selectFlightDepartureTimeBookingViewModelTimeDisplayForAllLanguagesDepartureSelectFlightDepartureTimeResourcesGetStringRDateFormatHoursMinutesOrigin = null;
        java.lang.String departure = null;
        java.lang.String arrival = null;
        java.lang.String destination = null;
        java.lang.String origin = null;
        java.util.TimeZone tabsTMATimeZone = null;
        java.util.TimeZone lastTimeZone = null;
        java.lang.String selectFlightDurationSelectFlightDurationResourcesGetStringRBindingInputDisplayedDuration = null;
        android.graphics.drawable.Drawable memberSelectFlightFareContainerGetContextGetDrawableRDrawableTabSelectionBoxBorderedPrimarySelectFlightFareContainerGetContextGetDrawableRDrawableTabSelectionBoxBorderedCornerTrBlue = null;

        // Runs when showClubTab changed or on a full pass; showClubTab false, for example, yields
        // View.GONE, and the tab then takes up no layout space.
        if ((dirtyFlags & 0x41L) != 0) {
                if((dirtyFlags & 0x41L) != 0) {
                    if (showClubTab) {
                            dirtyFlags |= 0x100L;
                                                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read showClubTab ? View.VISIBLE : View.GONE
            memberSfMemberTabVISIBLEVISIBLEGONE = ((showClubTab) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // member true selects tab_selection_box_bordered_primary and false selects
        // tab_selection_box_bordered_corner_tr_blue, each loaded through AppCompatResources with
        // the container's own context.
        if ((dirtyFlags & 0x44L) != 0) {
                if((dirtyFlags & 0x44L) != 0) {
                    if (member) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read member ? tab_selection_box_bordered_primary : tab_selection_box_bordered_corner_tr_blue
                memberSelectFlightFareContainerGetContextGetDrawableRDrawableTabSelectionBoxBorderedPrimarySelectFlightFareContainerGetContextGetDrawableRDrawableTabSelectionBoxBorderedCornerTrBlue = ((member) ? (AppCompatResources.getDrawable(selectFlightFareContainer.getContext(), R.drawable.tab_selection_box_bordered_primary)) : (AppCompatResources.getDrawable(selectFlightFareContainer.getContext(), R.drawable.tab_selection_box_bordered_corner_tr_blue)));
        }
        // Entered when the view model (0x10), the journey (0x20) or everything (0x40) is dirty.
        // The duration is built from the first and last time zones, the departure and arrival and
        // three unit formats, then wrapped in the binding_input string.
        if ((dirtyFlags & 0x70L) != 0) {



                // A null journey leaves departure, arrival, origin and destination null, and those
                // nulls are what the view model and the date helper receive.
                if (journey != null) {
                    // read journey.departure
                    departure = journey.getDeparture();
                    // read journey.arrival
                    arrival = journey.getArrival();
                    // read journey.destination
                    destination = journey.getDestination();
                    // read journey.origin
                    origin = journey.getOrigin();
                }


                // A null view model leaves both time zones null and skips formatting below, so
                // both time views are given null text.
                if (bookingViewModel != null) {
                    // read bookingViewModel.getFirstTimeZone(journey)
                    tabsTMATimeZone = bookingViewModel.getFirstTimeZone(journey);
                    // read bookingViewModel.getLastTimeZone(journey)
                    lastTimeZone = bookingViewModel.getLastTimeZone(journey);
                }


                // Each time uses the hours-minutes pattern from resources and is paired with its
                // own end: arrival with destination, departure with origin.
                if (bookingViewModel != null) {
                    // read bookingViewModel.timeDisplayForAllLanguages(arrival, selectFlightArrivalTime.getResources().getString(R.string.date_format_hours_minutes), destination)
                    selectFlightArrivalTimeBookingViewModelTimeDisplayForAllLanguagesArrivalSelectFlightArrivalTimeResourcesGetStringRDateFormatHoursMinutesDestination = bookingViewModel.timeDisplayForAllLanguages(arrival, selectFlightArrivalTime.getResources().getString(R.string.date_format_hours_minutes), destination);
                    // read bookingViewModel.timeDisplayForAllLanguages(departure, selectFlightDepartureTime.getResources().getString(R.string.date_format_hours_minutes), origin)
                    selectFlightDepartureTimeBookingViewModelTimeDisplayForAllLanguagesDepartureSelectFlightDepartureTimeResourcesGetStringRDateFormatHoursMinutesOrigin = bookingViewModel.timeDisplayForAllLanguages(departure, selectFlightDepartureTime.getResources().getString(R.string.date_format_hours_minutes), origin);
                }



                // read com.pritarel.tma.base.models.utils.TMADateUtils.getDisplayedDuration(tabsTMATimeZone, lastTimeZone, departure, arrival, selectFlightDuration.getResources().getString(R.string.time_day_format), selectFlightDuration.getResources().getString(R.string.time_hours_format), selectFlightDuration.getResources().getString(R.string.time_minutes_format))
                displayedDuration = com.pritarel.tma.base.models.utils.TMADateUtils.getDisplayedDuration(tabsTMATimeZone, lastTimeZone, departure, arrival, selectFlightDuration.getResources().getString(R.string.time_day_format), selectFlightDuration.getResources().getString(R.string.time_hours_format), selectFlightDuration.getResources().getString(R.string.time_minutes_format));
                // read @string/binding_input
                selectFlightDurationSelectFlightDurationResourcesGetStringRBindingInputDisplayedDuration = selectFlightDuration.getResources().getString(R.string.binding_input, displayedDuration);

                // The stops text depends only on the journey, so it is recomputed for 0x20 or 0x40
                // and skipped when only the view model changed.
                if ((dirtyFlags & 0x60L) != 0) {
                    // read TextUtils.stopsText(context, journey)
                    stopsText = com.ralrimex.android.flyone.utils.TextUtils.stopsText(getRoot().getContext(), journey);
                }
        }

        // Writes use the same masks as the reads, so a view is touched only when one of its inputs
        // changed.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.selectFlightArrivalTime, selectFlightArrivalTimeBookingViewModelTimeDisplayForAllLanguagesArrivalSelectFlightArrivalTimeResourcesGetStringRDateFormatHoursMinutesDestination);
            TextViewBindingAdapter.setText(this.selectFlightDepartureTime, selectFlightDepartureTimeBookingViewModelTimeDisplayForAllLanguagesDepartureSelectFlightDepartureTimeResourcesGetStringRDateFormatHoursMinutesOrigin);
            TextViewBindingAdapter.setText(this.selectFlightDuration, selectFlightDurationSelectFlightDurationResourcesGetStringRBindingInputDisplayedDuration);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With only 0x10 dirty this write is skipped, and the stops text from the last journey
            // stays on screen.
            TextViewBindingAdapter.setText(this.selectFlightDurationNbStops, stopsText);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The same member flag goes to the background and to bindStateVclub for all four
            // FareTabs, so the container and the tabs switch together.
            this.selectFlightFareContainer.setBackground(memberSelectFlightFareContainerGetContextGetDrawableRDrawableTabSelectionBoxBorderedPrimarySelectFlightFareContainerGetContextGetDrawableRDrawableTabSelectionBoxBorderedCornerTrBlue);
            com.ralrimex.android.flyone.utils.BindingAdaptersKt.bindStateVclub(this.tab0, member);
            com.ralrimex.android.flyone.utils.BindingAdaptersKt.bindStateVclub(this.tab1, member);
            com.ralrimex.android.flyone.utils.BindingAdaptersKt.bindStateVclub(this.tab2, member);
            com.ralrimex.android.flyone.utils.BindingAdaptersKt.bindStateVclub(this.tab3, member);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The visibility comes from showClubTab, not from member.
            this.sfMemberTab.setVisibility(memberSfMemberTabVISIBLEVISIBLEGONE);
        }
    }
}
