/*
 * Wraps one inflated addon_list_group_title tree and keeps direct references to its three named
 * views, so each is found only once. Both inflate methods build the tree and hand it to bind, the
 * single place where the references are resolved. getRoot returns the LinearLayout that the views
 * live under.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

/**
 * View binding for addon_list_group_title.xml: the group title and the row of an included
 * (no-picker) add-on.
 */
public final class AddonListGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addonGroupTitle;

  @NonNull
  public final ImageView includedImage;

  @NonNull
  public final TextView includedText;

  /**
   * Private, so bind is the only caller, and every view reaching it has already been checked for
   * null.
   */
  private AddonListGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addonGroupTitle, @NonNull ImageView includedImage,
      @NonNull TextView includedText) {
    this.rootView = rootView;
    this.addonGroupTitle = addonGroupTitle;
    this.includedImage = includedImage;
    this.includedText = includedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonListGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params, so the root's layout attributes do not
    // apply until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonListGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its layout params come from
    // parent. Attaching is done by hand next, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.addon_list_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonListGroupTitleBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a failed check it names the first missing
    // view. For example, if included_image is absent, the exception names that id and
    // included_text is never searched for.
    int id = R.id.addon_group_title;
    TextView addonGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (addonGroupTitle != null) {
      id = R.id.included_image;
      ImageView includedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (includedImage != null) {
        id = R.id.included_text;
        TextView includedText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (includedText != null) {
          return new AddonListGroupTitleBinding((LinearLayout) rootView, addonGroupTitle,
              includedImage, includedText);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
