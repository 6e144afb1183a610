/*
 * Runs the payment step of a booking or a manage-booking flow. It builds one panel per payment
 * method (card, voucher, wallet credit, and optionally Mia and Ypmn), plus billing, and in BOOKING
 * also passenger and contact panels. After each panel or checkbox change, validateActive
 * recomputes whether the shared Next button is enabled. A confirm click runs one of two chains.
 * BOOKING sells the "NL" fee, saves profiles, updates passengers and runs the view model's
 * pre-payment checks. Other flows go straight to addPayment. Results return through LiveData
 * observers and flow collectors, which open 3DS dialogs, resume the payment with the returned
 * transaction id and response code, and end in a confirmation, a check-in or an error.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import app.agent.AgentTracker
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.pritarel.tma.base.activities.FlowWrapper
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.passengers.TmaPaxType
import com.pritarel.tma.base.models.payment.AebGetUrlsResponse
import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.payment.PaymentResponse
import com.pritarel.tma.base.models.payment.UserCredit
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Profile
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BookingFragmentPaymentBinding
import com.ralrimex.android.flyone.databinding.PassengerPanelBinding
import com.ralrimex.android.flyone.databinding.PaymentBillingContainerBinding
import com.ralrimex.android.flyone.databinding.PaymentCreditContainerBinding
import com.ralrimex.android.flyone.databinding.PaymentHeaderPassengerDetailsBinding
import com.ralrimex.android.flyone.databinding.PaymentHeaderPaymentContactDetailsBinding
import com.ralrimex.android.flyone.databinding.PaymentMiaContainerBinding
import com.ralrimex.android.flyone.databinding.PaymentPanelBillingBinding
import com.ralrimex.android.flyone.databinding.PaymentPanelContactBinding
import com.ralrimex.android.flyone.databinding.PaymentPanelCreditCardBinding
import com.ralrimex.android.flyone.databinding.PaymentPanelMiaPaymentBinding
import com.ralrimex.android.flyone.databinding.PaymentPanelVoucherBinding
import com.ralrimex.android.flyone.databinding.PaymentPanelWalletCreditBinding
import com.ralrimex.android.flyone.databinding.PaymentPanelYpmnBinding
import com.ralrimex.android.flyone.databinding.PaymentVoucherContainerBinding
import com.ralrimex.android.flyone.databinding.PaymentWalletCreditContainerBinding
import com.ralrimex.android.flyone.databinding.PaymentYpmnContainerBinding
import com.ralrimex.android.flyone.model.FlyonePaymentType
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.booking.BaseFlowFragment
import com.ralrimex.android.flyone.ui.booking.payment.cybersource.CyberSourceTDSDTO
import com.ralrimex.android.flyone.ui.booking.payment.panel.BillingPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.ContactPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.CreditCardPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.MiaPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.PassengerPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.VoucherPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.WalletPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.YpmnPanel
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.AEDDialog
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.CyberSourceDialog
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.TDSCyberSourceWebDialog
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.TDSWebDialog
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.VTBDeviceRegistrationDialog
import com.ralrimex.android.flyone.ui.booking.payment.vtb.VTBPaymentDTO
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.changeFlight.ChangeFlightActivity
import com.ralrimex.android.flyone.ui.mmb.changeName.ChangeNameActivity
import com.ralrimex.android.flyone.ui.mmb.pendingPayment.PendingPaymentActivity
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import app.date.DateUtils
import com.ralrimex.android.flyone.utils.clearFocus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.math.BigDecimal

class PaymentFragment : BaseFlowFragment(), OnLinkClickedListener {

    /**
     * Scoped to this fragment rather than to the view, so its LiveData and flows survive a view
     * being destroyed and rebuilt from the back stack.
     */
    internal val paymentViewModel by viewModels<PaymentViewModel>()
    /**
     * Shared with the host activity. It brings the confirm-click event in and carries the
     * Next-button state and the check-in trigger out.
     */
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    /**
     * The root binding plus eight bindings that are all bound to the same paymentContainer view,
     * because the headers and method containers are included inside it rather than inflated
     * separately.
     */
    private var _binding: BookingFragmentPaymentBinding? = null
    private var _passHeader: PaymentHeaderPassengerDetailsBinding? = null
    private var _contHeader: PaymentHeaderPaymentContactDetailsBinding? = null
    private var _creditContainer: PaymentCreditContainerBinding? = null
    private var _billingContainer: PaymentBillingContainerBinding? = null
    private var _voucherContainer: PaymentVoucherContainerBinding? = null
    private var _walletContainer: PaymentWalletCreditContainerBinding? = null
    private var _miaContainer: PaymentMiaContainerBinding? = null
    private var _ypmnContainer: PaymentYpmnContainerBinding? = null

    /**
     * Non-null accessors for the fields above. Each one throws NullPointerException if read before
     * onCreateView has assigned its field.
     */
    private val binding get() = _binding!!
    private val passHeader get() = _passHeader!!
    private val contHeader get() = _contHeader!!
    private val creditContainer get() = _creditContainer!!
    private val billingContainer get() = _billingContainer!!
    private val voucherContainer get() = _voucherContainer!!
    private val walletContainer get() = _walletContainer!!
    private val miaContainer get() = _miaContainer!!
    private val ypmnContainer get() = _ypmnContainer!!

    /**
     * Set to true only while this code itself changes a resident checkbox. Both checkbox listeners
     * then return at once, so they neither untick the other box nor rerun validateActive in the
     * middle of a programmatic change.
     */
    private var armeniaResidentListenerGuard = false

    /**
     * Holds the last result of validateActive. Only this value together with the terms checkbox is
     * posted as the Next-button state.
     */
    private var fieldsVal: Boolean = false

    override fun analyticsViewName(): String {
        return "payment_view"
    }

    override fun bookingState(): BookingState {
        return BookingState.PAYMENT
    }

    /**
     * This override derives the type from the host activity. The class itself checks the flow
     * field, which newInstance keeps in the arguments.
     */
    override fun flow(): TMAFlowType {
        // Host activities not listed here, including any other host, map to BOOKING.
        return when (activity) {
            is ChangeFlightActivity -> TMAFlowType.CHANGE_FLIGHT
            is ChangeNameActivity -> TMAFlowType.NAME_CHANGE
            is PendingPaymentActivity -> TMAFlowType.PENDING_PAYMENT
            else -> TMAFlowType.BOOKING
        }
    }

    /**
     * Built in onViewCreated. addPayment, validateActivePanel and validateActiveListener test them
     * in the same order (card, voucher, wallet, Mia, Ypmn), and the first active one decides the
     * outcome.
     */
    internal var cardPanel: CreditCardPanel? = null
    internal var voucherPanel: VoucherPanel? = null
    /**
     * Stays null until wallet credit arrives for a logged-in user. The null test in that observer
     * keeps a repeated credit result from adding a second wallet panel.
     */
    internal var walletPanel: WalletPanel? = null
    internal var miaPanel: MiaPanel? = null
    internal var ypmnPanel: YpmnPanel? = null
    private var billingPanel: BillingPanel? = null
    private var contactPanel: ContactPanel? = null
    /**
     * Read from the arguments on every access. A missing value, or one that is not a TMAFlowType,
     * falls back to BOOKING.
     */
    private val flow: TMAFlowType
        get() = arguments?.getSerializable(KEY_FLOW) as? TMAFlowType ?: TMAFlowType.BOOKING
    /**
     * Filled in order: adults, then children, then infants. updatePassengers sends them in that
     * order and builds the contact from the first entry.
     */
    private var passengerPanels: MutableList<PassengerPanel> = mutableListOf()

    /**
     * Saved in onCreateView so the add*Panel helpers can inflate their panels later, during
     * onViewCreated.
     */
    private lateinit var inflater: LayoutInflater
    private var viewGroupContainer: ViewGroup? = null
    private var adultsList: MutableList<Passenger> = mutableListOf()

    companion object {
        private const val KEY_FLOW = "flow"

        // Defaults to BOOKING. The flow decides whether passenger panels are built and whether
        // confirm sells the fee first; it is kept in the arguments so a recreated screen keeps it.
        fun newInstance(flow: TMAFlowType = TMAFlowType.BOOKING): PaymentFragment {
            return PaymentFragment().apply { arguments = Bundle().apply { putSerializable(KEY_FLOW, flow) } }
        }
    }

    /**
     * Shows the resident question only when the carrier supports MIR and the active card, wallet
     * or voucher panel has MIR selected with its russianCard flag set. For example, an active
     * wallet panel with MIR on a non-russian card keeps the question hidden.
     */
    private fun refreshArmeniaResidentVisibility() {
        val mirSupportedByCarrier = paymentViewModel.isMirSupportedByCarrier
        val cardMirActive = cardPanel?.isActive == true && cardPanel?.methodCode() == PaymentMethodCode.MIR && cardPanel?.russianCard == true
        val walletMirActive = walletPanel?.isActive() == true && walletPanel?.methodCode() == PaymentMethodCode.MIR && walletPanel?.russianCard == true
        val voucherMirActive = voucherPanel?.isActive() == true && voucherPanel?.methodCode() == PaymentMethodCode.MIR && voucherPanel?.russianCard == true
        val shouldShow = mirSupportedByCarrier && (cardMirActive || walletMirActive || voucherMirActive)
        // When visibility is unchanged the method returns early. An answer already given therefore
        // survives the many repeat calls made by panel callbacks.
        if (binding.armeniaResidentGroup.isVisible == shouldShow) return
        binding.armeniaResidentGroup.isVisible = shouldShow
        // Hiding clears both answers while the guard is set, so the listeners skip their work. A
        // later reshow then starts unanswered.
        if (!shouldShow) {
            armeniaResidentListenerGuard = true
            binding.checkboxResidentOfAmYes.isChecked = false
            binding.checkboxResidentOfAmNo.isChecked = false
            armeniaResidentListenerGuard = false
        }
    }

    /**
     * A hidden question never blocks validation. A visible one needs one of its two boxes ticked.
     */
    private fun isArmeniaResidentValid(): Boolean {
        if (!binding.armeniaResidentGroup.isVisible) return true
        return isArmeniaResident() != null
    }

    /**
     * Gives three states: null when the question is hidden or unanswered, true for yes, false for
     * no. The listeners keep at most one box ticked, so the yes box alone decides between true and
     * false.
     */
    private fun isArmeniaResident(): Boolean? {
        if (!binding.armeniaResidentGroup.isVisible) return null
        val yes = binding.checkboxResidentOfAmYes.isChecked
        val no = binding.checkboxResidentOfAmNo.isChecked
        if (!yes && !no) return null
        return yes
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, as a fragment must. The fragment manager attaches the
        // returned root.
        _binding = BookingFragmentPaymentBinding.inflate(inflater, container, false)
        _passHeader = PaymentHeaderPassengerDetailsBinding.bind(binding.paymentContainer)
        _contHeader = PaymentHeaderPaymentContactDetailsBinding.bind(binding.paymentContainer)
        _creditContainer = PaymentCreditContainerBinding.bind(binding.paymentContainer)
        _walletContainer = PaymentWalletCreditContainerBinding.bind(binding.paymentContainer)
        _voucherContainer = PaymentVoucherContainerBinding.bind(binding.paymentContainer)
        _billingContainer = PaymentBillingContainerBinding.bind(binding.paymentContainer)
        _ypmnContainer = PaymentYpmnContainerBinding.bind(binding.paymentContainer)
        _miaContainer = PaymentMiaContainerBinding.bind(binding.paymentContainer)
        // Tapping empty space in the form clears focus from whichever field held it.
        binding.paymentContainer.setOnClickListener { clearFocus() }

        // Both are kept for the panel builders, which run after this method returns.
        this.inflater = inflater
        this.viewGroupContainer = container

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they end with this view and are registered
        // again for each new view.
        observers()
        // A view recreated from the back stack or on return to its tab builds its panels anew;
        // those of the destroyed view are dropped, so they are neither validated nor sent.
        passengerPanels.clear()
        // Reset so the wallet observer below can add a panel to this new view. It only adds one
        // while this field is null.
        walletPanel = null
        addCreditCardPanel()
        addBillingPanel()
        // Billing starts hidden. validateActive shows it only while useCyberSource() returns true.
        billingPanel?.hide()
        // Wallet credit is fetched only for a logged-in user. The panel is added only for a
        // successful, non-null result, only in the BOOKING, NAME_CHANGE and PENDING_PAYMENT flows,
        // and only once.
        if (paymentViewModel.isUserLoggedIn()) {
            paymentViewModel.getUserWalletCredit()
            paymentViewModel.userCredit.observe(viewLifecycleOwner, { res ->
                if (res != null && res.isSuccessful() && res.data != null && walletPanel == null && (flow == TMAFlowType.BOOKING || flow == TMAFlowType.NAME_CHANGE || flow == TMAFlowType.PENDING_PAYMENT))
                    addWalletPanel(res.data as UserCredit)
            })
        }

        // Each optional local method requests a price conversion to its own currency as soon as
        // its panel exists. With both enabled, an MDL request is followed by a RUB request.
        if (paymentViewModel.showMiaPanel()) {
            addMiaPanel()
            convertCurrency("MDL")
        }
        if (paymentViewModel.showYpmnPayment()) {
            addYpmnPanel()
            convertCurrency("RUB")
        }
        addVoucherPanel()
        // Passenger and contact panels exist only in BOOKING. Without a contact panel,
        // validatePassengers returns false, so prepareVoucherInfo does nothing in other flows.
        if (flow == TMAFlowType.BOOKING) {
            addPassengerPanels(inflater)
            addContactPanel()
            paymentViewModel.loadContactProfiles()
        } else {
            passHeader.paymentPassengerHeader.visibility = View.GONE
            contHeader.paymentPaymentContactHeader.visibility = View.GONE
            binding.paymentPassengersContainer.panelPassengersContainer.visibility = View.GONE
            binding.paymentContactContainer.panelContactContainer.visibility = View.GONE
        }
        // Also sets up the terms checkbox and the resident checkboxes, whose listeners call
        // validateActive on every change.
        setupPaymentTermsAndConditionsLinks()
    }

    override fun onResume() {
        super.onResume()
        AgentTracker.trackScreen("payment_fragment")
        // The child fragments here are the dialogs this screen shows through childFragmentManager.
        // Only the first of them is checked.
        val dialogs = childFragmentManager.fragments
        // an open 3DS web dialog is told that the user came back to the app
        if (dialogs.firstOrNull() is TDSWebDialog)
            (dialogs.first() as TDSWebDialog).backToTheAppMiaPayment()
    }

    /**
     * Saves the passengers shown on the page only when passengers and contact validate. Its result
     * handler then requests voucher info, so the voucher lookup always follows that save.
     */
    fun prepareVoucherInfo() {
        if (validatePassengers()) updatePassengersOnPage()
    }

    /* OBSERVERS */
    fun observers() {
        // The confirm button belongs to the activity. Its clicks arrive here through
        // sharedViewModel.
        sharedViewModel.onConfirmButtonClicked.observe(viewLifecycleOwner, { onConfirmClicked(it) })

        // Each result handler reenables Next on failure so the user can try again.
        paymentViewModel.getSellAddNameLaterFeeResult().observe(viewLifecycleOwner, { handleSellAddNameLater(it) })
        paymentViewModel.getUpdatePassengersResult().observe(viewLifecycleOwner, { handleUpdatePassengerResult(it) })
        paymentViewModel.getUpdatePassengersOnPageResult().observe(viewLifecycleOwner, { handleUpdatePassengerOnPageResult(it) })
        paymentViewModel.getAddPaymentResult().observe(viewLifecycleOwner, { handleAddPaymentResult(it) })
        paymentViewModel.tDSPaymentResult.observe(viewLifecycleOwner, { handleTDSPaymentResult(it) })
        paymentViewModel.getHalfVoucherTDSPaymentResult().observe(viewLifecycleOwner, { handleHalfTdsPaymentResponse(it, FlyonePaymentType.VOUCHER) })
        paymentViewModel.getHalfCreditTDSPaymentResult().observe(viewLifecycleOwner, { handleHalfTdsPaymentResponse(it, FlyonePaymentType.INVEX) })
        // On success, a DECLINED status stops the chain with a message and reenables Next. Any
        // other status goes on to pay the voucher part through addChainedVoucherCardPayment.
        paymentViewModel.getAddHalfVoucherPaymentResult().observe(viewLifecycleOwner, { res ->
            dismissProgressDialog()
            if (res.isSuccessful()) {
                if (res.data?.responseMap?.payment?.status == "DECLINED") {
                    showErrorMessageToast(getString(R.string.payment_declined_error))
                    sharedViewModel.onNextButtonEnabled.postValue(true)
                } else addChainedVoucherCardPayment()
            } else {
                sharedViewModel.onNextButtonEnabled.postValue(true)
                (requireActivity() as? FOBaseActivity)?.handleError(res.error)
            }
        })
        // Same shape as the voucher case above. A non-declined result continues with the wallet
        // credit part through addChainedWalletCreditPayment.
        paymentViewModel.getAddHalfInvexPaymentResult().observe(viewLifecycleOwner, { res ->
            dismissProgressDialog()
            if (res.isSuccessful()) {
                if (res.data?.responseMap?.payment?.status == "DECLINED") {
                    showErrorMessageToast(getString(R.string.payment_declined_error))
                    sharedViewModel.onNextButtonEnabled.postValue(true)
                } else addChainedWalletCreditPayment()
            } else {
                sharedViewModel.onNextButtonEnabled.postValue(true)
                (requireActivity() as? FOBaseActivity)?.handleError(res.error)
            }
        })
        // Only successful results open a dialog, and the !! expects data to be present whenever
        // the result is successful.
        paymentViewModel.getInitiateCyberSourcePayment().observe(viewLifecycleOwner, {
            if (it.isSuccessful()) handleCyberSourceStart(it.data!!)
        })
        paymentViewModel.getInitiateCyberSourceStepUp().observe(viewLifecycleOwner, {
            if (it.isSuccessful()) handleCyberSourceStepUp(it.data!!)
        })
        // The VTB registration step runs only for a successful result that carries data.
        paymentViewModel.initiateVTBDeviceRegistration.observe(viewLifecycleOwner, {
            if (it.isSuccessful()) it.data?.let { data -> handleVTBDeviceRegistration(data) }
        })
        paymentViewModel.getGetUrlAebResult().observe(viewLifecycleOwner, {
            if (it.isSuccessful()) handleAEDUrl(it.data)
        })
        paymentViewModel.getCommitResult().observe(viewLifecycleOwner, { handleCommitResult(it) })
        // The view model can show or hide the activity's progress dialog directly through this
        // LiveData.
        paymentViewModel.showLoadingDialog.observe(viewLifecycleOwner, { isLoading ->
            (requireActivity() as? FOBaseActivity)?.showProgressDialog(isLoading!!)
        })

        // repeatOnLifecycle runs the collector only while the view is at least STARTED. It cancels
        // the collector on stop and starts it again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectAddPayment() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectPriceConversion() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null value is skipped, true disables payment from the wallet panel, and false
                // changes nothing.
                paymentViewModel.renewCreditExpirationDate.collect {
                    it ?: return@collect
                    if (it) {
                        walletPanel?.disablePayment()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only SUCCESS states are handled. Without a residual amount, any message is shown
                // as a failed voucher number. With one, no error shows the reference label and
                // refreshes the price, while an error is shown as a failure.
                paymentViewModel.voucherInfo.collect {
                    it ?: return@collect
                    if (it is LoadingData.SUCCESS) {
                        val voucherPrice = it.data.voucherInfo?.data?.tryFirst()
                        val residualAmount = voucherPrice?.residualAmount
                        if (residualAmount == null) {
                            if (voucherPrice?.message != null) {
                                voucherPanel?.showFailVoucherNumber(voucherPrice.message)
                            }
                        } else {
                            if (voucherPrice?.error == null) {
                                voucherPanel?.showReferenceNumberLabel()
                                voucherPanel?.refreshVoucherPrice()
                            } else {
                                voucherPanel?.showFailVoucherNumber(voucherPrice.error)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The clicked value is not read, so every emission runs the checks. In BOOKING the order is:
     * active method and billing, then passengers, contact and the terms box. Only after all of
     * these does Next turn off and the "NL" fee sell, which continues in handleSellAddNameLater.
     */
    private fun onConfirmClicked(clicked: Boolean) {
        if (flow == TMAFlowType.BOOKING) {
            // Collected before validation. mapNotNull keeps only the passengers whose
            // getPassengerNameLater returns a value.
            val addNameLaterFees = passengerPanels.mapNotNull { it.getPassengerNameLater() }
            if (validateActivePanel() && validateCyberSource()) {
                if (!validatePassengers() || !binding.checkboxPayment.isChecked) return
                sharedViewModel.onNextButtonEnabled.postValue(false)
                paymentViewModel.sellFee("NL", addNameLaterFees)
            }
            return
        }
        // Other flows skip passenger checks, validateCyberSource and the Next-disable step, and
        // pay at once.
        if (validateActivePanel() && binding.checkboxPayment.isChecked) {
            addPayment()
        }
    }

    /* ACTIONS */
    private fun updatePassengers() {
        // Needs at least one passenger panel, because first() throws on an empty list. The result
        // goes to handleUpdatePassengerResult, which continues toward payment.
        showProgressDialog()
        val paxs = passengerPanels.map { it.getPassenger() }.toMutableList()
        val contact = contactPanel?.getContact(paxs.first()) ?: Passenger()
        paymentViewModel.updatePassengers(paxs, contact)
    }

    /**
     * Sends the same payload as updatePassengers, but its result goes to
     * handleUpdatePassengerOnPageResult, which fetches voucher info instead of paying.
     */
    private fun updatePassengersOnPage() {
        showProgressDialog()
        val paxs = passengerPanels.map { it.getPassenger() }.toMutableList()
        val contact = contactPanel?.getContact(paxs.first()) ?: Passenger()
        paymentViewModel.updatePassengersOnPage(paxs, contact)
    }

    /**
     * Profiles are saved only when every panel reports hasAddNameLaterChecked. The first profile
     * also receives the contact details before saving.
     */
    private fun saveProfiles() {
        val allDone = passengerPanels.all { it.hasAddNameLaterChecked() }
        if (allDone) {
            val profiles = passengerPanels.map { it.getProfile() }.toMutableList()
            contactPanel?.fillProfile(profiles.first())
            paymentViewModel.saveProfiles(profiles)
        }
    }

    /**
     * Shows progress, then starts only the first active method in the fixed order. Wallet and Mia
     * show progress again inside their own helpers.
     */
    fun addPayment() {
        showProgressDialog()
        when {
            cardPanel?.isActive == true -> addCardPayment()
            voucherPanel?.isActive() == true -> addVoucherPayment()
            walletPanel?.isActive() == true -> addWalletPayment()
            miaPanel?.isActive() == true -> addMiaPayment()
            ypmnPanel?.isActive() == true -> addYpmnPayment()
        }
    }

    /**
     * Inflates and attaches a passenger panel, then records it. Its addNameLater callback sends
     * the passenger number and flag to the cart with the "NL" code, skipping that step when
     * passengerNumber is null. It then rechecks price adjustment and revalidates.
     */
    private fun addPassengerPanel(inflater: LayoutInflater, index: Int, passenger: Passenger, profiles: LiveData<Resource<List<Profile>>>, profile: Profile? = null) {
        val pasBinding = PassengerPanelBinding.inflate(inflater, binding.paymentPassengersContainer.panelPassengersContainer, false)
        binding.paymentPassengersContainer.panelPassengersContainer.addView(pasBinding.root)

        val panel = PassengerPanel(
            containerView = binding.paymentPassengersContainer.panelPassengersContainer,
            binding = pasBinding,
            mFragment = this,
            passenger = passenger,
            mMinMaxDOB = paymentViewModel.getMinMaxHelper(),
            liveData = profiles,
            lockedProfile = profile,
            flow = flow,
            viewModel = sharedViewModel,
            addNameLater = { isNA ->
                passenger.passengerNumber?.let {
                    paymentViewModel.addFeeToCartForPax(it, isNA, "NL")
                }
                checkIfPriceAdjustmentIsNeeded()
                validateActive()
            }
        )
        // The index counts from 1 within each passenger type, so the first child is numbered 1
        // even after three adults.
        panel.setTitle(index)
        passengerPanels.add(panel)
    }

    /**
     * A profile without a birth date is matched by its stored paxType name. With a birth date, the
     * type is recomputed from the parsed date by the min-max helper, so the date decides over the
     * stored name.
     */
    private fun getSelectedProfilesByType(type: TmaPaxType): List<Profile> = paymentViewModel.selectedProfiles.filter { profile ->
        if (profile.dateOfBirth.isNullOrEmpty()) {
            profile.paxType == type.name
        } else {
            val birthDate = DateUtils.dateFormat.parse(profile.dateOfBirth)
            birthDate != null && paymentViewModel.getMinMaxHelper().getPaxType(birthDate.time) == type
        }
    }

    private fun loadPrefillListByPaxType(type: TmaPaxType) {
        paymentViewModel.loadPrefillListByPaxType(type)
    }

    /**
     * Copies the profile into the contact panel and marks it as that panel's selection. It does
     * nothing in flows without a contact panel.
     */
    fun onFirstAdultPrefilled(profile: Profile) {
        contactPanel?.apply {
            doPrefill(profile)
            setSelectedProfile(profile)
        }
    }

    /**
     * Splits passengers by the codes "ADT", "CHD" and "INF"; any other code gets no panel.
     * Selected profiles are matched by position within a type. For example, with three adults and
     * two selected adult profiles, adults 1 and 2 take those profiles and adult 3 keeps its own
     * data.
     */
    private fun addPassengerPanels(inflater: LayoutInflater) {
        val adults = paymentViewModel.getPassengers().filter { it.paxType == "ADT" }
        adultsList = adults.toMutableList()
        val childs = paymentViewModel.getPassengers().filter { it.paxType == "CHD" }.toMutableList()
        val infants = paymentViewModel.getPassengers().filter { it.paxType == "INF" }.toMutableList()
        // Adult prefill always loads. Child and infant prefill load only when such passengers
        // exist.
        loadPrefillListByPaxType(TmaPaxType.ADT)
        val selectedAdults: List<Profile>? = getSelectedProfilesByType(TmaPaxType.ADT)

        adults.forEachIndexed { index, adt ->
            val selectedProfile: Profile? = selectedAdults?.getOrNull(index)
            selectedProfile?.let { adt.updatePassengerBy(it) }
            // When isVClubBooking is set, only the first adult's panel gets the first selected
            // adult profile as its locked profile.
            if (paymentViewModel.isVClubBooking && index == 0) {
                addPassengerPanel(inflater, index + 1, adt, paymentViewModel.getAdultProfiles(), selectedAdults?.firstOrNull())
            } else addPassengerPanel(inflater, index + 1, adt, paymentViewModel.getAdultProfiles())
        }

        val selectedChilds: List<Profile>? = if (childs.isNotEmpty()) {
            loadPrefillListByPaxType(TmaPaxType.CHD)
            getSelectedProfilesByType(TmaPaxType.CHD)
        } else null
        childs.forEachIndexed { index, chd ->
            val selectedProfile: Profile? = selectedChilds?.getOrNull(index)
            selectedProfile?.let { chd.updatePassengerBy(it) }
            addPassengerPanel(inflater, index + 1, chd, paymentViewModel.getChildProfiles())
        }

        val selectedInfants: List<Profile>? = if (infants.isNotEmpty()) {
            loadPrefillListByPaxType(TmaPaxType.INF)
            getSelectedProfilesByType(TmaPaxType.INF)
        } else null
        infants.forEachIndexed { index, inf ->
            val selectedProfile: Profile? = selectedInfants?.getOrNull(index)
            selectedProfile?.let { inf.updatePassengerBy(it) }
            addPassengerPanel(inflater, index + 1, inf, paymentViewModel.getInfantProfiles())
        }
    }

    private fun addContactPanel() {
        val contactBinding = PaymentPanelContactBinding.inflate(inflater, binding.paymentContactContainer.panelContactContainer, false)
        this.binding.paymentContactContainer.panelContactContainer.addView(contactBinding.root)
        // The panel reads the view model's current contact and the contact-profile LiveData that
        // loadContactProfiles later fills.
        contactPanel = ContactPanel(this.binding.paymentContactContainer.panelContactContainer, contactBinding, this, paymentViewModel.contact, paymentViewModel.getContactProfiles())
    }

    /**
     * Both card callbacks revalidate and refresh the resident question. The second one runs when
     * the russian-card state changes.
     */
    private fun addCreditCardPanel() {
        val binding = PaymentPanelCreditCardBinding.inflate(inflater, creditContainer.panelCreditContainer, false)
        creditContainer.panelCreditContainer.addView(binding.root)
        cardPanel = CreditCardPanel(
            creditContainer.panelCreditContainer, binding, this,
            {}, paymentViewModel.isRussianCardEnabled(),
            paymentViewModel.isMirSupportedByCarrier,
            paymentViewModel.isMirAllowedByCurrency,
            { _, _ ->
                validateActive()
                refreshArmeniaResidentVisibility()
            },
            { isRussian ->
                validateActive()
                refreshArmeniaResidentVisibility()
                if (isRussian) {
                    // If a RUB conversion is already held, the warning shows at once while the new
                    // request runs. A held value for another currency is ignored.
                    val response = paymentViewModel.priceConversion.value
                    if (response != null && response.to == "RUB") {
                        cardPanel?.showPriceConversionWarning(
                            true,
                            response.convertedAmount,
                            response.to
                        )
                    }
                    paymentViewModel.convertCurrency(cur = "RUB")
                } else {
                    // Leaving the russian-card state hides the warning. The zero amount and empty
                    // currency only fill the call's parameters.
                    cardPanel?.showPriceConversionWarning(false, BigDecimal.ZERO, "")
                }
            }
        )
    }

    /**
     * The wallet panel receives the credit and the view model. Its russian-card callback converts
     * amountToPay rather than calling convertCurrency without an amount.
     */
    private fun addWalletPanel(credit: UserCredit) {
        val binding = PaymentPanelWalletCreditBinding.inflate(inflater, walletContainer.panelCreditsContainer, false)
        walletContainer.panelCreditsContainer.addView(binding.root)
        walletPanel = WalletPanel(
            walletContainer.panelCreditsContainer,
            binding, this, credit, paymentViewModel,
            {}, paymentViewModel.isMirSupportedByCarrier,
            paymentViewModel.isMirAllowedByCurrency,
            { _, _ ->
                validateActive()
                refreshArmeniaResidentVisibility()
            },
            { recalculate, amountToPay ->
                validateActive()
                refreshArmeniaResidentVisibility()
                // recalculate decides whether a conversion is requested. When it is false, the
                // warning is hidden instead.
                if (recalculate) {
                    val response = paymentViewModel.priceConversion.value
                    if (response != null && response.to == "RUB") {
                        walletPanel?.showPriceConversionWarning(
                            true,
                            response.convertedAmount,
                            response.to
                        )
                    }
                    paymentViewModel.convertCurrency(cur = "RUB", amount = amountToPay)
                } else {
                    walletPanel?.showPriceConversionWarning(false, BigDecimal.ZERO, "")
                }
            }
        )
    }

    private fun addMiaPanel() {
        val miaPanelBinding = PaymentPanelMiaPaymentBinding.inflate(inflater, miaContainer.panelMiaContainer, false)
        miaContainer.panelMiaContainer.addView(miaPanelBinding.root)
        miaPanel = MiaPanel(miaContainer.panelMiaContainer, miaPanelBinding, this)
    }

    private fun addYpmnPanel() {
        // The Ypmn container binding also names its holder panelMiaContainer. This one belongs to
        // PaymentYpmnContainerBinding, not to the Mia container.
        val ypmnPanelBinding = PaymentPanelYpmnBinding.inflate(inflater, ypmnContainer.panelMiaContainer, false)
        ypmnContainer.panelMiaContainer.addView(ypmnPanelBinding.root)
        ypmnPanel = YpmnPanel(ypmnContainer.panelMiaContainer, ypmnPanelBinding, this)
    }

    private fun addVoucherPanel() {
        val voucherBinding = PaymentPanelVoucherBinding.inflate(inflater, voucherContainer.panelVoucherContainer, false)
        voucherContainer.panelVoucherContainer.addView(voucherBinding.root)

        // The voucher panel gets the shared currency list and the view model. Its callbacks mirror
        // the wallet panel's, converting amountToPay to RUB.
        voucherPanel = VoucherPanel(
            voucherContainer.panelVoucherContainer, voucherBinding, this,
            sharedViewModel.currenciesRepository.currencies, paymentViewModel,
            mirSupportedByCarrier = paymentViewModel.isMirSupportedByCarrier,
            mirAllowedByCurrency = paymentViewModel.isMirAllowedByCurrency,
            useCyberSourceCallback = { _, _ ->
                validateActive()
                refreshArmeniaResidentVisibility()
            },
            russianCardChangeCallback = { recalculate, amountToPay ->
                validateActive()
                refreshArmeniaResidentVisibility()
                if (recalculate) {
                    val response = paymentViewModel.priceConversion.value
                    if (response != null && response.to == "RUB") {
                        voucherPanel?.showPriceConversionWarning(
                            true,
                            response.convertedAmount,
                            response.to
                        )
                    }
                    paymentViewModel.convertCurrency(cur = "RUB", amount = amountToPay)
                } else {
                    voucherPanel?.showPriceConversionWarning(false, BigDecimal.ZERO, "")
                }
            }
        )
    }

    private fun addBillingPanel() {
        val binding = PaymentPanelBillingBinding.inflate(inflater, billingContainer.panelBillingContainer, false)
        billingContainer.panelBillingContainer.addView(binding.root)
        // The billing panel's billingAddress is later copied into the card form in
        // handleCyberSourceStart.
        billingPanel = BillingPanel(billingContainer.panelBillingContainer, binding, this, sharedViewModel)
    }

    /**
     * Sends the card form with its russian flag, the current useCyberSource() result and no
     * reference id. Nothing is sent when the form is null.
     */
    private fun addCardPayment() {
        cardPanel?.paymentForm?.let {
            paymentViewModel.addPayment(it, cardPanel?.russianCard ?: false, useCyberSource(), null, isArmeniaResident())
        }
    }

    /**
     * Resumes a card payment after the step-up dialog returns. A half payment needs
     * dto.flyonePaymentType set, because the !! throws otherwise.
     */
    private fun addCyberSourceTDSPayment(transactionId: String?, responseCode: String?, dto: CyberSourceTDSDTO) {
        cardPanel?.paymentForm?.let {
            if (dto.halfPayment) {
                paymentViewModel.addHalfTDSPaymentCyberSource(it, transactionId, responseCode, dto.flyonePaymentType!!, isArmeniaResident())
            } else {
                paymentViewModel.addTDSCyberSourcePayment(it, transactionId, responseCode, isArmeniaResident())
            }
        }
    }

    /**
     * Resumes the card part of a voucher payment with the 3DS transaction id and response code,
     * typed as VOUCHER.
     */
    private fun addVoucherTDSPayment(transactionId: String?, responseCode: String?) {
        voucherPanel?.getPaymentForm()?.let {
            paymentViewModel.addHalfTDSPayment(it, transactionId, responseCode, voucherPanel?.russianCard ?: false, FlyonePaymentType.VOUCHER, isArmeniaResident())
        }
    }

    /**
     * Resumes the card part of a wallet payment in the same way, typed as INVEX.
     */
    private fun addWalletTDSPayment(transactionId: String?, responseCode: String?) {
        walletPanel?.getPaymentForm()?.let {
            paymentViewModel.addHalfTDSPayment(it, transactionId, responseCode, walletPanel?.russianCard ?: false, FlyonePaymentType.INVEX, isArmeniaResident())
        }
    }

    private fun addMiaPayment() {
        showProgressDialog()
        miaPanel?.getPaymentForm()?.let {
            paymentViewModel.addMiaPayment(it, isArmeniaResident())
        }
    }

    private fun addYpmnPayment() {
        ypmnPanel?.getPaymentForm()?.let {
            paymentViewModel.addYpmnPayment(it, isArmeniaResident())
        }
    }

    /**
     * When the credit needs an extra card part, that part is sent first as an INVEX half payment.
     * addChainedWalletCreditPayment runs either directly here or from the half-invex observer
     * after a non-declined result.
     */
    private fun addWalletPayment() {
        showProgressDialog()
        if (walletPanel?.needsPayment() == true) {
            walletPanel?.getPaymentForm()?.let {
                paymentViewModel.addHalfPayment(it, walletPanel?.russianCard ?: false, FlyonePaymentType.INVEX, false, null, isArmeniaResident(), false)
            }
        } else addChainedWalletCreditPayment()
    }

    /**
     * Same two paths as the wallet case: either a VOUCHER half payment first, or the voucher alone
     * when no extra payment is needed.
     */
    private fun addVoucherPayment() {
        showProgressDialog()
        if (voucherPanel?.needsPayment() == true) {
            voucherPanel?.getPaymentForm()?.let {
                paymentViewModel.addHalfPayment(it, voucherPanel?.russianCard ?: false, FlyonePaymentType.VOUCHER, false, null, isArmeniaResident())
            }
        } else addChainedVoucherCardPayment()
    }

    /**
     * Chooses the form by the detected type. YPMN and MIA resume through addTdsPaymentOnResume
     * with their own currency and method strings. Every other type, OCTO and MONTRA included,
     * resumes as a card payment with the card panel's form.
     */
    private fun addTDSPayment(transactionId: String?, responseCode: String?, paymentType: FlyonePaymentType) {
        when (paymentType) {
            FlyonePaymentType.YPMN -> ypmnPanel?.getPaymentForm()?.let { paymentForm ->
                paymentViewModel.addTdsPaymentOnResume(paymentForm, transactionId, responseCode, true, "RUB", "FASTER_PAYMENT", isArmeniaResident())
            }
            FlyonePaymentType.MIA -> miaPanel?.getPaymentForm()?.let { paymentForm ->
                paymentViewModel.addTdsPaymentOnResume(paymentForm, transactionId, responseCode, false, "MDL", "MIA", isArmeniaResident())
            }
            else -> cardPanel?.paymentForm?.let {
                paymentViewModel.addTDSPayment(it, transactionId, responseCode, cardPanel?.russianCard ?: false, isArmeniaResident())
            }
        }
    }

    /**
     * Pays the voucher part itself. This is the last step of a voucher chain.
     */
    private fun addChainedVoucherCardPayment() {
        voucherPanel?.getVoucherPaymentForm()?.let {
            paymentViewModel.addVoucherPayment(it, isArmeniaResident())
        }
    }

    /**
     * Pays the wallet credit part through the panel's invexPaymentForm. This is the last step of a
     * wallet chain.
     */
    private fun addChainedWalletCreditPayment() {
        walletPanel?.invexPaymentForm?.let {
            paymentViewModel.addInvexPayment(it, isArmeniaResident())
        }
    }

    /**
     * The view model decides from the card's russian flag and method code. The result is never
     * true while the Mia panel is active.
     */
    fun useCyberSource(): Boolean
        = (
                paymentViewModel.isCyberSourcePayment(
                cardPanel?.russianCard() ?: false,
                cardPanel?.methodCode()
            ))
            && miaPanel?.isActive() != true

    /**
     * When useCyberSource() applies, a missing billing panel counts as invalid.
     */
    fun validateCyberSource(): Boolean {
        return if (useCyberSource()) billingPanel?.validate() ?: false
        else true
    }

    /**
     * map runs before all, so validate is called on every panel instead of stopping at the first
     * false. A missing contact panel makes the result false.
     */
    fun validatePassengers(): Boolean {
        val validatePax = passengerPanels.map { it.validate() }.all { it }
        val validateContact = contactPanel?.validate() ?: false
        return validatePax && validateContact
    }

    /**
     * A lighter check used for live Next-button updates, run on every passenger panel.
     */
    private fun validatePassengersNoEmpty(): Boolean {
        val validatePax = passengerPanels.map { it.validateNoEmpty() }.all { it }
        Log.d("VALIDATE_PASSENGER", "$validatePax")
        return validatePax
    }

    /**
     * The full check of the first active method, used on confirm. An extra card part is checked
     * only when needsPayment is true. Card and wallet also need the resident answer when the
     * question is shown. With no active method the result is false.
     */
    private fun validateActivePanel(): Boolean = when {
        cardPanel?.isActive == true -> {
            cardPanel?.validate() == true && isArmeniaResidentValid()
        }
        voucherPanel?.isActive() == true -> {
            voucherPanel?.validateVoucher() == true
                    && (voucherPanel?.needsPayment() != true || voucherPanel?.validateExtraPayment() == true)
        }
        walletPanel?.isActive() == true -> {
            walletPanel?.validateInvex() == true
                    && (walletPanel?.needsPayment() != true || walletPanel?.validateExtraPayment() == true)
                    && isArmeniaResidentValid()
        }
        miaPanel?.isActive() == true -> miaPanel?.validate() == true
        ypmnPanel?.isActive() == true -> ypmnPanel?.validate() == true
        else -> false
    }

    /**
     * Runs after each change. It first applies the no-empty checks to the active method,
     * passengers and contact. It then checks billing when useCyberSource() is true, and finally
     * the resident answer.
     */
    fun validateActive() {
        fieldsVal = validateActiveListener() && validatePassengersNoEmpty()
        contactPanel?.let {
            fieldsVal = fieldsVal && it.validateNoEmpty()
        }

        if (useCyberSource()) {
            billingPanel?.show()
            // Billing is validated only when every earlier check passed. This is also where the
            // billing panel is shown or hidden.
            fieldsVal = if (fieldsVal) billingPanel?.validate(true) ?: false else false
        } else billingPanel?.hide()

        fieldsVal = fieldsVal && isArmeniaResidentValid()
        Log.d("VALIDATE_FIELDVAL", "$fieldsVal")

        // The posted state also needs the terms box. postValue delivers it on the main thread
        // after this call returns.
        lifecycleScope.launch(Dispatchers.Main) {
            sharedViewModel.onNextButtonEnabled.postValue(fieldsVal && binding.checkboxPayment.isChecked)
        }
    }

    /**
     * The quick counterpart of validateActivePanel. Mia and Ypmn use the same validate in both.
     */
    private fun validateActiveListener(): Boolean = when {
        cardPanel?.isActive == true -> cardPanel?.validateNoEmpty() == true
        voucherPanel?.isActive() == true -> voucherPanel?.validateNoEmpty() == true
        walletPanel?.isActive() == true -> walletPanel?.validateNoEmpty() == true
        miaPanel?.isActive() == true -> miaPanel?.validate() == true
        ypmnPanel?.isActive() == true -> ypmnPanel?.validate() == true
        else -> false
    }

    fun convertCurrency(targetCurrency: String) {
        paymentViewModel.convertCurrency(cur = targetCurrency)
    }

    /**
     * Takes the tag of the panel being opened: "card", "voucher", "credit", "mia" or "ypmn". Any
     * other string collapses all five. The resident question and validation are then redone, since
     * the active method may have changed.
     */
    fun collapseAllOtherPanels(panel: String) {
        if (panel != "card") cardPanel?.collapse()
        if (panel != "voucher") voucherPanel?.collapse()
        if (panel != "credit") walletPanel?.collapse()
        if (panel != "mia") miaPanel?.collapse()
        if (panel != "ypmn") ypmnPanel?.collapse()
        refreshArmeniaResidentVisibility()
        validateActive()
    }

    /**
     * Only the first matching branch runs. The wallet and voucher branches need an active panel,
     * the Mia and Ypmn branches fire whenever that panel exists, and the card branch is the
     * fallback.
     */
    private fun checkIfPriceAdjustmentIsNeeded() {
        when {
            walletPanel?.isActive() == true -> {
                walletPanel?.checkIfAdjustmentIsNeededAfterFeeChange()
                if (walletPanel?.russianCard == true) {
                    // Converts the form's amount when a form exists, and otherwise the full total
                    // to be paid.
                    val amount = walletPanel?.getPaymentForm()?.let { form ->
                        form.amount
                    } ?: paymentViewModel.totalPriceToBePaid()
                    paymentViewModel.convertCurrency(amount = amount, cur = "RUB")
                }
            }
            voucherPanel?.isActive() == true -> {
                voucherPanel?.checkIfAdjustmentIsNeededForFee()
            }
            miaPanel != null -> {
                paymentViewModel.convertCurrency(cur = "MDL")
            }
            ypmnPanel != null -> {
                paymentViewModel.convertCurrency(cur = "RUB")
            }
            else -> {
                if (cardPanel?.russianCard == true) {
                    paymentViewModel.convertCurrency(cur = "RUB")
                }
            }
        }
    }

    /**
     * Spans only the first occurrence of toFind. The text must contain it: indexOf returns -1 when
     * it is absent, and setSpan then throws IndexOutOfBoundsException.
     */
    private fun addClickableText(builder: SpannableStringBuilder, toFind: String, title: String) {
        val start = builder.indexOf(toFind, 0)
        val end = start + toFind.length
        builder.setSpan(
            MyClickableSpan(resources.getColor(R.color.colorAccent), toFind, title, this),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun setupPaymentTermsAndConditionsLinks() {
        val promotionText = getString(R.string.payment_proceed_agree)
        val farRulesText = getString(R.string.payment_fare_rules)
        val generalConditionsText = getString(R.string.payment_general_conditions)
        val termsAndConditionsText = getString(R.string.payment_terms_and_conditions)
        val format = getString(R.string.payment_agreement_format)

        // The format string sets where each of the four parts appears, and the three linked parts
        // are then located in the result by text.
        val textToDisplay = String.format(format, promotionText, farRulesText, generalConditionsText, termsAndConditionsText)

        val builder = SpannableStringBuilder(textToDisplay)

        addClickableText(builder, farRulesText, getString(R.string.fare_rules_tag))
        addClickableText(builder, generalConditionsText, getString(R.string.general_conditions_tag))
        addClickableText(builder, termsAndConditionsText, getString(R.string.terms_and_conditions_tag))

        // A LinkMovementMethod is needed for the clickable spans to receive taps.
        binding.textViewAgreementInformationPayment.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewAgreementInformationPayment.text = builder

        // Ticking or unticking the terms box revalidates, because the Next button needs it ticked.
        binding.checkboxPayment.setOnCheckedChangeListener { buttonView, isChecked -> validateActive() }

        setupArmeniaResidentCheckboxes()
    }

    /**
     * Ticking one box unticks the other while the guard is set, so each tap calls validateActive
     * once. Unticking the only ticked box leaves the question unanswered.
     */
    private fun setupArmeniaResidentCheckboxes() {
        binding.checkboxResidentOfAmYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if (armeniaResidentListenerGuard) return@setOnCheckedChangeListener
            if (isChecked) {
                armeniaResidentListenerGuard = true
                binding.checkboxResidentOfAmNo.isChecked = false
                armeniaResidentListenerGuard = false
            }
            validateActive()
        }
        binding.checkboxResidentOfAmNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (armeniaResidentListenerGuard) return@setOnCheckedChangeListener
            if (isChecked) {
                armeniaResidentListenerGuard = true
                binding.checkboxResidentOfAmYes.isChecked = false
                armeniaResidentListenerGuard = false
            }
            validateActive()
        }
    }

    /**
     * The host activity must be a FlowWrapper, or the cast throws ClassCastException. The progress
     * dialog is closed before the confirmation is shown.
     */
    private fun showConfirmation(pnr: String, lastname: String) {
        dismissProgressDialog()
        (requireActivity() as FlowWrapper).displayConfirmation(pnr, lastname, null)
        File("test")
    }

    private fun checkIn() {
        // Check-in is signalled to the activity through the shared view model rather than handled
        // here.
        sharedViewModel.checkinTriggered.setValue(true)
    }

    /**
     * A null message falls back to a fixed text. The snackbar lasts LENGTH_LONG.
     */
    private fun showSnack(view: View, message: String?) {
        val snackbar = Snackbar.make(view, message ?: "Error Occurred", Snackbar.LENGTH_LONG)
        if (!snackbar.isShownOrQueued) snackbar.show()
    }

    fun showErrorMessageToast(message: String) {
        showSnack(binding.root, message)
    }

    /**
     * Shows the same snackbar as an error, with no separate styling.
     */
    fun showSuccessMessageToast(message: String) {
        showSnack(binding.root, message)
    }

    /**
     * Opens a dialog that cannot be cancelled and has an empty title; only its OK button dismisses
     * it.
     */
    private fun showError(it: Int) {
        val context = requireContext()
        MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.TmaDialog))
            .setMessage(getString(it))
            .setTitle("")
            .setCancelable(false)
            .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun getCardNumber(s: String): String {
        return s.replace(" ", "")
    }

    /**
     * Both progress helpers cast the host to FOBaseActivity without a safe cast, so they throw on
     * any other host.
     */
    private fun dismissProgressDialog() {
        (requireActivity() as FOBaseActivity).showProgressDialog(false)
    }

    private fun showProgressDialog() {
        (requireActivity() as FOBaseActivity).showProgressDialog(true)
    }

    /**
     * Opens the link as webview content in a dialog, using the span's title and url.
     */
    override fun onLinkClicked(title: String, url: String) {
        ContentFragmentDialog.build(
            ContentFirestore(
                html = url,
                type = "webview",
                title = title
            ),
            null
        ).show(childFragmentManager, "PromotionsFragmentDialog")
    }

    private fun handleAEDUrl(res: AebGetUrlsResponse?) {
        // The dialog gets the 3DS method URL, which is null when the response is null, and an
        // empty completion callback.
        AEDDialog.newInstance(res?.threeDSMethodURLServer) { }.showTmaDialog(childFragmentManager)
    }

    /**
     * When the dialog's callback fires, the card form gets the billing panel's address with the
     * card holder's first and last name written into it. The payment is then sent again with the
     * flag true and the tds referenceId, as a half payment when dto.halfPayment is set.
     */
    private fun handleCyberSourceStart(dto: CyberSourceTDSDTO) {
        CyberSourceDialog.newInstance(dto.tds) {
            cardPanel?.paymentForm?.let { paymentForm ->
                paymentForm.billingAddress = billingPanel?.billingAddress?.apply {
                    firstName = paymentForm.firstName
                    lastName = paymentForm.lastName
                }
                if (dto.halfPayment)
                    paymentViewModel.addHalfPayment(paymentForm, cardPanel?.russianCard ?: false, dto.flyonePaymentType!!, true, dto.tds?.referenceId, isArmeniaResident())
                else
                    paymentViewModel.addPayment(paymentForm, cardPanel?.russianCard ?: false, true, dto.tds?.referenceId, isArmeniaResident())
            }
        }.showTmaDialog(childFragmentManager)
    }

    /**
     * A null transaction id together with a null response code means the dialog closed without a
     * result, so only the loading dialog is hidden. Any other result resumes the payment.
     */
    private fun handleCyberSourceStepUp(dto: CyberSourceTDSDTO) {
        TDSCyberSourceWebDialog.newInstance(dto.tds, "TDSDialog") { transactionId: String?, responseCode: String? ->
            if (transactionId == null && responseCode == null)
                paymentViewModel.showLoadingDialog.postValue(false)
            else addCyberSourceTDSPayment(transactionId, responseCode, dto)
        }.showTmaDialog(childFragmentManager)
    }

    /**
     * Success opens the 3DS dialog. Failure reenables Next and hands the error to the activity.
     */
    private fun handleTDSPaymentResult(res: Resource<PaymentResponse>) {
        if (res.isSuccessful())
            handleAddTDS(res.data)
        else {
            sharedViewModel.onNextButtonEnabled.postValue(true)
            (requireActivity() as FOBaseActivity).handleError(res.error)
        }
    }

    private fun handleHalfTdsPaymentResponse(res: Resource<PaymentResponse>, payType: FlyonePaymentType) {
        if (res.isSuccessful())
            handleHalfAddTDS(res.data, payType)
        else {
            sharedViewModel.onNextButtonEnabled.postValue(true)
            (requireActivity() as FOBaseActivity).handleError(res.error)
        }
    }

    /**
     * Checks run in order and the first match wins: the paReq values, then the gateway name, then
     * a PaRes containing "MONTRA". With no match, the caller's VOUCHER or INVEX type is kept.
     */
    private fun handleHalfAddTDS(res: PaymentResponse?, payType: FlyonePaymentType) {
        var paymentType = payType
        when {
            res?.responseMap?.tds?.paReq == "MIA_REGISTERED" -> paymentType = FlyonePaymentType.MIA
            res?.responseMap?.tds?.paReq == "OCTO_PAYMENT" -> paymentType = FlyonePaymentType.OCTO
            res?.paymentGatewayType?.name == "YPMN" -> paymentType = FlyonePaymentType.YPMN
            res?.responseMap?.tds?.PaRes?.contains("MONTRA") == true -> paymentType = FlyonePaymentType.MONTRA
        }
        TDSWebDialog.newInstance(res?.responseMap?.tds, "TDSDialog", paymentType) { transactionId: String?, responseCode: String? ->
            if (transactionId == null && responseCode == null)
                paymentViewModel.showLoadingDialog.postValue(false)
            else {
                // Only the VOUCHER and INVEX types resume a payment from this callback.
                if (paymentType == FlyonePaymentType.VOUCHER) addVoucherTDSPayment(transactionId, responseCode)
                if (paymentType == FlyonePaymentType.INVEX) addWalletTDSPayment(transactionId, responseCode)
            }
        }.showTmaDialog(childFragmentManager)
    }

    /**
     * Starts from CARD and uses the same detection order as handleHalfAddTDS. The chosen type then
     * picks the form in addTDSPayment.
     */
    private fun handleAddTDS(res: PaymentResponse?) {
        var type = FlyonePaymentType.CARD
        when {
            res?.responseMap?.tds?.paReq == "MIA_REGISTERED" -> type = FlyonePaymentType.MIA
            res?.responseMap?.tds?.paReq == "OCTO_PAYMENT" -> type = FlyonePaymentType.OCTO
            res?.paymentGatewayType?.name == "YPMN" -> type = FlyonePaymentType.YPMN
            res?.responseMap?.tds?.PaRes?.contains("MONTRA") == true -> type = FlyonePaymentType.MONTRA
        }
        TDSWebDialog.newInstance(res?.responseMap?.tds, "TDSDialog", type) { transactionId: String?, responseCode: String? ->
            if (transactionId == null && responseCode == null)
                paymentViewModel.showLoadingDialog.postValue(false)
            else addTDSPayment(transactionId, responseCode, type)
        }.showTmaDialog(childFragmentManager)
    }

    private fun handleCommitResult(res: Resource<ArrayList<String>>) {
        // On success the list holds the PNR at index 0 and the last name at index 1. A null list
        // yields empty strings, but a shorter non-null list makes get throw.
        if (res.isSuccessful()) showConfirmation(res.data?.get(0) ?: "", res.data?.get(1) ?: "")
        else {
            dismissProgressDialog()
            sharedViewModel.onNextButtonEnabled.postValue(true)
            showError(R.string.error_booking_commit)
        }
    }

    private fun handleAddPaymentResult(res: Resource<PaymentResponse>) {
        // Next is reenabled for every result, and the progress dialog closes at the end either
        // way.
        sharedViewModel.onNextButtonEnabled.postValue(true)
        if (res.data?.successful == true) {
            // This reads the flow from the arguments, so CHECKIN applies only when newInstance was
            // given it. A null data or a non-true successful shows the declined popup.
            if (flow == TMAFlowType.CHECKIN)
                checkIn()
            else showConfirmation(paymentViewModel.pnr, paymentViewModel.getLastName())
        } else (requireActivity() as FOBaseActivity).showPopupMessage(getString(R.string.payment_declined_title), getString(R.string.payment_declined_message))
        dismissProgressDialog()
    }

    /**
     * With no method URL, the payment continues at once. Otherwise the registration dialog runs
     * first and continues when its callback fires.
     */
    private fun handleVTBDeviceRegistration(res: VTBPaymentDTO) {
        val url = res.tds.threeDSMethodURLServer
        if (url.isNullOrEmpty()) {
            paymentViewModel.continueVTBPaymentAfterDeviceRegistration(res)
        } else {
            VTBDeviceRegistrationDialog.newInstance(
                url
            ) { paymentViewModel.continueVTBPaymentAfterDeviceRegistration(res) }.showTmaDialog(childFragmentManager)
        }
    }

    private fun handleUpdatePassengerResult(res: Resource<CartRequest>) {
        if (res.isSuccessful()) {
            // Passes three flags: Mia active, Ypmn active, and a russian card in use. The last one
            // means an active russian card panel, or an active wallet that uses a russian card for
            // an extra part. && binds tighter than ||.
            paymentViewModel.checksBeforeProceedingToPayment(
                miaPanel?.isActive() == true,
                ypmnPanel?.isActive() == true,
                cardPanel?.isActive == true && cardPanel?.russianCard == true || walletPanel?.isActive() == true && walletPanel?.russianCard == true && walletPanel?.needsPayment() == true
            )
        } else {
            dismissProgressDialog()
            sharedViewModel.onNextButtonEnabled.postValue(true)
            (requireActivity() as FOBaseActivity).handleError(res.error)
        }
    }

    /**
     * A successful on-page save reenables Next and then looks up voucher info, whose result the
     * voucherInfo collector handles.
     */
    private fun handleUpdatePassengerOnPageResult(res: Resource<CartRequest>) {
        dismissProgressDialog()
        if (res.isSuccessful()) {
            sharedViewModel.onNextButtonEnabled.postValue(true)
            getVoucherInfo()
        } else {
            dismissProgressDialog()
            sharedViewModel.onNextButtonEnabled.postValue(true)
            (requireActivity() as? FOBaseActivity)?.handleError(res.error)
        }
    }

    private fun getVoucherInfo() {
        // Uses the voucher panel's reference. When there is no voucher panel, an empty reference
        // is sent.
        paymentViewModel.getVoucherInfo(voucherPanel?.getReference() ?: "")
    }

    /**
     * Once the fee is sold, profiles are saved and passengers updated. That result carries the
     * chain on in handleUpdatePassengerResult. On failure, Next is reenabled and the error goes to
     * the activity.
     */
    private fun handleSellAddNameLater(res: Resource<Boolean>) {
        if (res.isSuccessful()) {
            saveProfiles()
            updatePassengers()
        } else {
            sharedViewModel.onNextButtonEnabled.postValue(true)
            (requireActivity() as FOBaseActivity).handleError(res.error)
        }
    }
}
