/*
 * Inflates or wraps the custom switch preference row and exposes its summary text, title text and
 * widget frame as typed fields. These views are found by the framework's android.R ids, not by app
 * ids. Callers either use an inflate overload, which inflates and then hands the view to bind, or
 * call bind on a view they already have. bind throws a NullPointerException naming the first child
 * it cannot find.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class SwitchPreferenceCustomBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; bind casts the passed view to ConstraintLayout, so any
     * other root type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView summary;
    public final TextView title;
    public final LinearLayout widgetFrame;

    private SwitchPreferenceCustomBinding(ConstraintLayout rootView, TextView summary, TextView title, LinearLayout widgetFrame) {
        this.rootView = rootView;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SwitchPreferenceCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself afterwards, so the binding's root
     * is the inflated row rather than the parent; parent must be non-null when attachToParent is
     * true.
     */
    public static SwitchPreferenceCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_preference_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchPreferenceCustomBinding bind(View rootView2) {
        // id is moved to the next id just before each search, so when a search returns null the
        // exception names that view; for example, a missing title reports android:id/title.
        int id = android.R.id.summary;
        TextView summary = (TextView) ViewBindings.findChildViewById(rootView2, android.R.id.summary);
        if (summary != null) {
            id = android.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView2, android.R.id.title);
            if (title != null) {
                id = android.R.id.widget_frame;
                LinearLayout widgetFrame = (LinearLayout) ViewBindings.findChildViewById(rootView2, android.R.id.widget_frame);
                if (widgetFrame != null) {
                    return new SwitchPreferenceCustomBinding((ConstraintLayout) rootView2, summary, title, widgetFrame);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
