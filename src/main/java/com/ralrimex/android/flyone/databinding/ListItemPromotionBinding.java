/*
 * Abstract data-binding type for the promotion row, exposing its head text, description text and
 * image as fields. Every inflate and bind overload ends in ViewDataBinding with the
 * list_item_promotion layout id, which creates the binding instance for that layout. The overloads
 * that take no component pass null.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.android.flyone.R;

public abstract class ListItemPromotionBinding extends ViewDataBinding {
  public final AppCompatTextView listItemPromotionDesc;

  public final AppCompatTextView listItemPromotionHead;

  public final AppCompatImageView listItemPromotionImage;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the three views are stored exactly as
   * the subclass passes them in.
   */
  public ListItemPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView listItemPromotionDesc, AppCompatTextView listItemPromotionHead,
      AppCompatImageView listItemPromotionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemPromotionDesc = listItemPromotionDesc;
    this.listItemPromotionHead = listItemPromotionHead;
    this.listItemPromotionImage = listItemPromotionImage;
  }

  /**
   * Inflates without a parent and without attaching, using a null binding component.
   */
  public static ListItemPromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ListItemPromotionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ListItemPromotionBinding>inflateInternal(
      inflater, R.layout.list_item_promotion, null, false, component);
  }

  public static ListItemPromotionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ListItemPromotionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemPromotionBinding>inflateInternal(
      inflater, R.layout.list_item_promotion, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the layout id passed in the call below decides which
   * binding is created for it.
   */
  public static ListItemPromotionBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListItemPromotionBinding bind(View view, Object component) {
    return ViewDataBinding.<ListItemPromotionBinding>bind(component, view, R.layout.list_item_promotion);
  }
}
