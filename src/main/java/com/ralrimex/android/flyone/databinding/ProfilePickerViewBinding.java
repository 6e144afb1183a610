/*
 * Binds the profile picker screen. Its CoordinatorLayout root holds a ConstraintLayout content
 * area, a Guideline, a RecyclerView with a header TextView, and add_profile, login, login-header
 * and signup TextViews. bind resolves the eight children in the order they are declared as fields
 * and returns a binding only when all are present. The inflate overloads differ only in how the
 * new root is attached.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ProfilePickerViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final TextView addProfile;

    /**
     * The Guideline is a required child, so removing it from the layout makes bind throw even
     * though a Guideline draws nothing.
     */
    public final Guideline guide;

    public final ConstraintLayout pickerContent;

    /**
     * Only located here; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView profilePickerList;

    public final TextView profilePickerListHeader;

    public final TextView profilePickerLogin;

    public final TextView profilePickerLoginHeader;

    public final TextView profilePickerSignup;

    private ProfilePickerViewBinding(CoordinatorLayout coordinatorLayout, TextView textView, Guideline guideline, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = coordinatorLayout;
        this.addProfile = textView;
        this.guide = guideline;
        this.pickerContent = constraintLayout;
        this.profilePickerList = recyclerView;
        this.profilePickerListHeader = textView2;
        this.profilePickerLogin = textView3;
        this.profilePickerLoginHeader = textView4;
        this.profilePickerSignup = textView5;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Eight nested lookups, each of which reassigns i first. Example: if picker_content is
     * missing, add_profile and guide succeed, the third check finds null, and the exception names
     * picker_content; the remaining five IDs are never searched. The final cast requires view to
     * be a CoordinatorLayout.
     */
    public static ProfilePickerViewBinding bind(View view) {
        int i = R.id.add_profile;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.guide;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline != null) {
                i = R.id.picker_content;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = R.id.profile_picker_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.profile_picker_list_header;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.profile_picker_login;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.profile_picker_login_header;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.profile_picker_signup;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        // The argument order must match the constructor: root,
                                        // add_profile, guide, picker_content, the list, then the
                                        // list-header, login, login-header and signup TextViews.
                                        // The five TextView slots would accept each other without
                                        // a compile error.
                                        return new ProfilePickerViewBinding((CoordinatorLayout) view, textView, guideline, constraintLayout, recyclerView, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attach, so the CoordinatorLayout root carries no
     * parent-generated layout params.
     */
    public static ProfilePickerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ProfilePickerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.profile_picker_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
