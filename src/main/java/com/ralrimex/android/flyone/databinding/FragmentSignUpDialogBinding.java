/*
 * Wraps the sign-up dialog layout. Its two required children are themselves bound through nested
 * bindings: a title bar as IncludeDialogTitlebarBinding and the sign-up content as
 * SignUpFragmentBinding. bind finds each child under the root, passes it to the matching bind
 * method, and throws naming the first id it cannot find.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralrimex.android.flyone.R;

public final class FragmentSignUpDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IncludeDialogTitlebarBinding include;

  public final SignUpFragmentBinding signUpFrag;

  private FragmentSignUpDialogBinding(LinearLayout rootView,
      IncludeDialogTitlebarBinding include, SignUpFragmentBinding signUpFrag) {
    this.rootView = rootView;
    this.include = include;
    this.signUpFrag = signUpFrag;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSignUpDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSignUpDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root stays the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignUpDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The title bar is bound before sign_up_frag is looked up, so a failure inside it surfaces
      // first.
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.sign_up_frag;
      View signUpFrag = ViewBindings.findChildViewById(rootView, id);
      if (signUpFrag == null) {
        break missingId;
      }
      SignUpFragmentBinding binding_signUpFrag = SignUpFragmentBinding.bind(signUpFrag);

      return new FragmentSignUpDialogBinding((LinearLayout) rootView, binding_include,
          binding_signUpFrag);
    }
    // id still holds include or sign_up_frag, whichever was missing, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
