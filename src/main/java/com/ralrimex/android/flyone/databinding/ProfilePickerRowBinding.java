/*
 * Binds one profile picker row. Its ConstraintLayout root holds two inner ConstraintLayouts for
 * background and foreground, an end-arrow ImageView, a delete ImageView, a passport-info
 * LinearLayout, and five TextViews for the name and the passport and expiry labels and values.
 * bind walks ten child IDs in a fixed sequence, and the private constructor assembles the binding
 * only when every one resolves. Both inflate overloads end in bind, so a row binding never has a
 * null field.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ProfilePickerRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView endArrow;

    public final LinearLayout passportInfo;

    public final ImageView profilePickerDeleteImg;

    /**
     * Background and foreground are ConstraintLayouts separate from rootView, each found by its
     * own ID inside the row.
     */
    public final ConstraintLayout profilePickerRowBackground;

    public final ConstraintLayout profilePickerRowForeground;

    public final TextView profilePickerRowName;

    public final TextView profilePickerRowPassport;

    /**
     * The expiry label and its value are separate TextViews, as are the passport label and its
     * value, so each label and value can be set on its own.
     */
    public final TextView profilePickerRowPassportExp;

    public final TextView profilePickerRowPassportExpValue;

    public final TextView profilePickerRowPassportValue;

    /**
     * The parameters follow the lookup order in bind. Several share a type (two ImageViews, two
     * ConstraintLayouts after the root, five TextViews), so reordering them compiles but assigns
     * views to the wrong fields.
     */
    private ProfilePickerRowBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.endArrow = imageView;
        this.passportInfo = linearLayout;
        this.profilePickerDeleteImg = imageView2;
        this.profilePickerRowBackground = constraintLayout2;
        this.profilePickerRowForeground = constraintLayout3;
        this.profilePickerRowName = textView;
        this.profilePickerRowPassport = textView2;
        this.profilePickerRowPassportExp = textView3;
        this.profilePickerRowPassportExpValue = textView4;
        this.profilePickerRowPassportValue = textView5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup sits inside the previous one's null check, and i is reassigned just before each,
     * so the throw below reports the first missing ID. Example: a row layout lacking
     * profile_picker_row_passport_exp passes seven checks and leaves i at that ID, so the
     * exception text ends in id/profile_picker_row_passport_exp. Each typed cast throws
     * ClassCastException if the view under that ID is of another class.
     */
    public static ProfilePickerRowBinding bind(View view) {
        int i = R.id.end_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.passport_info;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.profile_picker_delete_img;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.profile_picker_row_background;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = R.id.profile_picker_row_foreground;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout2 != null) {
                            i = R.id.profile_picker_row_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.profile_picker_row_passport;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.profile_picker_row_passport_exp;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.profile_picker_row_passport_exp_value;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            i = R.id.profile_picker_row_passport_value;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView5 != null) {
                                                return new ProfilePickerRowBinding((ConstraintLayout) view, imageView, linearLayout, imageView2, constraintLayout, constraintLayout2, textView, textView2, textView3, textView4, textView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any failed lookup. The nested ifs have no else branches, so control falls
        // through to here from whichever level found null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProfilePickerRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated detached, so the parent's layout params apply without attaching. When
     * attachToParent is true, viewGroup must be non-null or addView throws.
     */
    public static ProfilePickerRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.profile_picker_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
