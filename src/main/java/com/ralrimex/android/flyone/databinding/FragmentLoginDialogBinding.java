/*
 * Binds a dialog layout whose LinearLayout root holds an included title bar and an embedded login
 * form. bind finds each container by ID and passes it to IncludeDialogTitlebarBinding.bind or
 * FragmentLoginBinding.bind. This means the login form's eleven views are looked up as part of
 * binding the dialog.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class FragmentLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeDialogTitlebarBinding include;

  /**
   * Its getRoot is the login_frag child itself, because FragmentLoginBinding.bind receives that
   * child as its root and casts it to ConstraintLayout.
   */
  @NonNull
  public final FragmentLoginBinding loginFrag;

  /**
   * Private, so instances exist only after bind has built both nested bindings.
   */
  private FragmentLoginDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeDialogTitlebarBinding include, @NonNull FragmentLoginBinding loginFrag) {
    this.rootView = rootView;
    this.include = include;
    this.loginFrag = loginFrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the dialog's own LinearLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The title bar is looked up first, so if both containers are missing the error names include.
    // Each nested binding is built before the next lookup.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.login_frag;
      View loginFrag = ViewBindings.findChildViewById(rootView, id);
      if (loginFrag == null) {
        break missingId;
      }
      FragmentLoginBinding binding_loginFrag = FragmentLoginBinding.bind(loginFrag);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLoginDialogBinding((LinearLayout) rootView, binding_include,
          binding_loginFrag);
    }
    // Turns the last tried ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
