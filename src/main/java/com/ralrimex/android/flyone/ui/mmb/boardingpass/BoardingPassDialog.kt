/*
 * Shows a booking's boarding passes in a full-screen dialog, one pass per page of a ViewPager,
 * with toolbar buttons to share the visible page as a screenshot or to close the dialog. At init,
 * passes given up front are shown at once; a booking given without passes triggers a boarding pass
 * request; otherwise the booking is fetched by reference and last name, and its success then
 * requests the passes. Both requests report through LiveData on the activity-scoped MainViewModel,
 * and handleBoardingPass turns those results into pager pages. Page changes keep the "x of y"
 * title in step with the pager.
 */
package com.ralrimex.android.flyone.ui.mmb.boardingpass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.agent.AgentTracker
import app.dialog.DialogSize
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.boardingpass.BoardingPass
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingStatus
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentBoardingPassBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.utils.shareScreenshot

class BoardingPassDialog : FOBindingBaseDialogFragment<FragmentBoardingPassBinding>(), ViewPager.OnPageChangeListener {

    /**
     * init checks isInitialized on this and lastName before use, so either may be left unset
     * without a crash there.
     */
    lateinit var reference: String
    lateinit var lastName: String
    /**
     * Index into booking.journeys; the same index is sent with every boarding pass request and
     * used to match segments to passes.
     */
    var journey: Int = 0
    var booking: Booking? = null
    val mainViewModel by activityViewModels<MainViewModel>()

    var boardingPasses: ArrayList<BoardingPass>? = null

    override fun size() = DialogSize.FULL

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBoardingPassBinding {
        return FragmentBoardingPassBinding.inflate(inflater, container, false)
    }

    companion object {

        /**
         * Values are assigned as plain properties on the new instance, and init reads them to pick
         * how passes are loaded.
         */
        fun newInstance(reference: String, lastName: String, journey: Int, booking: Booking? = null, boardingPasses: ArrayList<BoardingPass>? = null): BoardingPassDialog {
            return BoardingPassDialog()
                    .apply {
                        this.reference = reference
                        this.lastName = lastName
                        this.journey = journey
                        this.booking = booking
                        this.boardingPasses = boardingPasses
                    }
        }
    }

    private fun initToolbar() {
        binding?.let {
            requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            it.layoutAppbar.toolbarTitle.setText(R.string.boarding_pass)
            it.layoutAppbar.toolbarSettingsIcon.setImageResource(R.drawable.ic_share)
            it.layoutAppbar.toolbarProfileIcon.setImageResource(R.drawable.ic_arrow_back)
            it.layoutAppbar.toolbarSettingsIcon.setOnClickListener { _ ->
                val pager = it.boardingPassPager
                // Finds the current page's view by a tag equal to its page index; if no view or no
                // main_layout is found, tapping share does nothing.
                val index = pager.currentPage
                val view = pager.findViewWithTag<View>(index)
                view?.findViewById<View>(R.id.main_layout)?.let { mainLayout ->
                    mainLayout.shareScreenshot(context, "boarding_pass.png", R.string.share_boarding_pass)
                }
            }
            it.layoutAppbar.toolbarProfileIcon.setOnClickListener { dismiss() }

        }
    }

    override fun init() {
        initToolbar()
        // Only a successful booking result is used: it replaces booking and requests passes, whose
        // result arrives in handleBoardingPass.
        mainViewModel.bookingResult.observe(viewLifecycleOwner) {
            if (it?.isSuccessful() == true) {
                booking = it.data
                mainViewModel.getBoardingPass(it.data!!, journey)
            }
        }

        mainViewModel.boardingPassResult.observe(viewLifecycleOwner, ::handleBoardingPass)

        // Copied to a local so the null check holds for the branch conditions below.
        val bookingDto = booking
        if (bookingDto != null && boardingPasses != null) {
            binding?.run {
                boardingPassPager.setAdapter(BoardingPassViewPagerAdapter(this@BoardingPassDialog.boardingPasses!!, mainViewModel, LayoutInflater.from(context)))
            }
        } else if (bookingDto != null) {
            // Booking given without passes: only the pass request is made, with no booking lookup.
            mainViewModel.getBoardingPass(booking!!, journey)
        } else if (this::reference.isInitialized && this::lastName.isInitialized) {
            // Nothing is requested when neither a booking nor both lookup values are present,
            // leaving the pager empty.
            mainViewModel.retrieveBooking(reference, lastName, false)
        }

        binding?.boardingPassPager?.setOnPageChangeListener(this)
    }

    private fun handleBoardingPass(resource: Resource<ArrayList<BoardingPass>>?) {
        resource?.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Cancelled segments get no barcode
                    for (segmentIndex in booking!!.journeys[journey].segments.indices) {
                        if (booking!!.journeys[journey].segments[segmentIndex].status == BookingStatus.CANCELLED.value) {
                            it.data?.get(segmentIndex)?.barcodeData = ""
                        }
                    }

                    it.data?.let {
                        boardingPasses = it
                        // A successful but empty list is reported with a default BaseError instead
                        // of showing an empty pager.
                        if (boardingPasses!!.isNotEmpty()) {
                            binding?.boardingPassPager?.setAdapter(BoardingPassViewPagerAdapter(this@BoardingPassDialog.boardingPasses!!, mainViewModel, LayoutInflater.from(context)))
                            // The title starts at page one, e.g. "1" of "3" for three passes, and
                            // onPageSelected updates it later.
                            binding?.layoutAppbar?.toolbarTitle?.text = getString(R.string.boarding_pass_x_of_x, "1", it.size.toString())
                        } else {
                            (activity as FOBaseActivity).handleError(BaseError())
                        }
                    }
                }
                // On error, any passes that still came back are shown first, then the error is
                // always reported.
                Resource.Status.ERROR -> {
                    it.data?.let {
                        boardingPasses = it
                        if (boardingPasses!!.isNotEmpty()) {
                            binding?.boardingPassPager?.setAdapter(BoardingPassViewPagerAdapter(this@BoardingPassDialog.boardingPasses!!, mainViewModel, LayoutInflater.from(context)))
                            binding?.layoutAppbar?.toolbarTitle?.text = getString(R.string.boarding_pass_x_of_x, "1", it.size.toString())
                        }
                    }
                    (activity as FOBaseActivity).handleError(it.error)
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    override fun onPageSelected(position: Int) {
        // Position is zero-based, so selecting position 2 with three pages gives the arguments "3"
        // and "3".
        binding?.layoutAppbar?.toolbarTitle?.text = getString(R.string.boarding_pass_x_of_x, (position + 1).toString(), binding?.boardingPassPager?.getAdapter()?.count.toString())
    }

    override fun onResume() {
        super.onResume()
        // Records the screen view on every resume, not only on first display.
        AgentTracker.trackScreen("boarding_pass_view")
    }
}
