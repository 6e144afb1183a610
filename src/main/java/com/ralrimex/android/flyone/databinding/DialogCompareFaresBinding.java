/*
 * Gives typed access to every view the R.layout.dialog_compare_fares tree needs, so callers use
 * fields instead of repeated id lookups. An instance comes only from inflate or bind. inflate
 * builds the tree and hands its root to bind. bind finds each required child, wraps the two
 * included sub-layouts in their own bindings and passes everything to the private constructor.
 * Every field is final and set once, so an instance is a fixed view of one inflated tree, and each
 * inflate call yields a separate tree and binding.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogCompareFaresBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it is given to ConstraintLayout,
   * so the layout's top element must be one or bind fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView bookingClassImage;

  public final LinearLayout discountButton;

  public final TextView discountPrice;

  public final TextView discountText;

  public final RecyclerView fareGroupList;

  public final LinearLayout farePageContainer;

  public final ImageView iconSelected;

  /**
   * This is a binding of an included sub-layout, not a raw view. bind looks the include up under
   * R.id.include and wraps it with IncludeDialogTitlebarRightBinding.bind, so its own children are
   * reached through this object.
   */
  public final IncludeDialogTitlebarRightBinding include;

  public final ConstraintLayout mainLayout;

  public final ConstraintLayout selectButton;

  /**
   * tab0 to tab3 form a group indexed by suffix, and each tabN pairs with tabTitleN, tabPriceN and
   * tabBaggageN. Code that picks a tab by number must use the fields with the same digit.
   */
  public final ConstraintLayout tab0;

  public final ConstraintLayout tab1;

  public final ConstraintLayout tab2;

  public final ConstraintLayout tab3;

  public final TextView tabBaggage0;

  public final TextView tabBaggage1;

  public final TextView tabBaggage2;

  public final TextView tabBaggage3;

  public final TextView tabPrice0;

  public final TextView tabPrice1;

  public final TextView tabPrice2;

  public final TextView tabPrice3;

  public final TextView tabTitle0;

  public final TextView tabTitle1;

  public final TextView tabTitle2;

  public final TextView tabTitle3;

  public final LinearLayout tabs;

  public final TextView textPrice;

  public final TextView textSelect;

  public final TextView textViewPerPersonCompareFares;

  /**
   * Like include, this is a nested binding: the view found under R.id.view_web is wrapped by
   * CompareItemPageBinding.bind.
   */
  public final CompareItemPageBinding viewWeb;

  /**
   * Private so that instances come only from bind, which returns only after every lookup has found
   * a view. The constructor only stores references and does no lookup of its own.
   */
  private DialogCompareFaresBinding(ConstraintLayout rootView, ImageView bookingClassImage,
      LinearLayout discountButton, TextView discountPrice, TextView discountText,
      RecyclerView fareGroupList, LinearLayout farePageContainer, ImageView iconSelected,
      IncludeDialogTitlebarRightBinding include, ConstraintLayout mainLayout,
      ConstraintLayout selectButton, ConstraintLayout tab0, ConstraintLayout tab1,
      ConstraintLayout tab2, ConstraintLayout tab3, TextView tabBaggage0, TextView tabBaggage1,
      TextView tabBaggage2, TextView tabBaggage3, TextView tabPrice0, TextView tabPrice1,
      TextView tabPrice2, TextView tabPrice3, TextView tabTitle0, TextView tabTitle1,
      TextView tabTitle2, TextView tabTitle3, LinearLayout tabs, TextView textPrice,
      TextView textSelect, TextView textViewPerPersonCompareFares, CompareItemPageBinding viewWeb) {
    this.rootView = rootView;
    this.bookingClassImage = bookingClassImage;
    this.discountButton = discountButton;
    this.discountPrice = discountPrice;
    this.discountText = discountText;
    this.fareGroupList = fareGroupList;
    this.farePageContainer = farePageContainer;
    this.iconSelected = iconSelected;
    this.include = include;
    this.mainLayout = mainLayout;
    this.selectButton = selectButton;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabBaggage0 = tabBaggage0;
    this.tabBaggage1 = tabBaggage1;
    this.tabBaggage2 = tabBaggage2;
    this.tabBaggage3 = tabBaggage3;
    this.tabPrice0 = tabPrice0;
    this.tabPrice1 = tabPrice1;
    this.tabPrice2 = tabPrice2;
    this.tabPrice3 = tabPrice3;
    this.tabTitle0 = tabTitle0;
    this.tabTitle1 = tabTitle1;
    this.tabTitle2 = tabTitle2;
    this.tabTitle3 = tabTitle3;
    this.tabs = tabs;
    this.textPrice = textPrice;
    this.textSelect = textSelect;
    this.textViewPerPersonCompareFares = textViewPerPersonCompareFares;
    this.viewWeb = viewWeb;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are not applied until the view is added to a container.
   */
  public static DialogCompareFaresBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCompareFaresBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params and never
    // attaches; attaching happens below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_compare_fares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a tree with these ids and view types. Each lookup searches
   * beneath rootView, and a view found under an id but of another type makes its cast throw
   * ClassCastException.
   */
  public static DialogCompareFaresBinding bind(View rootView) {
    int id;
    // The labeled block is a single failure exit. Each null lookup breaks out with id still
    // holding the id just tried, so only the full success path reaches the return and every miss
    // falls through to the throw below.
    missingId: {
      // Lookups run in a fixed order and the first missing view ends the scan, so when several are
      // absent only the earliest is reported. For example, if both tab1 and tab_price_2 are
      // missing, the message names tab1.
      id = R.id.booking_class_image;
      ImageView bookingClassImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookingClassImage == null) {
        break missingId;
      }

      id = R.id.discount_button;
      LinearLayout discountButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountButton == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.fare_group_list;
      RecyclerView fareGroupList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fareGroupList == null) {
        break missingId;
      }

      id = R.id.fare_page_container;
      LinearLayout farePageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (farePageContainer == null) {
        break missingId;
      }

      id = R.id.icon_selected;
      ImageView iconSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws for the included
      // layout propagates at once and the later ids are never checked.
      IncludeDialogTitlebarRightBinding binding_include = IncludeDialogTitlebarRightBinding.bind(include);

      id = R.id.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.select_button;
      ConstraintLayout selectButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.tab0;
      ConstraintLayout tab0 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.tab1;
      ConstraintLayout tab1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ConstraintLayout tab2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      ConstraintLayout tab3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_baggage_0;
      TextView tabBaggage0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabBaggage0 == null) {
        break missingId;
      }

      id = R.id.tab_baggage_1;
      TextView tabBaggage1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabBaggage1 == null) {
        break missingId;
      }

      id = R.id.tab_baggage_2;
      TextView tabBaggage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabBaggage2 == null) {
        break missingId;
      }

      id = R.id.tab_baggage_3;
      TextView tabBaggage3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabBaggage3 == null) {
        break missingId;
      }

      id = R.id.tab_price_0;
      TextView tabPrice0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPrice0 == null) {
        break missingId;
      }

      id = R.id.tab_price_1;
      TextView tabPrice1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPrice1 == null) {
        break missingId;
      }

      id = R.id.tab_price_2;
      TextView tabPrice2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPrice2 == null) {
        break missingId;
      }

      id = R.id.tab_price_3;
      TextView tabPrice3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPrice3 == null) {
        break missingId;
      }

      id = R.id.tab_title_0;
      TextView tabTitle0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle0 == null) {
        break missingId;
      }

      id = R.id.tab_title_1;
      TextView tabTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle1 == null) {
        break missingId;
      }

      id = R.id.tab_title_2;
      TextView tabTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle2 == null) {
        break missingId;
      }

      id = R.id.tab_title_3;
      TextView tabTitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle3 == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_select;
      TextView textSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.text_view_per_person_compare_fares;
      TextView textViewPerPersonCompareFares = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPerPersonCompareFares == null) {
        break missingId;
      }

      id = R.id.view_web;
      View viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }
      CompareItemPageBinding binding_viewWeb = CompareItemPageBinding.bind(viewWeb);

      // Reached only when every lookup succeeded, so no argument is null. The cast of rootView
      // happens here, after all lookups, so a root that is not a ConstraintLayout fails only once
      // every child has been found.
      return new DialogCompareFaresBinding((ConstraintLayout) rootView, bookingClassImage,
          discountButton, discountPrice, discountText, fareGroupList, farePageContainer,
          iconSelected, binding_include, mainLayout, selectButton, tab0, tab1, tab2, tab3,
          tabBaggage0, tabBaggage1, tabBaggage2, tabBaggage3, tabPrice0, tabPrice1, tabPrice2,
          tabPrice3, tabTitle0, tabTitle1, tabTitle2, tabTitle3, tabs, textPrice, textSelect,
          textViewPerPersonCompareFares, binding_viewWeb);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tab1
    // gives a message ending in id/tab1. It throws Resources.NotFoundException if the resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to recover from a
    // layout that does not match must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
