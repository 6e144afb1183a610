/*
 * Binds a dialog layout with a RadioGroup and two RadioButtons under a LinearLayout root. bind
 * resolves the two buttons and then the group by id, stopping at the first absent one with an
 * exception that names it. Otherwise it wraps all three with the root, so callers reach them
 * without further lookups.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.android.flyone.R;

public final class DialogBonusOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are found by searching the tree under the root, so they bind even though the
   * group is looked up afterwards. The code does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton radioButtonBonusBraVanner;

  @NonNull
  public final RadioButton radioButtonBonusFinnairPlus;

  @NonNull
  public final RadioGroup radioGroupBonusOption;

  private DialogBonusOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonBonusBraVanner,
      @NonNull RadioButton radioButtonBonusFinnairPlus,
      @NonNull RadioGroup radioGroupBonusOption) {
    this.rootView = rootView;
    this.radioButtonBonusBraVanner = radioButtonBonusBraVanner;
    this.radioButtonBonusFinnairPlus = radioButtonBonusFinnairPlus;
    this.radioGroupBonusOption = radioGroupBonusOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root and only borrows layout params from
    // parent. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_bonus_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_button_bonus_bra_vanner;
      RadioButton radioButtonBonusBraVanner = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBonusBraVanner == null) {
        break missingId;
      }

      id = R.id.radio_button_bonus_finnair_plus;
      RadioButton radioButtonBonusFinnairPlus = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBonusFinnairPlus == null) {
        break missingId;
      }

      id = R.id.radio_group_bonus_option;
      RadioGroup radioGroupBonusOption = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBonusOption == null) {
        break missingId;
      }

      return new DialogBonusOptionsBinding((LinearLayout) rootView, radioButtonBonusBraVanner,
          radioButtonBonusFinnairPlus, radioGroupBonusOption);
    }
    // Resolved only on failure, so a successful bind never touches Resources. For example, a
    // missing group yields a message ending in id/radio_group_bonus_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
