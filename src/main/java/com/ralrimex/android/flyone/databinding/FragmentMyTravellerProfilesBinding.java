/*
 * Binds the fragment_my_traveller_profiles layout, whose root is a ConstraintLayout, to a nested
 * app bar binding, a RecyclerView and a TextView. The inflate methods end in bind. bind looks up
 * the three IDs in order and throws on the first one that is missing, so a returned instance
 * always holds all three.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;

public final class FragmentMyTravellerProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the app bar's own views are reached through this
   * field's members.
   */
  @NonNull
  public final ActionBarBinding layoutAppbar;

  @NonNull
  public final RecyclerView recycleViewProfiles;

  @NonNull
  public final TextView textEmpty;

  private FragmentMyTravellerProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding layoutAppbar, @NonNull RecyclerView recycleViewProfiles,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.layoutAppbar = layoutAppbar;
    this.recycleViewProfiles = recycleViewProfiles;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTravellerProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTravellerProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the parent only supplies LayoutParams. It must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_traveller_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTravellerProfilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_appbar;
      // Fetched as a plain View, since ActionBarBinding.bind takes a View rather than a specific
      // type.
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // Runs before the other two lookups, so anything thrown inside ActionBarBinding.bind
      // surfaces before recycle_view_profiles or text_empty is checked.
      ActionBarBinding binding_layoutAppbar = ActionBarBinding.bind(layoutAppbar);

      id = R.id.recycle_view_profiles;
      RecyclerView recycleViewProfiles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleViewProfiles == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new FragmentMyTravellerProfilesBinding((ConstraintLayout) rootView, binding_layoutAppbar,
          recycleViewProfiles, textEmpty);
    }
    // Example: if text_empty is absent, id is still R.id.text_empty at the break, and the message
    // ends with a name of the form package:id/text_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
