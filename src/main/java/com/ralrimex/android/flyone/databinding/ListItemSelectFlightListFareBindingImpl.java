/*
 * Implements the fare-row binding. It fills in a product's currency and total price, swaps the
 * price box border between the selected and unselected drawables, keeps the checkbox in step with
 * the selected flag, and paints view3 with the color tint. The setters record bits in mDirtyFlags
 * (0x1 tint, 0x2 product, 0x4 selected) and request a rebind. executeBindings snapshots and clears
 * these bits and runs only the blocks whose mask matches; bit 0x8 stands for a full rebind and is
 * part of every mask.
 */
package com.ralrimex.android.flyone.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pritarel.tma.base.models.shared.PaxPrice;
import com.ralrimex.android.flyone.R;

public class ListItemSelectFlightListFareBindingImpl extends ListItemSelectFlightListFareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have only an id fill slots 6 to 11; slots 0 to 5 hold the views with binding
     * expressions, found through their tags, giving 12 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_name, 6);
        sViewsWithIds.put(R.id.fare_seats, 7);
        sViewsWithIds.put(R.id.layout_price, 8);
        sViewsWithIds.put(R.id.product_info_chevron, 9);
        sViewsWithIds.put(R.id.select_flight_product_container, 10);
        sViewsWithIds.put(R.id.fare_info_gridview, 11);
    }

    public ListItemSelectFlightListFareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemSelectFlightListFareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, exposed as layoutProductFare; the 0 means that no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[10]
            , (android.view.View) bindings[2]
            );
        // Clears the tags used to locate the bound views in slots 0 to 5.
        this.box.setTag(null);
        this.checkbox.setTag(null);
        this.fareCurrency.setTag(null);
        this.farePrice.setTag(null);
        this.layoutProductFare.setTag(null);
        this.view3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x8 is set, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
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
        // The ids match those passed to notifyPropertyChanged in the setters, and an unknown id
        // returns false. The int and boolean ids unbox their argument, so it must not be null.
        boolean variableSet = true;
        if (8 == variableId) {
            setColorTint((int) variable);
        }
        else if (22 == variableId) {
            setProduct((com.pritarel.tma.base.models.shared.Product) variable);
        }
        else if (28 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its field, sets its bit under the lock, notifies observers of the
     * property id and requests a rebind; the tint owns bit 0x1, which mask 0x9 reads.
     */
    public void setColorTint(int ColorTint) {
        this.mColorTint = ColorTint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * The product owns bit 0x2, which mask 0xa reads for the currency and price texts.
     */
    public void setProduct(@Nullable com.pritarel.tma.base.models.shared.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * selected owns bit 0x4, which mask 0xc reads. For example, toggling the selection redraws the
     * border and the checkbox but leaves the price text alone, because 0x4 & 0xa is 0.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setter that runs after this point
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorTint = 0;
        com.pritarel.tma.base.models.shared.Product product = null;
        PaxPrice productGetDisplayPrice = null;
        java.lang.String productGetDisplayPriceGetCurrency = null;
        java.math.BigDecimal productGetDisplayPriceGetTotalPrice = null;
        android.graphics.drawable.Drawable boxBackground = null;
        java.lang.String stringProductGetDisplayPriceGetTotalPrice = null;
        boolean selected = false;

        // The tint and product are read on every pass but applied only under their own masks.
        colorTint = mColorTint;
        product = mProduct;
        if ((dirtyFlags & 0xaL) != 0) {
                // read product.getDisplayPrice()
                if (product != null) {
                    productGetDisplayPrice = product.getDisplayPrice();
                }
                // read product.getDisplayPrice().getCurrency() and getTotalPrice()
                if (productGetDisplayPrice != null) {
                    productGetDisplayPriceGetCurrency = productGetDisplayPrice.getCurrency();
                    productGetDisplayPriceGetTotalPrice = productGetDisplayPrice.getTotalPrice();
                }
                // read "" + product.getDisplayPrice().getTotalPrice()
                stringProductGetDisplayPriceGetTotalPrice = ("" + productGetDisplayPriceGetTotalPrice);
        }
        selected = mSelected;
        if ((dirtyFlags & 0xcL) != 0) {
            // Records the chosen branch in the local copy of the flags, following the mapping at
            // the end of the class.
            if(selected) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                // read selected ? @drawable/layout_border_price_selected : @drawable/layout_border_price_unselected
                boxBackground = AppCompatResources.getDrawable(this.box.getContext(), ((selected) ? (R.drawable.layout_border_price_selected) : (R.drawable.layout_border_price_unselected)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.box.setBackground(boxBackground);
                // read CheckBox.setChecked(boolean)
                if (this.checkbox.isChecked() != selected) {
                    // setChecked is called only when the box differs from selected.
                    this.checkbox.setChecked(selected);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(fareCurrency, productGetDisplayPriceGetCurrency);
                TextViewBindingAdapter.setText(farePrice, stringProductGetDisplayPriceGetTotalPrice);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // A new ColorDrawable is created each time the tint applies; the default tint of 0
                // is fully transparent.
                this.view3.setBackground(new ColorDrawable(colorTint));
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorTint
        flag 1 (0x2L): product
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): selected ? @drawable/layout_border_price_selected : @drawable/layout_border_price_unselected
        flag 5 (0x20L): selected ? @drawable/layout_border_price_selected : @drawable/layout_border_price_unselected
    flag mapping end*/
}
