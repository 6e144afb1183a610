/*
 * Provides the concrete binding for checkin_confirmation by wiring views from the inflated tree
 * into the fields of CheckinConfirmationBinding. A static table maps each view id to a slot in the
 * array that mapBindings fills. The private constructor then reads those slots back by index and
 * passes them to the superclass constructor. The cart and cart view model variables arrive through
 * setVariable or their setters and are stored. A long of dirty flags, guarded by
 * synchronized(this), records whether a binding pass is pending.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.android.flyone.R;

public class CheckinConfirmationBindingImpl extends CheckinConfirmationBinding  {

    /**
     * Null, so no included layouts are registered through a table. The include in slot 1 is bound
     * by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root LinearLayout. The ids below map to slots 1 to 14, which
        // gives the 15 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.layout_confirm, 3);
        sViewsWithIds.put(R.id.destination_image, 4);
        sViewsWithIds.put(R.id.img_confirm_check, 5);
        sViewsWithIds.put(R.id.booking_confirm_success_text, 6);
        sViewsWithIds.put(R.id.booking_confirm_booking_number, 7);
        sViewsWithIds.put(R.id.confirmation_number_of_pax, 8);
        sViewsWithIds.put(R.id.boarding_pass_list, 9);
        sViewsWithIds.put(R.id.booking_changed_container, 10);
        sViewsWithIds.put(R.id.journey_container_outbound, 11);
        sViewsWithIds.put(R.id.segment_container_outbound, 12);
        sViewsWithIds.put(R.id.journey_container_inbound, 13);
        sViewsWithIds.put(R.id.segment_container_inbound, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CheckinConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 15-entry array indexed by the slots
        // in the table. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CheckinConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's parameter order, not in slot order. For example,
        // boardingPassList comes from slot 9 and include from slot 1, so any change to the table
        // needs matching index changes here. The include is bound only when slot 1 holds a view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (bindings[1] != null) ? com.ralrimex.android.flyone.databinding.IncludeDialogTitlebarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Slot 0 is the root itself. Its tag is cleared, and setRootTag ties this binding to root
        // so the binding can be looked up from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sets only bit 2 and replaces the all-ones initial value. The flags stay
                // non-zero, so hasPendingBindings reports true until executeBindings clears them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The flags are read under the same lock that the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 4 and 5 are accepted here. Any other id returns false, telling the
        // caller that the variable does not belong to this binding.
        if (4 == variableId) {
            setCart((com.pritarel.tma.base.models.cart.CartRequest) variable);
        }
        else if (5 == variableId) {
            setCartViewModel((com.ralrimex.android.flyone.ui.booking.cart.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCart(@Nullable com.pritarel.tma.base.models.cart.CartRequest Cart) {
        this.mCart = Cart;
    }
    @Override
    public void setCartViewModel(@Nullable com.ralrimex.android.flyone.ui.booking.cart.CartViewModel CartViewModel) {
        this.mCartViewModel = CartViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are tracked, since the superclass was given a count of 0. A
        // change is therefore never reported as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false afterwards,
            // until invalidateAll sets them again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
