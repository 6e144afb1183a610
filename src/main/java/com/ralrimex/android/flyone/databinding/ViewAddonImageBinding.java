/*
 * Wraps a layout that is a single ImageView, exposing it as the root with no child lookups. The
 * inflate overloads attach the view if asked and then delegate to bind, which checks for null and
 * casts.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrimex.android.flyone.R;

public final class ViewAddonImageBinding implements ViewBinding {
    private final ImageView rootView;

    private ViewAddonImageBinding(ImageView rootView2) {
        this.rootView = rootView2;
    }

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }

    public static ViewAddonImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens after inflation through addView, so with attachToParent true the parent
     * must be non-null.
     */
    public static ViewAddonImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_addon_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewAddonImageBinding bind(View rootView2) {
        // A null view gives a NullPointerException with the message rootView; a view that is not
        // an ImageView gives ClassCastException.
        if (rootView2 != null) {
            return new ViewAddonImageBinding((ImageView) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
