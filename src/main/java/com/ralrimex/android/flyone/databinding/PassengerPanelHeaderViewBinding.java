/*
 * Binds the passenger_panel_header_view layout: a ConstraintLayout root holding a title, a type
 * icon, a prefill button and an expandable prefill area with a RecyclerView list. inflate builds
 * the root detached, attaches it only on request, and passes it to bind. bind resolves the six
 * children by id in field order. Any missing child stops binding with a NullPointerException that
 * names that child's resource, so a partial binding is never returned.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class PassengerPanelHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView panelHeaderBtnPrefill;

  /**
   * Found by id among the root's descendants through ViewBindings.findChildViewById, so this is a
   * view separate from rootView, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout panelHeaderLayout;

  @NonNull
  public final ExpandableLayout panelHeaderPrefillLayout;

  /**
   * Only a reference is held here. bind sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView panelHeaderPrefillList;

  @NonNull
  public final TextView panelHeaderTitle;

  @NonNull
  public final ImageView passengerTypeIcon;

  /**
   * The constructor is private, so bind is the only way to get an instance. It copies the six
   * found views and the root without checks.
   */
  private PassengerPanelHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView panelHeaderBtnPrefill, @NonNull ConstraintLayout panelHeaderLayout,
      @NonNull ExpandableLayout panelHeaderPrefillLayout,
      @NonNull RecyclerView panelHeaderPrefillList, @NonNull TextView panelHeaderTitle,
      @NonNull ImageView passengerTypeIcon) {
    this.rootView = rootView;
    this.panelHeaderBtnPrefill = panelHeaderBtnPrefill;
    this.panelHeaderLayout = panelHeaderLayout;
    this.panelHeaderPrefillLayout = panelHeaderPrefillLayout;
    this.panelHeaderPrefillList = panelHeaderPrefillList;
    this.panelHeaderTitle = panelHeaderTitle;
    this.passengerTypeIcon = passengerTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root. The caller must attach it before it is shown.
   */
  @NonNull
  public static PassengerPanelHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerPanelHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params because attachment is false. addView then
    // attaches the root when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.passenger_panel_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerPanelHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the fields' order: prefill button, header layout, prefill layout, prefill
    // list, title, icon. The first absent one ends the block with id still set to its id.
    missingId: {
      id = R.id.panel_header_btn_prefill;
      TextView panelHeaderBtnPrefill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (panelHeaderBtnPrefill == null) {
        break missingId;
      }

      id = R.id.panel_header_layout;
      ConstraintLayout panelHeaderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelHeaderLayout == null) {
        break missingId;
      }

      id = R.id.panel_header_prefill_layout;
      ExpandableLayout panelHeaderPrefillLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelHeaderPrefillLayout == null) {
        break missingId;
      }

      id = R.id.panel_header_prefill_list;
      // The cast requires the view with this id to be a RecyclerView. Any other type throws
      // ClassCastException rather than the missing-view exception.
      RecyclerView panelHeaderPrefillList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (panelHeaderPrefillList == null) {
        break missingId;
      }

      id = R.id.panel_header_title;
      TextView panelHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (panelHeaderTitle == null) {
        break missingId;
      }

      id = R.id.passenger_type_icon;
      ImageView passengerTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found. A root of
      // another type fails here.
      return new PassengerPanelHeaderViewBinding((ConstraintLayout) rootView, panelHeaderBtnPrefill,
          panelHeaderLayout, panelHeaderPrefillLayout, panelHeaderPrefillList, panelHeaderTitle,
          passengerTypeIcon);
    }
    // getResourceName converts the numeric id into its resource name for the message, for example
    // the name of panel_header_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
