/*
 * Drives payment for the booking cart in bookingRepository. Payment requests are built from a
 * TmaPaymentForm and bookingRepository.cartRequest, then sent on Dispatchers.IO coroutines or
 * RxJava chains. Each outcome is posted to the event, LiveData or flow fields that callers
 * observe. The answer to a first payment is routed by its tds block to one of these: a VTB device
 * registration, an AEB resubmission, the initiateCyberSourcePayment or initiateCyberSourceStepUp
 * events, a TDS result event, or the plain result; the TDS methods then send the challenge answer.
 * Fee, passenger and profile methods change cartRequest, pendingCartRequest and feeAvailability in
 * place, and later price and fee methods read those values.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.passengers.TmaPaxType
import com.pritarel.tma.base.models.passengers.UpdatePassengersRequest
import com.pritarel.tma.base.models.payment.CreditCard
import com.pritarel.tma.base.models.payment.Invex
import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.payment.PaymentRequest
import com.pritarel.tma.base.models.payment.PaymentResponse
import com.pritarel.tma.base.models.payment.TDSPaymentRequest
import com.pritarel.tma.base.models.payment.TDSRequest
import com.pritarel.tma.base.models.payment.TDSResponse
import com.pritarel.tma.base.models.payment.TmaPaymentForm
import com.pritarel.tma.base.models.payment.Vouchers
import com.pritarel.tma.base.models.payment.AebGetUrlsResponse
import com.pritarel.tma.base.models.payment.GetVoucherInfoResponse
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.ssr.FeeAvailability
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.utils.currencySymbol
import com.ralrimex.android.flyone.model.FlyonePaymentType
import com.ralrimex.android.flyone.ui.booking.payment.cybersource.CyberSourceTDSDTO
import com.ralrimex.android.flyone.ui.booking.payment.cybersource.CyberSourceTDSReq
import com.ralrimex.android.flyone.utils.isClub
import com.ralrimex.android.flyone.utils.lastName
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.pritarel.tma.base.models.currencies.CurrencyConversionRequest
import com.pritarel.tma.base.models.currencies.CurrencyConversionResponse
import com.ralrimex.android.flyone.ui.booking.payment.vtb.VTBPaymentDTO
import app.repository.ServiceCall as WalletCreditResource
import app.repository.BookingRepository
import app.repository.BookingErrorParser
import app.repository.ProfileMutation as ProfileResource
import app.repository.ProfilesFetch as ProfilesResource
import app.repository.UserRepository
import app.repository.CurrencyRepository as CurrenciesRepository
import app.location.RxSchedulers as SchedulersFacade
import app.location.SingleLiveEvent as SingleLiveData
import app.location.SingleLiveEvent
import app.location.PassengerTypeResolver as MinMaxHelper
import app.date.DateUtils as DateFormats

/**
 * bookingRepository holds the cart state that every method reads and writes in place. The view
 * model itself keeps only addPaymentResponse, the event and flow fields, and the RxJava
 * disposables.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val bookingRepository: BookingRepository,
    private val currenciesRepository: CurrenciesRepository,
    private val userRepository: UserRepository,
    private val schedulersFacade: SchedulersFacade,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Created on first use; onCleared disposes it, which ends the wallet credit and profile chains
     * added to it.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Set to true when a call starts and back to false on its outcome. postValue is used because
     * most writers run on Dispatchers.IO, and LiveData delivers only the latest of several quick
     * posts.
     */
    var showLoadingDialog = MutableLiveData<Boolean>()

    /**
     * Posted by updatePassengersOnPage on every outcome, successful or not.
     */
    private val updatePassengersOnPageResult = SingleLiveEvent<Resource<CartRequest>>()
    /**
     * Posted when a VOUCHER-type half payment reports isSuccessful true with a body whose
     * successful flag is false, and no other branch matched.
     */
    private val addHalfVoucherPaymentResult = SingleLiveEvent<Resource<PaymentResponse>>()
    /**
     * Same rule as addHalfVoucherPaymentResult, for the INVEX payment type.
     */
    private val addHalfInvexPaymentResult = SingleLiveEvent<Resource<PaymentResponse>>()
    /**
     * Posted by the private addHalfPayment for the VOUCHER type when the answer's tds block
     * reports TDSAvailable.
     */
    private val halfVoucherTDSPaymentResult = SingleLiveEvent<Resource<PaymentResponse>>()
    /**
     * Same TDSAvailable case as halfVoucherTDSPaymentResult, posted for the INVEX payment type.
     */
    private val halfCreditTDSPaymentResult = SingleLiveEvent<Resource<PaymentResponse>>()

    /**
     * Filled by loadPrefillListByPaxType, one field each for ADT, CHD and INF.
     */
    private val adultProfiles = SingleLiveData<Resource<List<Profile>>>()
    private val childProfiles = SingleLiveData<Resource<List<Profile>>>()
    private val infantProfiles = SingleLiveData<Resource<List<Profile>>>()
    /**
     * Filled by loadContactProfiles with login profiles that have an email plus locally stored
     * contacts.
     */
    private val contactProfiles = SingleLiveEvent<Resource<List<Profile>>>()

    var getWalletCreditPayedAmount: BigDecimal = BigDecimal.ZERO

    /**
     * saveProfiles posts here once after its loop, and each addUserProfile or updateUserProfile
     * chain posts again, so a logged-in save can deliver several values.
     */
    private val saveProfiles = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Posted by updatePassengers on every outcome; a successful answer with a body first replaces
     * bookingRepository.cartRequest.
     */
    private val updatePassengersResult = SingleLiveEvent<Resource<CartRequest>>()
    /**
     * The main payment outcome: full payments, final half-payment answers and thrown calls (with
     * an empty message) all post here.
     */
    private val addPaymentResult = SingleLiveEvent<Resource<PaymentResponse>>()
    /**
     * Posted by the private addPayment when the answer asks for a TDS step; exposed through
     * tDSPaymentResult.
     */
    private val TDSPaymentResult = SingleLiveEvent<Resource<PaymentResponse>>()
    /**
     * Both this and initiateCyberSourceStepUp carry a CyberSourceTDSDTO built from the answer's
     * tds block; half payments also pass the payment type and true.
     */
    private val initiateCyberSourcePayment = SingleLiveEvent<Resource<CyberSourceTDSDTO>>()
    private val initiateCyberSourceStepUp = SingleLiveEvent<Resource<CyberSourceTDSDTO>>()
    /**
     * Posted by getUrlsForAEBPayment with the URL answer or the exception's message.
     */
    private val getUrlAebResult = SingleLiveEvent<Resource<AebGetUrlsResponse>>()
    private val commitResult = SingleLiveEvent<Resource<ArrayList<String>>>()
    /**
     * A plain MutableLiveData, so it can hold null: getVoucherInfo posts null when the call
     * throws.
     */
    private val getVoucherInfoResult = MutableLiveData<GetVoucherInfoResponse?>()
    /**
     * Reports the name-later fee flow of sellFee, deleteFee and sellFeePrice; success is posted
     * even when no request was needed.
     */
    private val sellAddNameLaterFeeResult = SingleLiveEvent<Resource<Boolean>>()
    /**
     * Receives only failures of deleteFee: the response code when the server refuses, or the
     * exception text when the call throws.
     */
    private val deleteFeeResult = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Holds the last stored payment answer; pnr and getAddPaymentResponse read it, and
     * setAddPaymentResponse replaces it. Failed later attempts never clear it, so an earlier value
     * stays in place.
     */
    private var addPaymentResponse: PaymentResponse? = null

    /**
     * Key under which the russianCard flag goes in the additionalFields of card and TDS requests.
     */
    private val russianCardLabel = "RussianCard::Enabled"

    /**
     * Keeps one fee object per code in bookingRepository.cartRequest and edits only the references whose
     * passengerNumber equals paxNumber. References of other passengers are left as they are.
     */
    fun addFeeToCartForPax(paxNumber: Int, add: Boolean, feeCode: String) {
        // add true inserts or refreshes this passenger's references. add false removes them but
        // keeps the fee object, even when its reference list becomes empty.
        if (add) {
            // When the fee is already in the cart, this passenger's references are swapped for the
            // ones under the same code in bookingRepository.feeAvailability. The early return stops a second
            // object with the same code from being added below.
            if (bookingRepository.cartRequest.fees.any { it.code == feeCode }) {
                // The any check above already proved a match, so this finds the first fee of that
                // code; only that one is edited if the cart holds more.
                val existingFee = bookingRepository.cartRequest.fees.firstOrNull { it.code == feeCode }
                if (existingFee != null) {
                    // Taken as a separate list, so the removal below works from a fixed snapshot
                    // and references of other passengers stay untouched.
                    val paxReferences = existingFee.references.filter { it.passengerNumber == paxNumber }
                    val newReferences = bookingRepository.feeAvailability.fees.firstOrNull { it.code == feeCode }
                        ?.references?.filter { it.passengerNumber == paxNumber }
                        ?.map { it.copyReference() }
                    // When bookingRepository.feeAvailability has no fee with this code, the existing references
                    // are kept unchanged rather than cleared.
                    if (newReferences != null) {
                        if (paxReferences.isNotEmpty()) {
                            // For example, a fee with references for passengers 1 and 2 and
                            // paxNumber 2 loses passenger 2's references, and the new ones are
                            // appended at the end.
                            existingFee.references.removeAll(paxReferences.toSet())
                        }
                        existingFee.references.addAll(newReferences)
                    }
                }
                // Nothing in this class clears this status. It changes only when cartRequest is
                // replaced, as updatePassengers and sellFeePrice do.
                bookingRepository.cartRequest.status = "UPDATED_LOCALLY"
                bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
                return
            }
            // When the fee is not yet in the cart, a copy of the fee from bookingRepository.feeAvailability is
            // taken and its references are limited to this passenger. If bookingRepository.feeAvailability has
            // no such fee, nothing is added, but the status is still set below.
            val updatedFee = bookingRepository.feeAvailability.fees.firstOrNull { it.code == feeCode }?.copy()
            if (updatedFee != null) {
                val newReferences = bookingRepository.feeAvailability.fees.firstOrNull { it.code == feeCode }
                    ?.references?.filter { it.passengerNumber == paxNumber }
                    ?.map { it.copyReference() }
                if (newReferences != null) {
                    // For example, availability references for passengers 1, 2 and 3 with
                    // paxNumber 2 leave only passenger 2's references on the fee added to the
                    // cart.
                    updatedFee.references = ArrayList(newReferences)
                }
            }
            if (updatedFee != null) {
                // Appended at the end of the cart's fees; with the early return above, this method
                // adds at most one object per code.
                bookingRepository.cartRequest.fees.add(updatedFee)
            }
        } else {
            // A missing fee makes the removal a no-op, but the status and LiveData are still
            // updated below.
            val existingFee = bookingRepository.cartRequest.fees.firstOrNull { it.code == feeCode }
            if (existingFee != null) {
                val paxReferences = existingFee.references.filter { it.passengerNumber == paxNumber }
                existingFee.references.removeAll(paxReferences.toSet())
            }
        }
        // Reached by both the new-fee path and the removal path.
        bookingRepository.cartRequest.status = "UPDATED_LOCALLY"
        bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
    }

    /**
     * Builds a card payment of form.amount rather than the balance due and hands it to the private
     * addHalfPayment, which picks the follow-up step from the answer. commit is passed on as
     * setPrice only when the request goes through BookingRepository.addPayment.
     */
    fun addHalfPayment(
        form: TmaPaymentForm,
        russianCard: Boolean,
        paymentType: FlyonePaymentType,
        cyberSource: Boolean = false,
        cyberSourceReference: String? = null,
        armeniaResident: Boolean? = null,
        commit: Boolean = true
    ) {
        val card = CreditCard(
            form.cvv, form.expirationMonth.toString(), form.expirationYear.toString(),
            form.cardHolder, form.cardNumber, form.methodCode
        )
        // With a cyberSourceReference the map gains a "tds" entry wrapping it; both maps share the
        // name, russianCardLabel and email keys.
        val additionalFields = if (cyberSourceReference != null) {
            // This runs on the calling thread before any coroutine starts, so
            // contactDetails.first() on a cart without contacts throws to the caller instead of
            // reaching addPaymentResult.
            mapOf(
                "tds" to CyberSourceTDSReq(cyberSourceReference),
                "firstname" to form.firstName,
                "lastname" to form.lastName,
                russianCardLabel to russianCard,
                "email" to (bookingRepository.cartRequest.contactDetails.first().email ?: "")
            )
        } else {
            mapOf(
                "firstname" to form.firstName,
                "lastname" to form.lastName,
                russianCardLabel to russianCard,
                "email" to (bookingRepository.cartRequest.contactDetails.first().email ?: "")
            )
        }
        // withResidency adds an "ArmeniaResident" entry only when armeniaResident is not null; the
        // billing address comes from the form.
        addHalfPayment(
            PaymentRequest(
                bookingRepository.cartRequest.id, form.amount, bookingRepository.cartRequest.currency,
                creditCard = card, additionalFields = additionalFields.withResidency(armeniaResident), billingAddress = form.billingAddress
            ),
            paymentType, cyberSource, commit
        )
    }

    /**
     * Sends the TDS answer (paRes and md) for a half payment of form.amount. Unlike the private
     * addHalfPayment, it does not inspect the tds block again; it sorts only by isSuccessful and
     * the body's successful flag.
     */
    fun addHalfTDSPayment(
        form: TmaPaymentForm,
        paRes: String?,
        md: String?,
        russianCard: Boolean,
        paymentType: FlyonePaymentType,
        armeniaResident: Boolean? = null
    ) {
        // Reading the cart and building the request also run inside runCatching. An empty contact
        // list or a thrown call therefore ends in onFailure with an empty error message.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                val card = CreditCard(
                    form.cvv, form.expirationMonth.toString(), form.expirationYear.toString(),
                    form.cardHolder, form.cardNumber, form.methodCode
                )
                // TDSResponse gets paRes and md with an empty third argument. The CyberSource
                // variants pass an empty first argument and the transaction id instead.
                val additionalFields = mapOf(
                    "tds" to TDSResponse(paRes, md, ""),
                    "firstname" to form.firstName,
                    "lastname" to form.lastName,
                    russianCardLabel to russianCard,
                    "email" to (bookingRepository.cartRequest.contactDetails.first().email ?: "")
                )
                val request = TDSPaymentRequest(
                    bookingRepository.cartRequest.id, form.amount, bookingRepository.cartRequest.currency, card, additionalFields.withResidency(armeniaResident)
                )
                BookingRepository.addTdsPayment(bookingRepository, request)
            }.onSuccess { result ->
                val response = result.body()
                // For example, isSuccessful true with successful false and type VOUCHER goes to
                // addHalfVoucherPaymentResult. successful true, a null body or a failed call goes
                // to addPaymentResult.
                if (result.isSuccessful && response != null && !response.successful) {
                    // Only VOUCHER and INVEX post here; any other type with successful false posts
                    // no result, though the dialog is still hidden.
                    when (paymentType) {
                        FlyonePaymentType.VOUCHER -> addHalfVoucherPaymentResult.postValue(Resource(result))
                        FlyonePaymentType.INVEX -> addHalfInvexPaymentResult.postValue(Resource(result))
                        else -> {}
                    }
                } else {
                    // addPaymentResponse is not set on this path, so pnr keeps whatever an earlier
                    // call stored.
                    addPaymentResult.postValue(Resource(result))
                }
                showLoadingDialog.postValue(false)
            }.onFailure {
                // The empty message is all observers learn about the exception.
                addPaymentResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Same flow as addHalfTDSPayment, with three differences: the tds entry carries md and
     * transactionId, russianCardLabel is sent as false, and the billing address is included.
     */
    fun addHalfTDSPaymentCyberSource(
        form: TmaPaymentForm,
        transactionId: String?,
        md: String?,
        paymentType: FlyonePaymentType,
        armeniaResident: Boolean? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                val card = CreditCard(
                    form.cvv, form.expirationMonth.toString(), form.expirationYear.toString(),
                    form.cardHolder, form.cardNumber, form.methodCode
                )
                // russianCardLabel is always false here, because this method takes no russianCard
                // argument.
                val additionalFields = mapOf(
                    "tds" to TDSResponse("", md, TransactionId = transactionId),
                    "firstname" to form.firstName,
                    "lastname" to form.lastName,
                    russianCardLabel to false,
                    "email" to (bookingRepository.cartRequest.contactDetails.first().email ?: "")
                )
                val request = TDSPaymentRequest(
                    bookingRepository.cartRequest.id, form.amount, bookingRepository.cartRequest.currency, card,
                    additionalFields.withResidency(armeniaResident), form.billingAddress
                )
                BookingRepository.addTdsPayment(bookingRepository, request)
            }.onSuccess { result ->
                val response = result.body()
                if (result.isSuccessful && response != null && !response.successful) {
                    when (paymentType) {
                        FlyonePaymentType.VOUCHER -> addHalfVoucherPaymentResult.postValue(Resource(result))
                        FlyonePaymentType.INVEX -> addHalfInvexPaymentResult.postValue(Resource(result))
                        else -> {}
                    }
                } else {
                    addPaymentResult.postValue(Resource(result))
                }
                showLoadingDialog.postValue(false)
            }.onFailure {
                addPaymentResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Pays form.amount with an Invex customer credit built from form.cardNumber; no card or TDS
     * step is involved. On success the answer's orderId becomes the cart reference, or an empty
     * string if the body or orderId is null.
     */
    fun addInvexPayment(form: TmaPaymentForm, armeniaResident: Boolean? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                // additionalFields carries only the residency entry, when one is given.
                val request = PaymentRequest(
                    bookingRepository.cartRequest.id, form.amount, bookingRepository.cartRequest.currency,
                    customerCredit = arrayListOf(Invex(form.cardNumber)), additionalFields = emptyMap<String, Any>().withResidency(armeniaResident)
                )
                BookingRepository.addPayment(bookingRepository, request)
            }.onSuccess { result ->
                if (result.isSuccessful) {
                    addPaymentResponse = result.body()
                    bookingRepository.cartRequest.reference = addPaymentResponse?.orderId ?: ""
                    addPaymentResult.postValue(Resource(result))
                    showLoadingDialog.postValue(false)
                } else {
                    // A refused call posts an error built from result.message() instead of
                    // Resource(result), unlike the card paths.
                    addPaymentResult.postValue(Resource.error(result.message()))
                    showLoadingDialog.postValue(false)
                }
            }.onFailure {
                addPaymentResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Full card payment: it always charges balanceDue(), whatever form.amount holds. cyberSource
     * is passed on to the private addPayment, which picks addPaymentTDS or
     * BookingRepository.addPayment.
     */
    fun addPayment(
        form: TmaPaymentForm,
        russianCard: Boolean,
        cyberSource: Boolean = false,
        cyberSourceReference: String? = null,
        armeniaResident: Boolean? = null
    ) {
        val card = CreditCard(
            form.cvv, form.expirationMonth.toString(), form.expirationYear.toString(),
            form.cardHolder, form.cardNumber, form.methodCode
        )
        // Same map layout as the half-payment builder: the tds entry exists only with a
        // cyberSourceReference.
        val additionalFields = if (cyberSourceReference != null) {
            mapOf(
                "tds" to CyberSourceTDSReq(cyberSourceReference),
                "firstname" to form.firstName,
                "lastname" to form.lastName,
                russianCardLabel to russianCard,
                "email" to (bookingRepository.cartRequest.contactDetails.first().email ?: "")
            )
        } else {
            mapOf(
                "firstname" to form.firstName,
                "lastname" to form.lastName,
                russianCardLabel to russianCard,
                "email" to (bookingRepository.cartRequest.contactDetails.first().email ?: "")
            )
        }
        // The cart id, balance and currency are read when this line runs, before the private
        // addPayment launches its coroutine.
        addPayment(
            PaymentRequest(
                bookingRepository.cartRequest.id, balanceDue(), bookingRepository.cartRequest.currency,
                creditCard = card, additionalFields = additionalFields.withResidency(armeniaResident), billingAddress = form.billingAddress
            ),
            cyberSource
        )
    }

    /**
     * Completes a full payment after the cyberSource challenge by sending md and transactionId
     * with balanceDue(). Every answer goes to addPaymentResult, including one whose body reports
     * successful false.
     */
    fun addTDSCyberSourcePayment(form: TmaPaymentForm, transactionId: String?, md: String?, armeniaResident: Boolean? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                val card = CreditCard(
                    form.cvv, form.expirationMonth.toString(), form.expirationYear.toString(),
                    form.cardHolder, form.cardNumber, form.methodCode
                )
                val additionalFields = mapOf(
                    "tds" to TDSResponse("", md, TransactionId = transactionId),
                    "firstname" to form.firstName,
                    "lastname" to form.lastName,
                    russianCardLabel to false,
                    "email" to (bookingRepository.cartRequest.contactDetails.first().email ?: "")
                )
                // balanceDue() is read inside the coroutine, so this request charges the balance
                // as it is when the request is sent.
                val request = TDSPaymentRequest(
                    bookingRepository.cartRequest.id, balanceDue(), bookingRepository.cartRequest.currency, card,
                    additionalFields.withResidency(armeniaResident), form.billingAddress
                )
                BookingRepository.addTdsPayment(bookingRepository, request)
            }.onSuccess { result ->
                if (result.isSuccessful) {
                    // Stored only when result.isSuccessful holds, so getPnr can read the orderId. The
                    // result is posted either way.
                    addPaymentResponse = result.body()
                }
                addPaymentResult.postValue(Resource(result))
                showLoadingDialog.postValue(false)
            }.onFailure {
                addPaymentResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Like addTDSCyberSourcePayment, but sends paRes, md and the russianCard flag and no billing
     * address.
     */
    fun addTDSPayment(form: TmaPaymentForm, paRes: String?, md: String?, russianCard: Boolean, armeniaResident: Boolean? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                val card = CreditCard(
                    form.cvv, form.expirationMonth.toString(), form.expirationYear.toString(),
                    form.cardHolder, form.cardNumber, form.methodCode
                )
                val additionalFields = mapOf(
                    "tds" to TDSResponse(paRes, md, ""),
                    "firstname" to form.firstName,
                    "lastname" to form.lastName,
                    russianCardLabel to russianCard,
                    "email" to (bookingRepository.cartRequest.contactDetails.first().email ?: "")
                )
                val request = TDSPaymentRequest(
                    bookingRepository.cartRequest.id, balanceDue(), bookingRepository.cartRequest.currency, card, additionalFields.withResidency(armeniaResident)
                )
                BookingRepository.addTdsPayment(bookingRepository, request)
            }.onSuccess { result ->
                if (result.isSuccessful) {
                    addPaymentResponse = result.body()
                }
                // Posted for every returned response, including a body with successful false;
                // observers have to check that flag themselves.
                addPaymentResult.postValue(Resource(result))
                showLoadingDialog.postValue(false)
            }.onFailure {
                addPaymentResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Pays form.amount with a voucher: form.cardNumber is the voucher number and form.methodCode
     * goes as basisCode. Success and failure are handled as in addInvexPayment.
     */
    fun addVoucherPayment(form: TmaPaymentForm, armeniaResident: Boolean? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                val request = PaymentRequest(
                    bookingRepository.cartRequest.id, form.amount, bookingRepository.cartRequest.currency,
                    arrayListOf(Vouchers(form.cardNumber, mapOf("basisCode" to form.methodCode))), additionalFields = emptyMap<String, Any>().withResidency(armeniaResident)
                )
                // Only booking-voucher is "true"; the other three are sent as "false". All four go
                // to BookingRepository.addPayment as its headers argument.
                val headers = hashMapOf(
                    "booking-credit-card" to "false",
                    "booking-deferred-payment" to "false",
                    "booking-voucher" to "true",
                    "booking-credit-card-invex" to "false"
                )
                BookingRepository.addPayment(bookingRepository, request, headers)
            }.onSuccess { result ->
                if (result.isSuccessful) {
                    addPaymentResponse = result.body()
                    bookingRepository.cartRequest.reference = addPaymentResponse?.orderId ?: ""
                    addPaymentResult.postValue(Resource(result))
                    showLoadingDialog.postValue(false)
                } else {
                    addPaymentResult.postValue(Resource.error(result.message()))
                    showLoadingDialog.postValue(false)
                }
            }.onFailure {
                addPaymentResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Read from the cart's price breakdown on each call, so it follows a cart replaced by
     * updatePassengers or sellFeePrice.
     */
    fun balanceDue(): BigDecimal {
        return bookingRepository.cartRequest.priceBreakdown.balanceDue
    }

    fun getAddHalfInvexPaymentResult(): SingleLiveEvent<Resource<PaymentResponse>> =
        addHalfInvexPaymentResult

    fun getAddHalfVoucherPaymentResult(): SingleLiveEvent<Resource<PaymentResponse>> =
        addHalfVoucherPaymentResult

    /**
     * Null until a payment method stores an answer or setAddPaymentResponse sets one.
     */
    fun getAddPaymentResponse(): PaymentResponse? {
        return addPaymentResponse
    }

    fun getAddPaymentResult(): SingleLiveEvent<Resource<PaymentResponse>> {
        return addPaymentResult
    }

    fun getAdultProfiles(): SingleLiveData<Resource<List<Profile>>> {
        return adultProfiles
    }

    /**
     * Returns the repository's cart object itself, so changes a caller makes are seen by every
     * method here.
     */
    fun getBooking(): CartRequest {
        return bookingRepository.cartRequest
    }

    fun getChildProfiles(): SingleLiveData<Resource<List<Profile>>> {
        return childProfiles
    }

    fun getCommitResult(): SingleLiveEvent<Resource<ArrayList<String>>> {
        return commitResult
    }

    /**
     * A cart with no contact details yields a new blank Passenger instead of throwing.
     */
    val contact: Passenger get() {
        return if (bookingRepository.cartRequest.contactDetails.isEmpty()) {
            Passenger()
        } else {
            bookingRepository.cartRequest.contactDetails.first()
        }
    }

    fun getContactProfiles(): SingleLiveEvent<Resource<List<Profile>>> {
        return contactProfiles
    }

    val currency: String
        get() = getBooking().currency

    /**
     * The symbol is looked up first in currenciesRepository. A three-letter code without an entry
     * falls back to the currencySymbol extension, and any other length gives "". For example, "EU"
     * with no repository entry gives "".
     */
    val currencySymbol: String
        get() {
            val currencyInfo = currenciesRepository.findCurrencyByCode(currency)
            currencyInfo?.currencySymbol?.let { return it }
            return if (currency.length == 3) {
                currency.currencySymbol()
            } else {
                ""
            }
        }

    fun getDeleteFeeResult(): SingleLiveEvent<Resource<Boolean>> {
        return deleteFeeResult
    }

    fun getGetUrlAebResult(): SingleLiveEvent<Resource<AebGetUrlsResponse>> {
        return getUrlAebResult
    }

    fun getGetVoucherInfoResult(): MutableLiveData<GetVoucherInfoResponse?> {
        return getVoucherInfoResult
    }

    fun getHalfCreditTDSPaymentResult(): SingleLiveEvent<Resource<PaymentResponse>> {
        return halfCreditTDSPaymentResult
    }

    fun getHalfVoucherTDSPaymentResult(): SingleLiveEvent<Resource<PaymentResponse>> {
        return halfVoucherTDSPaymentResult
    }

    fun getInfantProfiles(): SingleLiveData<Resource<List<Profile>>> {
        return infantProfiles
    }

    fun getInitiateCyberSourcePayment(): SingleLiveEvent<Resource<CyberSourceTDSDTO>> {
        return initiateCyberSourcePayment
    }

    fun getInitiateCyberSourceStepUp(): SingleLiveEvent<Resource<CyberSourceTDSDTO>> {
        return initiateCyberSourceStepUp
    }

    /**
     * Index 0 is used directly, so a cart with no contact details throws here, while contact
     * returns a blank Passenger in that case.
     */
    fun getLastName(): String {
        return bookingRepository.cartRequest.contactDetails[0].lastName()
    }

    /**
     * Builds a new helper on each call from the current cart through updateFromCart, so it
     * reflects passenger and date changes since the last call.
     */
    fun getMinMaxHelper(): MinMaxHelper {
        val dateComparator = MinMaxHelper()
        MinMaxHelper.updateFromCart(dateComparator, bookingRepository.cartRequest)
        return dateComparator
    }

    /**
     * Adds INF passengers until their count matches the passengers referenced by the "INFT" ssr,
     * and does so by changing bookingRepository.cartRequest.passengers in place. For example, with 2
     * referenced and 1 INF present, newCount is 1 and one is added. A repeat call then finds 2
     * present and adds none. A newCount of zero or less adds nothing, and extra INF passengers are
     * never removed.
     */
    fun getPassengers(): List<Passenger> {
        // Counts passengers whose passengerNumber appears among the INFT ssr references; the ssr
        // lookup is repeated for each passenger.
        val infantCount =
            bookingRepository.cartRequest.passengers.count {
                bookingRepository.cartRequest.ssrs.firstOrNull { ssr -> ssr.code == "INFT" }
                    ?.references?.firstOrNull { ref ->
                        ref.passengerNumber == it.passengerNumber
                    } != null
            }
        val currentCount =
            bookingRepository.cartRequest.passengers.count { it.paxType == TmaPaxType.INF.name }
        // Negative when the cart already holds more INF passengers than referenced; a range of 0
        // until a negative bound runs no iteration.
        val newCount = infantCount - currentCount
        for (i in 0 until newCount) {
            // Each new INF passenger has only paxType set, so its other fields, such as
            // passengerNumber, keep Passenger's defaults.
            bookingRepository.cartRequest.passengers.add(
                Passenger(paxType = TmaPaxType.INF.name)
            )
        }
        // The cart's own list is returned, so edits by the caller change the cart.
        return bookingRepository.cartRequest.passengers
    }

    /**
     * Empty when no answer is stored or the stored one has no orderId.
     */
    val pnr: String get() {
        return addPaymentResponse?.orderId ?: ""
    }

    fun getSaveProfiles(): SingleLiveEvent<Resource<Boolean>> {
        return saveProfiles
    }

    /**
     * The list object held by bookingRepository, so edits through it reach the repository.
     */
    val selectedProfiles: ArrayList<Profile> get() {
        return bookingRepository.profiles
    }

    fun getSellAddNameLaterFeeResult(): SingleLiveEvent<Resource<Boolean>> {
        return sellAddNameLaterFeeResult
    }

    /**
     * Exposes TDSPaymentResult, which only the private addPayment posts to.
     */
    val tDSPaymentResult: SingleLiveEvent<Resource<PaymentResponse>> get() {
        return TDSPaymentResult
    }

    fun getUpdatePassengersOnPageResult(): SingleLiveEvent<Resource<CartRequest>> {
        return updatePassengersOnPageResult
    }

    fun getUpdatePassengersResult(): SingleLiveEvent<Resource<CartRequest>> {
        return updatePassengersResult
    }

    val userCredit get() = userRepository.errorLiveData

    /**
     * The loading dialog is shown on subscribe and hidden in doFinally, so it clears on both
     * success and error. Result and error both go to userRepository.errorLiveData, which userCredit
     * returns.
     */
    fun getUserWalletCredit() {
        // The currency is read when the chain is built; a later currency change does not affect a
        // call already started.
        val currency = bookingRepository.cartRequest.currency
        // Kept in disposables so onCleared ends the subscription if the view model is cleared
        // first.
        disposables.add(
            WalletCreditResource(userRepository, currency, userRepository.remoteConfig, 5).asSingle<Any?>()
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe { showLoadingDialog.postValue(true) }
                .doFinally { showLoadingDialog.postValue(false) }
                .subscribe(
                    { userRepository.errorLiveData.postValue(it) },
                    { userRepository.errorLiveData.postValue(Resource.error(it.localizedMessage)) }
                )
        )
    }

    /**
     * When result.isSuccessful does not hold, nothing is posted. Null is posted only when the call
     * throws.
     */
    fun getVoucherInfo(reference: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                bookingRepository.tmaService.getVoucherInfo(
                    bookingRepository.cartRequest.id,
                    reference, bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { result ->
                if (result.isSuccessful) getVoucherInfoResult.postValue(result.body())
                // A used-up voucher is told by the voucher panel; an unknown one here, with the backend's message.
                val amount = result.body()?.redeemableAmount?.takeIf { result.isSuccessful && it > BigDecimal.ZERO }
                // voucherInfo is set on every returned response, unlike getVoucherInfoResult. Its
                // single price carries the amount, plus the parsed error message only when the
                // call was refused.
                voucherInfo.value = LoadingData.SUCCESS(VoucherInfo(Resource.success(listOf(VoucherPrice(
                    amount, if (result.isSuccessful) null else BookingErrorParser.parseErrorBody(result).message, null)))))
                showLoadingDialog.postValue(false)
            }.onFailure {
                // A thrown call posts null to getVoucherInfoResult and leaves voucherInfo
                // unchanged.
                getVoucherInfoResult.postValue(null)
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Returns false for every half payment and for the full payments on the carrier and currency
     * pairs below; every other full payment returns true. For example, "3F" in "USD" gives false
     * and "3F" in "CHF" gives true. "5F" in "EUR" gives false only when code is MASTER.
     */
    fun isCyberSourcePayment(
        isHalfPayment: Boolean, code: PaymentMethodCode?
    ): Boolean {
        // The carrier code is compared as a plain string, so any code not listed falls through to
        // true for full payments.
        val carrier = bookingRepository.cartRequest.owningCarrierCode
        val c0 = carrier == "3F" && listOf(
            "EUR", "USD", "AMD", "RUB"
        ).contains(bookingRepository.cartRequest.currency) && !isHalfPayment
        val c1 =
            listOf("5F", "OE")
                .contains(carrier) && code == PaymentMethodCode.MASTER && listOf(
                "EUR", "USD", "MDL"
            ).contains(bookingRepository.cartRequest.currency) && !isHalfPayment
        // Carrier "7Q" excludes every full payment, whatever the currency or card code.
        val c2 = carrier == "7Q" && !isHalfPayment
        return !c0 && !c1 && !isHalfPayment && !c2
    }

    /**
     * True for every carrier code except "OE" and "5F".
     */
    fun isRussianCardEnabled(): Boolean {
        val carrier = bookingRepository.cartRequest.owningCarrierCode
        return carrier != "OE" && carrier != "5F"
    }

    fun isUserLoggedIn(): Boolean {
        return userRepository.isLoggedIn()
    }

    val isVClubBooking: Boolean
        get() = bookingRepository.cartRequest.isClub()

    /**
     * Merges the logged-in user's profiles that have an email with locally stored contacts, and
     * posts the result on contactProfiles. The logged-in part runs on the calling thread; only the
     * profileDao read moves to Dispatchers.IO.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadContactProfiles() {
        var savedOnALoginProfiles: MutableList<Profile> = ArrayList()
        if (userRepository.isLoggedIn()) {
            savedOnALoginProfiles = userRepository.loadProfiles()
                .filter { !it.email.isNullOrEmpty() } as MutableList<Profile>
        }
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                userRepository.profileDao.findContacts()
            }.onSuccess { savedOnAGuestProfiles ->
                if (savedOnAGuestProfiles.isNotEmpty() && !savedOnALoginProfiles.contains(savedOnAGuestProfiles[0])) {
                    savedOnALoginProfiles.addAll(savedOnAGuestProfiles)
                }
                // Posted as success even when both sources are empty.
                contactProfiles.postValue(Resource.success(savedOnALoginProfiles))
            }.onFailure {
                // A failing DAO read posts nothing, so contactProfiles keeps its previous value.
                it.printStackTrace()
            }
        }
    }

    /**
     * Selects saved profiles whose passenger type matches paxType, drops nameless profiles and
     * repeated names, and posts the result to the field for that type. Types other than ADT, CHD
     * and INF build the list but post nothing.
     */
    fun loadPrefillListByPaxType(
        paxType: TmaPaxType
    ) {
        // This helper, built from the current cart, decides a profile's type from its date of
        // birth.
        val nDateComparator = getMinMaxHelper()
        val profileDao = userRepository.profileDao
        val allProfiles =
            if (userRepository.isLoggedIn()) {
                // With no remote profiles held yet, ProfilesResource(...).asSingle() is called without
                // awaiting its result, and this call uses only local profiles.
                if (userRepository.profilesLiveData.value?.data == null) {
                    ProfilesResource(userRepository, userRepository.remoteConfig).load()
                    ArrayList(profileDao.selectAll())
                } else if (userRepository.profilesLiveData.value?.data != null && userRepository.profilesLiveData.value!!.data!!.size > 0) {
                    val profileDiff = mutableListOf<Profile>()
                    profileDiff.addAll(userRepository.profilesLiveData.value!!.data!!)
                    profileDiff.addAll(profileDao.selectAll())
                    // The comparator returns 0 for profiles with the same first name, last name
                    // and date of birth, and 1 for any other pair.
                    if (profileDiff.size > 1) profileDiff.sortWith { a, b ->
                        if (a.name.first == b.name.first && a.name.last == b.name.last && a.dateOfBirth == b.dateOfBirth) 0 else 1
                    }
                    profileDiff
                } else {
                    // Reached when the remote list is present but empty.
                    ArrayList(profileDao.selectAll())
                }
            } else {
                // A guest sees only locally stored profiles.
                ArrayList(profileDao.selectAll())
            }
        val localProfiles = mutableListOf<Profile>()
        for (profile in allProfiles) {
            val dob = profile.dateOfBirth
            // A profile without a date of birth is matched by its stored paxType. One with a date
            // is matched by the type the helper gives for that date, so a stored ADT profile whose
            // date makes it a child is listed under CHD.
            val isOldPaxType = if (dob.isNullOrBlank()) {
                profile.paxType == paxType.name
            } else {
                val result = profile.dateOfBirth?.let { DateFormats.dateFormat.parse(it) }
                // A null parse result falls back to the stored paxType.
                if (result != null) {
                    nDateComparator.getPaxType(result.time) == paxType
                } else {
                    profile.paxType == paxType.name
                }
            }
            // Profiles with both first and last name blank are left out, even when their type
            // matches.
            if (isOldPaxType && (profile.name.first.isNotBlank() || profile.name.last.isNotBlank()))
            {
                localProfiles.add(profile)
            }
        }
        val uniqueProfiles = ArrayList<Profile>()
        // Remove duplicates by nameString
        for (profile in localProfiles) {
            // Duplicates are judged by getFullName alone, so two profiles with the same name but
            // different birth dates keep only the first in list order.
            val nameString = profile.name.getFullName()
            if (!uniqueProfiles.any { it.name.getFullName() == nameString })
            {
                uniqueProfiles.add(profile)
            }
        }
        when (paxType) {
            TmaPaxType.ADT -> {
                adultProfiles.postValue(Resource.success(uniqueProfiles))
            }
            TmaPaxType.CHD -> {
                childProfiles.postValue(Resource.success(uniqueProfiles))
            }
            TmaPaxType.INF -> {
                infantProfiles.postValue(Resource.success(uniqueProfiles))
            }
            else -> {}
        }
    }

    /**
     * For a logged-in user, savePassengers only starts RxJava calls, so the success posted here
     * comes before their own results on the same saveProfiles event.
     */
    fun saveProfiles(tmaPassengers: List<Profile>) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                savePassengers(tmaPassengers)
            }.onSuccess {
                saveProfiles.postValue(Resource.success(true))
            }.onFailure {
                // The stack trace is printed and observers get an error with an empty message.
                it.printStackTrace()
                saveProfiles.postValue(Resource.error(""))
            }
        }
    }

    /**
     * Handles the name-later fee for code. A fee found by getFeeToDelete is deleted first, and the
     * sale follows inside deleteFee. Otherwise the sale goes ahead directly, and sellFeePrice
     * sells the "NL" fee whatever code was given.
     */
    fun sellFee(code: String, passengers: List<Passenger>) {
        val feeToDelete = getFeeToDelete(code)
        // getFeeToDelete returns non-null whenever pendingCartRequest holds a fee with this code,
        // even one with empty references, so that case always goes through deleteFee.
        if (feeToDelete != null) {
            // Delete the old fee from cart
            deleteFee(feeToDelete, passengers)
        } else if (passengers.isNotEmpty()) {
            // Sell the new fee
            sellFeePrice(passengers)
        } else {
            sellAddNameLaterFeeResult.postValue(Resource.success(true))
        }
    }

    /**
     * Lets callers restore or clear the stored answer; passing null makes pnr empty.
     */
    fun setAddPaymentResponse(addPaymentResponse: PaymentResponse?) {
        this.addPaymentResponse = addPaymentResponse
    }

    /**
     * While bookingRepository.cartRequest carries the UPDATED_LOCALLY status set by addFeeToCartForPax, the
     * amount is the difference of total prices against bookingRepository.lastCartRequest. For example, 320.00
     * minus 280.00 gives 40.00. A null bookingRepository.lastCartRequest gives the full total.
     */
    fun totalPriceToBePaid(): BigDecimal {
        // Any other status, including null, uses the server's balanceDue.
        return if (bookingRepository.cartRequest.status == "UPDATED_LOCALLY") {
            bookingRepository.cartRequest.totalBookingPriceNumericalWithExclusions().subtract(
                bookingRepository.lastCartRequest?.totalBookingPriceNumericalWithExclusions()
                    ?: BigDecimal.ZERO
            )
        } else {
            bookingRepository.cartRequest.priceBreakdown.balanceDue
        }
    }

    /**
     * Sends the passengers and one contact. On success the whole cart, fees and prices included,
     * is replaced by the answer, and cartRequestLiveData observers receive it.
     */
    fun updatePassengers(
        passengers: MutableList<Passenger>,
        contactDetails: Passenger
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val updatePassengersRequest = UpdatePassengersRequest(
                    passengers = passengers, contacts = mutableListOf(contactDetails)
                )
                bookingRepository.addPassenger(updatePassengersRequest)
            }.onSuccess { result ->
                val cart = result.body()
                if (result.isSuccessful && cart != null) {
                    // A successful call with a null body leaves the cart unchanged but still posts
                    // Resource(result).
                    bookingRepository.cartRequest = cart
                    bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
                }
                updatePassengersResult.postValue(Resource(result))
            }.onFailure {
                updatePassengersResult.postValue(Resource.error(""))
            }
        }
    }

    /**
     * Only the passenger list of bookingRepository.cartRequest is replaced; its fees and prices stay as they
     * were.
     */
    fun updatePassengersOnPage(
        passengers: MutableList<Passenger>,
        contactDetails: Passenger
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val updatePassengersRequest = UpdatePassengersRequest(
                    passengers = passengers, contacts = mutableListOf(contactDetails)
                )
                bookingRepository.addPassenger(updatePassengersRequest)
            }.onSuccess { result ->
                if (result.isSuccessful) {
                    result.body()?.let {
                        // The passenger list from the answer becomes the cart's own list object.
                        bookingRepository.cartRequest.passengers = it.passengers
                        bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
                    }
                }
                updatePassengersOnPageResult.postValue(Resource(result))
            }.onFailure {
                updatePassengersOnPageResult.postValue(Resource.error(""))
            }
        }
    }

    /**
     * Sends a half payment and routes its answer. The checks run in this order and the first match
     * wins: isVTBPayment, AEBAvailable, isCyberSourceAvailable, a paReq with cyberSource set,
     * TDSAvailable, then any other answer with successful false. Anything else goes to
     * addPaymentResult.
     */
    private fun addHalfPayment(
        paymentRequest: PaymentRequest, paymentType: FlyonePaymentType, cyberSource: Boolean = false, commit: Boolean = true
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                // With cyberSource set, the request goes to addPaymentTDS with default headers;
                // otherwise it goes through BookingRepository.addPayment.
                if (cyberSource) {
                    bookingRepository.tmaService.addPaymentTDS(
                        paymentRequest, bookingRepository.remoteConfig.defaultHeaderMap(HashMap())
                    )
                } else {
                    BookingRepository.addPayment(bookingRepository, paymentRequest, setPrice = commit)
                }
            }.onSuccess { result ->
                val response = result.body()
                // For example, a successful-false answer whose tds block is both AEB and TDS
                // capable takes the AEB branch, because that check comes first.
                if (result.isSuccessful && response != null && !response.successful &&
                    response.responseMap?.tds?.isVTBPayment() == true
                ) {
                    // continueVTBPaymentAfterDeviceRegistration later resends through
                    // addHalfPayment when the DTO's halfPaymentType is set.
                    initiateVTBDeviceRegistration.postValue(Resource.success(VTBPaymentDTO(paymentRequest, response.responseMap!!.tds, cyberSource, paymentType)))
                    showLoadingDialog.postValue(false)
                } else if (result.isSuccessful && response != null && !response.successful &&
                    response.responseMap?.tds?.AEBAvailable() == true
                ) {
                    // The dialog stays shown here; the resubmission started by
                    // initiateAEBPaymentForHalfPayment hides it when its own answer arrives.
                    initiateAEBPaymentForHalfPayment(paymentRequest, response.responseMap?.tds, paymentType)
                } else if (result.isSuccessful && response != null && !response.successful &&
                    response.responseMap?.tds?.isCyberSourceAvailable() == true
                ) {
                    initiateCyberSourceHalfPayment(paymentRequest, response.responseMap?.tds, paymentType)
                    showLoadingDialog.postValue(false)
                } else if (result.isSuccessful && response != null && !response.successful && cyberSource &&
                    response.responseMap?.tds?.paReq != null
                ) {
                    // A non-null paReq counts as a step-up only when the request went to
                    // addPaymentTDS.
                    initiateCyberSourceHalfStepUp(paymentRequest, response.responseMap?.tds, paymentType)
                    showLoadingDialog.postValue(false)
                } else if ((result.isSuccessful && response != null && !response.successful &&
                            response.responseMap?.tds?.TDSAvailable() == true) ||
                    (result.isSuccessful && response != null && !response.successful &&
                            response.responseMap?.tds?.TDSAvailable() == true &&
                            response.responseMap?.tds?.paReq == "OCTO_PAYMENT")
                ) {
                    // Stored before the event is posted, so getAddPaymentResponse already returns
                    // it when the TDS event is handled.
                    addPaymentResponse = response
                    when (paymentType) {
                        FlyonePaymentType.VOUCHER -> halfVoucherTDSPaymentResult.postValue(Resource(result))
                        FlyonePaymentType.INVEX -> halfCreditTDSPaymentResult.postValue(Resource(result))
                        else -> {}
                    }
                    showLoadingDialog.postValue(false)
                } else if (result.isSuccessful && response != null && !response.successful) {
                    // INVEX answers go to halfCreditTDSPaymentResult above but to
                    // addHalfInvexPaymentResult here; other payment types post nothing in either
                    // branch.
                    when (paymentType) {
                        FlyonePaymentType.VOUCHER -> addHalfVoucherPaymentResult.postValue(Resource(result))
                        FlyonePaymentType.INVEX -> addHalfInvexPaymentResult.postValue(Resource(result))
                        else -> {}
                    }
                    showLoadingDialog.postValue(false)
                } else {
                    // Reached for a failed call, a null body or a body with successful true.
                    // addPaymentResponse is not updated here, unlike the full-payment path.
                    addPaymentResult.postValue(Resource(result))
                    showLoadingDialog.postValue(false)
                }
            }.onFailure {
                addPaymentResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Full-payment counterpart of the private addHalfPayment, with the same order of checks. A TDS
     * step goes to TDSPaymentResult, and the final branch stores the answer when the call
     * succeeded.
     */
    private fun addPayment(
        paymentRequest: PaymentRequest, cyberSource: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                if (cyberSource) {
                    bookingRepository.tmaService.addPaymentTDS(
                        paymentRequest, bookingRepository.remoteConfig.defaultHeaderMap(HashMap())
                    )
                } else {
                    BookingRepository.addPayment(bookingRepository, paymentRequest)
                }
            }.onSuccess { result ->
                val response = result.body()
                if (result.isSuccessful && response != null && !response.successful &&
                    response.responseMap?.tds?.isVTBPayment() == true
                ) {
                    // The VTBPaymentDTO is built here without a payment type.
                    initiateVTBDeviceRegistration.postValue(Resource.success(VTBPaymentDTO(paymentRequest, response.responseMap!!.tds, cyberSource)))
                    showLoadingDialog.postValue(false)
                } else if (result.isSuccessful && response != null && !response.successful &&
                    response.responseMap?.tds?.AEBAvailable() == true
                ) {
                    // The dialog stays shown until the payment resubmitted by initiateAEBPayment
                    // posts its own outcome.
                    initiateAEBPayment(paymentRequest, response.responseMap?.tds)
                } else if (result.isSuccessful && response != null && !response.successful &&
                    response.responseMap?.tds?.isCyberSourceAvailable() == true
                ) {
                    initiateCyberSourcePayment(paymentRequest, response.responseMap?.tds)
                    showLoadingDialog.postValue(false)
                } else if (result.isSuccessful && response != null && !response.successful && cyberSource &&
                    response.responseMap?.tds?.paReq != null
                ) {
                    initiateCyberSourceStepUp(paymentRequest, response.responseMap?.tds)
                    showLoadingDialog.postValue(false)
                } else if ((result.isSuccessful && response != null && !response.successful &&
                            response.responseMap?.tds?.TDSAvailable() == true) ||
                    (result.isSuccessful && response != null && !response.successful &&
                            response.responseMap?.tds?.TDSAvailable() == true &&
                            response.responseMap?.tds?.paReq == "OCTO_PAYMENT")
                ) {
                    addPaymentResponse = response
                    TDSPaymentResult.postValue(Resource(result))
                    showLoadingDialog.postValue(false)
                } else {
                    // The response is kept only when result.isSuccessful holds, and getPnr reads its
                    // orderId.
                    if (result.isSuccessful) {
                        addPaymentResponse = response
                    }
                    addPaymentResult.postValue(Resource(result))
                    showLoadingDialog.postValue(false)
                }
            }.onFailure {
                addPaymentResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * On success bookingRepository.pendingCartRequest takes the returned value before selling, so getFeeToDelete
     * sees the state after the delete. A failed delete is reported on deleteFeeResult using
     * res.code(). A successful one reports through sellAddNameLaterFeeResult instead.
     */
    private fun deleteFee(feeToDelete: FeeObject, selectedPax: List<Passenger>) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The request holds only this fee, with the references that getFeeToDelete kept.
                bookingRepository.tmaService.deleteFee(
                    bookingRepository.cartRequest.id, FeeAvailability(
                        fees = arrayListOf(feeToDelete)
                    ), bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { res ->
                if (res.isSuccessful) {
                    bookingRepository.pendingCartRequest = res.body()
                    // selectedPax decides whether the NL fee is sold again after the delete.
                    if (selectedPax.isNotEmpty()) {
                        sellFeePrice(selectedPax)
                    } else {
                        sellAddNameLaterFeeResult.postValue(Resource.success(true))
                    }
                } else {
                    deleteFeeResult.postValue(Resource.error(res.code()))
                }
            }.onFailure {
                // A thrown delete posts the exception message, which becomes the text "null" when
                // there is none; no sale is attempted.
                deleteFeeResult.postValue(Resource.error(it.message.toString()))
            }
        }
    }

    /**
     * Returns the fee from bookingRepository.pendingCartRequest, or only those of its references whose
     * passengerNumber and journeyReference pair is missing from the same-code fee in
     * bookingRepository.cartRequest. For example, if the cart holds (1, A) and l holds (1, A) and (2, A),
     * the result holds only (2, A). No fee in l gives null. When nothing differs, the copy comes
     * back with empty references, which still counts as a fee to delete.
     */
    private fun getFeeToDelete(code: String): FeeObject? {
        val orderFee = bookingRepository.cartRequest.fees.firstOrNull { it.code == code }
        val newFee = bookingRepository.pendingCartRequest?.fees?.firstOrNull { it.code == code }
        // A fee found only in pendingCartRequest is returned as that same object.
        return if (orderFee == null && newFee != null) {
            newFee
        } else if (orderFee != null && newFee != null) {
            // Find references in newFee that are not present in orderFee
            val diffReferences = newFee.references.filter { newRef ->
                // Check if newRef is not present in orderFee
                orderFee.references.none { orderRef ->
                    orderRef.passengerNumber == newRef.passengerNumber &&
                            orderRef.journeyReference == newRef.journeyReference
                }
            }

            // Create new FeeObject with the diffReferences from newFee
            val differentReferencesFee = newFee.copy()
            differentReferencesFee.references = ArrayList(diffReferences)
            differentReferencesFee
        } else {
            // A null pendingCartRequest also lands here, so sellFee then sells or reports success
            // directly.
            null
        }
    }

    /**
     * Fetches the AEB URLs for the given id, which is the md of the TDS block, and posts them
     * without touching the loading dialog.
     */
    private fun getUrlsForAEBPayment(orderId: String) {
        Log.d("AED", "getUrlsForAEBPayment")
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                bookingRepository.tmaService.getUrlForPaymentAeb(
                    orderId, bookingRepository.remoteConfig.defaultHeaderMap(HashMap())
                )
            }.onSuccess { result ->
                getUrlAebResult.postValue(Resource(result))
            }.onFailure {
                // A null exception message becomes an empty string.
                getUrlAebResult.postValue(Resource.error(it.message ?: ""))
            }
        }
    }

    private fun initiateAEBPayment(
        paymentRequest: PaymentRequest, paymentTDS: TDSRequest?
    ) {
        // With null additionalFields no tds entry is added, and a null paymentTDS does nothing at
        // all. The resubmission passes cyberSource as false, so it goes through
        // BookingRepository.addPayment.
        paymentTDS?.let {
            // toMutableMap builds a new map, so the request gets a replaced map with any earlier
            // "tds" entry overwritten.
            paymentRequest.additionalFields?.toMutableMap()?.apply {
                put("tds", TDSResponse(it.PaRes, it.MD, ""))
            }?.let { paymentRequest.additionalFields = it }
            // addPayment launches its own coroutine and returns at once, so getUrlsForAEBPayment
            // starts without waiting for the resubmission's answer.
            viewModelScope.launch(Dispatchers.IO) {
                addPayment(paymentRequest, false)
                // A null MD skips the URL request, but the payment is still resubmitted.
                paymentTDS.MD?.let { md ->
                    getUrlsForAEBPayment(md)
                }
            }
        }
    }

    /**
     * Half-payment twin of initiateAEBPayment: the same tds rewrite, a resubmission through
     * addHalfPayment with cyberSource false, and the same URL request by MD.
     */
    private fun initiateAEBPaymentForHalfPayment(
        paymentRequest: PaymentRequest, paymentTDS: TDSRequest?, paymentType: FlyonePaymentType
    ) {
        paymentTDS?.let {
            paymentRequest.additionalFields?.toMutableMap()?.apply {
                put("tds", TDSResponse(it.PaRes, it.MD, ""))
            }?.let { paymentRequest.additionalFields = it }
            viewModelScope.launch(Dispatchers.IO) {
                // commit keeps its default of true for this resubmission.
                addHalfPayment(paymentRequest, paymentType, false)
                paymentTDS.MD?.let { md ->
                    getUrlsForAEBPayment(md)
                }
            }
        }
    }

    /**
     * Posts to the same initiateCyberSourcePayment event as the full-payment path; only the
     * contents of CyberSourceTDSDTO differ between the two.
     */
    private fun initiateCyberSourceHalfPayment(
        paymentRequest: PaymentRequest,
        paymentTDS: TDSRequest?,
        paymentType: FlyonePaymentType
    ) {
        initiateCyberSourcePayment.postValue(
            Resource.success(CyberSourceTDSDTO(paymentTDS, paymentType, true))
        )
    }

    /**
     * Uses the initiateCyberSourceStepUp event shared with the full-payment path, adding the
     * payment type and true to the DTO.
     */
    private fun initiateCyberSourceHalfStepUp(
        paymentRequest: PaymentRequest,
        paymentTDS: TDSRequest?,
        paymentType: FlyonePaymentType
    ) {
        initiateCyberSourceStepUp.postValue(
            Resource.success(CyberSourceTDSDTO(paymentTDS, paymentType, true))
        )
    }

    /**
     * Full-payment form: the DTO is built from the tds block alone, which may be null.
     */
    private fun initiateCyberSourcePayment(
        paymentRequest: PaymentRequest,
        paymentTDS: TDSRequest?
    ) {
        initiateCyberSourcePayment.postValue(Resource.success(CyberSourceTDSDTO(paymentTDS)))
    }

    private fun initiateCyberSourceStepUp(
        paymentRequest: PaymentRequest,
        paymentTDS: TDSRequest?
    ) {
        initiateCyberSourceStepUp.postValue(Resource.success(CyberSourceTDSDTO(paymentTDS)))
    }

    /**
     * For a logged-in user, a profile without an id is created remotely and one with an id is
     * updated; a guest's profile goes to userRepository.saveProfile. Each remote call runs as its
     * own RxJava chain.
     */
    private fun savePassengers(
        profilesAvailable: List<Profile>
    ) {
        for (p in profilesAvailable) {
            if (userRepository.isLoggedIn()) {
                // An empty id string is treated the same as null.
                if (p.id.isNullOrEmpty()) {
                    addUserProfile(p)
                } else {
                    updateUserProfile(p)
                }
            } else {
                userRepository.saveProfile(p)
            }
        }
    }

    /**
     * Only the "NL" fee is sold, narrowed to the selected passengers. The narrowed references are
     * assigned to the fee object inside bookingRepository.feeAvailability itself, so later reads of that fee in
     * bookingRepository.feeAvailability see only these passengers.
     */
    private fun sellFeePrice(selectedPax: List<Passenger>) {
        val feeAvailability: List<FeeObject>? =
            bookingRepository.feeAvailability.fees.firstOrNull { it.code == "NL" }?.let {
                // For example, references for passengers 1, 2 and 3 with passengers 1 and 3
                // selected leave 1 and 3. A selection that matches none leaves an empty list, and
                // the request is still sent.
                it.references = ArrayList(
                    it.references.filter { ref ->
                        selectedPax.map { sp -> sp.passengerNumber }.contains(ref.passengerNumber)
                    })
                listOf(it)
            }
        // With no NL fee in bookingRepository.feeAvailability no request is made, and success is posted anyway.
        if (!feeAvailability.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    bookingRepository.tmaService.sellFeePrice(
                        bookingRepository.cartRequest.id, FeeAvailability(
                            fees = ArrayList(feeAvailability)
                        ), bookingRepository.remoteConfig.defaultHeaderMap()
                    )
                }.onSuccess { res ->
                    if (res.isSuccessful) {
                        // A successful sale sets both bookingRepository.cartRequest and bookingRepository.pendingCartRequest
                        // to the returned cart. getFeeToDelete then compares the cart against
                        // itself until either one changes.
                        val cart = res.body()!!
                        bookingRepository.cartRequest = cart
                        bookingRepository.pendingCartRequest = cart
                        bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
                    }
                    // Posted for a refused sale as well, since the isSuccessful check guards only
                    // the cart update.
                    sellAddNameLaterFeeResult.postValue(Resource.success(true))
                }.onFailure {
                    // Only a thrown call reports an error, with the message text or "null".
                    sellAddNameLaterFeeResult.postValue(Resource.error(it.message.toString()))
                }
            }
            return
        }
        sellAddNameLaterFeeResult.postValue(Resource.success(true))
    }

    /**
     * Creates the profile remotely. Each call shows and hides the loading dialog on its own, so
     * several saves toggle it several times.
     */
    private fun addUserProfile(profile: Profile) {
        disposables.add(
            ProfileResource(userRepository, profile, userRepository.remoteConfig, 0).asSingle()
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe { showLoadingDialog.postValue(true) }
                .doFinally { showLoadingDialog.postValue(false) }
                .subscribe(
                    { saveProfiles.postValue(Resource.success(true)) },
                    { saveProfiles.postValue(Resource.error("")) }
                )
        )
    }

    /**
     * Same chain as addUserProfile with a different last argument to ProfileResource;
     * savePassengers uses it for profiles that already have an id.
     */
    private fun updateUserProfile(profile: Profile) {
        disposables.add(
            ProfileResource(userRepository, profile, userRepository.remoteConfig, 2).asSingle()
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe { showLoadingDialog.postValue(true) }
                .doFinally { showLoadingDialog.postValue(false) }
                .subscribe(
                    { saveProfiles.postValue(Resource.success(true)) },
                    { saveProfiles.postValue(Resource.error("")) }
                )
        )
    }

    /**
     * The last conversion of the amount due; it starts empty (no target currency).
     */
    val priceConversion = MutableStateFlow(CurrencyConversionResponse())

    /** True asks the screen to send the payment of its active panel (see checksBeforeProceedingToPayment). */
    val addPayment = MutableSharedFlow<Boolean>()

    /** True disables paying from the wallet; null until known. */
    val renewCreditExpirationDate = MutableStateFlow<Boolean?>(null)

    /** The voucher look-up of getVoucherInfo, as the screen shows it. */
    val voucherInfo = MutableStateFlow<LoadingData<VoucherInfo>?>(null)

    /** A VTB card answer: the device is registered first, then continueVTBPaymentAfterDeviceRegistration. */
    val initiateVTBDeviceRegistration = SingleLiveEvent<Resource<VTBPaymentDTO>>()

    /** MIR cards are offered on the carriers that take Russian cards. */
    val isMirSupportedByCarrier: Boolean
        get() = isRussianCardEnabled()

    /**
     * True only when the booking currency is exactly "RUB"; the comparison is case-sensitive.
     */
    val isMirAllowedByCurrency: Boolean
        get() = currency == "RUB"

    /**
     * The MIA (MDL) and YPMN (RUB) gateways: the program gives no rule for which bookings are offered
     * them, and no backend it talks to offers them, so they are not offered.
     */
    fun showMiaPanel(): Boolean = false

    /**
     * Always false, like showMiaPanel.
     */
    fun showYpmnPayment(): Boolean = false

    /**
     * Converts amount (by default the amount still to pay) from the booking currency into cur; the
     * answer goes to priceConversion.
     */
    fun convertCurrency(amount: BigDecimal = totalPriceToBePaid(), cur: String) {
        // The default amount is evaluated at call time, so it follows the cart status through
        // totalPriceToBePaid.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val result = bookingRepository.tmaService.convertCurrency(
                    CurrencyConversionRequest(currency, cur, amount), bookingRepository.remoteConfig.defaultHeaderMap()
                )
                // A refused call, null body or thrown exception leaves priceConversion at its last
                // value. No error is reported and the loading dialog is not used.
                result.body()?.takeIf { result.isSuccessful }?.let { priceConversion.value = it }
            }
        }
    }

    /** Runs once the passengers are saved: asks the screen for the payment of its active panel. */
    fun checksBeforeProceedingToPayment(miaActive: Boolean, ypmnActive: Boolean, russianCard: Boolean) {
        // emit on this MutableSharedFlow, which has no replay, drops the value when nothing
        // collects it. Observers must already be collecting addPayment when this runs.
        viewModelScope.launch { addPayment.emit(true) }
    }

    /**
     * Both gateways share addGatewayPayment, so only form.methodCode tells the two requests apart.
     */
    fun addMiaPayment(form: TmaPaymentForm, armeniaResident: Boolean? = null) = addGatewayPayment(form, armeniaResident)

    fun addYpmnPayment(form: TmaPaymentForm, armeniaResident: Boolean? = null) = addGatewayPayment(form, armeniaResident)

    /** A MIA or YPMN payment of the amount due: the gateway answers with its 3-D Secure page. */
    private fun addGatewayPayment(form: TmaPaymentForm, armeniaResident: Boolean?) {
        // No card, names or russianCardLabel are sent; the payment method comes from
        // form.methodCode.
        val additionalFields = mapOf<String, Any>(
            "paymentMethod" to form.methodCode,
            "email" to (contact.email ?: "")
        ).withResidency(armeniaResident)
        // cyberSource keeps its default of false, so the request goes through
        // BookingRepository.addPayment, and its answer is routed like any full payment.
        addPayment(
            PaymentRequest(
                bookingRepository.cartRequest.id, balanceDue(), bookingRepository.cartRequest.currency,
                additionalFields = additionalFields
            )
        )
    }

    /**
     * Completes a MIA or YPMN payment when the user comes back from the gateway's 3-D Secure page.
     */
    fun addTdsPaymentOnResume(
        form: TmaPaymentForm,
        paRes: String?,
        md: String?,
        russianCard: Boolean,
        currency: String,
        paymentMethod: String,
        armeniaResident: Boolean? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                showLoadingDialog.postValue(true)
                // The currency and paymentMethod arguments fill paymentCurrency and paymentMethod,
                // while the request amount is still balanceDue() in the cart currency.
                val additionalFields = mapOf<String, Any>(
                    "tds" to TDSResponse(paRes, md, ""),
                    russianCardLabel to russianCard,
                    "paymentMethod" to paymentMethod,
                    "paymentCurrency" to currency,
                    "email" to (contact.email ?: "")
                ).withResidency(armeniaResident)
                // The card is null here, so additionalFields alone identify the payment method.
                val request = TDSPaymentRequest(
                    bookingRepository.cartRequest.id, balanceDue(), bookingRepository.cartRequest.currency, null, additionalFields
                )
                BookingRepository.addTdsPayment(bookingRepository, request)
            }.onSuccess { result ->
                if (result.isSuccessful) addPaymentResponse = result.body()
                addPaymentResult.postValue(Resource(result))
                showLoadingDialog.postValue(false)
            }.onFailure {
                addPaymentResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Sends the VTB payment again once the device is registered, with the 3-D Secure server's
     * transaction id.
     */
    fun continueVTBPaymentAfterDeviceRegistration(dto: VTBPaymentDTO) {
        // The DTO's request object is changed in place: additionalFields becomes a new map whose
        // "tds" entry is replaced by one carrying threeDSServerTransId.
        val request = dto.request
        request.additionalFields = (request.additionalFields ?: emptyMap()) +
            ("tds" to TDSResponse(dto.tds.PaRes, dto.tds.MD, "", dto.tds.threeDSServerTransId))
        val type = dto.halfPaymentType
        // A non-null halfPaymentType sends the request through the private addHalfPayment, with
        // commit left at true; otherwise it goes through the private addPayment. Either one may
        // route the new answer to another VTB registration.
        if (type != null) addHalfPayment(request, type, dto.cyberSource) else addPayment(request, dto.cyberSource)
    }

    override fun onCleared() {
        // Ends the wallet credit and profile chains still running; coroutines in viewModelScope
        // are cancelled by the ViewModel itself.
        disposables.dispose()
        super.onCleared()
    }

    /** The residency answer goes with the payment only when the screen asked it. */
    private fun Map<String, Any>.withResidency(armeniaResident: Boolean?): Map<String, Any> =
        if (armeniaResident == null) this else this + ("ArmeniaResident" to armeniaResident)
}
