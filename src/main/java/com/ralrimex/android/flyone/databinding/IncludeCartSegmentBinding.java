/*
 * Holds the typed view binding for the cart segment layout: final references to the layout's
 * views, the values of eight bindable variables, and static factories that inflate
 * R.layout.include_cart_segment or bind a view already built from it. The factories hand off to
 * ViewDataBinding, which creates the concrete subclass, so callers get this abstract type and
 * reach the views through its fields. Variables are read through plain getters but changed only
 * through the abstract setters, whose implementation records the change and schedules a rebind of
 * the views. Each variable field reads null until its setter has run.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.tma.base.models.membership.FlyoneCLubMembership;
import com.pritarel.tma.base.models.shared.Segment;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel;

public abstract class IncludeCartSegmentBinding extends ViewDataBinding {

  /**
   * Each view field is final and set once in the constructor from the views the subclass found in
   * the inflated layout.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout layoutPassengers;

  @NonNull
  public final ConstraintLayout layoutSegment;

  @NonNull
  public final TextView operatedByText;

  @NonNull
  public final ConstraintLayout passengerContainer;

  @NonNull
  public final RecyclerView passengersList;

  @NonNull
  public final ConstraintLayout segmentPriceContainer;

  @NonNull
  public final TextView textViewArrivalCity;

  @NonNull
  public final TextView textViewArrivalHour;

  @NonNull
  public final TextView textViewDepartureCity;

  @NonNull
  public final TextView textViewDepartureHour;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewStopOver;

  @NonNull
  public final TextView textViewTaxesAndFees;

  @NonNull
  public final TextView textViewTaxesAndFeesTotal;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewTotalPrice;

  @Bindable
  protected String mOperatedBy;

  /**
   * When set, the subclass shows a stop-over row that runs from the first segment's arrival to
   * this segment's departure.
   */
  @Bindable
  protected Segment mSegment2;

  @Bindable
  protected Segment mSegment;

  /**
   * Chooses which journey's totals the cart view model prices; the subclass reads null as false.
   */
  @Bindable
  protected Boolean mOutbound;

  @Bindable
  protected Boolean mIsInfo;

  @Bindable
  protected CartViewModel mCartViewModel;

  /**
   * When true the subclass hides the segment layout; null or false keeps it visible.
   */
  @Bindable
  protected Boolean mSinglesegment;

  @Bindable
  protected FlyoneCLubMembership mSelectedMembership;

  /**
   * Stores each view reference handed over by the subclass, which passes them in exactly this
   * parameter order from its mapped view array, so adding or reordering a view means changing both
   * signatures together. _localFieldCount is the number of observable fields the base class
   * tracks.
   */
  public IncludeCartSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerOne, View dividerTwo, ImageView imageView17, ImageView imageView18,
      ImageView imageView6, ImageView imageView7, ConstraintLayout layoutPassengers,
      ConstraintLayout layoutSegment, TextView operatedByText, ConstraintLayout passengerContainer,
      RecyclerView passengersList, ConstraintLayout segmentPriceContainer,
      TextView textViewArrivalCity, TextView textViewArrivalHour, TextView textViewDepartureCity,
      TextView textViewDepartureHour, TextView textViewDuration, TextView textViewStopOver,
      TextView textViewTaxesAndFees, TextView textViewTaxesAndFeesTotal, TextView textViewTotal,
      TextView textViewTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.layoutPassengers = layoutPassengers;
    this.layoutSegment = layoutSegment;
    this.operatedByText = operatedByText;
    this.passengerContainer = passengerContainer;
    this.passengersList = passengersList;
    this.segmentPriceContainer = segmentPriceContainer;
    this.textViewArrivalCity = textViewArrivalCity;
    this.textViewArrivalHour = textViewArrivalHour;
    this.textViewDepartureCity = textViewDepartureCity;
    this.textViewDepartureHour = textViewDepartureHour;
    this.textViewDuration = textViewDuration;
    this.textViewStopOver = textViewStopOver;
    this.textViewTaxesAndFees = textViewTaxesAndFees;
    this.textViewTaxesAndFeesTotal = textViewTaxesAndFeesTotal;
    this.textViewTotal = textViewTotal;
    this.textViewTotalPrice = textViewTotalPrice;
  }

  @NonNull
  public static IncludeCartSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the root only supplies layout
    // parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCartSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCartSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the result; the cast holds only while this layout id maps to
    // this binding class.
    return ((IncludeCartSegmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_cart_segment, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static IncludeCartSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((IncludeCartSegmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_cart_segment, null, false, component));
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static IncludeCartSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCartSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to build the concrete binding for the given view.
    return (IncludeCartSegmentBinding)ViewDataBinding.bind(component, view, R.layout.include_cart_segment);
  }

  /**
   * Each getter returns the last value given to the matching setter, or null if none was given.
   */
  @Nullable
  public String getOperatedBy() {
    return mOperatedBy;
  }

  @Nullable
  public Segment getSegment2() {
    return mSegment2;
  }

  @Nullable
  public Segment getSegment() {
    return mSegment;
  }

  @Nullable
  public Boolean getOutbound() {
    return mOutbound;
  }

  @Nullable
  public Boolean getIsInfo() {
    return mIsInfo;
  }

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  @Nullable
  public Boolean getSinglesegment() {
    return mSinglesegment;
  }

  @Nullable
  public FlyoneCLubMembership getSelectedMembership() {
    return mSelectedMembership;
  }

  /**
   * Setters are abstract because the implementation must store the value, mark it dirty and
   * request a rebind; writing the protected field directly would skip the view update.
   */
  public abstract void setOperatedBy(@Nullable String operatedBy);

  public abstract void setSegment2(@Nullable Segment segment2);

  public abstract void setSegment(@Nullable Segment segment);

  public abstract void setOutbound(@Nullable Boolean outbound);

  public abstract void setIsInfo(@Nullable Boolean isInfo);

  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  public abstract void setSinglesegment(@Nullable Boolean singlesegment);

  public abstract void setSelectedMembership(@Nullable FlyoneCLubMembership selectedMembership);
}
