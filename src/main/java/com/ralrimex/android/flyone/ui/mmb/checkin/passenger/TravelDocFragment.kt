/*
 * Check-in screen that builds one travel-document panel per passenger and submits their documents.
 * The panels are grouped as adults, then children, then infants, each group with its own prefill
 * profile list. A shared "update passports" signal validates every panel, and each infant's
 * document rides on the request of the passenger it travels with. A successful update starts a
 * chain of steps: automatic seat assignment, then an extras availability check, then the next flow
 * fragment. Any failed step goes to the host activity's handleError, while scanned passport data
 * fills the panel whose passenger number matches.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.pritarel.tma.base.activities.FlowWrapper
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.mmb.TmaBookingUpdateResponse
import com.pritarel.tma.base.models.passengers.TmaPaxType
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Profile
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BookingFragmentPassportsBinding
import com.ralrimex.android.flyone.databinding.PaymentHeaderPassengerDetailsBinding
import com.ralrimex.android.flyone.databinding.TravelDocumentsPanelBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.booking.BaseFlowFragment
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.ui.mmb.checkin.passenger.panel.TravelDocPanel
import com.ralrimex.android.flyone.utils.PaxPassportScan
import com.ralrimex.android.flyone.utils.formalName
import smartdevelop.ir.eram.showcaseviewlib.GuideView

class TravelDocFragment: BaseFlowFragment() {
    companion object {
        fun newInstance() = TravelDocFragment()
    }

    /**
     * Backing field for binding, non-null only between onCreateView and onDestroyView; reading
     * binding outside that window throws with the message below.
     */
    private var _binding: BookingFragmentPassportsBinding? = null
    private val binding get() = checkNotNull(_binding) {
        "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
    }

    /**
     * Header binding that wraps a view already inside the main binding, so it shares the same
     * lifetime and is cleared with it.
     */
    private var _passHeader: PaymentHeaderPassengerDetailsBinding? = null
    private val passHeader get() = checkNotNull(_passHeader) {
        "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
    }
    /**
     * Kept from onCreateView so addTravelDocPanel can inflate panels later; init runs from
     * onViewCreated, which comes after this is set.
     */
    private lateinit var inflater: LayoutInflater
    private val travelDocViewModel: TravelDocViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val mmbViewModel: MMBViewModel by activityViewModels()
    /**
     * Panels in creation order (adults, children, infants); submission, scan handling and the
     * guide highlight all read this list.
     */
    private var passportPanels: MutableList<TravelDocPanel> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.inflater = inflater
        _binding = BookingFragmentPassportsBinding.inflate(inflater, container, false)
        // Binds to the existing paymentContainer view instead of inflating a new layout.
        _passHeader = PaymentHeaderPassengerDetailsBinding.bind(binding.paymentContainer)
        binding.paymentContainer.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _passHeader = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop delivering once the view is destroyed and
        // are registered again if it is recreated.
        travelDocViewModel.updatePassportsResult.observe(viewLifecycleOwner) {
            handleUpdateTravelerDocs(it)
        }
        travelDocViewModel.autoAssignSeatsResult.observe(viewLifecycleOwner) {
            handleAutoAssignSeats(it)
        }
        mmbViewModel.ssrAvailabilityResult.observe(viewLifecycleOwner) {
            handleSSRAvailability(it)
        }
        sharedViewModel.onUpdatePassportsClicked.observe(viewLifecycleOwner) {
            // all stops at the first panel whose validate returns false, so the panels after it
            // are not validated in that pass.
            val isValid = passportPanels.all { panel -> panel.validate() }
            if (isValid) {
                // Requests are built only for non-infant panels; the infant loop below adds
                // documents to these request objects in place.
                val nonInfantsPassports = passportPanels
                    .filter { panel -> panel.paxType() != "INF" }
                    .map { panel -> panel.getTravelDocRequest() }

                // Infant documents are attached to the passenger they travel with
                passportPanels
                    .filter { panel -> panel.paxType() == "INF" }
                    .forEach { infantPanel ->
                        nonInfantsPassports.firstOrNull { pax -> pax.passengerNumber == infantPanel.travellingWith() }
                            ?.travelDocs
                            ?.let { documents -> documents.add(infantPanel.getTravelDoc()) }
                    }

                // With only infant panels there is no request to send, so the update is skipped
                // and seat assignment runs directly.
                if (nonInfantsPassports.isNotEmpty()) {
                    travelDocViewModel.updatePassengerPassports(nonInfantsPassports)
                } else {
                    travelDocViewModel.autoAssignSeats()
                }
            }
        }
        mmbViewModel.scannedData.observe(viewLifecycleOwner) {
            handleScannedData(it)
        }
        init()
        // Highlights the first panel's scan view after a 500 ms delay; nothing is shown when there
        // are no panels.
        if (mmbViewModel.showPassportScan()) {
            passportPanels.firstOrNull()?.also { passportPanel ->
                highlightPassportScan(activity, passportPanel.getViewForHighlighting(), 500)
            }
        }
    }

    /**
     * The panel layout is attached to the container before TravelDocPanel wraps it. The icon image
     * is set only for INF, CHD or ADT; any other type leaves the icon visible with no image set
     * here.
     */
    private fun addTravelDocPanel(passenger: Passenger, profiles: LiveData<Resource<List<Profile>>>) {
        val passDetailsBinding = TravelDocumentsPanelBinding.inflate(inflater, binding.panelPassengersContainer, false)
        binding.panelPassengersContainer.addView(passDetailsBinding.root)
        TravelDocPanel(
            binding.panelPassengersContainer,
            this,
            passenger, travelDocViewModel.minMaxHelper, profiles, passDetailsBinding
        ).also {
            it.setTitle(passenger.formalName())
            passDetailsBinding.passportPanelHeaderView.headerBind.passengerTypeIcon.visibility = View.VISIBLE
            when (passenger.paxType) {
                "INF" -> passDetailsBinding.passportPanelHeaderView.headerBind.passengerTypeIcon.setImageResource(R.drawable.ic_infant)
                "CHD" -> passDetailsBinding.passportPanelHeaderView.headerBind.passengerTypeIcon.setImageResource(R.drawable.ic_kid)
                "ADT" -> passDetailsBinding.passportPanelHeaderView.headerBind.passengerTypeIcon.setImageResource(R.drawable.ic_adult)
            }
            passportPanels.add(it)
        }
    }

    /**
     * The adult prefill list is always requested, even with no adults, whereas the child and
     * infant lists are requested only when that group is non-empty.
     */
    private fun createTravelDocPanels() {
        val passengers = travelDocViewModel.passengers

        val adults = passengers.filter { it.paxType == "ADT" }
        loadPrefillListByPaxType(TmaPaxType.ADT)
        adults.forEach {
            addTravelDocPanel(it, travelDocViewModel.adultProfiles)
        }
        val children = passengers.filter { it.paxType == "CHD" }
        if (children.isNotEmpty()) loadPrefillListByPaxType(TmaPaxType.CHD)
        children.forEach {
            addTravelDocPanel(it, travelDocViewModel.childProfiles)
        }
        val infants = passengers.filter { it.paxType == "INF" }
        if (infants.isNotEmpty()) loadPrefillListByPaxType(TmaPaxType.INF)
        infants.forEach {
            addTravelDocPanel(it, travelDocViewModel.infantProfiles)
        }
    }

    override fun flow(): TMAFlowType {
        return TMAFlowType.CHECKIN
    }

    override fun bookingState(): BookingState {
        return BookingState.PASSENGER
    }

    override fun analyticsViewName(): String {
        return "passengers_view"
    }

    /**
     * First step of the submit chain; success moves on to auto seat assignment.
     */
    fun handleUpdateTravelerDocs(res: Resource<TmaBookingUpdateResponse>) {
        if(res.isSuccessful()) {
            travelDocViewModel.autoAssignSeats()
        } else {
            (requireActivity() as FOBaseActivity).handleError(res.error)
        }
    }

    /**
     * Last step of the chain; hides the loading dialog, then asks the host, which must be a
     * FlowWrapper, to show the next flow fragment.
     */
    fun handleSSRAvailability(res: Resource<Boolean>) {
        if(res.isSuccessful()) {
            travelDocViewModel.showLoadingDialog.value = false
            (requireActivity() as FlowWrapper).displayNextFlowFragment()
        } else {
            (requireActivity() as FOBaseActivity).handleError(res.error)
        }
    }

    /**
     * Middle step; successful seat assignment triggers the extras availability request, whose
     * result arrives in handleSSRAvailability.
     */
    fun handleAutoAssignSeats(res: Resource<Boolean>) {
        if (res.isSuccessful()) {
            mmbViewModel.getExtrasSSRAvailability()
        } else {
            (requireActivity() as FOBaseActivity).handleError(res.error)
        }
    }

    /**
     * A missing data or scannedForPax falls back to -1, so no panel matches unless one reports
     * passenger number -1. A matching panel is filled from the MRZ, and its selected profiles are
     * removed afterwards.
     */
    private fun handleScannedData(resource: Resource<PaxPassportScan>) {
        if (resource.isSuccessful()) {
            passportPanels.forEach {
                if (it.passengerNumber() == (resource.data?.scannedForPax ?: -1)) {
                    it.fillFromScan(resource.data?.passportMrz)
                    it.removeSelectedProfiles()

                }
            }
        }
    }

    private fun loadPrefillListByPaxType(paxType: TmaPaxType) {
        travelDocViewModel.loadPrefillListByPaxType(paxType)
    }

    // Shows the passport scan guide once, unless forced
    private fun highlightPassportScan(activity: FragmentActivity?, view: View, sleep: Int, force: Boolean = false): GuideView? {
        // Returns the built GuideView, or null when the activity is null or the guide was already
        // shown and force is false.
        activity?.let { host ->
            val preferences = mmbViewModel.sharedPreferences.getPreferences()
            if (force || !preferences.getBoolean("KEY_GUIDEVIEW_SHOWN", false)) {
                val contentText = host.getString(R.string.passport_scan_guide_content)
                return GuideView(host, view).also {
                    it.focusMode = 1
                    it.dismissMode = 2
                    it.setTitle(null)
                    contentText?.let { text -> it.setContentText(text) }
                    it.setTitleTextSize(13)
                    it.setContentTextSize(13)
                    // Shows the guide after sleep milliseconds, for example 500 from
                    // onViewCreated, and only if the target view is still attached by then.
                    Handler().postDelayed(
                        { if (view.isAttachedToWindow) it.show() },
                        sleep.toLong()
                    )
                    // The shown flag is written when the guide is built, before the delayed show
                    // runs, so it stays set even if the view detaches and the guide never appears.
                    preferences.edit().putBoolean("KEY_GUIDEVIEW_SHOWN", true).apply()
                }
            }
        }
        return null
    }

    /**
     * Empties the panel list before building panels again, so no panels from an earlier call stay
     * in it.
     */
    fun init() {
        passportPanels.clear()
        createTravelDocPanels()
    }
}
