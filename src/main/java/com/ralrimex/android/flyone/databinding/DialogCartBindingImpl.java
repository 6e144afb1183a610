/*
 * Binds the cart dialog layout to two variables, a total price string and a cart request, and
 * keeps one text view showing them combined through the price_format_help string resource. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object's lock and rebuilds the text if any of the three
 * bits is set. All other views are only looked up in the constructor and handed to the parent
 * class.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.android.flyone.R;

public class DialogCartBindingImpl extends DialogCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, so slots 2 to 15 are found
        // by id. Slot 0 (the root) and slot 1 (the total price text) are not listed here and are
        // located through their layout tags instead.
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.cartspace, 3);
        sViewsWithIds.put(R.id.scrollview_linear, 4);
        sViewsWithIds.put(R.id.layout_confirm, 5);
        sViewsWithIds.put(R.id.destination_image, 6);
        sViewsWithIds.put(R.id.img_confirm_check, 7);
        sViewsWithIds.put(R.id.booking_confirm_success_text, 8);
        sViewsWithIds.put(R.id.booking_confirm_booking_number, 9);
        sViewsWithIds.put(R.id.journey_container_outbound, 10);
        sViewsWithIds.put(R.id.segment_container_outbound, 11);
        sViewsWithIds.put(R.id.journey_container_inbound, 12);
        sViewsWithIds.put(R.id.segment_container_inbound, 13);
        sViewsWithIds.put(R.id.layout_taxes, 14);
        sViewsWithIds.put(R.id.textViewTotalAmount, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in index order. The title bar
        // include is bound only if slot 2 was found; otherwise null is passed. A local field count
        // of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (bindings[2] != null) ? com.ralrimex.android.flyone.databinding.IncludeDialogTitlebarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that located slots 0 and 1 are cleared once those views are held in fields.
        this.mboundView0.setTag(null);
        this.textViewTotalPriceAmount.setTag(null);
        // Marks the root so that the view can be mapped back to this binding instance.
        setRootTag(root);
        // Sets the invalidate bit, so the first executeBindings fills the price text even though
        // no setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing is enough here, because bit 0x4 alone passes the
                // 0x7 test in executeBindings and forces a full recompute.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the two setters pass to notifyPropertyChanged. A value of the wrong
        // type makes the cast throw ClassCastException. Any other id returns false and changes
        // nothing.
        if (36 == variableId) {
            setTotalPrice((String) variable);
        }
        else if (4 == variableId) {
            setCart((com.pritarel.tma.base.models.cart.CartRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalPrice(@Nullable String TotalPrice) {
        this.mTotalPrice = TotalPrice;
        synchronized(this) {
            // Bit 0x1 records the price change; it is set under the same lock that executeBindings
            // uses to take and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setCart(@Nullable com.pritarel.tma.base.models.cart.CartRequest Cart) {
        this.mCart = Cart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind; only the setters and
        // invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A setter that runs during
            // the pass therefore sets fresh bits for the next rebind instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalPrice = mTotalPrice;
        com.pritarel.tma.base.models.cart.CartRequest cart = mCart;
        java.lang.String textViewTotalPriceAmountAndroidTextCart = null;
        java.lang.String cartShortCurrency = null;
        java.lang.String javaLangStringFormatCartShortCurrency = null;

        // Any of bits 0x1, 0x2 and 0x4 rebuilds the text. For example, after setTotalPrice alone
        // the flags are 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null cart the currency stays null and is still passed to the format
                // resource along with the price, which may itself be null.
                if (cart != null) {
                    // read cart.shortCurrency()
                    cartShortCurrency = cart.shortCurrency();
                }
                // read @string/price_format_help
                javaLangStringFormatCartShortCurrency = textViewTotalPriceAmount.getResources().getString(R.string.price_format_help, totalPrice, cartShortCurrency);


                // read (@string/price_format_help, totalPrice, cart.shortCurrency())
                textViewTotalPriceAmountAndroidTextCart = javaLangStringFormatCartShortCurrency;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTotalPriceAmount, textViewTotalPriceAmountAndroidTextCart);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalPrice
        flag 1 (0x2L): cart
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
