/*
 * Concrete binding for the flight details layout, with no variables and no observed fields, so a
 * binding pass only clears the dirty flag. The constructor has mapBindings collect tagged child
 * views into an array using the slot numbers in sViewsWithIds, then hands them to the abstract
 * parent. It then clears the root's tag and schedules the first pass through invalidateAll.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.android.flyone.R;

public class FragmentFlightDetailsBindingImpl extends FragmentFlightDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 holds the root, so the
        // four child IDs take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.journey_container, 2);
        sViewsWithIds.put(R.id.segment_container, 3);
        sViewsWithIds.put(R.id.flight_details_segment_bottom_border, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFlightDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers the root at slot 0 plus the four mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFlightDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the border comes from
        // slot 4, the title bar from slot 1, and the journey and segment containers from slots 2
        // and 3. A null slot 1 leaves include null.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , bindings[1] != null ? IncludeDialogTitlebarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one dirty state; requestRebind then schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every variableId without storing the value, since this class keeps
            // no variable fields.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to 0x1 until the
     * first executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
