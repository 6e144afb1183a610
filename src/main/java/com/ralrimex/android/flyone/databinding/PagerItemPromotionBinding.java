/*
 * Holds typed references to the pager_item_promotion layout, which is a CardView root holding a
 * head text, a description text and an image. inflate always inflates detached, attaches only on
 * request, and then calls bind. bind resolves the three children in order and builds the binding
 * only when all of them are found.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PagerItemPromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView listItemPromotionDesc;

  @NonNull
  public final AppCompatTextView listItemPromotionHead;

  @NonNull
  public final AppCompatImageView listItemPromotionImage;

  private PagerItemPromotionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView listItemPromotionDesc,
      @NonNull AppCompatTextView listItemPromotionHead,
      @NonNull AppCompatImageView listItemPromotionImage) {
    this.rootView = rootView;
    this.listItemPromotionDesc = listItemPromotionDesc;
    this.listItemPromotionHead = listItemPromotionHead;
    this.listItemPromotionImage = listItemPromotionImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the returned root has no parent.
   */
  @NonNull
  public static PagerItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching, so bind sees
    // the new root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pager_item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order desc, head, image, and id is reassigned before each one. If head is
    // missing, the break leaves id at list_item_promotion_head and the message names that view
    // even though desc was found.
    missingId: {
      id = R.id.list_item_promotion_desc;
      AppCompatTextView listItemPromotionDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemPromotionDesc == null) {
        break missingId;
      }

      id = R.id.list_item_promotion_head;
      AppCompatTextView listItemPromotionHead = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemPromotionHead == null) {
        break missingId;
      }

      id = R.id.list_item_promotion_image;
      AppCompatImageView listItemPromotionImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (listItemPromotionImage == null) {
        break missingId;
      }

      // The root is cast to CardView here. A root of another type throws ClassCastException even
      // when all three children exist.
      return new PagerItemPromotionBinding((CardView) rootView, listItemPromotionDesc,
          listItemPromotionHead, listItemPromotionImage);
    }
    // This path is reached only through break. getResourceName turns the int id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
