/*
 * Binds the preferences screen: a ConstraintLayout root with app-version and developed-by
 * TextViews, an ImageView named tml, and a FrameLayout list container. bind resolves the four
 * children in sequence and fails on the first one absent. Both inflate overloads create the view
 * detached and bind that view.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PreferencesScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView appVersion;

    public final TextView developedBy;

    /**
     * Found under the framework ID android.R.id.list_container, not an app ID.
     */
    public final FrameLayout listContainer;

    public final ImageView tml;

    private PreferencesScreenBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, FrameLayout frameLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.appVersion = textView;
        this.developedBy = textView2;
        this.listContainer = frameLayout;
        this.tml = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Example: a layout with app_version and developed_by but no list_container stops at the third
     * lookup. i then equals android.R.id.list_container, so getResourceName reports it in the
     * android package and tml is never checked.
     */
    public static PreferencesScreenBinding bind(View view) {
        int i = R.id.app_version;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.developed_by;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = android.R.id.list_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.tml;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        return new PreferencesScreenBinding((ConstraintLayout) view, textView, textView2, frameLayout, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience overload with no parent, so the inflated root gets no parent-derived layout
     * params and is not attached. Callers must add getRoot() to a container themselves.
     */
    public static PreferencesScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PreferencesScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.preferences_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
