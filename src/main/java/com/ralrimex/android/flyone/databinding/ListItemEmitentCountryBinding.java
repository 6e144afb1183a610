/*
 * Binds the list_item_emitent_country row, whose root is itself a single TextView, so bind has no
 * children to look up and just wraps the view.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.android.flyone.R;

public final class ListItemEmitentCountryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemEmitentCountryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmitentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmitentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_emitent_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmitentCountryBinding bind(@NonNull View rootView) {
    // The only check bind makes is for a null view. The cast below then requires the view to be a
    // TextView, or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemEmitentCountryBinding((TextView) rootView);
  }
}
