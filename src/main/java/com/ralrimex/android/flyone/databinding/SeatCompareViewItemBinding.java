/*
 * Declares the abstract data-binding type for the seat_compare_view_item layout. It exposes the
 * seat image, the price and title text views, and a SeatDisplayItem variable that implementations
 * must push into the views when it is set. Every static inflate and bind overload delegates to
 * ViewDataBinding with this layout's resource ID, so the library picks the concrete instance that
 * is returned.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.model.SeatDisplayItem;

public abstract class SeatCompareViewItemBinding extends ViewDataBinding {
    /**
     * Holds the value last given to the implementation's setSeatDisplay; getSeatDisplay returns it
     * as is, and it stays null until one is set.
     */
    protected SeatDisplayItem mSeatDisplay;
    public final ImageView seatImage;
    public final TextView seatPrice;
    public final TextView seatTitle;

    public SeatCompareViewItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView seatImage, TextView seatPrice, TextView seatTitle) {
        super(bindingComponent, root, localFieldCount);
        this.seatImage = seatImage;
        this.seatPrice = seatPrice;
        this.seatTitle = seatTitle;
    }

    public SeatDisplayItem getSeatDisplay() {
        return mSeatDisplay;
    }

    public abstract void setSeatDisplay(SeatDisplayItem seatDisplayItem);

    public static SeatCompareViewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The four-argument overloads are deprecated; these forms reach the same inflateInternal
        // call with a null component object.
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    @Deprecated
    public static SeatCompareViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        return (SeatCompareViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.seat_compare_view_item, root, attachToRoot, obj);
    }

    public static SeatCompareViewItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static SeatCompareViewItemBinding inflate(LayoutInflater inflater, Object obj) {
        return (SeatCompareViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.seat_compare_view_item, null, false, obj);
    }

    public static SeatCompareViewItemBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static SeatCompareViewItemBinding bind(View view, Object obj) {
        // The view must come from seat_compare_view_item, since that resource ID decides which
        // binding is produced for it.
        return (SeatCompareViewItemBinding) ViewDataBinding.bind(obj, view, R.layout.seat_compare_view_item);
    }
}
