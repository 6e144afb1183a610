/*
 * Wraps a week row layout whose root is itself a CalendarRowView, with no child views looked up.
 * bind only checks the view for null and casts it, so the binding holds nothing but the root.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.tma.android.calendar.CalendarRowView;
import com.ralrimex.android.flyone.R;

public final class TmacalendarWeekBinding implements ViewBinding {
    private final CalendarRowView rootView;

    private TmacalendarWeekBinding(CalendarRowView rootView2) {
        this.rootView = rootView2;
    }

    @Override
    public CalendarRowView getRoot() {
        return this.rootView;
    }

    public static TmacalendarWeekBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the row to parent when attachToParent is true, which
     * needs a non-null parent.
     */
    public static TmacalendarWeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tmacalendar_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TmacalendarWeekBinding bind(View rootView2) {
        // A null view throws a NullPointerException with the message rootView; a non-null view of
        // another type fails the cast instead.
        if (rootView2 != null) {
            return new TmacalendarWeekBinding((CalendarRowView) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
