/*
 * Binds the fragment_change_name layout, whose ConstraintLayout root holds an included app bar, a
 * passenger RecyclerView, a NestedScrollView and a TextView. inflate creates the views and hands
 * them to bind, which resolves each child by id in a fixed order. bind builds the binding only
 * when all four exist. A missing child ends the lookup at once and raises a NullPointerException
 * naming that id's resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;

public final class FragmentChangeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The app bar is an include, so this field keeps the nested binding made from it instead of the
   * bare view.
   */
  @NonNull
  public final MmbChangeNameBrineNexBinding layoutAppbar;

  @NonNull
  public final RecyclerView passengerRv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  private FragmentChangeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MmbChangeNameBrineNexBinding layoutAppbar, @NonNull RecyclerView passengerRv,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layoutAppbar = layoutAppbar;
    this.passengerRv = passengerRv;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; the manual addView
    // follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_appbar;
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // The include's binding is built before the remaining lookups, so if this nested bind
      // throws, the passenger list, scroll view and text view are never checked.
      MmbChangeNameBrineNexBinding binding_layoutAppbar = MmbChangeNameBrineNexBinding.bind(layoutAppbar);

      id = R.id.passenger_rv;
      RecyclerView passengerRv = ViewBindings.findChildViewById(rootView, id);
      if (passengerRv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentChangeNameBinding((ConstraintLayout) rootView, binding_layoutAppbar,
          passengerRv, scrollView, textView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
