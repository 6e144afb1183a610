/*
 * Binds the booking_fragment_checkin_summary layout, rooted in a ConstraintLayout, to typed fields
 * for a conditions row with checkbox and text, a scroll view, a WebView and a nested binding for
 * the view with ID include. bind checks each required ID in field order and throws on the first
 * missing one; the inflate overloads inflate the layout and then call bind.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class BookingFragmentCheckinSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout conditionsCheckbox;

  @NonNull
  public final AppCompatCheckBox conditionsCheckboxCheck;

  @NonNull
  public final TextView conditionsText;

  /**
   * A nested binding object rather than a view: bind finds the include view and passes it to
   * IncludeDialogTitlebarBinding.bind, so its contents are reached through this field.
   */
  @NonNull
  public final IncludeDialogTitlebarBinding include;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final WebView webContent;

  private BookingFragmentCheckinSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout conditionsCheckbox,
      @NonNull AppCompatCheckBox conditionsCheckboxCheck, @NonNull TextView conditionsText,
      @NonNull IncludeDialogTitlebarBinding include, @NonNull ScrollView scrollview,
      @NonNull WebView webContent) {
    this.rootView = rootView;
    this.conditionsCheckbox = conditionsCheckbox;
    this.conditionsCheckboxCheck = conditionsCheckboxCheck;
    this.conditionsText = conditionsText;
    this.include = include;
    this.scrollview = scrollview;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentCheckinSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentCheckinSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root for bind; a true attachToParent needs
    // a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.booking_fragment_checkin_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentCheckinSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conditions_checkbox;
      LinearLayout conditionsCheckbox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.conditions_checkbox_check;
      AppCompatCheckBox conditionsCheckboxCheck = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheckboxCheck == null) {
        break missingId;
      }

      id = R.id.conditions_text;
      TextView conditionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conditionsText == null) {
        break missingId;
      }

      id = R.id.include;
      // Only presence is checked here; the view's type is left to
      // IncludeDialogTitlebarBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind leaves the method directly, not through the
      // missing-ID message below; because it runs before scrollview and webContent are checked, a
      // later miss discards the nested binding just made.
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The constructor stores the nested binding, not the raw include view.
      return new BookingFragmentCheckinSummaryBinding((ConstraintLayout) rootView,
          conditionsCheckbox, conditionsCheckboxCheck, conditionsText, binding_include, scrollview,
          webContent);
    }
    // id still holds the last ID tried, for example R.id.webContent if only the WebView is absent,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
