/*
 * Wraps the settings_activity layout, giving typed access to a ComposeView, a FrameLayout held as
 * progressBar and an ImageView held as progressGif, all under a RelativeLayout root. Both inflate
 * overloads inflate the view detached, add it to the given parent only on request, and then call
 * bind. bind looks up the three children in a fixed order and throws a NullPointerException naming
 * the first missing ID, so a binding exists only when all three are present.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;

import com.ralrimex.android.flyone.R;

public final class SettingsActivityBinding implements ViewBinding {
    public final ComposeView moreComposeView;
    /**
     * The R.id.progressBar view is cast to FrameLayout, so the layout must declare it as a
     * FrameLayout or a subclass.
     */
    public final FrameLayout progressBar;
    public final ImageView progressGif;
    private final RelativeLayout rootView;

    private SettingsActivityBinding(RelativeLayout rootView, ComposeView moreComposeView, FrameLayout progressBar, ImageView progressGif) {
        this.rootView = rootView;
        this.moreComposeView = moreComposeView;
        this.progressBar = progressBar;
        this.progressGif = progressGif;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static SettingsActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SettingsActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned root is the inflated view;
        // viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.settings_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SettingsActivityBinding bind(View view) {
        int moreComposeViewId = R.id.more_compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, moreComposeViewId);
        if (composeView == null) {
            String resourceName = view.getResources().getResourceName(moreComposeViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int progressBarId = R.id.progressBar;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, progressBarId);
        if (frameLayout == null) {
            String resourceName = view.getResources().getResourceName(progressBarId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int progressGifId = R.id.progress_gif;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, progressGifId);
        if (imageView != null) {
            // Reached only after all three lookups succeed; the root view itself must be a
            // RelativeLayout for this cast.
            return new SettingsActivityBinding((RelativeLayout) view, composeView, frameLayout, imageView);
        }
        String resourceName = view.getResources().getResourceName(progressGifId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
