/*
 * Wraps the weekday row layout, whose root LinearLayout is the only view it exposes. Both inflate
 * overloads end in bind, which checks only for null and casts, so no children are searched.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralrimex.android.flyone.R;

public final class TmacalendarWeekdayRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    private TmacalendarWeekdayRowBinding(LinearLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TmacalendarWeekdayRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is added to parent only after inflation and only when attachToParent is true; a null
     * parent in that case fails at addView.
     */
    public static TmacalendarWeekdayRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tmacalendar_weekday_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TmacalendarWeekdayRowBinding bind(View rootView2) {
        // A null view gives a NullPointerException with the message rootView; a non-LinearLayout
        // root gives ClassCastException.
        if (rootView2 != null) {
            return new TmacalendarWeekdayRowBinding((LinearLayout) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
