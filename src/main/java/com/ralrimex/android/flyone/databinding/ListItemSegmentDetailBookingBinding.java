/*
 * Binds a fixed set of child views from the list_item_segment_detail_booking layout to final
 * fields, so callers can reach each view without their own lookups. Both inflate methods build the
 * view tree and pass it to bind. bind looks up every required child by id and creates the instance
 * through the private constructor. bind can also be called directly on a tree that is already
 * inflated. Instances hold only these references, and getRoot returns the top-level
 * ConstraintLayout.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

/**
 * Every field is final and is set only in the private constructor, so an instance can be obtained
 * only through inflate or bind and never changes afterwards.
 */
public final class ListItemSegmentDetailBookingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView chevron;

  public final ImageView chevron2;

  public final AppCompatTextView segmentDetailArrivalStation;

  public final TextView segmentDetailArrivalTime;

  public final AppCompatTextView segmentDetailDepartureStation;

  public final TextView segmentDetailDepartureTime;

  public final TextView segmentDetailDuration;

  public final TextView segmentDetailDurationNbStops;

  public final TextView segmentDetailDurationStop;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view; it is not a
   * separate child.
   */
  public final ConstraintLayout segmentDetailItemBox;

  private ListItemSegmentDetailBookingBinding(ConstraintLayout rootView, ImageView chevron,
      ImageView chevron2, AppCompatTextView segmentDetailArrivalStation,
      TextView segmentDetailArrivalTime, AppCompatTextView segmentDetailDepartureStation,
      TextView segmentDetailDepartureTime, TextView segmentDetailDuration,
      TextView segmentDetailDurationNbStops, TextView segmentDetailDurationStop,
      ConstraintLayout segmentDetailItemBox) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.chevron2 = chevron2;
    this.segmentDetailArrivalStation = segmentDetailArrivalStation;
    this.segmentDetailArrivalTime = segmentDetailArrivalTime;
    this.segmentDetailDepartureStation = segmentDetailDepartureStation;
    this.segmentDetailDepartureTime = segmentDetailDepartureTime;
    this.segmentDetailDuration = segmentDetailDuration;
    this.segmentDetailDurationNbStops = segmentDetailDurationNbStops;
    this.segmentDetailDurationStop = segmentDetailDurationStop;
    this.segmentDetailItemBox = segmentDetailItemBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * not attached anywhere.
   */
  public static ListItemSegmentDetailBookingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemSegmentDetailBookingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching, when requested, happens in the next step through addView. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.list_item_segment_detail_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemSegmentDetailBookingBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first required view that was absent. For example, if chevron is found but chevron2 is not,
    // id equals R.id.chevron2 and the remaining lookups are skipped.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.chevron2;
      ImageView chevron2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron2 == null) {
        break missingId;
      }

      id = R.id.segment_detail_arrival_station;
      AppCompatTextView segmentDetailArrivalStation =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentDetailArrivalStation == null) {
        break missingId;
      }

      id = R.id.segment_detail_arrival_time;
      TextView segmentDetailArrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentDetailArrivalTime == null) {
        break missingId;
      }

      id = R.id.segment_detail_departure_station;
      AppCompatTextView segmentDetailDepartureStation =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentDetailDepartureStation == null) {
        break missingId;
      }

      id = R.id.segment_detail_departure_time;
      TextView segmentDetailDepartureTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentDetailDepartureTime == null) {
        break missingId;
      }

      id = R.id.segment_detail_duration;
      TextView segmentDetailDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentDetailDuration == null) {
        break missingId;
      }

      id = R.id.segment_detail_duration_nb_stops;
      TextView segmentDetailDurationNbStops =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentDetailDurationNbStops == null) {
        break missingId;
      }

      id = R.id.segment_detail_duration_stop;
      TextView segmentDetailDurationStop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentDetailDurationStop == null) {
        break missingId;
      }

      // The item box is the root itself, cast to ConstraintLayout. A root of any other type fails
      // this cast with ClassCastException, not with the missing-view error below.
      ConstraintLayout segmentDetailItemBox = (ConstraintLayout) rootView;

      return new ListItemSegmentDetailBookingBinding((ConstraintLayout) rootView, chevron, chevron2,
          segmentDetailArrivalStation, segmentDetailArrivalTime, segmentDetailDepartureStation,
          segmentDetailDepartureTime, segmentDetailDuration, segmentDetailDurationNbStops,
          segmentDetailDurationStop, segmentDetailItemBox);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
