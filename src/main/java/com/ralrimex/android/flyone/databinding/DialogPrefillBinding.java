/*
 * Wraps the prefill dialog layout, whose only required child is a RecyclerView list. bind looks
 * the list up by id under the root, and both inflate overloads end in bind, so an instance always
 * holds a non-null list.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogPrefillBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The RecyclerView as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dialogPrefillList;

  private DialogPrefillBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogPrefillList) {
    this.rootView = rootView;
    this.dialogPrefillList = dialogPrefillList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrefillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_prefill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrefillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be dialog_prefill_list when the exception below is
      // reached.
      id = R.id.dialog_prefill_list;
      RecyclerView dialogPrefillList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dialogPrefillList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, even when the
      // list was found.
      return new DialogPrefillBinding((LinearLayout) rootView, dialogPrefillList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
