/*
 * Holds the four buttons of the home page layout under a RelativeLayout root. inflate creates the
 * layout unattached, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each button by ID and throws NullPointerException naming the first absent one.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  public final Button buttonFarerules;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonNotif1;

  @NonNull
  public final Button buttonNotif2;

  /**
   * Typed as RelativeLayout so getRoot returns the concrete root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  private FragmentHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonFarerules, @NonNull Button buttonLogin, @NonNull Button buttonNotif1,
      @NonNull Button buttonNotif2) {
    this.rootView = rootView;
    this.buttonFarerules = buttonFarerules;
    this.buttonLogin = buttonLogin;
    this.buttonNotif1 = buttonNotif1;
    this.buttonNotif2 = buttonNotif2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's root, which bind needs. An
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup leaves id set to that button's ID when it breaks out. With both notification
    // buttons missing, for example, button_notif1 is reported, because it is looked up first.
    missingId: {
      id = R.id.button_farerules;
      Button buttonFarerules = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFarerules == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_notif1;
      Button buttonNotif1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonNotif1 == null) {
        break missingId;
      }

      id = R.id.button_notif2;
      Button buttonNotif2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonNotif2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentHomePageBinding((RelativeLayout) rootView, buttonFarerules, buttonLogin,
          buttonNotif1, buttonNotif2);
    }
    // Builds the message from the full resource name, not the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
