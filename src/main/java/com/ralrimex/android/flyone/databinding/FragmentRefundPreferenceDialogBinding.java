/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its title bar include as a
 * nested binding. inflate always inflates detached, adds the root to the parent when asked and
 * hands it to bind. bind finds the include by id, binds it and fails with a NullPointerException
 * naming the id when it is absent.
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

import com.ralrimex.android.flyone.R;

public final class FragmentRefundPreferenceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeDialogTitlebarBinding layoutAppbar;

  private FragmentRefundPreferenceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeDialogTitlebarBinding layoutAppbar) {
    this.rootView = rootView;
    this.layoutAppbar = layoutAppbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundPreferenceDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout params are not resolved against
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundPreferenceDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added separately, so the returned root is always the
    // layout itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refund_preference_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundPreferenceDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block to the error path, where id still holds the
    // id that was not found.
    missingId: {
      id = R.id.layout_appbar;
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      IncludeDialogTitlebarBinding binding_layoutAppbar = IncludeDialogTitlebarBinding.bind(layoutAppbar);

      // The cast means bind must be given a LinearLayout root.
      return new FragmentRefundPreferenceDialogBinding((LinearLayout) rootView, binding_layoutAppbar
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
