/*
 * Fills the cart segment views from eight variables using a dirty-bit scheme. Each setter stores
 * its value, ORs one bit into mDirtyFlags and requests a rebind; executeBindings later takes and
 * clears those bits under the lock, recomputes only the values whose inputs changed, and writes
 * only the views that depend on them. Values come from two Segment objects, the CartViewModel
 * (station names, time zones and price totals), TMADateUtils (time and duration text) and string
 * resources. The constructor maps the layout's views into an array, passes them to the base class,
 * then calls invalidateAll so the first pass writes every view.
 */
package com.ralrimex.android.flyone.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pritarel.tma.base.models.cart.CartRequest;
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership;
import com.pritarel.tma.base.models.shared.Segment;
import com.pritarel.tma.base.models.utils.TMADateUtils;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel;

import java.util.TimeZone;

public class IncludeCartSegmentBindingImpl extends IncludeCartSegmentBinding  {

    /**
     * Null because this layout has no nested bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids that are never written by this binding get array slots 11 to 21 here;
        // slots 0 to 10 hold the views executeBindings updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 11);
        sViewsWithIds.put(R.id.imageView7, 12);
        sViewsWithIds.put(R.id.passenger_container, 13);
        sViewsWithIds.put(R.id.passengersList, 14);
        sViewsWithIds.put(R.id.segment_price_container, 15);
        sViewsWithIds.put(R.id.divider_one, 16);
        sViewsWithIds.put(R.id.imageView17, 17);
        sViewsWithIds.put(R.id.textViewTaxesAndFees, 18);
        sViewsWithIds.put(R.id.divider_two, 19);
        sViewsWithIds.put(R.id.imageView18, 20);
        sViewsWithIds.put(R.id.textViewTotal, 21);
    }
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 22-slot array, one slot per view index used below, and the private
     * constructor casts each slot to its view type.
     */
    public IncludeCartSegmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private IncludeCartSegmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameter order: slot 16 goes to
        // dividerOne, slot 0 (the root) to layoutPassengers, slot 1 to layoutSegment. The 0 passed
        // here means no observable fields are tracked, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the bound views are cleared after mapping, and setRootTag links the root view
        // back to this binding.
        this.layoutPassengers.setTag(null);
        this.layoutSegment.setTag(null);
        this.operatedByText.setTag(null);
        this.textViewArrivalCity.setTag(null);
        this.textViewArrivalHour.setTag(null);
        this.textViewDepartureCity.setTag(null);
        this.textViewDepartureHour.setTag(null);
        this.textViewDuration.setTag(null);
        this.textViewStopOver.setTag(null);
        this.textViewTaxesAndFeesTotal.setTag(null);
        this.textViewTotalPrice.setTag(null);
        setRootTag(root);
        // Must run last, after every field is assigned, because the rebind it requests reads those
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs only the 0x100 bit; every mask in executeBindings
                // includes 0x100, so the next pass recomputes and writes every view whichever
                // variables were set.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a numeric variable id to its typed setter; each id is the same one that setter
        // passes to notifyPropertyChanged. An id this layout does not declare changes nothing and
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (29 == variableId) {
            setSelectedMembership((FlyoneCLubMembership) variable);
        }
        else if (19 == variableId) {
            setOperatedBy((String) variable);
        }
        else if (26 == variableId) {
            setSegment((Segment) variable);
        }
        else if (20 == variableId) {
            setOutbound((Boolean) variable);
        }
        else if (31 == variableId) {
            setSinglesegment((Boolean) variable);
        }
        else if (27 == variableId) {
            setSegment2((Segment) variable);
        }
        else if (13 == variableId) {
            setIsInfo((Boolean) variable);
        }
        else if (5 == variableId) {
            setCartViewModel((CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedMembership(@Nullable FlyoneCLubMembership SelectedMembership) {
        // Each setter writes its field before taking the lock, then sets its own bit: 0x1 here,
        // 0x2 operatedBy, 0x4 segment, 0x8 outbound, 0x10 singlesegment, 0x20 segment2, 0x40
        // isInfo, 0x80 cartViewModel. Bits accumulate until executeBindings clears them, so
        // several setter calls before the next pass are handled together.
        this.mSelectedMembership = SelectedMembership;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id setVariable uses for this variable.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setOperatedBy(@Nullable String OperatedBy) {
        this.mOperatedBy = OperatedBy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSegment(@Nullable Segment Segment) {
        this.mSegment = Segment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOutbound(@Nullable Boolean Outbound) {
        this.mOutbound = Outbound;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSinglesegment(@Nullable Boolean Singlesegment) {
        this.mSinglesegment = Singlesegment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setSegment2(@Nullable Segment Segment2) {
        this.mSegment2 = Segment2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsInfo(@Nullable Boolean IsInfo) {
        this.mIsInfo = IsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCartViewModel(@Nullable CartViewModel CartViewModel) {
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with this binding, so there is never a field change
        // to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock: a setter running during this pass sets fresh bits
            // and requests another pass instead of having its change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each low bit marks one changed variable, 0x100 forces a full rebind
        FlyoneCLubMembership selectedMembership = mSelectedMembership;
        // Fields are read into locals so each value is read once per pass.
        String operatedBy = mOperatedBy;
        Segment segment = mSegment;
        Boolean outbound = mOutbound;
        Boolean singlesegment = mSinglesegment;
        Segment segment2 = mSegment2;
        Boolean isInfo = mIsInfo;
        CartViewModel cartViewModel = mCartViewModel;
        boolean outboundUnboxed;
        // 0x189 covers selectedMembership (0x1), outbound (0x8), cartViewModel (0x80) and the
        // full-rebind bit; only the price totals use outboundUnboxed. safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x189L) != 0) {
            outboundUnboxed = ViewDataBinding.safeUnbox(outbound);
        } else {
            outboundUnboxed = false;
        }
        // Initialized here because the branch that computes the city names leaves it unassigned
        // when cartViewModel is null.
        String arrivalCityText = null;
        String segmentDeparture;
        Drawable passengersBackground;
        String segmentDestination;
        String segmentOrigin;
        String arrivalHourText;
        int stopOverVisibility;
        String segment2Origin;
        String segment2Departure;
        String segmentArrival;
        String departureHourText;
        String aircraftInfo;
        // 0x1a4 is segment (0x4), segment2 (0x20) or cartViewModel (0x80) plus the full-rebind
        // bit; the segment values read here also feed the stop-over, hour and duration text
        // computed later under this mask or a narrower one.
        if ((dirtyFlags & 0x1a4L) != 0) {
            if (segment != null) {
                segmentDestination = segment.getDestination();
                segmentArrival = segment.getArrival();
            } else {
                segmentArrival = null;
                segmentDestination = null;
            }
            if (segment2 != null) {
                segment2Origin = segment2.getOrigin();
                segment2Departure = segment2.getDeparture();
            } else {
                segment2Origin = null;
                segment2Departure = null;
            }
            // Hour text depends only on segment (0x104), so a cartViewModel change alone does not
            // reformat it.
            if ((dirtyFlags & 0x104L) != 0) {
                arrivalHourText = TMADateUtils.formatTime(segmentArrival,
                        textViewArrivalHour.getResources().getString(R.string.date_format_hours_minutes));
            } else {
                arrivalHourText = null;
            }
            // Origin, departure and aircraft info feed the city and duration text, which depend on
            // segment and cartViewModel (0x184).
            if ((dirtyFlags & 0x184L) != 0) {
                if (segment != null) {
                    segmentOrigin = segment.getOrigin();
                    segmentDeparture = segment.getDeparture();
                    aircraftInfo = segment.getDisplayedAircraftInfo();
                } else {
                    segmentDeparture = null;
                    aircraftInfo = null;
                    segmentOrigin = null;
                }
                if ((dirtyFlags & 0x104L) != 0) {
                    departureHourText = TMADateUtils.formatTime(segmentDeparture,
                            textViewDepartureHour.getResources().getString(R.string.date_format_hours_minutes));
                } else {
                    departureHourText = null;
                }
            } else {
                segmentDeparture = null;
                departureHourText = null;
                aircraftInfo = null;
                segmentOrigin = null;
            }
            if ((dirtyFlags & 0x120L) != 0) {
                // With segment2 set the passengers block gets top_round_gray_background and the
                // stop-over row is VISIBLE (0); with segment2 null it gets cart_passenger_bg and
                // the row is GONE (8).
                boolean hasSegment2 = segment2 != null;
                dirtyFlags |= hasSegment2 ? 0x11000L : 0x8800L;
                if (hasSegment2) {
                    passengersBackground = AppCompatResources.getDrawable(layoutPassengers.getContext(), R.drawable.top_round_gray_background);
                } else {
                    passengersBackground = AppCompatResources.getDrawable(layoutPassengers.getContext(), R.drawable.cart_passenger_bg);
                }
                stopOverVisibility = hasSegment2 ? 0 : 8;
            } else {
                passengersBackground = null;
                stopOverVisibility = 0;
            }
        } else {
            stopOverVisibility = 0;
            segmentDestination = null;
            passengersBackground = null;
            departureHourText = null;
            segment2Origin = null;
            aircraftInfo = null;
            arrivalHourText = null;
            segmentOrigin = null;
            segmentDeparture = null;
            segmentArrival = null;
            segment2Departure = null;
        }
        int segmentVisibility;
        if ((dirtyFlags & 0x110L) != 0) {
            // A null singlesegment unboxes to false, so the segment layout stays VISIBLE (0); only
            // true hides it with GONE (8).
            boolean singlesegmentUnboxed = ViewDataBinding.safeUnbox(singlesegment);
            dirtyFlags |= singlesegmentUnboxed ? 0x400L : 0x200L;
            segmentVisibility = singlesegmentUnboxed ? 8 : 0;
        } else {
            segmentVisibility = 0;
        }
        int operatedByVisibility;
        if ((dirtyFlags & 0x140L) != 0) {
            // Opposite sense to singlesegment: operatedByText is shown only when isInfo is true,
            // so a null isInfo hides it.
            boolean isInfoUnboxed = ViewDataBinding.safeUnbox(isInfo);
            dirtyFlags |= isInfoUnboxed ? 0x4000L : 0x2000L;
            operatedByVisibility = isInfoUnboxed ? 0 : 8;
        } else {
            operatedByVisibility = 0;
        }
        String departureCityText;
        String durationText;
        String totalPriceText;
        String taxesText;
        String stopOverText;
        // 0x1ad is the union of the masks for stop-over (0x1a4), price (0x189) and city and
        // duration (0x184) text, so this block is skipped only when none of those inputs changed.
        if ((dirtyFlags & 0x1adL) != 0) {
            TimeZone destinationTimeZone;
            // destinationTimeZone is set here and reused by the flight duration below; that works
            // because 0x184 is a subset of 0x1a4, so whenever the duration is rebuilt this branch
            // has run too.
            if ((dirtyFlags & 0x1a4L) != 0) {
                String stopOverStation;
                TimeZone stopOverTimeZone;
                if (cartViewModel != null) {
                    destinationTimeZone = cartViewModel.getTimeZone(segmentDestination);
                    stopOverTimeZone = cartViewModel.getTimeZone(segment2Origin);
                    stopOverStation = cartViewModel.getDisplayedStationWithCode(segment2Origin);
                } else {
                    stopOverStation = null;
                    destinationTimeZone = null;
                    stopOverTimeZone = null;
                }
                // The stop-over lasts from the first segment's arrival, read in its destination's
                // time zone, to the second segment's departure, read in the stop-over station's
                // time zone; day, hour and minute formats come from string resources.
                String stopOverDuration = TMADateUtils.getDisplayedDuration(destinationTimeZone, stopOverTimeZone,
                        segmentArrival, segment2Departure,
                        textViewStopOver.getResources().getString(R.string.time_day_format),
                        textViewStopOver.getResources().getString(R.string.time_hours_format),
                        textViewStopOver.getResources().getString(R.string.time_minutes_format));
                // Station name and stop-over duration fill shopping_cart_stop_over_text in that
                // order.
                stopOverText = textViewStopOver.getResources()
                        .getString(R.string.shopping_cart_stop_over_text, stopOverStation, stopOverDuration);
            } else {
                stopOverText = null;
                destinationTimeZone = null;
            }
            if ((dirtyFlags & 0x189L) != 0) {
                String taxesPrice;
                CartRequest cart;
                String journeyPrice;
                if (cartViewModel != null) {
                    // Both totals are asked of the view model with the same outbound flag and
                    // membership, and both share the cart's short currency.
                    taxesPrice = cartViewModel.totalTaxesPrice(outboundUnboxed, selectedMembership);
                    cart = cartViewModel.getCart();
                    journeyPrice = cartViewModel.totalJourneyPrice(outboundUnboxed, selectedMembership);
                } else {
                    journeyPrice = null;
                    taxesPrice = null;
                    cart = null;
                }
                String currency;
                if (cart != null) {
                    currency = cart.shortCurrency();
                } else {
                    currency = null;
                }
                // Both amounts use price_format_help with the amount first and the currency
                // second.
                taxesText = textViewTaxesAndFeesTotal.getResources().getString(R.string.price_format_help, taxesPrice, currency);
                totalPriceText = textViewTotalPrice.getResources().getString(R.string.price_format_help, journeyPrice, currency);
            } else {
                totalPriceText = null;
                taxesText = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                TimeZone originTimeZone;
                if (cartViewModel != null) {
                    arrivalCityText = cartViewModel.getDisplayedStationWithCode(segmentDestination);
                    originTimeZone = cartViewModel.getTimeZone(segmentOrigin);
                    departureCityText = cartViewModel.getDisplayedStationWithCode(segmentOrigin);
                } else {
                    departureCityText = null;
                    originTimeZone = null;
                }
                // Flight duration runs from departure in the origin's time zone to arrival in the
                // destination's time zone, then joins the aircraft info in
                // shopping_cart_duration_text.
                String flightDuration = TMADateUtils.getDisplayedDuration(originTimeZone, destinationTimeZone,
                        segmentDeparture, segmentArrival,
                        textViewDuration.getResources().getString(R.string.time_day_format),
                        textViewDuration.getResources().getString(R.string.time_hours_format),
                        textViewDuration.getResources().getString(R.string.time_minutes_format));
                durationText = textViewDuration.getResources()
                        .getString(R.string.shopping_cart_duration_text, aircraftInfo, flightDuration);
            } else {
                arrivalCityText = null;
                durationText = null;
                departureCityText = null;
            }
        } else {
            arrivalCityText = null;
            durationText = null;
            stopOverText = null;
            departureCityText = null;
            taxesText = null;
            totalPriceText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x120L) != 0) {
            // Write phase: each view is updated only under the same mask its value was computed
            // under, so views whose inputs did not change keep their current content.
            this.layoutPassengers.setBackground(passengersBackground);
            this.textViewStopOver.setVisibility(stopOverVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.layoutSegment.setVisibility(segmentVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.operatedByText, operatedBy);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.operatedByText.setVisibility(operatedByVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.textViewArrivalCity, arrivalCityText);
            TextViewBindingAdapter.setText(this.textViewDepartureCity, departureCityText);
            TextViewBindingAdapter.setText(this.textViewDuration, durationText);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.textViewArrivalHour, arrivalHourText);
            TextViewBindingAdapter.setText(this.textViewDepartureHour, departureHourText);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {
            // Stop-over text is written under 0x1a4 while its visibility follows segment2 alone,
            // so the text is refreshed even while the row is hidden.
            TextViewBindingAdapter.setText(this.textViewStopOver, stopOverText);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTaxesAndFeesTotal, taxesText);
            TextViewBindingAdapter.setText(this.textViewTotalPrice, totalPriceText);
        }
    }
}
