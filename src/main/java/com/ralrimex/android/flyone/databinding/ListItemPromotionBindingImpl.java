/*
 * Concrete binding for the promotion row, with no values bound to its views. The constructor maps
 * the view tree into an array, passes the three views found by id to the parent type, clears the
 * root's tag and marks the binding dirty. executeBindings then only resets the dirty flags, and
 * hasPendingBindings reports whether that reset has happened yet.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.android.flyone.R;

public class ListItemPromotionBindingImpl extends ListItemPromotionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the array is
        // sized 4 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_promotion_image, 1);
        sViewsWithIds.put(R.id.list_item_promotion_head, 2);
        sViewsWithIds.put(R.id.list_item_promotion_desc, 3);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemPromotionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table above: 3 is the description, 2 the head and 1 the image, and the
        // argument order must match the parent constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single invalidate bit makes hasPendingBindings true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
