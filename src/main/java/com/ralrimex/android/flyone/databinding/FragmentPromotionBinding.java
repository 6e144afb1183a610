/*
 * Gives typed access to the promotions layout's empty-state text and its list. inflate creates the
 * hierarchy and passes the root to bind. bind finds both children by id in turn and builds the
 * holder, or throws and names the first child it could not find.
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

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promotionsEmpty;

  @NonNull
  public final RecyclerView promotionsList;

  private FragmentPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promotionsEmpty, @NonNull RecyclerView promotionsList) {
    this.rootView = rootView;
    this.promotionsEmpty = promotionsEmpty;
    this.promotionsList = promotionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new view detached while parent supplies layout params. addView attaches it
    // only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared exception below, with id naming
    // the view that was missing.
    missingId: {
      id = R.id.promotions_empty;
      TextView promotionsEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionsEmpty == null) {
        break missingId;
      }

      id = R.id.promotions_list;
      RecyclerView promotionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (promotionsList == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentPromotionBinding((ConstraintLayout) rootView, promotionsEmpty,
          promotionsList);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
