/*
 * Wraps the settings_fragment layout, whose RelativeLayout root holds a FrameLayout with the ID
 * fragment_container. inflate creates the view without attaching it, adds it to the parent only on
 * request, and passes it to bind, which requires that single child.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralrimex.android.flyone.R;

public final class SettingsFragmentBinding implements ViewBinding {
    /**
     * Resolved by ID under the root; if that view is missing, bind throws with the resource name
     * of fragment_container.
     */
    public final FrameLayout fragmentContainer;
    private final RelativeLayout rootView;

    private SettingsFragmentBinding(RelativeLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static SettingsFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SettingsFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.settings_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SettingsFragmentBinding bind(View view) {
        int fragmentContainerId = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, fragmentContainerId);
        if (frameLayout != null) {
            return new SettingsFragmentBinding((RelativeLayout) view, frameLayout);
        }
        String resourceName = view.getResources().getResourceName(fragmentContainerId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
