/*
 * Fills the dialog_cart_old layout from a cart request and a cart view model. Six text views get
 * prices formatted with the cart currency, two get ticket descriptions from the view model, and
 * three inbound views are hidden when the inbound journey is empty. Each setter records a dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under the object's lock and
 * uses masks to decide what to recompute: bit 0x1 (cart) or 0x4 (invalidateAll) refreshes prices
 * and inbound visibility, while any of 0x1, 0x2 (view model) or 0x4 refreshes the ticket texts.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.android.flyone.R;

public class DialogCartOldBindingImpl extends DialogCartOldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 33 are located by view id. Slots 0 to 9 do not appear here and are located
        // through layout tags, and exactly those views have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.include, 10);
        sViewsWithIds.put(R.id.cartspace, 11);
        sViewsWithIds.put(R.id.layout_confirm, 12);
        sViewsWithIds.put(R.id.img_confirm_check, 13);
        sViewsWithIds.put(R.id.booking_confirm_success_text, 14);
        sViewsWithIds.put(R.id.booking_confirm_booking_number, 15);
        sViewsWithIds.put(R.id.layout_total, 16);
        sViewsWithIds.put(R.id.imageView14, 17);
        sViewsWithIds.put(R.id.imageView16, 18);
        sViewsWithIds.put(R.id.textViewFareAddon, 19);
        sViewsWithIds.put(R.id.imageView17, 20);
        sViewsWithIds.put(R.id.textViewTaxesAndFees, 21);
        sViewsWithIds.put(R.id.view16, 22);
        sViewsWithIds.put(R.id.imageView18, 23);
        sViewsWithIds.put(R.id.textViewTotal, 24);
        sViewsWithIds.put(R.id.journey_container_outbound, 25);
        sViewsWithIds.put(R.id.segment_container_outbound, 26);
        sViewsWithIds.put(R.id.journey_container_inbound, 27);
        sViewsWithIds.put(R.id.segment_container_inbound, 28);
        sViewsWithIds.put(R.id.layout_taxes, 29);
        sViewsWithIds.put(R.id.textViewTaxesAndFeesTitle, 30);
        sViewsWithIds.put(R.id.taxesAndFeesList, 31);
        sViewsWithIds.put(R.id.taxPaxList, 32);
        sViewsWithIds.put(R.id.textViewTotalAmount, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCartOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-four slots cover indices 0 to 33, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DialogCartOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so the slot numbers jump around; for example,
        // imageView15 comes from slot 3 and textViewFareOutbound from slot 1. The title bar
        // include is bound only when slot 10 was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (bindings[10] != null) ? com.ralrimex.android.flyone.databinding.IncludeDialogTitlebarBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[22]
            );
        // The tags that located slots 0 to 9 are cleared once the views are held in fields.
        this.imageView15.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewFareAddonTotal.setTag(null);
        this.textViewFareInbound.setTag(null);
        this.textViewFareInboundTotal.setTag(null);
        this.textViewFareOutbound.setTag(null);
        this.textViewFareOutboundTotal.setTag(null);
        this.textViewTaxesAndFeesTotal.setTag(null);
        this.textViewTotalPrice.setTag(null);
        this.textViewTotalPriceAmount.setTag(null);
        // Marks the root so that the view can be mapped back to this binding instance.
        setRootTag(root);
        // Sets only the invalidate bit, which passes both the 0x5 and 0x7 masks, so the first pass
        // fills every bound text and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit from a setter or invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged. A value of the wrong type
        // makes the cast throw ClassCastException. Any other id returns false and changes nothing.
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

    public void setCart(@Nullable com.pritarel.tma.base.models.cart.CartRequest Cart) {
        this.mCart = Cart;
        synchronized(this) {
            // Bit 0x1 makes the next pass redo the prices, journeys, ticket texts and inbound
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCartViewModel(@Nullable com.ralrimex.android.flyone.ui.booking.cart.CartViewModel CartViewModel) {
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            // Bit 0x2 alone redoes only the two ticket texts, because it fails the 0x5 mask: 0x2 &
            // 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // The flags are copied and zeroed together under the lock, so a setter running during
            // the pass sets fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritarel.tma.base.models.cart.CartRequest cart = mCart;
        com.ralrimex.android.flyone.ui.booking.cart.CartViewModel cartViewModel = mCartViewModel;
        java.lang.String textViewFareInboundTotalAndroidTextCartTotalFareInBound = null;
        java.lang.String javaLangStringFormatCartCurrency = null;
        java.lang.String cartCurrency = null;
        java.lang.String cartTotalFareInBound = null;
        java.lang.String cartTotalAddonsPrice = null;
        java.lang.String textViewFareAddonTotalAndroidTextCartTotalAddonsPrice = null;
        java.lang.String cartTaxesAndServices = null;
        java.lang.String textViewTaxesAndFeesTotalAndroidTextCartTaxesAndServices = null;
        java.lang.String cartTotalFareOutBound = null;
        java.lang.String cartTotalBookingPrice = null;
        com.pritarel.tma.base.models.shared.Journey cartInBoundJourney = null;
        java.lang.String textViewFareInboundAndroidTextCartViewModelDisplayCartTicketSelectionCartInBoundJourney = null;
        com.pritarel.tma.base.models.shared.Journey cartOutBoundJourney = null;
        java.lang.String javaLangStringFormatCartCurrency2 = null;
        boolean cartInBoundJourneyIsEmpty = false;
        java.lang.String javaLangStringFormatCartCurrency3 = null;
        java.lang.String javaLangStringFormatCartCurrency4 = null;
        java.lang.String javaLangStringFormatCartCurrency5 = null;
        java.lang.String javaLangStringFormatCartCurrency6 = null;
        int cartInBoundJourneyIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String textViewFareOutboundTotalAndroidTextCartTotalFareOutBound = null;
        java.lang.String textViewTotalPriceAndroidTextCartTotalBookingPrice = null;
        java.lang.String textViewTotalPriceAmountAndroidTextCartTotalBookingPrice = null;
        java.lang.String textViewFareOutboundAndroidTextCartViewModelDisplayCartTicketSelectionCartOutBoundJourney = null;

        // Nothing is computed unless at least one of the cart, view-model or invalidate bits is
        // set.
        if ((dirtyFlags & 0x7L) != 0) {

            // The price strings depend only on the cart, so they are rebuilt for bit 0x1 or 0x4; a
            // view-model change alone skips this block.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null cart, every amount and the currency stay null, and those nulls are
                // still passed to the format resource.
                if (cart != null) {
                    // read cart.currency
                    cartCurrency = cart.getCurrency();
                    // read cart.totalFareInBound
                    cartTotalFareInBound = cart.getTotalFareInBound();
                    // read cart.totalAddonsPrice
                    cartTotalAddonsPrice = cart.getTotalAddonsPrice();
                    // read cart.taxesAndServices
                    cartTaxesAndServices = cart.getTaxesAndServices();
                    // read cart.totalFareOutBound
                    cartTotalFareOutBound = cart.getTotalFareOutBound();
                    // read cart.totalBookingPrice
                    cartTotalBookingPrice = cart.getTotalBookingPrice();
                }

                    // read @string/price_format_help
                    javaLangStringFormatCartCurrency = textViewFareInboundTotal.getResources().getString(R.string.price_format_help, cartTotalFareInBound, cartCurrency);

                    // read (@string/price_format_help, cart.totalFareInBound, cart.currency)
                    textViewFareInboundTotalAndroidTextCartTotalFareInBound = javaLangStringFormatCartCurrency;

                    // read @string/price_format_help
                    javaLangStringFormatCartCurrency3 = textViewFareAddonTotal.getResources().getString(R.string.price_format_help, cartTotalAddonsPrice, cartCurrency);

                    // read (@string/price_format_help, cart.totalAddonsPrice, cart.currency)
                    textViewFareAddonTotalAndroidTextCartTotalAddonsPrice = javaLangStringFormatCartCurrency3;

                    // read @string/price_format_help
                    javaLangStringFormatCartCurrency2 = textViewTaxesAndFeesTotal.getResources().getString(R.string.price_format_help, cartTaxesAndServices, cartCurrency);

                    // read (@string/price_format_help, cart.taxesAndServices, cart.currency)
                    textViewTaxesAndFeesTotalAndroidTextCartTaxesAndServices = javaLangStringFormatCartCurrency2;

                    // read @string/price_format_help
                    javaLangStringFormatCartCurrency4 = textViewFareOutboundTotal.getResources().getString(R.string.price_format_help, cartTotalFareOutBound, cartCurrency);

                    // read (@string/price_format_help, cart.totalFareOutBound, cart.currency)
                    textViewFareOutboundTotalAndroidTextCartTotalFareOutBound = javaLangStringFormatCartCurrency4;

                    // read @string/price_format_help
                    javaLangStringFormatCartCurrency5 = textViewTotalPriceAmount.getResources().getString(R.string.price_format_help, cartTotalBookingPrice, cartCurrency);

                    // read (@string/price_format_help, cart.totalBookingPrice, cart.currency)
                    textViewTotalPriceAmountAndroidTextCartTotalBookingPrice = javaLangStringFormatCartCurrency5;

                    // read @string/price_format_help
                    javaLangStringFormatCartCurrency6 = textViewTotalPrice.getResources().getString(R.string.price_format_help, cartTotalBookingPrice, cartCurrency);

                    // read (@string/price_format_help, cart.totalBookingPrice, cart.currency)
                    textViewTotalPriceAndroidTextCartTotalBookingPrice = javaLangStringFormatCartCurrency6;
            }

                // The journeys are read for any of the three bits, not only on cart changes,
                // because the ticket texts below need them even when only the view model changed.
                if (cart != null) {
                    // read cart.outBoundJourney()
                    cartOutBoundJourney = cart.outBoundJourney();
                    // read cart.inBoundJourney()
                    cartInBoundJourney = cart.inBoundJourney();
                }

                // Without a view model, both ticket texts stay null and are written as null below.
                // The cart_fare string is fetched from each text view's resources and passed as
                // the second argument.
                if (cartViewModel != null) {
                    // read cartViewModel.displayCartTicketSelection(cart.outBoundJourney(), @string/cart_fare)
                    textViewFareOutboundAndroidTextCartViewModelDisplayCartTicketSelectionCartOutBoundJourney = cartViewModel.displayCartTicketSelection(cartOutBoundJourney, textViewFareOutbound.getResources().getString(R.string.cart_fare));
                    // read cartViewModel.displayCartTicketSelection(cart.inBoundJourney(), @string/cart_fare)
                    textViewFareInboundAndroidTextCartViewModelDisplayCartTicketSelectionCartInBoundJourney = cartViewModel.displayCartTicketSelection(cartInBoundJourney, textViewFareInbound.getResources().getString(R.string.cart_fare));
                }
            // The inbound visibility uses the same cart-or-invalidate mask as the prices.
            if ((dirtyFlags & 0x5L) != 0) {

                // A null inbound journey leaves the empty flag false, so the inbound views stay
                // VISIBLE. Only a journey whose isEmpty() returns true sets them to GONE, which
                // also removes their space from the layout.
                if (cartInBoundJourney != null) {
                    // read cartInBoundJourney.isEmpty()
                    cartInBoundJourneyIsEmpty = cartInBoundJourney.isEmpty();
                }
                if(cartInBoundJourneyIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read cartInBoundJourney.isEmpty() ? View.GONE : View.VISIBLE
                cartInBoundJourneyIsEmptyViewGONEViewVISIBLE = ((cartInBoundJourneyIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Written under the 0x5 mask to match the block that computed these values.
            // textViewTotalPrice and textViewTotalPriceAmount both receive the same total booking
            // price string. For example, after setCart alone the flags are 0x1, so this block and
            // the one below both run.
            this.imageView15.setVisibility(cartInBoundJourneyIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFareAddonTotal, textViewFareAddonTotalAndroidTextCartTotalAddonsPrice);
            this.textViewFareInbound.setVisibility(cartInBoundJourneyIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFareInboundTotal, textViewFareInboundTotalAndroidTextCartTotalFareInBound);
            this.textViewFareInboundTotal.setVisibility(cartInBoundJourneyIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFareOutboundTotal, textViewFareOutboundTotalAndroidTextCartTotalFareOutBound);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTaxesAndFeesTotal, textViewTaxesAndFeesTotalAndroidTextCartTaxesAndServices);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTotalPrice, textViewTotalPriceAndroidTextCartTotalBookingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTotalPriceAmount, textViewTotalPriceAmountAndroidTextCartTotalBookingPrice);
        }
        // The ticket texts are written for any of the three bits. For example, after
        // setCartViewModel alone (flags 0x2) only these two setText calls run, and the price and
        // visibility views keep their earlier values.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFareInbound, textViewFareInboundAndroidTextCartViewModelDisplayCartTicketSelectionCartInBoundJourney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFareOutbound, textViewFareOutboundAndroidTextCartViewModelDisplayCartTicketSelectionCartOutBoundJourney);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cart
        flag 1 (0x2L): cartViewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): cartInBoundJourney.isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): cartInBoundJourney.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
