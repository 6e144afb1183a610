/*
 * Declares the abstract data-binding type for the seat_picker_compare_seats layout, exposing only
 * its RecyclerView as seatList. It declares no binding variables. Every inflate and bind overload
 * ends in ViewDataBinding with this layout's resource ID, which leaves the choice of concrete
 * instance to the data-binding library.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;

public abstract class SeatPickerCompareSeatsBinding extends ViewDataBinding {
    /**
     * No binding step writes to this list, so its adapter and content must come from the code that
     * holds the binding.
     */
    public final RecyclerView seatList;

    public SeatPickerCompareSeatsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView seatList) {
        super(bindingComponent, root, localFieldCount);
        this.seatList = seatList;
    }

    public static SeatPickerCompareSeatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    @Deprecated
    public static SeatPickerCompareSeatsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        return (SeatPickerCompareSeatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.seat_picker_compare_seats, root, attachToRoot, obj);
    }

    public static SeatPickerCompareSeatsBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached, with no parent and a null component object.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static SeatPickerCompareSeatsBinding inflate(LayoutInflater inflater, Object obj) {
        return (SeatPickerCompareSeatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.seat_picker_compare_seats, null, false, obj);
    }

    public static SeatPickerCompareSeatsBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static SeatPickerCompareSeatsBinding bind(View view, Object obj) {
        // The view must come from seat_picker_compare_seats, since that resource ID decides which
        // binding is produced.
        return (SeatPickerCompareSeatsBinding) ViewDataBinding.bind(obj, view, R.layout.seat_picker_compare_seats);
    }
}
