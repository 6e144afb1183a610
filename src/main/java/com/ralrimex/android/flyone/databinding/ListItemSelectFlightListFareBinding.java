/*
 * Declares the typed handle for the list_item_select_flight_list_fare layout. It holds public
 * final references to the layout's views, three bindable variables (a color tint, a Product and a
 * selected flag), and static factories that inflate or bind that layout. Subclasses implement the
 * setters, which store into the protected fields that the getters return. The inflate and bind
 * overloads that take no component fall back to DataBindingUtil's default component and then call
 * the deprecated overloads that take a component.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.tma.base.models.shared.Product;
import com.ralrimex.android.flyone.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ListItemSelectFlightListFareBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout box;
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final TextView fareCurrency;
    @NonNull
    public final RecyclerView fareInfoGridview;
    @NonNull
    public final TextView farePrice;
    @NonNull
    public final TextView fareSeats;
    @NonNull
    public final LinearLayout layoutPrice;
    @NonNull
    public final LinearLayout layoutProductFare;
    @NonNull
    public final CheckBox productInfoChevron;
    @NonNull
    public final TextView productName;
    @NonNull
    public final ExpandableLayout selectFlightProductContainer;
    @NonNull
    public final View view3;
    /**
     * These bindable variables are written by the subclass setters and returned unchanged by the
     * getters; until they are set, mColorTint is 0, mProduct is null and mSelected is false.
     */
    @Bindable
    protected int mColorTint;
    @Bindable
    protected Product mProduct;
    @Bindable
    protected boolean mSelected;

    /**
     * _localFieldCount is the number of observable fields that the subclass watches; the views
     * arrive in this fixed order, which must match the subclass's call.
     */
    public ListItemSelectFlightListFareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout box
        , AppCompatCheckBox checkbox
        , TextView fareCurrency
        , RecyclerView fareInfoGridview
        , TextView farePrice
        , TextView fareSeats
        , LinearLayout layoutPrice
        , LinearLayout layoutProductFare
        , CheckBox productInfoChevron
        , TextView productName
        , ExpandableLayout selectFlightProductContainer
        , View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.box = box;
        this.checkbox = checkbox;
        this.fareCurrency = fareCurrency;
        this.fareInfoGridview = fareInfoGridview;
        this.farePrice = farePrice;
        this.fareSeats = fareSeats;
        this.layoutPrice = layoutPrice;
        this.layoutProductFare = layoutProductFare;
        this.productInfoChevron = productInfoChevron;
        this.productName = productName;
        this.selectFlightProductContainer = selectFlightProductContainer;
        this.view3 = view3;
    }
    @Bindable
    public int getColorTint() {
        return mColorTint;
    }
    public abstract void setColorTint(int colorTint);
    @Bindable
    public Product getProduct() {
        return mProduct;
    }
    public abstract void setProduct(Product product);
    @Bindable
    public boolean getSelected() {
        return mSelected;
    }
    public abstract void setSelected(boolean selected);
    @NonNull
    public static ListItemSelectFlightListFareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSelectFlightListFareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSelectFlightListFareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's resource id so that the library inflates the view and returns the
        // binding for this layout, cast to this type.
        return ViewDataBinding.<ListItemSelectFlightListFareBinding>inflateInternal(inflater, R.layout.list_item_select_flight_list_fare, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ListItemSelectFlightListFareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, but with a null parent and no attachment.
        return ViewDataBinding.<ListItemSelectFlightListFareBinding>inflateInternal(inflater, R.layout.list_item_select_flight_list_fare, null, false, component);
    }
    /**
     * Wraps a view of this layout that is already inflated, using the default binding component.
     */
    public static ListItemSelectFlightListFareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemSelectFlightListFareBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library's bind call is cast to this binding type.
        return (ListItemSelectFlightListFareBinding)bind(component, view, R.layout.list_item_select_flight_list_fare);
    }
}
