/*
 * Binds four values to the views of a screen that shows an outbound and an inbound journey: a
 * direction flag, two journeys and a cart view model. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits,
 * recomputes only the texts, colors, backgrounds and visibilities that depend on the changed
 * values, and writes them to the views. The constructor maps the inflated hierarchy into 23 slots,
 * keeps the views it needs and calls invalidateAll, so the first pass refreshes everything.
 * Station names, fare classes and carriers come from the cart view model, and flight times are
 * formatted from each journey's departure and arrival strings.
 */
package com.ralrimex.android.flyone.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pritarel.tma.base.models.utils.TMADateUtils;
import com.ralrimex.android.flyone.R;

public class FragmentRefundCancelFlightBindingImpl extends FragmentRefundCancelFlightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved through an includes table; the app bar in slot 14 is
        // bound by hand in the constructor instead.
        sIncludes = null;
        // Maps each view that has an id but no bound expression to its slot in the bindings array
        // (slots 14 to 22); slots 0 to 13 hold the views the constructor reads directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrimex.android.flyone.R.id.layout_appbar, 14);
        sViewsWithIds.put(com.ralrimex.android.flyone.R.id.outbound_inbound, 15);
        sViewsWithIds.put(com.ralrimex.android.flyone.R.id.outbound_fare_info, 16);
        sViewsWithIds.put(com.ralrimex.android.flyone.R.id.inbound_fare_info, 17);
        sViewsWithIds.put(com.ralrimex.android.flyone.R.id.refund_amount, 18);
        sViewsWithIds.put(com.ralrimex.android.flyone.R.id.refund_unavailable_info, 19);
        sViewsWithIds.put(com.ralrimex.android.flyone.R.id.refund_card, 20);
        sViewsWithIds.put(com.ralrimex.android.flyone.R.id.refund_preference_drop_down, 21);
        sViewsWithIds.put(com.ralrimex.android.flyone.R.id.payment_drop_down, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRefundCancelFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 23 entries, using sViewsWithIds to
        // place the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRefundCancelFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot position. Slot 14 is wrapped in its own binding only when that
        // slot is non-null, and null is passed otherwise.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , bindings[14] != null ? MmbCancelFlightBrineNexBinding.bind((android.view.View) bindings[14]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.inboundBanner.setTag(null);
        this.inboundFareClass.setTag(null);
        this.inboundFlightCarrier.setTag(null);
        this.inboundFlightItinerary.setTag(null);
        this.inboundFlightTime.setTag(null);
        this.inboundInfo.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.outboundBanner.setTag(null);
        this.outboundFareClass.setTag(null);
        this.outboundFlightCarrier.setTag(null);
        this.outboundFlightItinerary.setTag(null);
        this.outboundFlightTime.setTag(null);
        this.outboundInfo.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x11, 0x12, 0x16, 0x18,
                // 0x1c), so this single bit makes the next pass recompute every view group. It
                // also replaces the field's initial all-ones value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one a setter added after the last pass, means a pass is still
        // owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter; ids 20, 21, 5 and 12 match the ids each setter
        // passes to notifyPropertyChanged. Any other id changes nothing and returns false. For id
        // 20 the value is unboxed, so it must be a non-null Boolean.
        boolean variableSet = true;
        if (20 == variableId) {
            setOutbound((boolean) variable);
        }
        else if (21 == variableId) {
            setOutboundJourney((com.pritarel.tma.base.models.shared.Journey) variable);
        }
        else if (5 == variableId) {
            setCartViewModel((com.ralrimex.android.flyone.ui.booking.cart.CartViewModel) variable);
        }
        else if (12 == variableId) {
            setInboundJourney((com.pritarel.tma.base.models.shared.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value and sets its own bit under the lock (0x1 here, then 0x2, 0x4
     * and 0x8 for the next three). It then notifies observers with the setVariable id and
     * schedules a rebind, but the views change only when executeBindings runs.
     */
    @Override
    public void setOutbound(boolean Outbound) {
        this.mOutbound = Outbound;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setOutboundJourney(@Nullable com.pritarel.tma.base.models.shared.Journey OutboundJourney) {
        this.mOutboundJourney = OutboundJourney;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setCartViewModel(@Nullable com.ralrimex.android.flyone.ui.booking.cart.CartViewModel CartViewModel) {
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setInboundJourney(@Nullable com.pritarel.tma.base.models.shared.Journey InboundJourney) {
        this.mInboundJourney = InboundJourney;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter running during this pass
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read once into locals, so the whole pass works on one consistent
        // set.
        boolean outbound = mOutbound;
        com.pritarel.tma.base.models.shared.Journey outboundJourney = mOutboundJourney;
        com.ralrimex.android.flyone.ui.booking.cart.CartViewModel cartViewModel = mCartViewModel;
        com.pritarel.tma.base.models.shared.Journey inboundJourney = mInboundJourney;
        int inboundBannerTextColor = 0;
        Drawable inboundBannerBackground = null;
        Drawable outboundBannerBackground = null;
        int inboundInfoVisibility = 0;
        int outboundBannerTextColor = 0;
        int outboundInfoVisibility = 0;
        String outboundOrigin = null;
        String outboundDestination = null;
        String outboundFlightTimeText = null;
        String outboundFareClassText = null;
        String outboundCarriersText = null;
        String outboundItineraryText = null;
        String inboundFareClassText = null;
        String inboundCarriersText = null;
        String inboundItineraryText = null;
        String inboundFlightTimeText = null;

        // Runs when the direction flag changed (0x1) or everything was invalidated (0x10).
        // Example: with outbound true, the outbound banner gets the selected drawable and white
        // text, and outboundInfo is VISIBLE while inboundInfo is GONE; false mirrors this.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (outbound) {
                    dirtyFlags |= 0x15540L;
                }
                else {
                    dirtyFlags |= 0xaaa0L;
                }
            }

            // the banner of the selected direction is highlighted and only its info is shown
            inboundBannerTextColor = getColorFromResource(inboundBanner, outbound ? R.color.textColorPrimary : R.color.white);
            inboundBannerBackground = outbound ? null : AppCompatResources.getDrawable(inboundBanner.getContext(), R.drawable.bg_passenger_gender_selected);
            outboundBannerBackground = outbound ? AppCompatResources.getDrawable(outboundBanner.getContext(), R.drawable.bg_passenger_gender_selected) : null;
            inboundInfoVisibility = outbound ? android.view.View.GONE : android.view.View.VISIBLE;
            outboundBannerTextColor = getColorFromResource(outboundBanner, outbound ? R.color.white : R.color.textColorPrimary);
            outboundInfoVisibility = outbound ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x16 covers the outbound journey, the cart view model and full invalidation; origin and
        // destination stay null when there is no outbound journey.
        if ((dirtyFlags & 0x16L) != 0) {
            if (outboundJourney != null) {
                outboundOrigin = outboundJourney.getOrigin();
                outboundDestination = outboundJourney.getDestination();
            }

            // Times depend only on the outbound journey (0x2) or full invalidation, so a cart view
            // model change alone skips this formatting. Departure uses a date-plus-time pattern,
            // arrival a time-only pattern, and both are filled into the from_to_helper template.
            if ((dirtyFlags & 0x12L) != 0) {
                String outboundDeparture = null;
                String outboundArrival = null;
                if (outboundJourney != null) {
                    outboundDeparture = outboundJourney.getDeparture();
                    outboundArrival = outboundJourney.getArrival();
                }
                String formattedDeparture = TMADateUtils.formatTime(outboundDeparture, outboundFlightTime.getResources().getString(R.string.date_format_date_hours_minutes));
                String formattedArrival = TMADateUtils.formatTime(outboundArrival, outboundFlightTime.getResources().getString(R.string.date_format_hours_minutes));
                outboundFlightTimeText = String.format(outboundFlightTime.getResources().getString(R.string.from_to_helper), formattedDeparture, formattedArrival);
            }
        }
        // Because 0x16 lies inside 0x1e, this block runs exactly when origin and destination were
        // refreshed above. Station names, fare class and carriers need the cart view model;
        // without one they stay null, and the null names go into the itinerary template.
        if ((dirtyFlags & 0x1eL) != 0 && (dirtyFlags & 0x16L) != 0) {
            String outboundOriginName = null;
            String outboundDestinationName = null;
            if (cartViewModel != null) {
                outboundOriginName = cartViewModel.getDisplayedStation(outboundOrigin);
                outboundDestinationName = cartViewModel.getDisplayedStation(outboundDestination);
                outboundFareClassText = cartViewModel.journeyFareClass(outboundJourney);
                outboundCarriersText = cartViewModel.journeyCarriers(outboundJourney);
            }
            outboundItineraryText = String.format(outboundFlightItinerary.getResources().getString(R.string.from_to_helper), outboundOriginName, outboundDestinationName);
        }
        // 0x1c covers the cart view model, the inbound journey and full invalidation. Unlike the
        // outbound side, inbound origin and destination are read inside this block.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (cartViewModel != null) {
                inboundFareClassText = cartViewModel.journeyFareClass(inboundJourney);
                inboundCarriersText = cartViewModel.journeyCarriers(inboundJourney);
            }
            String inboundOrigin = null;
            String inboundDestination = null;
            if (inboundJourney != null) {
                inboundOrigin = inboundJourney.getOrigin();
                inboundDestination = inboundJourney.getDestination();
            }
            String inboundOriginName = null;
            String inboundDestinationName = null;
            if (cartViewModel != null) {
                inboundOriginName = cartViewModel.getDisplayedStation(inboundOrigin);
                inboundDestinationName = cartViewModel.getDisplayedStation(inboundDestination);
            }
            inboundItineraryText = String.format(inboundFlightItinerary.getResources().getString(R.string.from_to_helper), inboundOriginName, inboundDestinationName);

            // 0x18 lies inside 0x1c, so inbound times are formatted only when the inbound journey
            // changed or everything was invalidated, never for a cart view model change alone.
            if ((dirtyFlags & 0x18L) != 0) {
                String inboundDeparture = null;
                String inboundArrival = null;
                if (inboundJourney != null) {
                    inboundDeparture = inboundJourney.getDeparture();
                    inboundArrival = inboundJourney.getArrival();
                }
                String formattedDeparture = TMADateUtils.formatTime(inboundDeparture, inboundFlightTime.getResources().getString(R.string.date_format_date_hours_minutes));
                String formattedArrival = TMADateUtils.formatTime(inboundArrival, inboundFlightTime.getResources().getString(R.string.date_format_hours_minutes));
                inboundFlightTimeText = String.format(inboundFlightTime.getResources().getString(R.string.from_to_helper), formattedDeparture, formattedArrival);
            }
        }

        // Views are written only after every value is computed, and each group is guarded by the
        // same mask that produced its values, so a group whose inputs did not change keeps its
        // current content.
        if ((dirtyFlags & 0x11L) != 0) {
            this.inboundBanner.setBackground(inboundBannerBackground);
            this.inboundBanner.setTextColor(inboundBannerTextColor);
            this.inboundInfo.setVisibility(inboundInfoVisibility);
            this.outboundBanner.setBackground(outboundBannerBackground);
            this.outboundBanner.setTextColor(outboundBannerTextColor);
            this.outboundInfo.setVisibility(outboundInfoVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.inboundFareClass, inboundFareClassText);
            TextViewBindingAdapter.setText(this.inboundFlightCarrier, inboundCarriersText);
            TextViewBindingAdapter.setText(this.inboundFlightItinerary, inboundItineraryText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.inboundFlightTime, inboundFlightTimeText);
        }
        // A direction-only change (0x1) reaches none of these text writes, only the banner and
        // visibility writes above.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.outboundFareClass, outboundFareClassText);
            TextViewBindingAdapter.setText(this.outboundFlightCarrier, outboundCarriersText);
            TextViewBindingAdapter.setText(this.outboundFlightItinerary, outboundItineraryText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.outboundFlightTime, outboundFlightTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
