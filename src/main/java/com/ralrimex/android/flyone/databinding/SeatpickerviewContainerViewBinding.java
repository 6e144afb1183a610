/*
 * Wraps a seatpickerview_container_view layout whose only referenced view is its ScrollView root.
 * Inflation creates the view detached and adds it to a parent only on request, and bind looks up
 * no children.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ralrimex.android.flyone.R;

public final class SeatpickerviewContainerViewBinding implements ViewBinding {
    private final ScrollView rootView;

    private SeatpickerviewContainerViewBinding(ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static SeatpickerviewContainerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SeatpickerviewContainerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.seatpickerview_container_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SeatpickerviewContainerViewBinding bind(View view) {
        // A null view throws a NullPointerException with the message rootView; a non-null root
        // that is not a ScrollView fails the cast instead.
        if (view != null) {
            return new SeatpickerviewContainerViewBinding((ScrollView) view);
        }
        throw new NullPointerException("rootView");
    }
}
