/*
 * Copies a SeatDisplayItem's title and price into two text views whenever the item is replaced or
 * the whole binding is invalidated. Setters and invalidateAll only mark dirty bits under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits in one
 * locked step and then applies the texts. The seat image is resolved for the base type, but no
 * binding step here writes to it.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.model.SeatDisplayItem;

public class SeatCompareViewItemBindingImpl extends SeatCompareViewItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps IDs of views that carry no binding expression to their slot in the bindings array;
     * seat_image goes to slot 3, the slot the constructor reads for the image.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 marks a new seatDisplay and bit value 2 marks invalidateAll; starting at -1
     * marks every bit dirty.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.seat_image, 3);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        String price;
        // Snapshots and clears the flags as one step, so a setter that runs during this pass marks
        // fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SeatDisplayItem seatDisplayItem = this.mSeatDisplay;
        // Mask 3 tests both bits: after invalidateAll the flags are 2, and 2 & 3 = 2, so the texts
        // are rewritten even if seatDisplay never changed.
        long seatDisplayDirty = dirtyFlags & 3;
        // A null item still counts as a change: both texts are set to null, which clears whatever
        // an earlier item showed.
        if (seatDisplayDirty == 0 || seatDisplayItem == null) {
            title = null;
            price = null;
        } else {
            price = seatDisplayItem.getPrice();
            title = seatDisplayItem.getTitle();
        }
        if (seatDisplayDirty != 0) {
            TextViewBindingAdapter.setText(this.seatPrice, price);
            TextViewBindingAdapter.setText(this.seatTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; a pending bit 1 can be overwritten here without effect,
            // because executeBindings handles bits 1 and 2 the same way.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base constructor gets a local field count of
        // 0, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 25, the same id announced in setSeatDisplay; any other id is
        // rejected with false.
        if (25 != variableId) {
            return false;
        }
        setSeatDisplay((SeatDisplayItem) variable);
        return true;
    }

    public SeatCompareViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Reserves 4 slots, for the root, the two text views and the image, matching the indices
        // the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SeatCompareViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the tags on the root and the two bound text views after mapping; setRootTag then
        // records this binding on the root.
        constraintLayout.setTag(null);
        this.seatPrice.setTag(null);
        this.seatTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSeatDisplay(SeatDisplayItem seatDisplayItem) {
        this.mSeatDisplay = seatDisplayItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
}
