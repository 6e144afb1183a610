/*
 * Shows the booked trip as a full-screen dialog built entirely from the activity-scoped
 * CartViewModel. onCreateView inflates the cart layout, and onViewCreated sets up the toolbar and
 * then calls refresh. refresh clears four containers and re-inflates a journey header plus one or
 * more segment cards for the outbound trip and, when the cart has a return flight, the inbound
 * trip. Each segment card carries a passenger list adapter fed by the cart breakdown helpers. The
 * toolbar's back control dismisses the dialog, and its share button captures the scrolling content
 * as an image.
 */
package com.ralrimex.android.flyone.ui.mmb.boardingpass

import app.agent.AgentTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogCartBinding
import com.ralrimex.android.flyone.databinding.IncludeCartJourneyBinding
import com.ralrimex.android.flyone.databinding.IncludeCartSegmentBinding
import com.ralrimex.android.flyone.ui.booking.cart.CartFragmentDialog
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel
import com.ralrimex.android.flyone.utils.cartPaxBreakDown
import com.ralrimex.android.flyone.utils.cartPassengerServicesBreakDown
import com.ralrimex.android.flyone.utils.shareScreenshot
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize

/**
 * The host activity must already hold a CartViewModel whose cart has at least one journey, and
 * that journey must have at least one segment. refresh reads journeys[0] and segments[0] without
 * checks, so an empty cart throws.
 */
class ItineraryDialog : AnalyticsDialogFragment() {

    /**
     * Assigned in onCreateView, so initToolbar and refresh may run only after the view has been
     * inflated.
     */
    lateinit var binding: DialogCartBinding
    /**
     * Scoped to the activity, so this dialog reads the same view model instance as any other
     * fragment of the host activity that requests CartViewModel the same way.
     */
    private val cartViewModel: CartViewModel by activityViewModels()

    companion object {
        const val TAG = "itinerarydialog"

        fun newInstance(cartViewModel: CartViewModel): ItineraryDialog {
            val dialog = ItineraryDialog()
            return dialog
        }
    }

    private fun initToolbar() {
        binding.include.dialogTitle.text = getString(R.string.my_trip_itinerary)
        binding.include.dialogRightControl.visibility = View.VISIBLE
        binding.include.dialogLeftControl.visibility = View.VISIBLE
        binding.include.dialogImgbtnRight.setImageResource(R.drawable.ic_share)
        binding.include.dialogImgbtnLeft.setImageResource(R.drawable.ic_arrow_back)
        binding.include.dialogLeftControl.setOnClickListener { dismiss() }
        // Passes scrollviewLinear, the scrolling content, to shareScreenshot with the file name
        // itinerary.png and the share_boarding_pass text. The capture therefore holds whatever
        // refresh last built.
        binding.include.dialogImgbtnRight.setOnClickListener {
            binding.scrollviewLinear.shareScreenshot(
                context,
                "itinerary.png",
                R.string.share_boarding_pass
            )
        }
    }

    override fun size(): DialogSize = DialogSize.FULL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.DialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the DialogFragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cart, null, false)
        // Lets LiveData expressions in dialog_cart update according to this fragment's view
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog logs the screen again.
        AgentTracker.trackScreen("itinerary_dialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        binding.cart = cartViewModel.getCart()
        refresh()
    }

    /**
     * Rebuilds the whole itinerary from the current cart. It is public so it can be called again
     * after the cart changes, and every call starts from empty containers.
     */
    fun refresh() {
        // Skips the rebuild when the fragment is detached, because the inflater and context used
        // below come from the host.
        if (activity == null) {
            return
        }
        binding.cart = cartViewModel.getCart()
        // getTotalBookingPriceNumerical1 yields the number and displayPrice turns it into the
        // string bound as totalPrice.
        binding.totalPrice = cartViewModel.getCart().getTotalBookingPriceNumerical1().displayPrice()
        // Without these four clears, a second refresh would append another copy of every journey
        // header and segment card.
        binding.journeyContainerOutbound.removeAllViews()
        binding.journeyContainerInbound.removeAllViews()
        binding.segmentContainerOutbound.removeAllViews()
        binding.segmentContainerInbound.removeAllViews()

        //outbound
        val includeCartJourneyBinding =
            DataBindingUtil.inflate<IncludeCartJourneyBinding>(
                layoutInflater,
                R.layout.include_cart_journey,
                null,
                false
            )
        includeCartJourneyBinding.cartViewModel = cartViewModel
        // Each refresh inflates a new outbound header and adds it to the freshly emptied outbound
        // container.
        includeCartJourneyBinding.journey = cartViewModel!!.getCart().outBoundJourney()
        binding.journeyContainerOutbound.addView(includeCartJourneyBinding.root)
        // More than one segment means connecting flights, so one card is built per segment with
        // singlesegment false. A single-segment journey takes the else branch instead and gets one
        // card with singlesegment true.
        if (cartViewModel!!.getCart().journeys[0].segments.size > 1) {
            // s counts the loop position so each card can look up the segment that follows it.
            var s = 0
            for (segment in cartViewModel!!.getCart().journeys[0].segments) {
                val includeCartSegmentBinding =
                    DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                        layoutInflater,
                        R.layout.include_cart_segment,
                        null,
                        false
                    )
                includeCartSegmentBinding.segment = segment
                includeCartSegmentBinding.singlesegment =
                    false
                includeCartSegmentBinding.outbound = true
                // Only cards that are not last get segment2, the next leg. With three segments,
                // s=0 gets segments[1], s=1 gets segments[2], and s=2 leaves segment2 unset.
                if (s < cartViewModel!!.getCart().journeys[0].segments.size - 1) {
                    includeCartSegmentBinding.segment2 =
                        cartViewModel.getCart().journeys[0].segments[s + 1]
                }
                includeCartSegmentBinding.cartViewModel = cartViewModel
                // Each card gets its own adapter. The passenger breakdown uses the search form's
                // ticket and the repository profiles, so it is the same for every segment. The
                // services breakdown is computed for this journey and this segment, and the
                // currency symbol labels the prices.
                includeCartSegmentBinding.passengersList.adapter =
                    CartFragmentDialog.CartPassengerAdapter(
                        context,
                        cartViewModel.getCart().cartPaxBreakDown(cartViewModel.getSearchFlightForm().ticket,
                            cartViewModel.bookingRepository.profiles
                        ),
                        cartViewModel.getCart().cartPassengerServicesBreakDown(context,
                            cartViewModel,
                            cartViewModel.getCart().outBoundJourney(),
                            segment
                        ),
                        cartViewModel.getCurrencySymbol()
                    )
                binding.segmentContainerOutbound.addView(
                    includeCartSegmentBinding.root
                )
                s++
            }
        } else {
            val includeCartSegmentBinding =
                DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                    layoutInflater,
                    R.layout.include_cart_segment,
                    null,
                    false
                )
            includeCartSegmentBinding.cartViewModel = cartViewModel
            // The direct-flight card uses segment 0 for display and outBoundJourney's segment 0
            // for its services list.
            includeCartSegmentBinding.segment = cartViewModel.getCart().journeys[0].segments[0]
            includeCartSegmentBinding.singlesegment = true
            includeCartSegmentBinding.outbound = true
            includeCartSegmentBinding.passengersList.adapter =
                CartFragmentDialog.CartPassengerAdapter(
                    context,
                    cartViewModel.getCart().cartPaxBreakDown(cartViewModel.getSearchFlightForm().ticket,
                        cartViewModel.bookingRepository.profiles
                    ),
                    cartViewModel.getCart().cartPassengerServicesBreakDown(context,
                        cartViewModel,
                        cartViewModel.getCart().outBoundJourney(),
                        cartViewModel.getCart().outBoundJourney().segments[0]
                    ),
                    cartViewModel.getCurrencySymbol()
                )
            binding.segmentContainerOutbound.addView(includeCartSegmentBinding.root)
        }

        //inbound
        if (cartViewModel!!.getCart().hasReturnFlight()) {
            val includeCartJourneyBinding2 =
                DataBindingUtil.inflate<IncludeCartJourneyBinding>(
                    layoutInflater,
                    R.layout.include_cart_journey,
                    null,
                    false
                )
            includeCartJourneyBinding2.cartViewModel = cartViewModel
            includeCartJourneyBinding2.journey = cartViewModel.getCart().inBoundJourney()
            binding.journeyContainerInbound.addView(includeCartJourneyBinding2.root)
            // Follows the same split as outbound, but reads through inBoundJourney() and sets
            // outbound false so the segment layout can tell the two directions apart.
            if (cartViewModel!!.getCart().inBoundJourney().segments.size > 1) {
                var s = 0
                for (segment in cartViewModel!!.getCart().inBoundJourney().segments) {
                    val includeCartSegmentBinding =
                        DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                            layoutInflater,
                            R.layout.include_cart_segment,
                            null,
                            false
                        )
                    includeCartSegmentBinding.cartViewModel = cartViewModel
                    includeCartSegmentBinding.segment = segment
                    includeCartSegmentBinding.singlesegment =
                        false
                    includeCartSegmentBinding.outbound = false
                    // Applies the same next-leg rule: every inbound card except the last gets the
                    // following segment as segment2.
                    if (s < cartViewModel.getCart().inBoundJourney().segments.size - 1) {
                        includeCartSegmentBinding.segment2 =
                            cartViewModel.getCart().inBoundJourney().segments[s + 1]
                    }
                    // The services breakdown here is scoped to the inbound journey and the current
                    // segment; the passenger breakdown is built exactly as for outbound.
                    includeCartSegmentBinding.passengersList.adapter =
                        CartFragmentDialog.CartPassengerAdapter(
                            context,
                            cartViewModel.getCart().cartPaxBreakDown(cartViewModel.getSearchFlightForm().ticket,
                                cartViewModel.bookingRepository.profiles
                            ),
                            cartViewModel.getCart().cartPassengerServicesBreakDown(context,
                                cartViewModel, cartViewModel.getCart().inBoundJourney(), segment
                            ),
                            cartViewModel.getCurrencySymbol()
                        )
                    binding.segmentContainerInbound.addView(
                        includeCartSegmentBinding.root
                    )
                    s++
                }
            } else {
                // A direct return flight gets a single card built from inbound segment 0.
                val includeCartSegmentBinding =
                    DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                        layoutInflater,
                        R.layout.include_cart_segment,
                        null,
                        false
                    )
                includeCartSegmentBinding.cartViewModel = cartViewModel
                includeCartSegmentBinding.segment =
                    cartViewModel.getCart().inBoundJourney().segments[0]
                includeCartSegmentBinding.singlesegment = true
                includeCartSegmentBinding.outbound = false
                includeCartSegmentBinding.passengersList.adapter =
                    CartFragmentDialog.CartPassengerAdapter(
                        context,
                        cartViewModel.getCart().cartPaxBreakDown(cartViewModel.getSearchFlightForm().ticket,
                            cartViewModel.bookingRepository.profiles
                        ),
                        cartViewModel.getCart().cartPassengerServicesBreakDown(context,
                            cartViewModel,
                            cartViewModel.getCart().inBoundJourney(),
                            cartViewModel.getCart().inBoundJourney().segments[0]
                        ),
                        cartViewModel.getCurrencySymbol()
                    )
                binding.segmentContainerInbound.addView(includeCartSegmentBinding.root)
            }
        }
    }

}
