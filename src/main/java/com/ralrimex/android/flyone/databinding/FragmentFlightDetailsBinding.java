/*
 * Declares the data-binding type for the flight details layout, with fields for a bottom border
 * view, an included title bar binding and two LinearLayout containers. Every inflate overload ends
 * in ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind, each
 * keyed by R.layout.fragment_flight_details. The data binding library then returns the concrete
 * subclass, which this abstract class casts back to its own type.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.android.flyone.R;

public abstract class FragmentFlightDetailsBinding extends ViewDataBinding {

  @NonNull
  public final View flightDetailsSegmentBottomBorder;

  /**
   * Filled by FragmentFlightDetailsBindingImpl from the view mapped to R.id.include.
   */
  @NonNull
  public final IncludeDialogTitlebarBinding include;

  @NonNull
  public final LinearLayout journeyContainer;

  @NonNull
  public final LinearLayout segmentContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentFlightDetailsBindingImpl passes 0.
   */
  public FragmentFlightDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View flightDetailsSegmentBottomBorder,
      IncludeDialogTitlebarBinding include, LinearLayout journeyContainer,
      LinearLayout segmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightDetailsSegmentBottomBorder = flightDetailsSegmentBottomBorder;
    this.include = include;
    this.journeyContainer = journeyContainer;
    this.segmentContainer = segmentContainer;
  }

  @NonNull
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated inflater-and-component overload with a null component, so the
    // layout is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the library maps R.layout.fragment_flight_details to a subclass of
    // this type.
    return (FragmentFlightDetailsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_flight_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFlightDetailsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_flight_details, null, false, component);
  }

  public static FragmentFlightDetailsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFlightDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, looking it up under the same layout ID used by
    // inflate.
    return (FragmentFlightDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_flight_details);
  }
}
