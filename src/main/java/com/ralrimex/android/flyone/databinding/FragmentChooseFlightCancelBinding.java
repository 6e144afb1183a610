/*
 * Binds fragment_choose_flight_cancel, a LinearLayout root holding a flight RecyclerView and the
 * cancel-flight app bar include. inflate creates the tree and passes it to bind. bind checks
 * flight_list first, then layout_appbar, and throws a NullPointerException naming whichever id is
 * missing first. The include's nested binding is made only after its view is found.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;

public final class FragmentChooseFlightCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView flightList;

  /**
   * Holds the include's own binding, so its children are reached through its members rather than
   * as a plain view.
   */
  @NonNull
  public final MmbCancelFlightBrineNexBinding layoutAppbar;

  private FragmentChooseFlightCancelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flightList, @NonNull MmbCancelFlightBrineNexBinding layoutAppbar) {
    this.rootView = rootView;
    this.flightList = flightList;
    this.layoutAppbar = layoutAppbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFlightCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFlightCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent's layout params are used; attachToParent true
    // adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_flight_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFlightCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flight_list;
      RecyclerView flightList = ViewBindings.findChildViewById(rootView, id);
      if (flightList == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // The appbar is an include, bound as MmbCancelFlightBrineNexBinding. That bind can throw for
      // its own children.
      MmbCancelFlightBrineNexBinding binding_layoutAppbar = MmbCancelFlightBrineNexBinding.bind(layoutAppbar);

      return new FragmentChooseFlightCancelBinding((LinearLayout) rootView, flightList,
          binding_layoutAppbar);
    }
    // Both breaks land here with id set to the lookup that failed: if flight_list is missing,
    // layout_appbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
