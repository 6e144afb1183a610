/*
 * Binds the promotions dialog layout: a destination gallery list, a web view for content, a text
 * view used as a button, a main container, and an included title bar exposed as its own nested
 * binding. bind checks each child by id in a fixed order and constructs the object only once all
 * are found. It builds the nested binding as soon as the include view is located. The inflate
 * overloads inflate the layout and then call bind.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogPromotionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView destinationGallery;

  /**
   * Nested binding over the included title bar; the title bar's views are reached through it.
   */
  public final IncludeDialogTitlebarBinding include;

  public final LinearLayout mainLayout;

  /**
   * Text view acting as the button. This class sets no click listener on it.
   */
  public final AppCompatTextView promotionsButton;

  /**
   * WebView as found; this class applies no settings and loads no content.
   */
  public final WebView webContent;

  private DialogPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView destinationGallery, @NonNull IncludeDialogTitlebarBinding include,
      @NonNull LinearLayout mainLayout, @NonNull AppCompatTextView promotionsButton,
      @NonNull WebView webContent) {
    this.rootView = rootView;
    this.destinationGallery = destinationGallery;
    this.include = include;
    this.mainLayout = mainLayout;
    this.promotionsButton = promotionsButton;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attaching happens in the addView
    // below, so bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.dialog_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.destination_gallery;
      RecyclerView destinationGallery = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (destinationGallery == null) {
        break missingId;
      }

      id = R.id.include;
      // Only the include view's presence is checked here. Its inner views are resolved by the
      // nested bind call on the next step, which runs before main_layout is looked up.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.promotions_button;
      AppCompatTextView promotionsButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionsButton == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPromotionsBinding((ConstraintLayout) rootView, destinationGallery,
          binding_include, mainLayout, promotionsButton, webContent);
    }
    // Reached only through a break. For example, a layout without webContent passes the first four
    // lookups and reports webContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
