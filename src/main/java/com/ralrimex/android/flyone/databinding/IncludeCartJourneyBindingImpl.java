/*
 * Fills the cart's journey card from the bound variables. Each setter only stores its value, sets
 * the single dirty bit and asks for a rebind. executeBindings later clears that bit under the lock
 * and recomputes every text, visibility, strikethrough and colour from scratch. Texts come from
 * the Journey, with station names, time zones and the duration resolved through the CartViewModel,
 * and the formats read from string resources. No field inside the bound objects is observed, so a
 * change within Journey or CartViewModel shows only after a setter or invalidateAll is called
 * again.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pritarel.tma.base.models.shared.Journey;
import com.pritarel.tma.base.models.utils.TMADateUtils;
import com.ralrimex.android.flyone.BR;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel;
import com.ralrimex.android.flyone.utils.TextUtils;

import java.util.TimeZone;

/**
 * Journey card of the cart: departure and arrival hours, date, cities, the whole journey's
 * duration, the first and last flight numbers and the operated-by line, which isInfo shows. A
 * cancelled flight strikes its hours through, and dark turns the texts white.
 */
public class IncludeCartJourneyBindingImpl extends IncludeCartJourneyBinding {

    /**
     * No <include> layouts are nested in this one, so mapBindings has no included bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array that mapBindings fills.
     * Slot 0 is kept for the root, so the 17 ids take slots 1 to 17, in the order the superclass
     * constructor reads them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ac_first, 1);
        sViewsWithIds.put(R.id.ac_second, 2);
        sViewsWithIds.put(R.id.aircraft, 3);
        sViewsWithIds.put(R.id.constraintLayout7, 4);
        sViewsWithIds.put(R.id.half, 5);
        sViewsWithIds.put(R.id.imageView6, 6);
        sViewsWithIds.put(R.id.imageView7, 7);
        sViewsWithIds.put(R.id.imageView8, 8);
        sViewsWithIds.put(R.id.info_constraint, 9);
        sViewsWithIds.put(R.id.layout_outbound, 10);
        sViewsWithIds.put(R.id.operated_by_text, 11);
        sViewsWithIds.put(R.id.textViewArrivalCity, 12);
        sViewsWithIds.put(R.id.textViewArrivalHour, 13);
        sViewsWithIds.put(R.id.textViewDepartureCity, 14);
        sViewsWithIds.put(R.id.textViewDepartureDate, 15);
        sViewsWithIds.put(R.id.textViewDepartureHour, 16);
        sViewsWithIds.put(R.id.textViewDuration, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One bit (0x1) stands for every variable. Starting at -1 marks the binding dirty before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public IncludeCartJourneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private IncludeCartJourneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that data binding puts on the root at build time. setRootTag then stores
        // this binding on the root view so it can be found from the view again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With all variables still null, that pass blanks the texts and
        // hides the second flight and operated-by labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters may run on any thread while executeBindings reads and clears the flags, so every
        // access to mDirtyFlags takes this lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the work to a later executeBindings, so several setter calls in a row cost a
        // single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Generic entry used by the layout that includes this one. An unknown id returns false, and a
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.cartViewModel == variableId) {
            setCartViewModel((CartViewModel) variable);
        } else if (BR.dark == variableId) {
            setDark((Boolean) variable);
        } else if (BR.flightCancelled == variableId) {
            setFlightCancelled((Boolean) variable);
        } else if (BR.isInfo == variableId) {
            setIsInfo((Boolean) variable);
        } else if (BR.journey == variableId) {
            setJourney((Journey) variable);
        } else if (BR.operatedBy == variableId) {
            setOperatedBy((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Like the other setters, this only stores the value and marks the binding dirty. The views
     * change on the next executeBindings.
     */
    @Override
    public void setCartViewModel(@Nullable CartViewModel cartViewModel) {
        this.mCartViewModel = cartViewModel;
        changed(BR.cartViewModel);
    }

    @Override
    public void setDark(@Nullable Boolean dark) {
        this.mDark = dark;
        changed(BR.dark);
    }

    @Override
    public void setFlightCancelled(@Nullable Boolean flightCancelled) {
        this.mFlightCancelled = flightCancelled;
        changed(BR.flightCancelled);
    }

    @Override
    public void setIsInfo(@Nullable Boolean isInfo) {
        this.mIsInfo = isInfo;
        changed(BR.isInfo);
    }

    @Override
    public void setJourney(@Nullable Journey journey) {
        this.mJourney = journey;
        changed(BR.journey);
    }

    @Override
    public void setOperatedBy(@Nullable String operatedBy) {
        this.mOperatedBy = operatedBy;
        changed(BR.operatedBy);
    }

    /**
     * Sets the shared dirty bit, tells observers of this binding that the variable changed, and
     * asks for a rebind. Nothing checks that the value differs, so setting the same value again
     * still causes a full pass.
     */
    private void changed(int variableId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Returns early when nothing is dirty. The flags are cleared before the variables are
            // read, so a setter that runs during this pass sets the bit again and gets a pass of
            // its own.
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        Journey journey = mJourney;
        CartViewModel cartViewModel = mCartViewModel;
        String hourFormat = textViewDepartureHour.getResources().getString(R.string.date_format_hours_minutes);
        String departureHour = null;
        String arrivalHour = null;
        String departureDate = null;
        String departureCity = null;
        String arrivalCity = null;
        String duration = null;
        String firstFlight = null;
        String lastFlight = null;
        // Starts true so that, without a journey, the second flight label stays hidden.
        boolean direct = true;
        // With no journey, every text stays null and the views are emptied below.
        if (journey != null) {
            departureHour = TMADateUtils.formatTime(journey.getDeparture(), hourFormat);
            arrivalHour = TMADateUtils.formatTime(journey.getArrival(), hourFormat);
            departureDate = TMADateUtils.formatTime(journey.getDeparture(),
                    textViewDepartureDate.getResources().getString(R.string.cart_date_format_day));
            direct = journey.isDirect();
            // The flight labels are read only when there is at least one segment; otherwise both
            // stay null.
            if (!journey.getSegments().isEmpty()) {
                firstFlight = journey.getDisplayedAircraftInfoShort(true);
                lastFlight = journey.getDisplayedAircraftInfoShort(false);
            }
            // Cities and duration need the view model. Without it they stay blank even when the
            // journey is set.
            if (cartViewModel != null) {
                departureCity = cartViewModel.getDisplayedStationWithCode(journey.getOrigin());
                arrivalCity = cartViewModel.getDisplayedStationWithCode(journey.getDestination());
                TimeZone originTimeZone = cartViewModel.getTimeZone(journey.getOrigin());
                TimeZone destinationTimeZone = cartViewModel.getTimeZone(journey.getDestination());
                // The duration takes both stations' time zones together with departure and
                // arrival, and is written with the day, hour and minute formats.
                duration = TMADateUtils.getDisplayedDuration(originTimeZone, destinationTimeZone,
                        journey.getDeparture(), journey.getArrival(),
                        textViewDuration.getResources().getString(R.string.time_day_format),
                        textViewDuration.getResources().getString(R.string.time_hours_format),
                        textViewDuration.getResources().getString(R.string.time_minutes_format));
            }
        }
        TextViewBindingAdapter.setText(this.textViewDepartureHour, departureHour);
        TextViewBindingAdapter.setText(this.textViewArrivalHour, arrivalHour);
        TextViewBindingAdapter.setText(this.textViewDepartureDate, departureDate);
        TextViewBindingAdapter.setText(this.textViewDepartureCity, departureCity);
        TextViewBindingAdapter.setText(this.textViewArrivalCity, arrivalCity);
        TextViewBindingAdapter.setText(this.textViewDuration, duration);
        TextViewBindingAdapter.setText(this.acFirst, firstFlight);
        TextViewBindingAdapter.setText(this.acSecond, lastFlight);
        this.acSecond.setVisibility(direct ? View.GONE : View.VISIBLE);
        TextViewBindingAdapter.setText(this.operatedByText, mOperatedBy);
        // safeUnbox turns a null Boolean into false, so an unset isInfo hides the operated-by
        // line. The same holds for flightCancelled and dark below.
        this.operatedByText.setVisibility(safeUnbox(mIsInfo) ? View.VISIBLE : View.GONE);
        boolean cancelled = safeUnbox(mFlightCancelled);
        TextUtils.strikethrough(this.textViewDepartureHour, cancelled);
        TextUtils.strikethrough(this.textViewArrivalHour, cancelled);
        // Only the two hours, the two cities and the date follow dark. Duration, the flight labels
        // and operated-by keep their layout colour.
        int textColor = getColorFromResource(this.textViewDepartureHour,
                safeUnbox(mDark) ? R.color.white : R.color.textColorPrimary);
        for (android.widget.TextView text : new android.widget.TextView[] {textViewDepartureHour,
                textViewArrivalHour, textViewDepartureCity, textViewArrivalCity, textViewDepartureDate}) {
            text.setTextColor(textColor);
        }
    }
}
