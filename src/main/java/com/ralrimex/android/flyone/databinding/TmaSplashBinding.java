/*
 * Inflates or binds the splash layout, exposing the logo image and the splash container. Only the
 * logo is looked up by id. The root view is cast to ConstraintLayout and passed in twice, so the
 * splash field and getRoot return the same object.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class TmaSplashBinding implements ViewBinding {
    public final AppCompatImageView logo;
    private final ConstraintLayout rootView;
    /**
     * Same instance as rootView; it is taken from the root passed to bind, not found among its
     * children.
     */
    public final ConstraintLayout splash;

    private TmaSplashBinding(ConstraintLayout rootView2, AppCompatImageView logo2, ConstraintLayout splash2) {
        this.rootView = rootView2;
        this.logo = logo2;
        this.splash = splash2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TmaSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the view is added to parent afterwards when attachToParent is
     * true, so parent must then be non-null.
     */
    public static TmaSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tma_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TmaSplashBinding bind(View rootView2) {
        int i = R.id.logo;
        AppCompatImageView logo2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, i);
        if (logo2 != null) {
            // The root fills both the rootView and splash slots, so a non-ConstraintLayout root
            // fails the casts.
            return new TmaSplashBinding((ConstraintLayout) rootView2, logo2, (ConstraintLayout) rootView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
