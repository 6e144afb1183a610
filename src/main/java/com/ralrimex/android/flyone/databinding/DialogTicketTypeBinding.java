/*
 * Declares the typed view references and the observable ticket variable for the ticket-type
 * dialog; the data binding library fills them instead of hand-written lookups. The static inflate
 * and bind methods all pass this layout's id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. The object is built by whichever class
 * the library maps to that layout, such as DialogTicketTypeBindingImpl in this package. In that
 * class, setTicket is what assigns mTicket.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.model.ObservableTicket;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class DialogTicketTypeBinding extends ViewDataBinding {
  public final AppCompatImageView buttonAdultMinus;

  public final AppCompatImageView buttonAdultPlus;

  public final ImageView buttonChildMinus;

  public final ImageView buttonChildPlus;

  public final ImageView buttonInfantMinus;

  public final ImageView buttonInfantPlus;

  public final FrameLayout dismissLayout;

  public final View dummy;

  public final ImageView iconAdult;

  public final ImageView iconInfant;

  public final ImageView iconKid;

  /**
   * May be null: the subclass passes null here when the include's view was not found.
   */
  public final IncludeDialogTitlebarTicketBinding include;

  public final ConstraintLayout layoutAdult;

  public final CardView layoutCard;

  public final ConstraintLayout layoutChild;

  public final ConstraintLayout layoutDialog;

  public final ConstraintLayout layoutInfant;

  public final LinearLayout layoutNbAdults;

  public final LinearLayout layoutNbChildren;

  public final LinearLayout layoutNbInfant;

  public final LinearLayout layoutPassengers;

  public final Button selectTicketButton;

  public final View separator1;

  public final View separator2;

  public final TextView textAdult;

  public final TextView textChild;

  public final TextView textFieldAdult;

  public final TextView textFieldChild;

  public final TextView textFieldInfant;

  public final TextView textInfant;

  public final TextView textMaxPassengers;

  public final TextView textNbAdults;

  public final TextView textNbChildren;

  public final TextView textNbInfant;

  public final RecyclerView travellerList;

  public final ExpandableLayout travellerListContainer;

  /**
   * Current ticket. It is null until setTicket is called, and getTicket returns it unchanged.
   */
  protected ObservableTicket mTicket;

  /**
   * Only stores the views. _localFieldCount tells the base class how many observable objects the
   * subclass will track; DialogTicketTypeBindingImpl passes one, for the ticket.
   */
  public DialogTicketTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonAdultMinus, AppCompatImageView buttonAdultPlus,
      ImageView buttonChildMinus, ImageView buttonChildPlus, ImageView buttonInfantMinus,
      ImageView buttonInfantPlus, FrameLayout dismissLayout, View dummy, ImageView iconAdult,
      ImageView iconInfant, ImageView iconKid, IncludeDialogTitlebarTicketBinding include,
      ConstraintLayout layoutAdult, CardView layoutCard, ConstraintLayout layoutChild,
      ConstraintLayout layoutDialog, ConstraintLayout layoutInfant, LinearLayout layoutNbAdults,
      LinearLayout layoutNbChildren, LinearLayout layoutNbInfant, LinearLayout layoutPassengers,
      Button selectTicketButton, View separator1, View separator2, TextView textAdult,
      TextView textChild, TextView textFieldAdult, TextView textFieldChild,
      TextView textFieldInfant, TextView textInfant, TextView textMaxPassengers,
      TextView textNbAdults, TextView textNbChildren, TextView textNbInfant,
      RecyclerView travellerList, ExpandableLayout travellerListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdultMinus = buttonAdultMinus;
    this.buttonAdultPlus = buttonAdultPlus;
    this.buttonChildMinus = buttonChildMinus;
    this.buttonChildPlus = buttonChildPlus;
    this.buttonInfantMinus = buttonInfantMinus;
    this.buttonInfantPlus = buttonInfantPlus;
    this.dismissLayout = dismissLayout;
    this.dummy = dummy;
    this.iconAdult = iconAdult;
    this.iconInfant = iconInfant;
    this.iconKid = iconKid;
    this.include = include;
    this.layoutAdult = layoutAdult;
    this.layoutCard = layoutCard;
    this.layoutChild = layoutChild;
    this.layoutDialog = layoutDialog;
    this.layoutInfant = layoutInfant;
    this.layoutNbAdults = layoutNbAdults;
    this.layoutNbChildren = layoutNbChildren;
    this.layoutNbInfant = layoutNbInfant;
    this.layoutPassengers = layoutPassengers;
    this.selectTicketButton = selectTicketButton;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.textAdult = textAdult;
    this.textChild = textChild;
    this.textFieldAdult = textFieldAdult;
    this.textFieldChild = textFieldChild;
    this.textFieldInfant = textFieldInfant;
    this.textInfant = textInfant;
    this.textMaxPassengers = textMaxPassengers;
    this.textNbAdults = textNbAdults;
    this.textNbChildren = textNbChildren;
    this.textNbInfant = textNbInfant;
    this.travellerList = travellerList;
    this.travellerListContainer = travellerListContainer;
  }

  /**
   * Abstract, so the subclass can register the ticket for change callbacks and schedule a rebind,
   * not just store it.
   */
  public abstract void setTicket(ObservableTicket ticket);

  public ObservableTicket getTicket() {
    return mTicket;
  }

  /**
   * Resolves to the deprecated two-argument overload with a null component, which inflates with no
   * parent and leaves the view unattached.
   */
  public static DialogTicketTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Forwards with a null binding component and otherwise leaves the arguments unchanged.
   */
  public static DialogTicketTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The library inflates the layout and creates its binding. The cast assumes that
   * R.layout.dialog_ticket_type maps to a subclass of this type.
   */
  @Deprecated
  public static DialogTicketTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DialogTicketTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ticket_type, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogTicketTypeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return (DialogTicketTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ticket_type, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using no binding component.
   */
  public static DialogTicketTypeBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogTicketTypeBinding bind(View view, Object component) {
    // The view must come from dialog_ticket_type, because the library uses that layout id to
    // choose the binding class it creates.
    return (DialogTicketTypeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_ticket_type);
  }
}
