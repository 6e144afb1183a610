/*
 * Shows the check-in confirmation screen. It has a success header with the route and booking
 * reference, and a share button that takes a screenshot of the main layout. It lists the
 * non-infant passengers, and tapping one opens a boarding pass dialog. It also shows the cart's
 * outbound journey, and the inbound journey when there is one, split into segment cards with
 * per-passenger breakdowns. init drives the screen: it requests booking details and a boarding
 * pass, observes dialog events, binds the cart, builds the header and then calls initView. All
 * four view models are scoped to the activity, so the reference, last name, selected journey,
 * passengers and cart come from earlier steps in the same activity.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.confirmation

import app.agent.AgentTracker
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.pritarel.tma.base.activities.FlowWrapper
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.CheckinConfirmationBinding
import com.ralrimex.android.flyone.databinding.IncludeCartJourneyBinding
import com.ralrimex.android.flyone.databinding.IncludeCartSegmentBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFlowFragment
import com.ralrimex.android.flyone.ui.booking.cart.CartFragmentDialog
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.ui.mmb.boardingpass.BoardingPassDialog
import com.ralrimex.android.flyone.ui.mmb.boardingpass.DisclaimerFragment
import com.ralrimex.android.flyone.ui.mmb.boardingpass.ItineraryDialog
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel
import com.ralrimex.android.flyone.utils.cartPaxBreakDown
import com.ralrimex.android.flyone.utils.cartPassengerServicesBreakDown
import com.ralrimex.android.flyone.utils.shareScreenshot

class CheckinConfirmationFragment : FOBindingBaseFlowFragment<CheckinConfirmationBinding>() {

    /**
     * activityViewModels hands back the same instances that other fragments in this activity use,
     * so values set earlier in the flow are visible here.
     */
    val cartViewModel: CartViewModel by activityViewModels()
    private val mmbViewModel: MMBViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    private val bookingDetailViewModel: BookingDetailViewModel by activityViewModels()

    /**
     * Fills the header: a success message, a left image button that leaves the flow, a subtitle
     * with route and reference, and a right button that shares a screenshot.
     */
    private fun initConfirmationHeader() {
        binding.layoutConfirm.visibility = View.VISIBLE
        binding.bookingConfirmSuccessText.text = getString(R.string.checkin_successful)

        binding.include.dialogLeftControl.visibility = View.VISIBLE
        binding.include.dialogTxtbtnLeft.visibility = View.GONE
        binding.include.dialogImgbtnLeft.visibility = View.VISIBLE
        binding.include.dialogTitle.text = getString(R.string.confirmation)
        // The back button exits the whole flow through the host activity. This needs the host
        // activity to implement FlowWrapper, or the cast throws ClassCastException.
        binding.include.dialogImgbtnLeft.setOnClickListener { (requireActivity() as FlowWrapper).exitFlow() }

        // The subtitle template is filled with the selected journey's origin and destination,
        // followed by the booking reference.
        binding.bookingConfirmBookingNumber.text = getString(
            R.string.checkin_successful_sub,
            mmbViewModel.selectedJourney.origin,
            mmbViewModel.selectedJourney.destination,
            mmbViewModel.reference
        )


        binding.include.dialogImgbtnRight.setImageResource(R.drawable.ic_share)
        // The filter color is fully transparent, and the default SRC_ATOP mode then leaves the
        // share icon's own colors unchanged.
        binding.include.dialogImgbtnRight.setColorFilter(
            resources.getColor(
                R.color.transparent,
                null
            )
        )
        binding.include.dialogImgbtnRight.setOnClickListener {
            // Shares an image of mainLayout under the file name checkin_confirmation.png and
            // passes the share_boarding_pass string along with it.
            binding.mainLayout.shareScreenshot(
                context,
                "checkin_confirmation.png",
                R.string.share_boarding_pass
            )
        }
    }

    /**
     * Opens the boarding pass dialog with the reference, the last name, the segment index and the
     * booking from the latest booking detail result. If that request has not delivered a value
     * yet, the booking argument is null.
     */
    private fun onBoardingPassSelected(segment: Int) {
        val refNum: String = mmbViewModel.reference
        val lastName: String = mmbViewModel.lastName
        val mmbCheckinBookingResult =
            bookingDetailViewModel.bookingDetailResult.value
        val booking: Booking? = mmbCheckinBookingResult?.data

        BoardingPassDialog.newInstance(refNum, lastName, segment, booking, null)
            .show(childFragmentManager, "bp")
    }

    /**
     * The segment value from the passenger adapter is not used. The dialog always opens for the
     * selected journey index, and a null index becomes 0.
     */
    private fun showBoardingPass(segment: Int) {
        onBoardingPassSelected(cartViewModel.bookingRepository.selectedJourneyIndex ?: 0)
    }

    /**
     * Tells the base flow fragment that this screen is the order confirmation state.
     */
    override fun bookingState(): BookingState {
        return BookingState.ORDER_CONFIRMATION
    }

    /**
     * Starts both network requests first, then registers the observers, and builds the views last.
     * initView reads the cart and passengers that are already in the shared view models.
     */
    override fun init() {

        // The booking detail result arrives later through bookingDetailResult.
        // onBoardingPassSelected reads it only when a passenger is tapped, so a slow response
        // leaves the dialog with a null booking.
        bookingDetailViewModel.getBookingDetails(
            mmbViewModel.reference,
            mmbViewModel.lastName
        )

        // Each emission opens a new itinerary dialog. Observing with viewLifecycleOwner removes
        // the observer when the fragment's view is destroyed.
        mainViewModel.showItineraryDialog.observe(viewLifecycleOwner, {
            ItineraryDialog.newInstance(cartViewModel).show(
                childFragmentManager,
                "itinerarydialog"
            )
        })

        // The emitted value becomes the disclaimer dialog's argument.
        mainViewModel.showDisclaimerDialog.observe(viewLifecycleOwner, {
            DisclaimerFragment.newInstance(it).show(
                childFragmentManager,
                DisclaimerFragment.TAG
            )
        })

        // If there is no check-in result, booking!! throws NullPointerException. The catch prints
        // it and moves on, so the boarding pass request is skipped and the rest of init still
        // runs.
        try {
            val booking: Booking? = mmbViewModel.checkInResult.value?.data
            mainViewModel.getBoardingPass(
                booking!!,
                cartViewModel.bookingRepository.selectedJourneyIndex ?: 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Binds the cart to the layout here; initView assigns binding.cart again from the same
        // getCart call.
        binding.cartViewModel = cartViewModel
        binding.cart = cartViewModel.getCart()


        initConfirmationHeader()
        // The same drawable is used both as the image and as its placeholder.
        Glide.with(this)
            .load(R.drawable.promotion_home_placeholder)
            .placeholder(R.drawable.promotion_home_placeholder)
            .into(binding.destinationImage)

        initView()
    }

    /**
     * Does nothing while the fragment is detached. It clears every container before inflating, so
     * calling it again rebuilds the cards instead of duplicating them.
     */
    fun initView() {
        val activity: Activity? = this.activity
        if (activity != null) {
            // Infants are left out of the passenger count and the boarding pass list
            binding.confirmationNumberOfPax.text =
                getString(R.string.x_passengers, mmbViewModel.passengers.filter { it.paxType != "INF" }.size.toString())

            // The list gets a copy of the filtered passengers. The tap callback's Int goes to
            // showBoardingPass.
            binding.boardingPassList.adapter = ConfirmationPaxAdapter(
                context, ArrayList(mmbViewModel.passengers.filter { it.paxType != "INF" })
            ) { showBoardingPass(it) }

            binding.cart = cartViewModel.getCart()

            // Clears cards left from an earlier call so a rebuild does not stack duplicates.
            binding.journeyContainerOutbound.removeAllViews()
            binding.journeyContainerInbound.removeAllViews()
            binding.segmentContainerOutbound.removeAllViews()
            binding.segmentContainerInbound.removeAllViews()

            // Inflated with no parent and no attachment, then added to the container by hand
            // below.
            val journeyBinding = DataBindingUtil.inflate<IncludeCartJourneyBinding>(
                layoutInflater,
                R.layout.include_cart_journey,
                null,
                false
            )
            journeyBinding.cartViewModel = cartViewModel
            journeyBinding.journey = cartViewModel.getCart().outBoundJourney()

            binding.journeyContainerOutbound.addView(journeyBinding.root)
            // A journey with several segments gets one card per segment, and each card also holds
            // the next segment in segment2 to show the connection. With three segments, card 0
            // holds segments 0 and 1, card 1 holds 1 and 2, and card 2 holds only segment 2. A
            // single segment gets one card marked singlesegment. Both branches need the first
            // journey to have at least one segment, or segments[0] throws.
            val maxCount = cartViewModel.getCart().journeys[0].segments.count()
            if (maxCount > 1) {
                cartViewModel.getCart().journeys[0].segments.forEachIndexed { index, segment ->
                    val segmentBinding = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                        layoutInflater,
                        R.layout.include_cart_segment,
                        null,
                        false
                    )
                    segmentBinding.segment = segment
                    if (index < maxCount - 1) {
                        segmentBinding.segment2 =
                            cartViewModel.getCart().journeys[0].segments[index + 1]
                    }
                    segmentBinding.cartViewModel = cartViewModel
                    segmentBinding.singlesegment = false
                    segmentBinding.outbound = true
                    // Each card's passenger list combines the fare breakdown for the searched
                    // ticket, the services breakdown for this journey and segment, and the cart's
                    // currency symbol.
                    segmentBinding.passengersList.adapter =
                        CartFragmentDialog.CartPassengerAdapter(
                            context,
                            cartViewModel.getCart().cartPaxBreakDown(
                                cartViewModel.getSearchFlightForm().ticket
                            ),
                            cartViewModel.getCart().cartPassengerServicesBreakDown(
                                context,
                                cartViewModel,
                                cartViewModel.getCart().outBoundJourney(),
                                segment
                            ),
                            cartViewModel.getCurrencySymbol()
                        )

                    binding.segmentContainerOutbound.addView(segmentBinding.root)
                }
            } else {
                val segmentBinding = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                    layoutInflater,
                    R.layout.include_cart_segment,
                    null,
                    false
                )
                segmentBinding.cartViewModel = cartViewModel
                segmentBinding.singlesegment = true
                segmentBinding.outbound = true
                // The single-segment card reads segment 0 through journeys[0] here, and through
                // outBoundJourney() for the services breakdown below.
                segmentBinding.segment = cartViewModel.getCart().journeys[0].segments[0]
                segmentBinding.passengersList.adapter =
                    CartFragmentDialog.CartPassengerAdapter(
                        context,
                        cartViewModel.getCart().cartPaxBreakDown(
                            cartViewModel.getSearchFlightForm().ticket
                        ),
                        cartViewModel.getCart().cartPassengerServicesBreakDown(
                            context,
                            cartViewModel,
                            cartViewModel.getCart().outBoundJourney(),
                            cartViewModel.getCart().outBoundJourney().segments[0]
                        ),
                        cartViewModel.getCurrencySymbol()
                    )
                binding.segmentContainerOutbound.addView(segmentBinding.root)
            }
            // The inbound journey is built only for return trips. It mirrors the outbound logic
            // with outbound set to false and reads its data through inBoundJourney().
            if (cartViewModel.getCart().hasReturnFlight()) {
                val journeyBindingReturn = DataBindingUtil.inflate<IncludeCartJourneyBinding>(
                    layoutInflater,
                    R.layout.include_cart_journey,
                    null,
                    false
                )
                journeyBindingReturn.cartViewModel = cartViewModel
                journeyBindingReturn.journey = cartViewModel.getCart().inBoundJourney()
                binding.journeyContainerInbound.addView(journeyBindingReturn.root)

                // Same pairing as outbound: with two inbound segments, card 0 gets segment2 set to
                // segment 1, and card 1 gets none.
                val maxCount2 = cartViewModel.getCart().inBoundJourney().segments.count()
                if (maxCount2 > 1) {
                    cartViewModel.getCart().inBoundJourney().segments.forEachIndexed { index, segment ->
                        val segmentBindingRet = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                            layoutInflater,
                            R.layout.include_cart_segment,
                            null,
                            false
                        )
                        segmentBindingRet.cartViewModel = cartViewModel
                        segmentBindingRet.segment = segment
                        segmentBindingRet.singlesegment = false
                        segmentBindingRet.outbound = false
                        if (index < maxCount2 - 1) {
                            segmentBindingRet.segment2 =
                                cartViewModel.getCart().inBoundJourney().segments[index + 1]
                        }
                        segmentBindingRet.passengersList.adapter =
                            CartFragmentDialog.CartPassengerAdapter(
                                context,
                                cartViewModel.getCart().cartPaxBreakDown(
                                    cartViewModel.getSearchFlightForm().ticket
                                ),
                                cartViewModel.getCart().cartPassengerServicesBreakDown(
                                    context,
                                    cartViewModel,
                                    cartViewModel.getCart().inBoundJourney(),
                                    segment
                                ),
                                cartViewModel.getCurrencySymbol()
                            )
                        binding.segmentContainerInbound.addView(segmentBindingRet.root)
                    }
                } else {
                    val segmentBindingRet = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                        layoutInflater,
                        R.layout.include_cart_segment,
                        null,
                        false
                    )
                    segmentBindingRet.cartViewModel = cartViewModel
                    segmentBindingRet.singlesegment = true
                    segmentBindingRet.outbound = false
                    // As on the outbound side, a return journey with no segments would make
                    // segments[0] throw.
                    segmentBindingRet.segment = cartViewModel.getCart().inBoundJourney().segments[0]
                    segmentBindingRet.passengersList.adapter =
                        CartFragmentDialog.CartPassengerAdapter(
                            context,
                            cartViewModel.getCart().cartPaxBreakDown(
                                cartViewModel.getSearchFlightForm().ticket
                            ),
                            cartViewModel.getCart().cartPassengerServicesBreakDown(
                                context, cartViewModel,
                                cartViewModel.getCart().inBoundJourney(),
                                cartViewModel.getCart().inBoundJourney().segments[0]
                            ),
                            cartViewModel.getCurrencySymbol()
                        )
                    binding.segmentContainerInbound.addView(segmentBindingRet.root)
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments. The screen's data comes entirely from the activity-scoped view
         * models.
         */
        fun newInstance() = CheckinConfirmationFragment()
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CheckinConfirmationBinding {
        // Inflated without attaching to the container, which is used only for layout parameters.
        return CheckinConfirmationBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Records the screen view each time the fragment resumes, not only when it is first shown.
        AgentTracker.trackScreen("check_in_confirmation_fragment")
    }

    /**
     * Marks this screen as part of the check-in flow.
     */
    override fun flow(): TMAFlowType {
        return TMAFlowType.CHECKIN
    }


}
