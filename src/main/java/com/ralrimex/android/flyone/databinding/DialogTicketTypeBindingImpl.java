/*
 * Keeps the ticket-type dialog's passenger counters in step with an ObservableTicket. setTicket
 * registers the ticket for change callbacks and marks it dirty. onFieldChange and onChangeTicket
 * turn later notifications into dirty bits, one per counter. executeBindings runs after
 * requestRebind: it copies the shared mDirtyFlags, clears them under the object's lock and updates
 * only the views whose source bits are set. Those views are the three count labels, the infant
 * row's visibility and the visibility of the passenger limit hint.
 */
package com.ralrimex.android.flyone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrimex.android.flyone.R;

/**
 * Tracks one observable local field, the ticket at slot 0, which matches the count of 1 passed to
 * the base constructor.
 */
public class DialogTicketTypeBindingImpl extends DialogTicketTypeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slots 7 through 36 come from
        // these ids, and slots 0 to 6 belong to views located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 7);
        sViewsWithIds.put(R.id.dismiss_layout, 8);
        sViewsWithIds.put(R.id.traveller_list_container, 9);
        sViewsWithIds.put(R.id.travellerList, 10);
        sViewsWithIds.put(R.id.dummy, 11);
        sViewsWithIds.put(R.id.layout_card, 12);
        sViewsWithIds.put(R.id.layout_passengers, 13);
        sViewsWithIds.put(R.id.layout_adult, 14);
        sViewsWithIds.put(R.id.icon_adult, 15);
        sViewsWithIds.put(R.id.textFieldAdult, 16);
        sViewsWithIds.put(R.id.text_adult, 17);
        sViewsWithIds.put(R.id.layout_nb_adults, 18);
        sViewsWithIds.put(R.id.button_adult_minus, 19);
        sViewsWithIds.put(R.id.button_adult_plus, 20);
        sViewsWithIds.put(R.id.separator1, 21);
        sViewsWithIds.put(R.id.layout_child, 22);
        sViewsWithIds.put(R.id.icon_kid, 23);
        sViewsWithIds.put(R.id.textFieldChild, 24);
        sViewsWithIds.put(R.id.text_child, 25);
        sViewsWithIds.put(R.id.layout_nb_children, 26);
        sViewsWithIds.put(R.id.button_child_minus, 27);
        sViewsWithIds.put(R.id.button_child_plus, 28);
        sViewsWithIds.put(R.id.separator2, 29);
        sViewsWithIds.put(R.id.icon_infant, 30);
        sViewsWithIds.put(R.id.textFieldInfant, 31);
        sViewsWithIds.put(R.id.text_infant, 32);
        sViewsWithIds.put(R.id.layout_nb_infant, 33);
        sViewsWithIds.put(R.id.button_infant_minus, 34);
        sViewsWithIds.put(R.id.button_infant_plus, 35);
        sViewsWithIds.put(R.id.select_ticket_button, 36);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTicketTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 37 views, one for each index from 0 to 36, and the private
        // constructor casts these into the base class's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private DialogTicketTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters: for instance, slot 19 becomes
        // buttonAdultMinus and slot 6 becomes textMaxPassengers.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , bindings[7] != null ? IncludeDialogTitlebarTicketBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[36]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[9]
            );
        // Clears the tags on the views found through them (slots 0 to 6), so they stop carrying
        // binding markers.
        this.layoutDialog.setTag(null);
        this.layoutInfant.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textMaxPassengers.setTag(null);
        this.textNbAdults.setTag(null);
        this.textNbChildren.setTag(null);
        this.textNbInfant.setTag(null);
        // Lets the library look this binding up from the root view.
        setRootTag(root);
        // Forces a full first pass, so every bound view gets a value even before a ticket is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-all bit. Every mask tested in executeBindings includes
                // 0x10, so one pass refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 34 is the same id that setTicket announces through notifyPropertyChanged. Any other id
        // returns false, meaning it was not handled.
        if (34 == variableId) {
            setTicket((com.ralrimex.android.flyone.model.ObservableTicket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(com.ralrimex.android.flyone.model.ObservableTicket Ticket) {
        // Moves the change listener at local slot 0 to this ticket, so its later notifications
        // reach onFieldChange.
        updateRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            // Bit 0x1 stands for the whole ticket and is part of every mask in executeBindings, so
            // all bound views are refreshed for the new ticket.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTicket((com.ralrimex.android.flyone.model.ObservableTicket) object, fieldId);
        }
        return false;
    }
    // Field id 0 means the whole ticket changed; 16, 17 and 18 mark single ticket properties.
    private boolean onChangeTicket(com.ralrimex.android.flyone.model.ObservableTicket Ticket, int fieldId) {
        // A change to the whole object sets the ticket bit, which refreshes every bound view, just
        // as setTicket does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // Bit 0x2 reaches only the adult label and the passenger limit hint.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // Bit 0x4 reaches only the child label and the passenger limit hint.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // Bit 0x8 reaches only the infant label, so infants never count toward the limit of
            // nine.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property, including infantEnabled, is ignored here. Returning false means no
        // rebind, so the infant row follows infantEnabled only on a whole-ticket change or a full
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock, so bits set by a change that arrives
        // during this pass stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ticketNbAdults = 0;
        // Read once into a local, so the whole pass works on one ticket. A null ticket yields zero
        // counts and a hidden infant row.
        com.ralrimex.android.flyone.model.ObservableTicket ticket = mTicket;
        java.lang.String textViewTextNbInfantsTicket = null;
        boolean ticketInfantEnabled = false;
        int ticketNbChildren = 0;
        boolean MAXPASSENGERS9 = false;
        java.lang.String textViewTextTotalChildrenTicket = null;
        int ticketInfantEnabledViewVISIBLEGONE1 = 0;
        int maxPassengersViewVISIBLEGONE = 0;
        int ticketTotalPassengers = 0;
        java.lang.String textViewTextTotalAdultsTicket = null;
        int ticketNbInfants = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read ticket != null ? ticket.nbInfants : 0
                    ticketNbInfants = ((ticket) != null) ? ticket.getNbInfants() : 0;

                    // Concatenation with an empty string gives the count's decimal text; for
                    // example, 2 becomes "2".
                    textViewTextNbInfantsTicket = ticketNbInfants + "";
            }
            // Infant row visibility depends only on the ticket bit and the rebind-all bit.
            if ((dirtyFlags & 0x11L) != 0) {

                    // read ticket != null ? ticket.infantEnabled : false
                    ticketInfantEnabled = ((ticket) != null) ? ticket.isInfantEnabled() : false;
                if((dirtyFlags & 0x11L) != 0) {
                    if(ticketInfantEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read ticket.infantEnabled ? View.VISIBLE : View.GONE
                    ticketInfantEnabledViewVISIBLEGONE1 = (ticketInfantEnabled) ? View.VISIBLE : View.GONE;
            }
            // Both counts are read whenever adults, children, the ticket or a full rebind is
            // dirty, because the limit needs their sum.
            if ((dirtyFlags & 0x17L) != 0) {

                    // read ticket != null ? ticket.nbChildren : 0
                    ticketNbChildren = ((ticket) != null) ? ticket.getNbChildren() : 0;
                    // read ticket != null ? ticket.nbAdults : 0
                    ticketNbAdults = ((ticket) != null) ? ticket.getNbAdults() : 0;

                if ((dirtyFlags & 0x15L) != 0) {
                    textViewTextTotalChildrenTicket = ticketNbChildren + "";
                }

                    // a ticket holds at most 9 adults and children together
                    ticketTotalPassengers = (ticketNbChildren) + (ticketNbAdults);
                    // For example, 5 adults and 3 children give 8, which is below 9, so the hint
                    // stays hidden; 5 and 4 give 9, so it shows.
                    MAXPASSENGERS9 = (ticketTotalPassengers) < (9);
            if((dirtyFlags & 0x17L) != 0) {
                if(MAXPASSENGERS9) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // the max passengers hint shows only once the limit is reached
                maxPassengersViewVISIBLEGONE = (MAXPASSENGERS9) ? View.GONE : View.VISIBLE;
            }
            // Uses ticketNbAdults from the block above. Every bit of 0x13 is also in 0x17, so that
            // block has always run first.
            if ((dirtyFlags & 0x13L) != 0) {

                    textViewTextTotalAdultsTicket = ticketNbAdults + "";
            }
        }
        // Views are written only for the bits set in this pass, using the same masks as the reads
        // above, so each setter gets the value computed for it.
        if ((dirtyFlags & 0x11L) != 0) {
            this.layoutInfant.setVisibility(ticketInfantEnabledViewVISIBLEGONE1);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.textMaxPassengers.setVisibility(maxPassengersViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.textNbAdults, textViewTextTotalAdultsTicket);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.textNbChildren, textViewTextTotalChildrenTicket);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textNbInfant, textViewTextNbInfantsTicket);
        }
    }
    /* dirty flag bits:
        0x1: ticket, 0x2: adult count, 0x4: child count, 0x8: infant count, 0x10: rebind all,
        0x20/0x40: infant layout hidden/shown, 0x80/0x100: passenger limit reached/not reached
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
