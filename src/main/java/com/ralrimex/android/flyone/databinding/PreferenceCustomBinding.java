/*
 * Binds a custom preference row whose ConstraintLayout root holds a right-arrow ImageView plus
 * summary and title TextViews. bind checks the arrow, then the summary, then the title, and only
 * then builds the binding.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PreferenceCustomBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView rightArrow;

    public final TextView summary;

    public final TextView title;

    private PreferenceCustomBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.rightArrow = imageView;
        this.summary = textView;
        this.title = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PreferenceCustomBinding bind(View view) {
        int i = R.id.right_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // summary and title are looked up by the platform's android.R.id values rather than
            // the app's R.id, so the layout must declare them with @android:id. If one is missing,
            // the error text names an android-namespace resource.
            i = android.R.id.summary;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = android.R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new PreferenceCustomBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PreferenceCustomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches directly; when attachToParent is set, the view is added afterwards.
     * The returned binding wraps the inflated view either way, unlike the voucher-style bindings
     * above, which use the parent as the root.
     */
    public static PreferenceCustomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.preference_custom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
