/*
 * Binds a two-column list row. inflate builds the row from its layout resource and passes the root
 * to bind, which looks up both text views and wraps them with the root in a holder whose fields
 * never change. Callers then read textCode and textCountry directly instead of searching the
 * hierarchy again.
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

import com.ralrimex.android.flyone.R;

public final class CountryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textCountry;

  private CountryListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textCode,
      @NonNull TextView textCountry) {
    this.rootView = rootView;
    this.textCode = textCode;
    this.textCountry = textCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params but returns
    // the row itself rather than the parent. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.country_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      return new CountryListItemBinding((ConstraintLayout) rootView, textCode, textCountry);
    }
    // id still holds the lookup that failed, so the message names the first missing view. For
    // example, if only text_country is absent, the message ends with id/text_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
