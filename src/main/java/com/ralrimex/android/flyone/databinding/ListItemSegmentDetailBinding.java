/*
 * Abstract data-binding type for a segment-detail row with a title text, an aircraft text and a
 * detail text, plus two variables: a Segment and a SelectFlightViewModel. Inflating and binding go
 * through ViewDataBinding with the list_item_segment_detail layout id. The variables are set
 * through the abstract setters, which the subclass implements, and read back through the getters.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritarel.tma.base.models.shared.Segment;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel;

public abstract class ListItemSegmentDetailBinding extends ViewDataBinding {
  public final TextView segmentDetailTitle;

  public final TextView singleSegmentDetailAircraft;

  public final TextView singleSegmentDetailText;

  /**
   * Holds the last segment passed to setSegment; it is null until one is set, and the subclass
   * reads it when it binds.
   */
  protected Segment mSegment;

  /**
   * Holds the last view model passed to setViewModel; it is null until one is set, and binding
   * uses it to look up the station and aircraft names that are shown.
   */
  protected SelectFlightViewModel mViewModel;

  public ListItemSegmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView segmentDetailTitle, TextView singleSegmentDetailAircraft,
      TextView singleSegmentDetailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentDetailTitle = segmentDetailTitle;
    this.singleSegmentDetailAircraft = singleSegmentDetailAircraft;
    this.singleSegmentDetailText = singleSegmentDetailText;
  }

  public static ListItemSegmentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ListItemSegmentDetailBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ListItemSegmentDetailBinding>inflateInternal(
      inflater, R.layout.list_item_segment_detail, null, false, component);
  }

  /**
   * root and attachToRoot are passed to inflateInternal unchanged, together with a null component.
   */
  public static ListItemSegmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ListItemSegmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemSegmentDetailBinding>inflateInternal(
      inflater, R.layout.list_item_segment_detail, root, attachToRoot, component);
  }

  public static ListItemSegmentDetailBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListItemSegmentDetailBinding bind(View view, Object component) {
    return ViewDataBinding.<ListItemSegmentDetailBinding>bind(component, view, R.layout.list_item_segment_detail);
  }

  /**
   * The subclass stores the segment and schedules a rebind instead of updating the views at once.
   */
  public abstract void setSegment(Segment segment);

  public Segment getSegment() {
    return mSegment;
  }

  public abstract void setViewModel(SelectFlightViewModel viewModel);

  public SelectFlightViewModel getViewModel() {
    return mViewModel;
  }
}
