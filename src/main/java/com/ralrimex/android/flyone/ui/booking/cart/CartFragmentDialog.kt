/*
 * Shows the shopping cart in a dialog and rebuilds its contents from CartViewModel each time the
 * observed cart emits. onViewCreated binds the cart, turns the header into a close-only bar and
 * subscribes refresh to the cart observable. refresh clears four containers, then inflates a
 * journey header and one or more segment rows for each direction, attaching the passenger
 * breakdown only to the last segment row. The total can include the selected membership fee taken
 * from the activity-scoped MainViewModel. The nested adapters render tax, add-on and passenger
 * rows, and the passenger adapter looks up add-ons by passenger number or by list position.
 */
package com.ralrimex.android.flyone.ui.booking.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogCartBinding
import com.ralrimex.android.flyone.databinding.IncludeCartJourneyBinding
import com.ralrimex.android.flyone.databinding.IncludeCartSegmentBinding
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.utils.FlyonePaxAddonItem
import com.ralrimex.android.flyone.utils.cartPassengerServicesBreakDown
import com.ralrimex.android.flyone.utils.cartPaxBreakDown
import com.ralrimex.android.flyone.utils.nameForTaxKey
import com.ralrimex.android.flyone.utils.nameOrType
import java.math.BigDecimal

/**
 * A full-size dialog showing the cart.
 *
 * Instances are created with CartFragmentDialog.build().
 */
class CartFragmentDialog : AnalyticsDialogFragment() {

    /**
     * Both view models are activity-scoped, so the dialog reads the same cart and membership state
     * as the screens of its host activity instead of holding its own copy.
     */
    val cartViewModel by activityViewModels<CartViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Assigned in onCreateView; onViewCreated and refresh read it, so refresh must not run before
     * the view has been created.
     */
    lateinit var binding: DialogCartBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and attachToRoot false; the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cart, null, false)
        // Lets LiveData expressions in the dialog_cart layout update while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the cart straight away so the layout has data before the first observer callback;
        // refresh binds it again on every change.
        binding.cart = cartViewModel.getCart()
        // Every emission triggers a full rebuild through refresh; tying the observer to
        // viewLifecycleOwner stops callbacks once the view is destroyed.
        cartViewModel.getObservableCart().observe(viewLifecycleOwner) { refresh() }

        // The shared header shows only a left control with a cancel icon tinted in colorPrimary,
        // and that control dismisses the dialog.
        with(binding.include) {
            dialogTitle.text = getString(R.string.shopping_cart)
            dialogRightControl.visibility = View.GONE
            dialogLeftControl.visibility = View.VISIBLE
            dialogImgbtnLeft.setImageResource(R.drawable.ic_cancel_blue)
            dialogImgbtnLeft.setColorFilter(resources.getColor(R.color.colorPrimary, null))
            dialogLeftControl.setOnClickListener { dismiss() }
        }
    }

    /**
     * Rebuilds the cart view: rebinds the cart, recomputes the total, clears all containers, adds
     * the outbound header and segments, then the inbound ones when there is a return flight.
     */
    fun refresh() {
        with(binding) {
            // return@with leaves the whole block, so a detached fragment skips the rebuild; the
            // steps below need the activity's context and resources.
            if (activity == null) { return@with }
            binding.cart = cartViewModel.getCart()
            // In manual membership mode the selected membership's fee total is added before
            // formatting, and a missing membership or fee adds zero. Example: booking total 120.00
            // with fee 30.00 shows 150.00; with the mode off, 120.00 is shown.
            binding.totalPrice = when (mainViewModel.calculateMembershipPriceManually()) {
                false -> cartViewModel.getCart().getTotalBookingPriceNumerical1().displayPrice()
                true -> cartViewModel.getCart().getTotalBookingPriceNumerical1()
                    .add(mainViewModel.selectedMembership?.feePrice?.total ?: BigDecimal.ZERO).displayPrice()
            }

            // Clearing all four containers first keeps repeated refreshes from stacking duplicate
            // journey and segment rows.
            journeyContainerOutbound.removeAllViews()
            journeyContainerInbound.removeAllViews()
            segmentContainerOutbound.removeAllViews()
            segmentContainerInbound.removeAllViews()

            val inflater = layoutInflater

            // Inflated without a parent and then added by hand, so each refresh creates fresh
            // views.
            val itemBinding= DataBindingUtil.inflate<IncludeCartJourneyBinding>(
                inflater,
                R.layout.include_cart_journey,
                null,
                false
            )

            itemBinding.cartViewModel = cartViewModel
            itemBinding.journey = cartViewModel.getCart().outBoundJourney()
            journeyContainerOutbound.addView(itemBinding.root)

            // Indexing journeys[0] needs at least one journey, and the single-segment branch needs
            // segments[0]; an empty cart throws here. More than one segment means a row per leg.
            if (cartViewModel.getCart().journeys[0].segments.size > 1) {
                cartViewModel.getCart().journeys[0].segments.forEachIndexed { index, segment ->
                    val journeyBinding = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                        inflater,
                        R.layout.include_cart_segment,
                        null,
                        false
                    )

                    journeyBinding.segment = segment
                    journeyBinding.singlesegment = false
                    journeyBinding.outbound = true
                    // Segment rows get the membership only in manual membership mode; otherwise
                    // they get null.
                    journeyBinding.selectedMembership = if (mainViewModel.calculateMembershipPriceManually()) mainViewModel.selectedMembership else null

                    // Every row except the last gets the next segment as segment2. Example: with
                    // three segments, rows 0 and 1 get segments 1 and 2, and row 2 leaves segment2
                    // unset.
                    if ((index < (cartViewModel.getCart().journeys[0].segments.size - 1))) {
                        journeyBinding.segment2 = cartViewModel.getCart().journeys[0].segments[index + 1]
                    }

                    journeyBinding.cartViewModel = cartViewModel
                    // Only the last leg shows the price container and the passenger list, so the
                    // per-passenger breakdown appears once per journey and not under every leg.
                    if (index == cartViewModel.getCart().journeys[0].segments.size - 1) {
                        journeyBinding.segmentPriceContainer.visibility = View.VISIBLE
                        journeyBinding.passengersList.visibility = View.VISIBLE

                        // Passenger rows come from cartPaxBreakDown over the search ticket and
                        // stored profiles; add-ons come from cartPassengerServicesBreakDown for
                        // the outbound journey and this final segment.
                        journeyBinding.passengersList.adapter = CartPassengerAdapter(
                            context,
                            cartViewModel.getCart().cartPaxBreakDown(
                                cartViewModel.getSearchFlightForm().ticket,
                                cartViewModel.bookingRepository.profiles
                            ),
                            cartViewModel.getCart().cartPassengerServicesBreakDown(
                                context,
                                cartViewModel,
                                cartViewModel.getCart().outBoundJourney(),
                                segment
                            ),
                            mainViewModel.currencySymbol
                        )
                    } else {
                        // Earlier legs hide both views so that only the segment details remain.
                        journeyBinding.passengersList.visibility = View.GONE
                        journeyBinding.segmentPriceContainer.visibility = View.GONE
                    }

                    segmentContainerOutbound.addView(journeyBinding.root)
                }
            } else {
                // Single-segment journey: one row flagged singlesegment, with its passenger list
                // built for segment 0 and visibility left as the layout sets it.
                val journeyBinding = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                    inflater,
                    R.layout.include_cart_segment,
                    null,
                    false
                )

                journeyBinding.cartViewModel = cartViewModel
                journeyBinding.segment = cartViewModel.getCart().journeys[0].segments[0]
                journeyBinding.singlesegment = true
                journeyBinding.outbound = true
                journeyBinding.selectedMembership = if (mainViewModel.calculateMembershipPriceManually()) mainViewModel.selectedMembership else null

                journeyBinding.passengersList.adapter = CartPassengerAdapter(
                    context,
                    cartViewModel.getCart().cartPaxBreakDown(
                        cartViewModel.getSearchFlightForm().ticket,
                        cartViewModel.bookingRepository.profiles
                    ),
                    cartViewModel.getCart().cartPassengerServicesBreakDown(
                        context,
                        cartViewModel,
                        cartViewModel.getCart().outBoundJourney(),
                        cartViewModel.getCart().outBoundJourney().segments[0]
                    ),
                    mainViewModel.currencySymbol
                )
                segmentContainerOutbound.addView(journeyBinding.root)
            }

            // The inbound section mirrors the outbound one but runs only for a return flight,
            // using inBoundJourney throughout and outbound set to false.
            if (cartViewModel.getCart().hasReturnFlight()) {
                val itemBinding2= DataBindingUtil.inflate<IncludeCartJourneyBinding>(
                    inflater,
                    R.layout.include_cart_journey,
                    null,
                    false
                )

                itemBinding2.cartViewModel = cartViewModel
                itemBinding2.journey = cartViewModel.getCart().inBoundJourney()
                journeyContainerInbound.addView(itemBinding2.root)

                // More than one inbound segment means a row per leg, with the same segment2 and
                // last-row rules as outbound.
                if (cartViewModel.getCart().inBoundJourney().segments.size > 1) {
                    cartViewModel.getCart().inBoundJourney().segments.forEachIndexed { index, segment ->
                        val journeyBinding = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                            inflater,
                            R.layout.include_cart_segment,
                            null,
                            false
                        )

                        journeyBinding.cartViewModel = cartViewModel
                        journeyBinding.segment = segment
                        journeyBinding.singlesegment = false
                        journeyBinding.outbound = false
                        journeyBinding.selectedMembership = if (mainViewModel.calculateMembershipPriceManually()) mainViewModel.selectedMembership else null

                        if ((index < (cartViewModel.getCart().inBoundJourney().segments.size - 1))) {
                            journeyBinding.segment2 =
                                cartViewModel.getCart().inBoundJourney().segments[index + 1]
                        }

                        // As outbound, only the final inbound leg carries the price container and
                        // the passenger breakdown.
                        if (index == cartViewModel.getCart().inBoundJourney().segments.size - 1) {
                            journeyBinding.segmentPriceContainer.visibility = View.VISIBLE
                            journeyBinding.passengersList.visibility = View.VISIBLE

                            journeyBinding.passengersList.adapter = CartPassengerAdapter(
                                context,
                                cartViewModel.getCart().cartPaxBreakDown(
                                    cartViewModel.getSearchFlightForm().ticket,
                                    cartViewModel.bookingRepository.profiles
                                ),
                                cartViewModel.getCart().cartPassengerServicesBreakDown(
                                    context,
                                    cartViewModel,
                                    cartViewModel.getCart().inBoundJourney(),
                                    segment
                                ),
                                mainViewModel.currencySymbol
                            )
                        } else {
                            journeyBinding.passengersList.visibility = View.GONE
                            journeyBinding.segmentPriceContainer.visibility = View.GONE
                        }

                        segmentContainerInbound.addView(journeyBinding.root)
                    }
                } else {

                    // A single inbound segment gets one row flagged singlesegment; the inbound
                    // journey must have at least one segment.
                    val journeyBinding = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                        inflater,
                        R.layout.include_cart_segment,
                        null,
                        false
                    )

                    journeyBinding.cartViewModel = cartViewModel
                    journeyBinding.segment = cartViewModel.getCart().inBoundJourney().segments[0]
                    journeyBinding.singlesegment = true
                    journeyBinding.outbound = false
                    journeyBinding.selectedMembership = if (mainViewModel.calculateMembershipPriceManually()) mainViewModel.selectedMembership else null

                    journeyBinding.passengersList.adapter = CartPassengerAdapter(
                        context,
                        cartViewModel.getCart().cartPaxBreakDown(
                            cartViewModel.getSearchFlightForm().ticket,
                            cartViewModel.bookingRepository.profiles
                        ),
                        cartViewModel.getCart().cartPassengerServicesBreakDown(
                            context,
                            cartViewModel,
                            cartViewModel.getCart().inBoundJourney(),
                            cartViewModel.getCart().inBoundJourney().segments[0]
                        ),
                        mainViewModel.currencySymbol
                    )

                    segmentContainerInbound.addView(journeyBinding.root)
                }
            }
        }
    }

    /**
     * Asks the base dialog class for its FULL size.
     */
    override fun size(): DialogSize {
        return DialogSize.FULL
    }

    /**
     * Lists tax and fee entries as label and amount pairs. It is open so that CartPaxTaxAdapter
     * can change only the label. The second value of each pair must be a BigDecimal, because
     * onBindViewHolder casts it and any other type throws ClassCastException.
     */
    open class CartTaxesAndFeesAdapter(
        var items: List<Pair<String, Any>> = ArrayList(),
        val currency: String
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The key is mapped to a display name by nameForTaxKey and wrapped in
            // shopping_cart_type_text; the amount is formatted and joined with the currency
            // through price_format_help.
            holder.itemView.findViewById<TextView>(R.id.textViewListItemText)!!.text = holder.itemView.context.getString(R.string.shopping_cart_type_text, nameForTaxKey(holder.itemView.context, items[position].first))
            holder.itemView.findViewById<TextView>(R.id.textViewListItemPrice)!!.text = holder.itemView.context.getString(R.string.price_format_help, (items[position].second as BigDecimal).displayPrice(), currency)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_tax, parent, false)
            return CartPaxViewHolder(view)
        }

        /**
         * A plain holder; views are looked up by id on every bind.
         */
        class CartPaxViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * Uses the same layout and amount formatting as its parent but shows the pair's first value as
     * given, without nameForTaxKey.
     */
    class CartPaxTaxAdapter(
        items: List<Pair<String, Any>> = ArrayList(),
        currency: String
    ) : CartTaxesAndFeesAdapter(items, currency) {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.textViewListItemText)!!.text = items[position].first
            holder.itemView.findViewById<TextView>(R.id.textViewListItemPrice)!!.text = holder.itemView.context.getString(R.string.price_format_help, (items[position].second as BigDecimal).displayPrice(), currency)
        }
    }

    /**
     * One row per add-on with its name and formatted price; unlike the passenger adapter's inline
     * rows, included and zero-priced add-ons still show a formatted price.
     */
    class CartAddonAdapter(
        val context: Context?,
        private var items: ArrayList<FlyonePaxAddonItem>,
        var currency:String
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.addon_name)!!.text = items[position].name
            holder.itemView.findViewById<TextView>(R.id.addon_price)!!.text = holder.itemView.context.getString(R.string.price_format_help, items[position].price.displayPrice(), currency)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_addon, parent, false)
            return CartAddonViewHolder(view)
        }

        class CartAddonViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * One row per passenger. ssrs maps a passenger key, the passengerNumber or else the list
     * position, to that passenger's add-ons.
     */
    class CartPassengerAdapter(
        private var context: Context?,
        private var passengers: List<Passenger> = ArrayList(),
        private var ssrs: Map<Int, ArrayList<FlyonePaxAddonItem>> = emptyMap(),
        var currency:String
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return passengers.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A passenger without a passengerNumber passes its position to nameOrType; a numbered
            // passenger passes null.
            holder.itemView.findViewById<TextView>(R.id.list_item_cart_passenger_text)!!.text = passengers[position].nameOrType(context, passengers, if (passengers[position].passengerNumber == null) position else null)

            // Sums the passenger's add-on prices through Double and then parses the string back to
            // BigDecimal; a passenger with no entry gets 0.0. Example: 12.50 and 7.50 give 20.0,
            // which is not zero, so a price is shown.
            var ssrCost = (ssrs[passengers[position].passengerNumber ?: position]?.sumByDouble { it.price.toDouble() } ?: 0.0).toString().toBigDecimal()

            // compareTo is used because the summed 0.0 has scale 1 and equals would not match
            // BigDecimal.ZERO; a zero total shows a hyphen instead of a price.
            if (ssrCost.compareTo(BigDecimal.ZERO) == 0) {
                holder.itemView.findViewById<TextView>(R.id.list_item_cart_passenger_price)!!.text = context?.getString(R.string.hyphen)
            }else{
                // Recomputes the same sum and converts it with toBigDecimal for display with the
                // currency.
                holder.itemView.findViewById<TextView>(R.id.list_item_cart_passenger_price)!!.text = context?.getString(R.string.price_format_help, ssrs[passengers[position].passengerNumber ?: position]?.sumByDouble { it.price.toDouble() }?.toBigDecimal()?.displayPrice(), currency)
            }
            // Rows are recycled, so add-on views left from an earlier binding must be removed
            // before this passenger's add-ons are added.
            holder.itemView.findViewById<LinearLayout>(R.id.list_item_cart_passenger_addons_list)!!.removeAllViews()
            ssrs[passengers[position].passengerNumber ?: position]?.forEach {
                // Add-ons are inflated into a nested LinearLayout, not a RecyclerView; the
                // non-null assertion on context throws if the adapter was built with a null
                // context.
                val view = LayoutInflater.from(context!!).inflate(R.layout.list_item_cart_addon, holder.itemView.findViewById<ViewGroup>(R.id.list_item_cart_passenger_addons_list), false)
                view.findViewById<TextView>(R.id.addon_name)!!.text = it.name
                // Included takes precedence over price, a zero price shows a hyphen, and anything
                // else shows the formatted price with the currency.
                if (it.included) {
                    view.findViewById<TextView>(R.id.addon_price)!!.text = context?.getString(R.string.included)
                } else if(it.price.compareTo(BigDecimal.ZERO) == 0){
                    view.findViewById<TextView>(R.id.addon_price)!!.text = context?.getString(R.string.hyphen)
                }else {
                    view.findViewById<TextView>(R.id.addon_price)!!.text = context?.getString(R.string.price_format_help, it.price.displayPrice(), currency)
                }

                holder.itemView.findViewById<LinearLayout>(R.id.list_item_cart_passenger_addons_list)!!.addView(view)
            }

            // Chooses the icon from the passenger type code; any other code leaves the image the
            // layout or the recycled row already had.
            when (passengers[position].paxType) {
                "ADT" -> {
                    holder.itemView.findViewById<ImageView>(R.id.list_item_cart_passenger_img)!!.setImageResource(R.drawable.ic_adult)
                }
                "CHD" -> {
                    holder.itemView.findViewById<ImageView>(R.id.list_item_cart_passenger_img)!!.setImageResource(R.drawable.ic_kid)
                }
                "INF" -> {
                    holder.itemView.findViewById<ImageView>(R.id.list_item_cart_passenger_img)!!.setImageResource(R.drawable.ic_infant)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_passenger, parent, false)
            return CartPaxViewHolder(view)
        }

        class CartPaxViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    companion object {
        const val tag = "CartFragmentDialog"

        /**
         * Setting retainInstance keeps the same fragment instance across activity recreation; the
         * view is still rebuilt, and the observer calls refresh again.
         */
        fun build(): CartFragmentDialog {
            val instance = CartFragmentDialog()
            instance.retainInstance = true
            return instance
        }
    }
}
