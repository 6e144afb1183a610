/*
 * Fills the segment-detail row's title and aircraft texts from a Segment and a view model. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those flags under the lock, reads the segment fields, asks the view model for
 * names and builds the title through getDisplayedTitle, then writes both texts. mDirtyFlags is
 * shared between the setters and binding and is guarded by synchronized(this). The detail text is
 * only looked up, never written.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pritarel.tma.base.models.shared.Segment;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel;

public class ListItemSegmentDetailBindingImpl extends ListItemSegmentDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the detail text is found by id, into slot 3; slot 0 is the root, and slots 1 and 2,
        // the title and aircraft texts, are found by their tags.
        sViewsWithIds.put(R.id.single_segment_detail_text, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public ListItemSegmentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSegmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Those two views were located by their tags, so the tags are cleared once mapping is
        // done.
        this.segmentDetailTitle.setTag(null);
        this.singleSegmentDetailAircraft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones initial value and lies inside the 0x7 mask, so the
                // first pass computes both texts even if no variable is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 37 and 26 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // ignored and reported by returning false.
        if (37 == variableId) {
            setViewModel((SelectFlightViewModel) variable);
        }
        else if (26 == variableId) {
            setSegment((Segment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SelectFlightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps earlier pending bits, so after setSegment then setViewModel the flags
            // are 0x2 | 0x1 = 0x3 until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the change first, but the views change only when
        // executeBindings runs after the queued rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setSegment(Segment Segment) {
        this.mSegment = Segment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs after the
            // copy sets its bit again for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritarel.tma.base.models.flight.FlightInfo segmentFlightInfo = null;
        com.pritarel.tma.base.models.shared.Segment segment = mSegment;
        java.lang.String viewModelGetAircraftNameFlightInfoAircraftIdentifierString = null;
        java.lang.String segmentOrigin = null;
        java.lang.String segmentGetDisplayedTitleViewModelGetStationNameOriginStringViewModelGetStationNameDestinationStringSegmentDetailTitleGetResourcesGetStringR_stringTimeDayFormatSegmentDetailTitleGetResourcesGetStringR_stringTimeHoursFormatSegmentDetailTitleGetResourcesGetStringR_stringTimeMinutesFormatSegmentDetailTitleGetResourcesGetStringR_stringDateFormatHoursMinutes = null;
        java.lang.String segmentDestination = null;
        com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel viewModel = mViewModel;
        java.lang.String viewModelGetStationNameOriginString = null;
        java.lang.String segmentDetailTitleGetResourcesGetStringR_stringTimeDayFormat = null;
        java.lang.String segmentDetailTitleGetResourcesGetStringR_stringTimeHoursFormat = null;
        java.lang.String segmentDetailTitleGetResourcesGetStringR_stringTimeMinutesFormat = null;
        java.lang.String segmentDetailTitleGetResourcesGetStringR_stringDateFormatHoursMinutes = null;
        java.lang.String viewModelGetAircraftNameString = null;
        java.lang.String viewModelGetStationNameDestinationString = null;

        // Any of the three bits triggers a full recompute: after only setSegment the flags are
        // 0x2, and 0x2 & 0x7 is non-zero, so both station names and the aircraft name are read
        // again too.
        if ((dirtyFlags & 0x7L) != 0) {

            if (segment != null) {
                // read segment.origin
                segmentOrigin = segment.getOrigin();
                // read segment.destination
                segmentDestination = segment.getDestination();
                // read segment.flightInfo
                segmentFlightInfo = segment.getFlightInfo();
            }
            // With a null segment, getStationName still runs and receives null for both codes;
            // with a null view model both names stay null and reach getDisplayedTitle as null.
            if (viewModel != null) {
                // read viewModel.getStationName(segment.origin)
                viewModelGetStationNameOriginString = viewModel.getStationName(segmentOrigin);
                // read viewModel.getStationName(segment.destination)
                viewModelGetStationNameDestinationString = viewModel.getStationName(segmentDestination);
            }

            // A segment without flight info leaves the aircraft identifier null, and that null
            // still goes to getAircraftName when a view model is set.
            if (segmentFlightInfo != null) {
                // read segment.flightInfo.aircraftIdentifier
                viewModelGetAircraftNameFlightInfoAircraftIdentifierString = segmentFlightInfo.getAircraftIdentifier();
            }

            if (segment != null) {
                // The format strings come from the title view's resources and are read only when a
                // title will actually be built.
                segmentDetailTitleGetResourcesGetStringR_stringTimeDayFormat = segmentDetailTitle.getResources().getString(R.string.time_day_format);
                segmentDetailTitleGetResourcesGetStringR_stringTimeHoursFormat = segmentDetailTitle.getResources().getString(R.string.time_hours_format);
                segmentDetailTitleGetResourcesGetStringR_stringTimeMinutesFormat = segmentDetailTitle.getResources().getString(R.string.time_minutes_format);
                segmentDetailTitleGetResourcesGetStringR_stringDateFormatHoursMinutes = segmentDetailTitle.getResources().getString(R.string.date_format_hours_minutes);
                // read segment.getDisplayedTitle(viewModel.getStationName(segment.origin), viewModel.getStationName(segment.destination), segmentDetailTitle.getResources().getString(R.string.time_day_format), segmentDetailTitle.getResources().getString(R.string.time_hours_format), segmentDetailTitle.getResources().getString(R.string.time_minutes_format), segmentDetailTitle.getResources().getString(R.string.date_format_hours_minutes))
                segmentGetDisplayedTitleViewModelGetStationNameOriginStringViewModelGetStationNameDestinationStringSegmentDetailTitleGetResourcesGetStringR_stringTimeDayFormatSegmentDetailTitleGetResourcesGetStringR_stringTimeHoursFormatSegmentDetailTitleGetResourcesGetStringR_stringTimeMinutesFormatSegmentDetailTitleGetResourcesGetStringR_stringDateFormatHoursMinutes = segment.getDisplayedTitle(viewModelGetStationNameOriginString, viewModelGetStationNameDestinationString, segmentDetailTitleGetResourcesGetStringR_stringTimeDayFormat, segmentDetailTitleGetResourcesGetStringR_stringTimeHoursFormat, segmentDetailTitleGetResourcesGetStringR_stringTimeMinutesFormat, segmentDetailTitleGetResourcesGetStringR_stringDateFormatHoursMinutes);
            }
            // Without a view model the aircraft text stays null, whatever the segment holds.
            if (viewModel != null) {
                // read viewModel.getAircraftName(segment.flightInfo.aircraftIdentifier)
                viewModelGetAircraftNameString = viewModel.getAircraftName(viewModelGetAircraftNameFlightInfoAircraftIdentifierString);
            }
        }
        // Both texts are written for any dirty bit, so a null segment or view model sends null to
        // the adapter instead of skipping the write.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.segmentDetailTitle, segmentGetDisplayedTitleViewModelGetStationNameOriginStringViewModelGetStationNameDestinationStringSegmentDetailTitleGetResourcesGetStringR_stringTimeDayFormatSegmentDetailTitleGetResourcesGetStringR_stringTimeHoursFormatSegmentDetailTitleGetResourcesGetStringR_stringTimeMinutesFormatSegmentDetailTitleGetResourcesGetStringR_stringDateFormatHoursMinutes);
            TextViewBindingAdapter.setText(this.singleSegmentDetailAircraft, viewModelGetAircraftNameString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): segment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
