/*
 * Declares the data-binding type for fragment_change_password, exposing three password fields,
 * their TextInputLayout wrappers and a confirm button. The class is abstract: its static inflate
 * and bind methods pass the layout id to ViewDataBinding, which builds the binding for that layout
 * and returns it as this type. Overloads without a component forward to the deprecated ones with a
 * null component.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final TextInputEditText fieldConfirmPassword;

  @NonNull
  public final TextInputEditText fieldCurrentPassword;

  @NonNull
  public final TextInputEditText fieldNewPassword;

  @NonNull
  public final TextInputLayout textInputConfirmPassword;

  @NonNull
  public final TextInputLayout textInputCurrentPassword;

  @NonNull
  public final TextInputLayout textInputNewPassword;

  /**
   * Subclasses supply the views already found in the inflated tree; _localFieldCount sizes the
   * observable-field slots the base class tracks.
   */
  public FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonConfirm, TextInputEditText fieldConfirmPassword,
      TextInputEditText fieldCurrentPassword, TextInputEditText fieldNewPassword,
      TextInputLayout textInputConfirmPassword, TextInputLayout textInputCurrentPassword,
      TextInputLayout textInputNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.fieldConfirmPassword = fieldConfirmPassword;
    this.fieldCurrentPassword = fieldCurrentPassword;
    this.fieldNewPassword = fieldNewPassword;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.textInputCurrentPassword = textInputCurrentPassword;
    this.textInputNewPassword = textInputNewPassword;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the component overload, so this inflates with no parent,
    // no attaching and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_change_password and builds its binding; the type
    // argument only fixes the return type, so the layout id must stay matched to this class.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
