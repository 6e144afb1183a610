/*
 * Shows the booking confirmation screen, reusing the cart dialog layout. onViewCreated first binds
 * the cart already held by the activity-scoped CartViewModel, so the screen has content straight
 * away, and then asks BookingDetailViewModel to fetch the booking by reference and last name. When
 * the result arrives, handleBookingDetails passes the returned booking's cart to refresh. refresh
 * stores that cart in the booking repository and rebuilds the outbound journey and segment views,
 * plus the inbound ones when there is a return flight. The view models are shared with the host
 * activity, so the cart and booking results are seen by the rest of the flow.
 */
package com.ralrimex.android.flyone.ui.booking.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.pritarel.tma.base.activities.FlowWrapper
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.cart.CartRequest
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogCartBinding
import com.ralrimex.android.flyone.databinding.IncludeCartJourneyBinding
import com.ralrimex.android.flyone.databinding.IncludeCartSegmentBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.booking.BaseFlowFragment
import com.ralrimex.android.flyone.ui.booking.cart.CartFragmentDialog
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel
import com.ralrimex.android.flyone.utils.cartPassengerServicesBreakDown
import com.ralrimex.android.flyone.utils.cartPaxBreakDown
import com.ralrimex.android.flyone.utils.shareScreenshot

class ConfirmationFragment : BaseFlowFragment() {

    companion object {

        /**
         * Both values are stored with putSerializable and read back in refreshBooking with
         * getString, which works because String is Serializable and the stored object is a String.
         */
        fun newInstance(reference: String, lastName: String): ConfirmationFragment {
            val confirmationFragment = ConfirmationFragment()
            val arg = Bundle()
            arg.putSerializable(key_reference, reference)
            arg.putSerializable(key_last_name, lastName)
            confirmationFragment.arguments = arg
            confirmationFragment.retainInstance = false
            return confirmationFragment
        }

        /**
         * These keys are shared by newInstance and refreshBooking; if either key is missing,
         * refreshBooking fetches nothing.
         */
        private const val key_reference: String = "key_reference"
        private const val key_last_name: String = "key_last_name"

    }

    lateinit var binding: DialogCartBinding
    val cartViewModel: CartViewModel by activityViewModels()
    private val bookingDetailViewModel: BookingDetailViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, so the container's layout params are not applied
        // to the root.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cart, null, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This initial bind leaves the journey and segment containers empty; they are filled only
        // when refresh runs after the booking fetch returns.
        val cart = cartViewModel.getCart()
        binding.cart = cart
        binding.totalPrice = cart.getTotalBookingPrice()

        initConfirmationHeader()

        // first() throws if the cart has no journeys, so this screen requires at least one
        // journey.
        Glide.with(this).load(
            bookingDetailViewModel.getOverHeadImageForStation(
                cartViewModel.getCart().journeys.first().destination
            )
        )
            .placeholder(R.drawable.promotion_home_placeholder)
            .into(binding.destinationImage)

        // The observer is tied to the view lifecycle, so results stop arriving once the view is
        // destroyed. It is registered before refreshBooking starts the fetch.
        bookingDetailViewModel.bookingDetailResult.observe(viewLifecycleOwner) {
            handleBookingDetails(it)
        }

        refreshBooking()
    }

    /**
     * A null result or any status other than SUCCESS and ERROR is ignored.
     */
    private fun handleBookingDetails(result: Resource<Booking>?) {

        result?.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // On success the saved route for the booking's first journey is deleted from
                    // the search form DAO. Empty strings are passed when the booking has no
                    // journeys. The view is then rebuilt from the fetched cart.
                    it.data?.let { booking ->
                        cartViewModel.flightRepository.searchFlightFormDao.deleteRoute(
                            booking.journeys.firstOrNull()?.origin
                                ?: "",
                            booking.journeys.firstOrNull()?.destination
                                ?: ""
                        )
                        refresh(booking.getCart())
                    }
                }
                Resource.Status.ERROR -> {
                    // Error codes 1001 to 1005 skip the rebuild, while any other code still
                    // rebuilds from partial data when present. For example, code 1003 only reports
                    // the error, but code 500 with non-null data refreshes and then reports it.
                    // The host activity is cast to FOBaseActivity in both cases.
                    if (it.error.errorCode !in 1001..1005) {
                        it.data?.let { b ->
                            refresh(b.getCart())
                        }
                    }
                    (activity as FOBaseActivity).handleError(it.error)
                }
            }
        }
    }

    private fun initConfirmationHeader() {

        // Switches the shared cart layout into its confirmation form: it shows the confirmation
        // block and the left text button, and hides the cart spacer and left image button.
        binding.layoutConfirm.visibility = View.VISIBLE
        binding.cartspace.visibility = View.GONE
        binding.include.dialogLeftControl.visibility = View.VISIBLE

        //left button
        binding.include.dialogTxtbtnLeft.visibility = View.VISIBLE
        binding.include.dialogTxtbtnLeft.text = getString(R.string.action_done)
        binding.include.dialogImgbtnLeft.visibility = View.GONE
        binding.include.dialogTitle.text = getString(R.string.confirmation)

        binding.include.dialogTxtbtnLeft.setOnClickListener {
            // Ask for an in-app review, then leave the booking flow
            val context = requireActivity()
            val manager = ReviewManagerFactory.create(context)
            var reviewInfo: ReviewInfo? = null
            val request = manager.requestReviewFlow()
            // The review request completes asynchronously, and the review flow launches only when
            // the request succeeds.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                    reviewInfo?.let { info ->
                        manager.launchReviewFlow(context, info)
                    }
                }
            }
            (requireActivity() as FlowWrapper).exitFlow()
        }
        binding.include.dialogImgbtnRight.setImageResource(R.drawable.ic_share)
        binding.include.dialogImgbtnRight.setColorFilter(
            ResourcesCompat.getColor(resources, R.color.transparent, null)
        )
        // Shares a screenshot of the scrolling content, saved under a fixed file name, with the
        // boarding-pass share text.
        binding.include.dialogImgbtnRight.setOnClickListener {
            binding.scrollviewLinear.shareScreenshot(
                context,
                "booking_confirmation.png",
                R.string.share_boarding_pass
            )
        }

        // This uses the cart as it was before the fetch; refresh sets the same text again from the
        // fetched cart.
        binding.bookingConfirmBookingNumber.text =
            getString(R.string.booking_confirmation_booking_number, cartViewModel.getCart().reference)

    }

    private fun refreshBooking() {
        arguments?.let { bundle ->
            if (bundle.containsKey(key_reference) && bundle.containsKey(key_last_name)) {
                bookingDetailViewModel.getBookingDetails(
                    bundle.getString(key_reference)!!,
                    bundle.getString(key_last_name)!!
                )
            }
        }
    }

    /**
     * These overrides tell BaseFlowFragment that this screen is the order confirmation step of the
     * booking flow and supply its analytics view name.
     */
    override fun flow(): TMAFlowType {
        return TMAFlowType.BOOKING
    }

    override fun bookingState(): BookingState {
        return BookingState.ORDER_CONFIRMATION
    }

    override fun analyticsViewName(): String {
        return "confirmation_view"
    }

    /**
     * The default argument lets callers rebuild from the cart already in the view model. The
     * method is public, and reading the lateinit binding throws if it runs before onCreateView.
     */
    fun refresh(cart: CartRequest = cartViewModel.getCart()) {

        val binding = binding
        // Returns before touching the repository or views when the fragment is detached, since
        // getString and layoutInflater need a host.
        if (activity == null) return

        // The new cart is stored in the repository first. Every later line in this method reads
        // cartViewModel.getCart(), not the cart parameter.
        cartViewModel.bookingRepository.cartRequest = cart

        binding.bookingConfirmBookingNumber.text =
            getString(R.string.booking_confirmation_booking_number, cartViewModel.getCart().reference)

        binding.cart = cartViewModel.getCart()
        binding.totalPrice = cartViewModel.getCart().getTotalBookingPrice()
        // All four containers are cleared first, because refresh can run more than once (for
        // example, after repeated booking results). Without this, journey and segment views would
        // be appended again on each run.
        binding.journeyContainerOutbound.removeAllViews()
        binding.journeyContainerInbound.removeAllViews()
        binding.segmentContainerOutbound.removeAllViews()
        binding.segmentContainerInbound.removeAllViews()

        val outJourneyView: IncludeCartJourneyBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.include_cart_journey,
            null,
            false
        )

        outJourneyView.cartViewModel = cartViewModel
        outJourneyView.journey = cartViewModel.getCart().outBoundJourney()
        binding.journeyContainerOutbound.addView(outJourneyView.root)

        // Chooses the layout by segment count: more than one segment builds a multi-segment card
        // per segment, and otherwise builds one single-segment card. This code reads journeys[0]
        // here but outBoundJourney() for the journey view and service breakdown.
        if (cartViewModel.getCart().journeys[0].segments.size > 1) {
            for ((i, segment) in cartViewModel.getCart().journeys[0].segments.withIndex()) {
                val segmentView: IncludeCartSegmentBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.include_cart_segment,
                    null,
                    false
                )
                segmentView.segment = segment
                // Each segment except the last also gets the following segment as segment2. For
                // example, with A to B and B to C, index 0 gets B to C, while index 1 is the last
                // and leaves segment2 unset.
                if (i < cartViewModel.getCart().journeys[0].segments.size - 1)
                    segmentView.segment2 = cartViewModel.getCart().journeys[0].segments[i + 1]
                segmentView.cartViewModel = cartViewModel
                segmentView.singlesegment = false
                segmentView.outbound = true
                // Every segment card gets the same passenger breakdown, derived from the search
                // form's ticket, plus services broken down for this journey and segment. Amounts
                // are shown with the main view model's currency symbol.
                segmentView.passengersList.adapter = CartFragmentDialog.CartPassengerAdapter(
                    context,
                    cartViewModel.getCart().cartPaxBreakDown(cartViewModel.getSearchFlightForm().ticket),
                    cartViewModel.getCart().cartPassengerServicesBreakDown(
                        context,
                        cartViewModel,
                        cartViewModel.getCart().outBoundJourney(),
                        segment
                    ),
                    mainViewModel.currencySymbol
                )
                binding.segmentContainerOutbound.addView(segmentView.root)
            }
        } else {

            val segmentView: IncludeCartSegmentBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.include_cart_segment,
                null,
                false
            )
            segmentView.cartViewModel = cartViewModel
            segmentView.singlesegment = true
            segmentView.outbound = true
            // segments[0] throws if the outbound journey has no segments.
            segmentView.segment = cartViewModel.getCart().journeys[0].segments[0]
            segmentView.passengersList.adapter = CartFragmentDialog.CartPassengerAdapter(
                context,
                cartViewModel.getCart().cartPaxBreakDown(cartViewModel.getSearchFlightForm().ticket),
                cartViewModel.getCart().cartPassengerServicesBreakDown(
                    context,
                    cartViewModel,
                    cartViewModel.getCart().outBoundJourney(),
                    cartViewModel.getCart().outBoundJourney().segments[0]
                ),
                mainViewModel.currencySymbol
            )
            binding.segmentContainerOutbound.addView(segmentView.root)
        }

        // The inbound section mirrors the outbound one but reads inBoundJourney() throughout and
        // sets outbound to false; it is skipped entirely for one-way carts.
        if (cartViewModel.getCart().hasReturnFlight()) {

            val inJourneyView: IncludeCartJourneyBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.include_cart_journey,
                null,
                false
            )

            inJourneyView.cartViewModel = cartViewModel
            inJourneyView.journey = cartViewModel.getCart().inBoundJourney()
            binding.journeyContainerInbound.addView(inJourneyView.root)

            if (cartViewModel.getCart().inBoundJourney().segments.size > 1) {
                for ((i, segment) in cartViewModel.getCart().inBoundJourney().segments.withIndex()) {
                    val segmentView: IncludeCartSegmentBinding = DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.include_cart_segment,
                        null,
                        false
                    )
                    segmentView.cartViewModel = cartViewModel
                    segmentView.segment = segment
                    segmentView.singlesegment = false
                    segmentView.outbound = false
                    // As on the outbound side, each segment except the last inbound one gets its
                    // successor as segment2.
                    if (i < cartViewModel.getCart().inBoundJourney().segments.size - 1)
                        segmentView.segment2 = cartViewModel.getCart().inBoundJourney().segments[i + 1]
                    segmentView.passengersList.adapter = CartFragmentDialog.CartPassengerAdapter(
                        context,
                        cartViewModel.getCart().cartPaxBreakDown(cartViewModel.getSearchFlightForm().ticket),
                        cartViewModel.getCart().cartPassengerServicesBreakDown(
                            context,
                            cartViewModel,
                            cartViewModel.getCart().inBoundJourney(),
                            segment
                        ),
                        mainViewModel.currencySymbol
                    )
                    binding.segmentContainerInbound.addView(segmentView.root)
                }
            } else {
                val segmentView: IncludeCartSegmentBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.include_cart_segment,
                    null,
                    false
                )
                segmentView.cartViewModel = cartViewModel
                segmentView.singlesegment = true
                segmentView.outbound = false
                // Like the outbound single-segment case, this requires the inbound journey to have
                // at least one segment.
                segmentView.segment = cartViewModel.getCart().inBoundJourney().segments[0]
                segmentView.passengersList.adapter = CartFragmentDialog.CartPassengerAdapter(
                    context,
                    cartViewModel.getCart().cartPaxBreakDown(cartViewModel.getSearchFlightForm().ticket),
                    cartViewModel.getCart().cartPassengerServicesBreakDown(
                        context,
                        cartViewModel,
                        cartViewModel.getCart().inBoundJourney(),
                        cartViewModel.getCart().inBoundJourney().segments[0]
                    ),
                    mainViewModel.currencySymbol
                )
                binding.segmentContainerInbound.addView(segmentView.root)
            }
        }
    }
}
