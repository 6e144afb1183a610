/*
 * Declares the Retrofit contract through which the app reaches its backend: Retrofit turns each
 * abstract method into one HTTP request, taking the verb, path, fixed headers, query and body from
 * the annotations and arguments. Most methods take a per-call headers map, so request-specific
 * headers come from the caller rather than being fixed here. Every method whose name ends in Bra
 * adds a fixed X-TMA-Tenant header and uses a root-anchored path. Results come back as suspend
 * functions for coroutine callers or as RxJava Single, Observable or Flowable for reactive
 * callers, and the Response wrapper, when present, decides whether HTTP errors are returned or
 * thrown. Cart-scoped calls take a cartId as a path or query value, and many of them answer with a
 * CartRequest, the same type createCart returns.
 */
package com.pritarel.tma.base.data.remote

import com.google.gson.JsonObject
import com.pritarel.tma.base.models.affinity.AffinityRequest
import com.pritarel.tma.base.models.affinity.AffinityResponse
import com.pritarel.tma.base.models.agentCheck.AgentCheckRequest
import com.pritarel.tma.base.models.agentCheck.AgentCheckResponse
import com.pritarel.tma.base.models.alerts.Alerts
import com.pritarel.tma.base.models.alerts.Disturbances
import com.pritarel.tma.base.models.arbitraryValue.ArbitraryValue
import com.pritarel.tma.base.models.arbitraryValue.PDFArbitraryValue
import com.pritarel.tma.base.models.authentification.AccessToken
import com.pritarel.tma.base.models.barclays.BarclayCMARequest
import com.pritarel.tma.base.models.barclays.BarclayCMAResponse
import com.pritarel.tma.base.models.barclays.BarclayDecisionResponse
import com.pritarel.tma.base.models.boardingpass.BoardingPass
import com.pritarel.tma.base.models.boardingpass.BoardingPassRequest
import com.pritarel.tma.base.models.boardingpass.BoardingPassResponseBra
import com.pritarel.tma.base.models.boardingpass.WalletRequest
import com.pritarel.tma.base.models.boardingpass.WalletResponse
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardRequest
import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.booking.PassengerDataBody
import com.pritarel.tma.base.models.booking.UserBooking
import com.pritarel.tma.base.models.bundle.BundleResponse
import com.pritarel.tma.base.models.carbon_offset.CarbonOffsetQuote
import com.pritarel.tma.base.models.carbon_offset.CarbonOffsetRequest
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.cartSession.CartSessionRequest
import com.pritarel.tma.base.models.cartSession.CartSessionResponse
import com.pritarel.tma.base.models.change_password.ChangePasswordRequest
import com.pritarel.tma.base.models.content.Aircraft
import com.pritarel.tma.base.models.content.AircraftType
import com.pritarel.tma.base.models.content.BookingClassFireStore
import com.pritarel.tma.base.models.content.Carrier
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.content.ContentFirestoreBookingReservation
import com.pritarel.tma.base.models.content.ContentFirestoreContentModal
import com.pritarel.tma.base.models.content.ContentFirestoreDestination
import com.pritarel.tma.base.models.content.ContentFirestoreFaq
import com.pritarel.tma.base.models.content.ContentFirestorePromotion
import com.pritarel.tma.base.models.content.ContentFirestoreSecurity
import com.pritarel.tma.base.models.content.FareInfo
import com.pritarel.tma.base.models.content.FareInfoProduct
import com.pritarel.tma.base.models.content.FareInfoResult
import com.pritarel.tma.base.models.content.FeeFirestore
import com.pritarel.tma.base.models.content.FirebaseAppVersion
import com.pritarel.tma.base.models.content.InFlightMenu
import com.pritarel.tma.base.models.content.MoreContentItem
import com.pritarel.tma.base.models.content.PromotionsWrapper
import com.pritarel.tma.base.models.country.Country
import com.pritarel.tma.base.models.country.MCPCurrencyRate
import com.pritarel.tma.base.models.currencies.Currency
import com.pritarel.tma.base.models.currencies.CurrencyConversionRequest
import com.pritarel.tma.base.models.currencies.CurrencyConversionResponse
import com.pritarel.tma.base.models.document_verification.CreateVeriFLYProcessTokenRequest
import com.pritarel.tma.base.models.document_verification.CreateVeriFLYProcessTokenResponse
import com.pritarel.tma.base.models.document_verification.GetVeriFLYProcessInstanceResponse
import com.pritarel.tma.base.models.firestore.LocalizationsFireStore
import com.pritarel.tma.base.models.flight.AvailableDatesResponse
import com.pritarel.tma.base.models.flight.FareRuleGroup
import com.pritarel.tma.base.models.flight.FlightDetailsRequest
import com.pritarel.tma.base.models.flight.FlightDetailsResponse
import com.pritarel.tma.base.models.flight.FlightStatusResult
import com.pritarel.tma.base.models.flight.InvalidDatesRequest
import com.pritarel.tma.base.models.flight.InvalidDatesResponse
import com.pritarel.tma.base.models.flight.LowFareRequest
import com.pritarel.tma.base.models.flight.LowFareResponse
import com.pritarel.tma.base.models.flight.SearchResult
import com.pritarel.tma.base.models.installments.Installment
import com.pritarel.tma.base.models.insurance.AXAInsurance
import com.pritarel.tma.base.models.insurance.Insurance
import com.pritarel.tma.base.models.insurance.InsuranceQuote
import com.pritarel.tma.base.models.insurance.QuoteResponse
import com.pritarel.tma.base.models.insurance.SellAXAInsuranceRequest
import com.pritarel.tma.base.models.insurance.SellRequest
import com.pritarel.tma.base.models.ip.IPIFYBody
import com.pritarel.tma.base.models.membership.AccrualPointsResponse
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.pritarel.tma.base.models.membership.SelectMembershipBody
import com.pritarel.tma.base.models.messaging.Message
import com.pritarel.tma.base.models.messaging.RegisterDeviceRequest
import com.pritarel.tma.base.models.messaging.RegisterDeviceResponse
import com.pritarel.tma.base.models.mmb.AddCommentRequest
import com.pritarel.tma.base.models.mmb.AddInfantPaxModel
import com.pritarel.tma.base.models.mmb.AvailableAdult
import com.pritarel.tma.base.models.mmb.BookingCommentRequest
import com.pritarel.tma.base.models.mmb.CancelRequest
import com.pritarel.tma.base.models.mmb.CheckInRequestVerifiedTravelDocs
import com.pritarel.tma.base.models.mmb.CheckinRequest
import com.pritarel.tma.base.models.mmb.CheckinRequestBooleanDocs
import com.pritarel.tma.base.models.mmb.CheckinRequestNoVerifiedDoc
import com.pritarel.tma.base.models.mmb.ContactAddressRequest
import com.pritarel.tma.base.models.mmb.EmailReceiptRequest
import com.pritarel.tma.base.models.mmb.ExcessBagRequest
import com.pritarel.tma.base.models.mmb.HealthDeclarationRequest
import com.pritarel.tma.base.models.mmb.MmbActionApiModel
import com.pritarel.tma.base.models.mmb.MmbActionButtonsRequestBody
import com.pritarel.tma.base.models.mmb.RefundRequest
import com.pritarel.tma.base.models.mmb.TimaticValidationRequest
import com.pritarel.tma.base.models.mmb.TmaBookingUpdateResponse
import com.pritarel.tma.base.models.mmb.TmaMMBLoginBody
import com.pritarel.tma.base.models.mmb.UpdateTravelerDocsRequest
import com.pritarel.tma.base.models.newsletter.NewsletterRequest
import com.pritarel.tma.base.models.passengers.UpdatePassengersRequest
import com.pritarel.tma.base.models.payment.AebGetUrlsResponse
import com.pritarel.tma.base.models.payment.CardinalJWTRequest
import com.pritarel.tma.base.models.payment.DCCRequest
import com.pritarel.tma.base.models.payment.DCCResponse
import com.pritarel.tma.base.models.payment.FeeRequest
import com.pritarel.tma.base.models.payment.Fees
import com.pritarel.tma.base.models.payment.GetVoucherInfoResponse
import com.pritarel.tma.base.models.payment.InvexCredit
import com.pritarel.tma.base.models.payment.PaymentRequest
import com.pritarel.tma.base.models.payment.PaymentResponse
import com.pritarel.tma.base.models.payment.TDSPaymentRequest
import com.pritarel.tma.base.models.payment.UserCredit
import com.pritarel.tma.base.models.prepaid.PrepaidProduct
import com.pritarel.tma.base.models.promocodes.PromoCode
import com.pritarel.tma.base.models.push.GetMessagesResponse
import com.pritarel.tma.base.models.push.PushBodyRequest
import com.pritarel.tma.base.models.push.PushBodyResponse
import com.pritarel.tma.base.models.push.SubscribePushNotificationRequest
import com.pritarel.tma.base.models.push.SubscribePushNotificationResponse
import com.pritarel.tma.base.models.push.SubscribePushRequest
import com.pritarel.tma.base.models.push.SubscribePushResponse
import com.pritarel.tma.base.models.push.UnsubscribePushRequest
import com.pritarel.tma.base.models.reset_password.ResetPasswordRequest
import com.pritarel.tma.base.models.reset_password.ResetPasswordResponse
import com.pritarel.tma.base.models.savedCard.SaveCardRequest
import com.pritarel.tma.base.models.savedCard.SavedCard
import com.pritarel.tma.base.models.seats.SeatAvailability
import com.pritarel.tma.base.models.seats.SeatFirestore
import com.pritarel.tma.base.models.seats.SellSeatRequest
import com.pritarel.tma.base.models.seatsv2.SeatAvailabilityV2
import com.pritarel.tma.base.models.shared.BillingAddress
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.ssr.FeeAvailability
import com.pritarel.tma.base.models.ssr.FeePriceRequest
import com.pritarel.tma.base.models.ssr.SSRAvailability
import com.pritarel.tma.base.models.ssr.SSRFireStore
import com.pritarel.tma.base.models.ssr.SSRGroup
import com.pritarel.tma.base.models.station.Station
import com.pritarel.tma.base.models.timatic.TimaticMultipax
import com.pritarel.tma.base.models.travelAgencies.TravelAgencies
import com.pritarel.tma.base.models.user.DeleteMemberRequest
import com.pritarel.tma.base.models.user.FormOfPayment
import com.pritarel.tma.base.models.user.HkeCompanion
import com.pritarel.tma.base.models.user.Membership
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.SubProgram
import com.pritarel.tma.base.models.user.User

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.RequestBody

/**
 * Retrofit builds the implementation of this interface at runtime, and nothing here holds state
 * between calls. Relative paths are resolved against the base URL: with a base path of /x/,
 * api/v1/users becomes /x/api/v1/users, while a path starting with a slash, such as /users/,
 * replaces the base path. Methods returning Response<T> hand back any HTTP status, so callers must
 * test isSuccessful and read errorBody themselves. Transport failures arrive as exceptions or as
 * Rx onError.
 */
interface TMAService {

    /** Security: Captcha */
    @Headers("Content-Type: application/json")
    @GET("api/v1/captcha?language=en")
    suspend fun loadCaptcha(@HeaderMap headers: Map<String, String>): Response<String>

    /** Security: Authentication */
    @Headers("Content-Type: application/json")
    @POST("api/v1/auth/reset-password")
    fun requestPasswordReset(
        @Body request: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<String>>

    /**
     * The JsonObject body is serialized as it is, so the caller, not a model class, sets the field
     * names the server receives. A non-2xx reply still completes the Single with a Response; only
     * I/O or conversion failures go to onError.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/users/password/reset")
    fun resetPassword(
        @Body request: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<String>>


    /**
     * Shares its name with the suspend changePassword further down, which sends a PUT to
     * api/v1/users/{userId}/password with a typed ChangePasswordRequest. Their parameter lists
     * differ, so the argument types decide which endpoint is hit.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/auth/change-password")
    fun changePassword(
        @Body request: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<String>>

    @Deprecated("Deprecated")
    @PUT("api/v1/users/{userId}/password")
    @Headers("Content-Type: application/json")
    fun updatePassword(
        @Path("userId") userId: String,
        @Body request: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<User>>

    /**
     * Posts to the same path as the suspend createNewAccount. This form wraps the Response in a
     * cold Single, so no request is sent until something subscribes, and each new subscription
     * sends it again.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/users")
    fun register(
        @Body request: User,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<User>>

    /**
     * The leading slash in /users/ drops any path in the base URL. The fixed X-TMA-Tenant header
     * is added alongside the entries of the headers map, not merged with them, so a duplicate name
     * in the map produces a second header line.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/users/")
    fun registerBra(
        @Body request: User,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<User>>

    /**
     * HEAD replies carry no body, which is why Retrofit requires Void here. The caller can learn
     * the outcome only from the status code and the response headers.
     */
    @HEAD("api/v1/users/username/{username}")
    @Headers("Content-Type: application/json")
    fun checkUsername(
        @Path("username") username: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<Void>>

    /**
     * Same status-only contract as checkUsername, but sent to the root-anchored /users/username/
     * path with the bra tenant header.
     */
    @HEAD("/users/username/{username}")
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    fun checkUsernameBra(
        @Path("username") username: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<Void>>

    /**
     * The reply is read as a String, so whatever the server returns, JSON or plain text, reaches
     * the caller unparsed.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/users/password/reset_link")
    fun sendEmailLink(
        @Body request: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<String>>

    /**
     * Root-anchored twin of sendEmailLink with the bra tenant header. Both take a free-form
     * JsonObject built by the caller.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/users/password/reset_link")
    fun sendEmailLinkBra(
        @Body request: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<String>>

    /**
     * Its name lacks the Bra suffix, yet it uses the same fixed tenant header and root-anchored
     * /users/ path as the Bra methods.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/users/request-id")
    fun sendMembershipNumber(
        @Body request: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<String>>

    /**
     * Uses POST where updatePassword uses PUT on api/v1/users/{userId}/password, and parses the
     * reply as a User.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/users/{userId}/password")
    fun updatePasswordBra(
        @Path("userId") userId: String, @Body request: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<User>>

    /**
     * Root-anchored counterpart of resetPassword. Both take a raw JsonObject and return the reply
     * as an unparsed String.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/users/password/reset")
    fun resetPasswordBra(
        @Body request: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<String>>

    /** end Security: Authentication */

    /** Security: User */
    @Headers("Content-Type: application/json")
    @GET("api/v1/users/{userId}")
    fun getUser(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<User>>

    /**
     * Reads the user from /users/{userId} with the bra tenant header. userId is encoded into one
     * path segment.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/users/{userId}")
    fun getUserBra(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<User>>

    /**
     * Sends the same GET as getUser, but as a suspend function. It is called from a coroutine and
     * returns the Response directly instead of through a Single.
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/users/{userId}")
    suspend fun getUserDetails(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<User>

    /**
     * Suspend form of updateProfile. Both send a PUT with the whole Profile, address it by the two
     * path segments, and return the Profile the server answers with.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/v1/users/{userId}/profiles/{profileId}")
    suspend fun updateUserProfile(
        @Path("userId") userId: String,
        @Path("profileId") profileId: String,
        @Body request: Profile,
        @HeaderMap headers: Map<String, String>
    ): Response<Profile>

    /**
     * Rx form of updateUserProfile. The Single is cold, so resubscribing or applying retry sends
     * the PUT again.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/v1/users/{userId}/profiles/{profileId}")
    fun updateProfile(
        @Path("userId") userId: String,
        @Path("profileId") profileId: String,
        @Body request: Profile,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<Profile>>

    /**
     * Tenant variant of updateProfile on the root-anchored /users/ path. Apart from the base path
     * and the fixed header, it sends the same Profile body.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @PUT("/users/{userId}/profiles/{profileId}")
    fun updateProfileBra(
        @Path("userId") userId: String,
        @Path("profileId") profileId: String,
        @Body request: Profile,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<Profile>>


    /**
     * Unlike updateProfile, the path ends in the singular profile with no profileId, and the reply
     * is parsed as a User rather than a Profile.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/v1/users/{userId}/profile")
    fun updateUserData(
        @Path("userId") userId: String,
        @Body request: Profile,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<User>>

    /**
     * The Observable emits at most one Response and then completes, because each Retrofit call
     * yields one reply.
     */
    @GET("api/v1/users/{userId}/profiles")
    @Headers("Content-Type: application/json")
    fun getProfiles(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<Profile>>>

    /**
     * Posts a new Profile to the collection path. deleteProfile and updateProfile then address
     * single entries by profileId.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/users/{userId}/profiles")
    fun addProfile(
        @Path("userId") userId: String,
        @Body request: Profile,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<Profile>>

    @DELETE("api/v1/users/{userId}/profiles/{profileId}")
    @Headers("Content-Type: application/json")
    fun deleteProfile(
        @Path("userId") userId: String,
        @Path("profileId") profileId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<Profile>>

    /**
     * Suspend counterpart of getProfiles. It reads the same list without the Observable wrapper.
     */
    @GET("api/v1/users/{userId}/profiles")
    @Headers("Content-Type: application/json")
    suspend fun getUserProfiles(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<ArrayList<Profile>>

    /**
     * Suspend counterpart of addProfile on the same collection path.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/users/{userId}/profiles")
    suspend fun addUserProfile(
        @Path("userId") userId: String,
        @Body request: Profile,
        @HeaderMap headers: Map<String, String>
    ): Response<Profile>

    /**
     * Suspend counterpart of deleteProfile. Both rely only on the path to pick the profile.
     */
    @DELETE("api/v1/users/{userId}/profiles/{profileId}")
    @Headers("Content-Type: application/json")
    suspend fun deleteUserProfile(
        @Path("userId") userId: String,
        @Path("profileId") profileId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<Profile>

    /**
     * Reads the same api/v1/users/{userId}/profiles collection as getProfiles, but deserializes
     * each element as HkeCompanion. The method chosen, not the endpoint, decides the element type.
     */
    @GET("api/v1/users/{userId}/profiles")
    @Headers("Content-Type: application/json")
    fun getHkeProfiles(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<HkeCompanion>>>

    /**
     * Posts an HkeCompanion to the same collection path that addProfile uses with a Profile body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/users/{userId}/profiles")
    fun addHkeProfile(
        @Path("userId") userId: String,
        @Body request: HkeCompanion,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<HkeCompanion>>

    /**
     * Same PUT path as updateProfile. Only the body and reply types differ.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/v1/users/{userId}/profiles/{profileId}")
    fun updateHkeProfile(
        @Path("userId") userId: String,
        @Path("profileId") profileId: String,
        @Body request: HkeCompanion,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<HkeCompanion>>

    /** End: Security User */

    /** Security: Authentification */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("oauth/token")
    suspend fun loginUserV2(
        @FieldMap fields: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Response<AccessToken>

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun loginUser(
        @FieldMap params: HashMap<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Response<AccessToken>

    /**
     * Rx overload of loginUser. It accepts any Map, where the suspend overload requires a HashMap;
     * both post the same form to oauth/token.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("oauth/token")
    fun loginUser(
        @FieldMap fields: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<AccessToken>>

    /**
     * Deprecated Rx version of the same token request. It differs from the Single loginUser only
     * in requiring a HashMap.
     */
    @Deprecated("Deprecated")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("oauth/token")
    fun login(
        @FieldMap params: HashMap<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<AccessToken>>

    /** End: Security Authentication */

    /** Booking: Lowfare and Flight availability */
    @GET("api/v1/flights/availability")
    @Headers("Content-Type: application/json")
    fun getAvailability(
        @QueryMap params: HashMap<String, String>,
        @HeaderMap headers: Map<String, String>,
        @Query("cartId") cartId: String? = null
    ): Single<Response<SearchResult>>

    /**
     * Each QueryMap entry becomes one query parameter. Unlike getAvailability there is no optional
     * cartId query, so any cart context must travel inside params.
     */
    @GET("/flights/availability")
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    fun getAvailabilityBra(
        @QueryMap params: HashMap<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<SearchResult>>

    /**
     * Puts the cartId in the path rather than in the optional query used by getAvailability. The
     * caller supplies every search parameter name and value through the QueryMap.
     */
    @GET("api/v1/cart/{cartId}/change-flight-availability")
    @Headers("Content-Type: application/json")
    fun getChangeFlightAvailability(
        @Path("cartId") cartId: String,
        @QueryMap params: HashMap<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<SearchResult>>

    @Headers("Content-Type: application/json")
    @POST("api/v1/lowfare")
    fun lowFare(
        @Body request: LowFareRequest,
        @HeaderMap headers: Map<String, String>,
        @Query("cartId") cartId: String? = null
    ): Single<Response<LowFareResponse>>

    /** End: Booking: Lowfare and Flight availability */

    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/price")
    fun priceCart(
        @Body CartRequest: CartRequest,
        @HeaderMap headers: Map<String, String>,
        @Query("cartId") cartId: String? = null
    ): Single<Response<CartRequest>>


    /**
     * Tenant variant of priceCart. It sends the CartRequest and reads back a CartRequest, with
     * neither a cartId nor an isLoggedIn query.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/cart/price")
    fun priceCartBra(
        @Body CartRequest: CartRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<CartRequest>>

    /**
     * The Kotlin parameter is named cartId, but Retrofit sends it as isLoggedIn: passing true
     * yields api/v1/cart/price?isLoggedIn=true. Its Boolean type, placed before headers, separates
     * it from the other priceCart overload, whose optional String cartId comes last.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/price")
    fun priceCart(
        @Body CartRequest: CartRequest,
        @Query("isLoggedIn") cartId: Boolean,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<CartRequest>>

    /**
     * Posts the whole CartRequest rather than a cartId. The reply is parsed into a list of
     * FareRuleGroup.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/fareRules")
    fun retrieveFareRules(
        @Body CartRequest: CartRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<List<FareRuleGroup>>>

    /**
     * Root-anchored tenant twin of retrieveFareRules with the same body and reply types.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/cart/fareRules")
    fun retrieveFareRulesBra(
        @Body CartRequest: CartRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<List<FareRuleGroup>>>

    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/reserve")
    suspend fun reserveCart(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Tenant twin of reserveCart. It also posts an empty body.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/cart/{cartId}/reserve")
    suspend fun reserveCartBra(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Unlike reserveCartBra, it also posts a free-form JsonObject whose fields the caller
     * assembles.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/cart/{cartId}/reservePrepaid")
    suspend fun reservePrepaidBra(
        @Path("cartId") cartId: String,
        @Body requestBody: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /** Booking: Cart */
    @GET("api/v1/cart/{cartId}")
    @Headers("Content-Type: application/json")
    suspend fun getCart(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Same cart read as getCart but under the api/v2 prefix, with the same CartRequest reply type.
     */
    @GET("api/v2/cart/{cartId}")
    @Headers("Content-Type: application/json")
    suspend fun getCartV2(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Posts to the api/v2/cart/{cartId} path that getCartV2 reads with GET. The verb and the
     * CartSessionRequest body are what set this request apart.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/cart/{cartId}")
    suspend fun getCartV2LoggedIn(
        @Path("cartId") cartId: String,
        @Body cartSessionRequest: CartSessionRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Sends the complete CartRequest, not a diff, to the cart's own path. It returns the
     * CartRequest the server answers with.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}")
    suspend fun changeCart(
        @Path("cartId") cartId: String,
        @Body CartRequest: CartRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * A GET, so Retrofit sends no body; the cartId path segment is the only input besides headers.
     */
    @GET("api/v1/cart/{cartId}/clear")
    @Headers("Content-Type: application/json")
    suspend fun clearCart(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Sibling of clearCart. The two differ only in the last path segment, clean versus clear.
     */
    @GET("api/v1/cart/{cartId}/clean")
    @Headers("Content-Type: application/json")
    suspend fun cleanCart(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * DELETE without a body, whose reply is still parsed as a CartRequest. A 204 or 205 status
     * leaves body() null.
     */
    @DELETE("api/v1/cart/{cartId}")
    @Headers("Content-Type: application/json")
    suspend fun deleteCart(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * cartId defaults to null and is then omitted, so createCart(request, headers) posts to
     * api/v1/cart, while passing an id yields api/v1/cart?cartId=<id>. Kotlin tells this overload
     * apart from the logged-in one by argument order, because the other takes the id first.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart")
    suspend fun createCart(
        @Body CartRequest: CartRequest,
        @HeaderMap headers: Map<String, String>,
        @Query("cartId") cartId: String? = null
    ): Response<CartRequest>

    /**
     * Takes a required cartId first, which is how the compiler separates it from the other
     * createCart. It posts to api/v1/cart/loggedIn?cartId=<id>.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/loggedIn")
    suspend fun createCart(
        @Query("cartId") cartId: String,
        @Body CartRequest: CartRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Builds the same URL as createCart with an id, api/v1/cart?cartId=<id>, but the id cannot be
     * omitted, and the distinct name avoids overload resolution.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart")
    suspend fun createCartWithId(
        @Query("cartId") cartId: String,
        @Body CartRequest: CartRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * The trailing slash in /cart/ is part of the path, so the request goes to /cart/ and not
     * /cart. The tenant variant has no cartId query.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/cart/")
    suspend fun createCartBra(
        @Body CartRequest: CartRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Posts a FeePriceRequest without any cartId. getFeePrice is the cart-scoped form, taking a
     * FeeRequest and returning the same FeeObject list type.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/fee/price")
    suspend fun getFeePrices(
        @Body FeeRequest: FeePriceRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<List<FeeObject>>

    @Headers("Content-Type: application/json")
    @POST("api/v1/payment?commit=true")
    suspend fun confirmCancel(
        @Body request: RefundRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<PaymentResponse>

    /**
     * Suspend form of register, posting the User to the same api/v1/users path.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/users")
    suspend fun createNewAccount(@Body request: User, @HeaderMap headers: Map<String, String>): Response<User>

    /**
     * tds=false is fixed in the path and the two Boolean queries are appended after it, so with
     * the defaults the URL is api/v1/payment?tds=false&commit=true&partial=false. Passing partial
     * = true changes only the last pair. The defaults sit before headers, so Kotlin callers that
     * omit them must pass headers by name.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/payment?tds=false")
    suspend fun addPaymentNoTDS(
        @Body request: PaymentRequest,
        @Query("commit") commit: Boolean = true,
        @Query("partial") partial: Boolean = false,
        @HeaderMap headers: Map<String, String>
    ): Response<PaymentResponse>

    /**
     * Fixes tds=true and sends no commit or partial query. addTDSPayment posts a TDSPaymentRequest
     * to the same path and does append commit.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/payment?tds=true")
    suspend fun addPaymentTDS(
        @Body request: PaymentRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<PaymentResponse>

    /**
     * With the default the URL becomes api/v1/payment?tds=true&commit=true; passing commit = false
     * sends commit=false instead. headers follows the defaulted parameter, so it must be named
     * when commit is omitted.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/payment?tds=true")
    suspend fun addTDSPayment(
        @Body request: TDSPaymentRequest,
        @Query("commit") commit: Boolean = true,
        @HeaderMap headers: Map<String, String>
    ): Response<PaymentResponse>

    /**
     * Posts a JsonObject and reads the reply as a raw String. The GET overload of createPayment
     * targets the same redirect path with a reference query instead of a body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/payment/1A/redirect")
    fun createPayment(@Body body: JsonObject, @HeaderMap headers: Map<String, String>):
            Single<Response<String>>

    /**
     * Tenant variant of the POST createPayment on the root-anchored /payment/1A/redirect path.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/payment/1A/redirect")
    fun createPaymentBra(@Body body: JsonObject, @HeaderMap headers: Map<String, String>):
            Single<Response<String>>

    /**
     * Shares its name with the POST overload above; Kotlin picks this one when given a reference
     * String and a Boolean. newPayment is sent as the text true or false, for example
     * ?reference=R&newPayment=true.
     */
    @GET("/payment/1A/redirect")
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    fun createPaymentBra(
        @Query("reference") reference: String,
        @Query("newPayment") newPayment: Boolean,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<String>>

    @Headers("Content-Type: application/json")
    @POST("api/v1/payment/1A/error")
    fun failurePayment(
        @Query("reference") reference: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<String>>

    /**
     * Suspend tenant version of failurePayment. A non-2xx status is returned in the Response, not
     * thrown.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/payment/1A/error")
    suspend fun failurePaymentBra(
        @Query("reference") reference: String,
        @HeaderMap headers: Map<String, String>
    ):
            Response<String>

    /**
     * Same shape as failurePayment and successPayment: the three share the reference query and
     * differ only in the final path segment.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/payment/1A/cancel")
    fun cancelPayment(
        @Query("reference") reference: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<String>>

    /**
     * Suspend tenant version of cancelPayment. The outcome is read from the Response status and
     * its String body.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/payment/1A/cancel")
    suspend fun cancelPaymentBra(
        @Query("reference") reference: String,
        @HeaderMap headers: Map<String, String>
    ):
            Response<String>

    /**
     * Like the other 1A callbacks, it posts an empty body and passes the reference as a query.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/payment/1A/success")
    fun successPayment(
        @Query("reference") reference: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<String>>

    /**
     * Suspend tenant version of successPayment. Non-2xx replies are returned, not thrown.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/payment/1A/success")
    suspend fun successPaymentBra(
        @Query("reference") reference: String,
        @HeaderMap headers: Map<String, String>
    ):
            Response<String>

    /**
     * GET overload of createPayment. Retrofit sends no body, and the reference query is required
     * because it has no default.
     */
    @GET("api/v1/payment/1A/redirect")
    @Headers("Content-Type: application/json")
    fun createPayment(
        @Query("reference") reference: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<String>>

    /** End: Booking: Cart */

    /** Services */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/ssrs")
    suspend fun sellSSRS(
        @Path("cartId") cartId: String,
        @Body request: SSRAvailability,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * sellSSRS posts an SSRAvailability, whereas this tenant version posts the whole CartRequest
     * to the cart's ssrs path.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/cart/{cartId}/ssrs")
    suspend fun sellSSRSBra(
        @Path("cartId") cartId: String,
        @Body request: CartRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Mirrors sellSSRS with the same SSRAvailability body on the .../ssrs/cancel path, and returns
     * the updated CartRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/ssrs/cancel")
    suspend fun cancelSSRS(
        @Path("cartId") cartId: String,
        @Body request: SSRAvailability,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Here cartId sits after ssrs, whereas the sell and cancel calls place it after cart. The
     * result is the same SSRAvailability type that sellSSRS and cancelSSRS take as their body.
     */
    @GET("api/v1/ssrs/{cartId}/availability")
    @Headers("Content-Type: application/json")
    suspend fun getSSRAvailability(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<SSRAvailability>

    /**
     * The Observable emits a single Response holding the whole carrier list. getFireStoreCarriers
     * reads a list of the same type from api/v1/content/carriers with an ETag.
     */
    @GET("api/v1/flights/carriers")
    @Headers("Content-Type: application/json")
    fun getCarriers(@HeaderMap headers: Map<String, String>): Observable<Response<ArrayList<Carrier>>>

    /**
     * Tenant variant of getCarriers on the root-anchored /flights/carriers path.
     */
    @GET("/flights/carriers")
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    fun getCarriersBra(@HeaderMap headers: Map<String, String>): Observable<Response<ArrayList<Carrier>>>

    /**
     * Cart-scoped fee pricing: the cartId goes in the path and the FeeRequest in the body. The
     * reply is the FeeObject list type that getFeePrices also returns.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/fee/price")
    suspend fun getFeePrice(
        @Path("cartId") cartId: String,
        @Body request: FeeRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<List<FeeObject>>

    /**
     * One of two getDCC overloads on the same path. This one sends a POST with a DCCRequest body,
     * and Kotlin picks it whenever a DCCRequest is passed.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/dcc")
    suspend fun getDCC(
        @Path("cartId") cartId: String,
        @Body request: DCCRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<DCCResponse>

    /**
     * GET overload of getDCC. Each QueryMap value is turned into text with toString, so entries
     * amount=100 and currency=USD become ?amount=100&currency=USD, in the HashMap's iteration
     * order.
     */
    @GET("api/v1/cart/{cartId}/dcc")
    @Headers("Content-Type: application/json")
    suspend fun getDCC(
        @Path("cartId") cartId: String,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Response<DCCResponse>

    /** End: Services */

    /** Booking: Assign and Sell seats */
    @Headers("Content-Type: application/json")
    @POST("api/v1/seats/{cartId}/unassign")
    suspend fun unAssignSeats(
        @Path("cartId") cartId: String,
        @Body request: SellSeatRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Paired with unAssignSeats: both post a SellSeatRequest to the cart's seats path, differ only
     * in the last segment, and return the updated CartRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/seats/{cartId}/assign")
    suspend fun assignSeats(
        @Path("cartId") cartId: String,
        @Body request: SellSeatRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Uses POST so that a Segment can travel as the body. The parameter is named ssrRequest, but
     * it carries that Segment.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/seats/{cartId}/availability")
    suspend fun getSeatAvailability(
        @Path("cartId") cartId: String,
        @Body ssrRequest: Segment,
        @HeaderMap headers: Map<String, String>
    ): Response<SeatAvailability>

    /**
     * Sends the same Segment body as getSeatAvailability but to the api/v2 path. The reply is a
     * list of SeatAvailabilityV2 rather than one SeatAvailability.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/seats/{cartId}/availability")
    suspend fun getSeatAvailabilityV2(
        @Path("cartId") cartId: String,
        @Body ssrRequest: Segment,
        @HeaderMap headers: Map<String, String>
    ): Response<List<SeatAvailabilityV2>>

    /** End: Assign And Sell seats */

    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/insurance/sell")
    fun insuranceSell(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<CartRequest>>

    /**
     * A bodiless DELETE that still sends the fixed Content-Type header. The reply is parsed as the
     * updated CartRequest.
     */
    @Headers("Content-Type: application/json")
    @DELETE("api/v1/cart/{cartId}/chubb/cancel")
    suspend fun cancelChubbInsurance(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /** End: Insurance */

    /** Booking: History */
    @Headers("Content-Type: application/json")
    @POST("api/v1/bookingcards/{userId}")
    suspend fun getUserBookingCards(
        @Path("userId") userId: String,
        @Body request: BookingCardRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<ArrayList<BookingCard>>

    /**
     * Deprecated Rx form of getBookingCardsByReference, with the same path, body and list type
     * wrapped in a Single.
     */
    @Deprecated("Deprecated")
    @Headers("Content-Type: application/json")
    @POST("api/v1/bookingcards")
    fun getBookingCards(
        @Body request: BookingCardRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<ArrayList<BookingCard>>>

    /**
     * Deprecated Observable form of getUserBookingCards. The userId goes in the path and the
     * filter in the BookingCardRequest body.
     */
    @Deprecated("Deprecated")
    @Headers("Content-Type: application/json")
    @POST("api/v1/bookingcards/{userId}")
    fun getBookingCardsForUser(
        @Path("userId") userId: String,
        @Body request: BookingCardRequest,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<BookingCard>>>

    /**
     * Unlike getUserBookingCards it has no userId segment, so the lookup depends only on the
     * contents of the BookingCardRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/bookingcards")
    suspend fun getBookingCardsByReference(
        @Body request: BookingCardRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<ArrayList<BookingCard>>

    /**
     * Both queries are required, and Retrofit percent-encodes their values. getBookingWithFullName
     * sends the same GET with firstName added.
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/booking")
    fun getBooking(
        @Query("recordLocator") recordLocator: String,
        @Query("lastName") lastName: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<Booking>>

    /**
     * Same endpoint as getBooking plus a firstName query. Retrofit appends queries in declaration
     * order, giving ?recordLocator=..&firstName=..&lastName=...
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/booking")
    fun getBookingWithFullName(
        @Query("recordLocator") recordLocator: String,
        @Query("firstName") firstName: String,
        @Query("lastName") lastName: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<Booking>>

    /**
     * The Kotlin parameter recordLocator is sent under the query name reference, so the URL reads
     * /users/bookings?reference=<locator>&name=<name>.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/users/bookings")
    fun getUserBookingBra(
        @Query("reference") recordLocator: String,
        @Query("name") name: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<UserBooking>>

    /**
     * Parses only the nested Booking.BookingStatus type from the confirmation path; lastName
     * travels as a query.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/bookings/{reference}/confirmation")
    fun getBookingConfirmation(
        @Path("reference") reference: String,
        @Query("lastName") lastName: String,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<Booking.BookingStatus>>

    /**
     * isBoardingPassReq defaults to false and is always sent, because a non-null Boolean is never
     * omitted: /bookings/R?lastName=L&isBoardingPassReq=false. The default sits before headers, so
     * callers that skip it must name headers.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/bookings/{reference}")
    fun getBookingDetailsBra(
        @Path("reference") reference: String,
        @Query("lastName") lastName: String,
        @Query("isBoardingPassReq") isBoardingPassReq: Boolean = false,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<Booking>>

    /**
     * The Observable emits one Response with the user's UserBooking list. getUserBookingBra
     * searches by reference and name instead.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/users/{userId}/bookings")
    fun getBookingsBra(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<UserBooking>>>

    /** End: Booking: History */

    /** Passengers: ADD*/
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/passengers")
    suspend fun addPassenger(
        @Path("cartId") cartId: String,
        @Body request: UpdatePassengersRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Takes the same UpdatePassengersRequest as addPassenger but posts to .../update/passenger, so
     * only the path separates adding from updating.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/update/passenger")
    suspend fun updatePassenger(
        @Path("cartId") cartId: String,
        @Body request: UpdatePassengersRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Here cartId follows passenger in the path rather than cart. The reply is the updated
     * CartRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/passenger/{cartId}/addresses")
    suspend fun updateContactAddress(
        @Path("cartId") cartId: String,
        @Body request: ContactAddressRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Tenant variant of addPassenger with the same body and reply types.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/cart/{cartId}/passengers")
    suspend fun addPassengerBra(
        @Path("cartId") cartId: String,
        @Body request: UpdatePassengersRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Posts the same BoardingPassRequest as getBoardingPass but parses each element as
     * BoardingPassResponseBra.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @POST("/boardingpass/passengerMapped")
    fun getBoardingPassBra(
        @Body request: BoardingPassRequest,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<BoardingPassResponseBra>>>

    /**
     * The Observable emits once, carrying the full list of BoardingPass for the request.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/boardingpass")
    fun getBoardingPass(
        @Body request: BoardingPassRequest,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<BoardingPass>>>

    /**
     * Returns the bare WalletResponse with no Response wrapper, so the suspend call throws a
     * non-2xx status as an HttpException instead of returning it. Callers must catch it.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/boardingpass/wallet/google")
    suspend fun getGoogleWalletWithLegs(
        @Body request: WalletRequest,
        @HeaderMap headers: Map<String, String>
    ): WalletResponse

    /**
     * Same path and exception behaviour as getGoogleWalletWithLegs, but with a BoardingPassRequest
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/boardingpass/wallet/google")
    suspend fun getGoogleWallet(
        @Body request: BoardingPassRequest,
        @HeaderMap headers: Map<String, String>
    ): WalletResponse

    /**
     * Takes no headers map, so the per-call headers the other methods receive are not sent here.
     * Only the fixed Content-Type is added.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/ssrs/infant")
    suspend fun addInfant(
        @Path("cartId") cartId: String,
        @Body request: AddInfantPaxModel
    ): Response<CartRequest>

    /**
     * Has neither a headers map nor a fixed Content-Type, so the JSON converter supplies the
     * body's media type. It posts a Journey and parses a list of AvailableAdult.
     */
    @POST("api/v1/cart/{cartId}/ssrs/infant/check")
    suspend fun getAvailableAdults(
        @Path("cartId") cartId: String,
        @Body request: Journey
    ): Response<List<AvailableAdult>>

    /** Passengers: ADD end */

    /** Profile FOP */

    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/users/{userId}/fop")
    fun getFormOfPaymentsBra(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<FormOfPayment>>>

    /**
     * Its name lacks Bra, yet it sends the bra tenant header on a root-anchored path, as
     * getDisturbances and getTravelAgenciesInfo also do.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/content/alerts/active")
    fun getAlerts(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<Alerts>>


    /**
     * Emits one Response whose body is a single Disturbances object, not a list.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/content/disturbances/active")
    fun getDisturbances(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<Disturbances>>

    /**
     * Uses the same tenant header and /content prefix as getAlerts. The reply is a single
     * TravelAgencies object.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/content/travelAgency/active")
    fun getTravelAgenciesInfo(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<TravelAgencies>>

    /**
     * Reads the station list with no If-None-Match. getFireStoreStations reads stations from
     * api/v1/content/stations conditionally.
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/stations")
    fun getStations(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<Station>>>

    /**
     * The trailing slash in /stations/ is kept in the request path.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/stations/")
    fun getStationsBra(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<Station>>>

    /**
     * Tenant read of the SSRGroup list. getFireStoreSSRGroups is the conditional counterpart
     * without the tenant header.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/ssrs/groups")
    fun getSSRGroupsBra(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<SSRGroup>>>

    /**
     * Moves cartId out of the path, where getSSRAvailability has it, into a required query:
     * /ssrs/availability?cartId=<id>.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/ssrs/availability")
    suspend fun getSSRAvailabilityBra(
        @Query("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<SSRAvailability>

    /**
     * Parses the reply as FareInfoProduct, whereas getFaresInfo parses api/v1/content/products as
     * FareInfoResult.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/content/products")
    fun getFaresInfoBra(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<FareInfoProduct>>

    /**
     * Returns the comparison as an unparsed String inside a Single, leaving parsing to the caller.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/content/fareRulesComparison")
    fun getFaresRulesComparisonBra(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<String>>

    /**
     * Emits one Response whose body is a PromotionsWrapper rather than a bare list.
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/content/promotions")
    fun getPromotions(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<PromotionsWrapper>>

    /**
     * Tenant twin of getPromotions with the same wrapper type.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/content/promotions")
    fun getPromotionsBra(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<PromotionsWrapper>>

    /**
     * Parses the nested Membership.MembershipBenefits type.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/content/membership")
    fun getMembershipBenefitsBra(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<Membership.MembershipBenefits>>

    /**
     * Its name has no Bra suffix, yet it uses the tenant header and the root-anchored
     * /users/{userId}/prepaid path.
     */
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    @GET("/users/{userId}/prepaid")
    fun getPrepaidProducts(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<PrepaidProduct>>>

    /**
     * Sends a PUT to the path that the deprecated updatePassword uses, but with a typed
     * ChangePasswordRequest. The Single changePassword overload posts a JsonObject to
     * api/v1/auth/change-password instead.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/v1/users/{userId}/password")
    suspend fun changePassword(
        @Path("userId") userId: String,
        @Body request: ChangePasswordRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<User>

    /**
     * Reads the same fop collection as getFormOfPayments but parses its elements as SavedCard.
     */
    @GET("api/v1/users/{userId}/fop")
    @Headers("Content-Type: application/json")
    suspend fun getSavedCards(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<ArrayList<SavedCard>>

    /**
     * Observable counterpart that reads the fop list as FormOfPayment.
     */
    @GET("api/v1/users/{userId}/fop")
    @Headers("Content-Type: application/json")
    fun getFormOfPayments(
        @Path("userId") userId: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<FormOfPayment>>>

    @DELETE("api/v1/users/{userId}/fop/{fop}")
    @Headers("Content-Type: application/json")
    suspend fun deleteSavedCard(
        @Path("userId") userId: String,
        @Path("fop") fop: String,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * The path ends with a slash after fop, unlike the GET on .../fop. The reply is parsed as a
     * list of SavedCard.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/users/{userId}/fop/")
    suspend fun saveCard(
        @Path("userId") userId: String,
        @Body request: SaveCardRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<ArrayList<SavedCard>>

    /** Flight info */

    @Headers("Content-Type: application/json")
    @POST("api/v1/flights/data")
    suspend fun getFlightDetails(
        @Body request: FlightDetailsRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<FlightDetailsResponse>

    /** Booking: Miscellanous */
    @Headers("Content-Type: application/json")
    @GET("api/v1/cart/{cartId}/vouchers")
    suspend fun getVoucherInfo(
        @Path("cartId") cartId: String,
        @Query("reference") reference: String,
        @HeaderMap headers: Map<String, String>
    ): Response<GetVoucherInfoResponse>

    /**
     * GET on the cart's payment/fee path, returning a list of Fees.
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/cart/{cartId}/payment/fee")
    suspend fun getFees(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<List<Fees>>

    /**
     * Uses POST to .../fee/cancel with a FeeAvailability body rather than a DELETE. sellFeePrice
     * posts the same body type to .../fee/sell.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/fee/cancel")
    suspend fun deleteFee(
        @Path("cartId") cartId: String,
        @Body request: FeeAvailability,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    @HTTP(method = "DELETE", path = "api/v1/users/delete", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun deleteMember(
        @Body request: DeleteMemberRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * There is no cart segment in this path: cartId follows api/v1 directly.
     */
    @GET("api/v1/{cartId}/billing-address")
    @Headers("Content-Type: application/json")
    suspend fun getBillingAddressFromBooking(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<BillingAddress>

    /**
     * Posts a whole CartRequest rather than a cartId and parses an AccrualPointsResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/points")
    suspend fun getAccrualPoints(
        @Body request: CartRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<AccrualPointsResponse>

    /**
     * Posts an AffinityRequest to api/v1/spin/deeplink and parses an AffinityResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/spin/deeplink")
    suspend fun getAffinityPoints(
        @Body request: AffinityRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<AffinityResponse>

    /** Membership */
    @GET("api/v1/club/membership")
    @Headers("Content-Type: application/json")
    suspend fun getClubFlyoneMembership(@HeaderMap headers: Map<String, String>): Response<List<FlyoneCLubMembership>>

    /**
     * Rx form of getClubFlyoneMembership on the same path with the same list type.
     */
    @GET("api/v1/club/membership")
    @Headers("Content-Type: application/json")
    fun getClubF1Membership(@HeaderMap headers: Map<String, String>): Single<Response<List<FlyoneCLubMembership>>>

    /**
     * currency is a required query, for example ?currency=USD. The reply is the FeeObject list
     * type that fee pricing also uses.
     */
    @GET("api/v1/club/fee/price")
    @Headers("Content-Type: application/json")
    fun getClubFlyoneMembershipPrices(
        @Query("currency") currency: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<List<FeeObject>>>

    /**
     * Posts a SelectMembershipBody and parses the reply as a CartRequest, although no cartId
     * appears in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/club/membership/select")
    suspend fun selectClubMembership(
        @Body request: SelectMembershipBody,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>


    /** Miscellanous */

    @GET("api/v1/validDates/{origin}/{destination}")
    @Headers("Content-Type: application/json")
    suspend fun getValidDates(
        @Path("origin") origin: String,
        @Path("destination") destination: String,
        @HeaderMap headers: Map<String, String>
    ): Response<AvailableDatesResponse>

    /**
     * Uses POST so the InvalidDatesRequest can go in the body. getValidDates puts origin and
     * destination into path segments instead.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/flights/invalid/dates")
    suspend fun getInvalidDates(
        @Body invalidDatesRequest: InvalidDatesRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<InvalidDatesResponse>

    /**
     * The Observable emits one Response with the Aircraft list.
     */
    @GET("api/v1/flights/aircraft")
    @Headers("Content-Type: application/json")
    fun getAircrafts(@HeaderMap headers: Map<String, String>): Observable<Response<ArrayList<Aircraft>>>

    /**
     * Tenant twin of getAircrafts on the root-anchored /flights/aircraft path.
     */
    @GET("/flights/aircraft")
    @Headers("Content-Type: application/json", "X-TMA-Tenant: bra")
    fun getAircraftsBra(@HeaderMap headers: Map<String, String>): Observable<Response<ArrayList<Aircraft>>>

    /**
     * Posts an AgentCheckRequest and parses an AgentCheckResponse. Non-2xx replies are returned in
     * the Response.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/agent/check")
    suspend fun checkAgent(
        @Body request: AgentCheckRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<AgentCheckResponse>

    /**
     * Posts the PassengerDataBody to api/v2/process. The reply is kept as a buffered raw
     * ResponseBody.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/process")
    suspend fun logProcess(
        @Body request: PassengerDataBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * Has no return type, so the call yields Unit: the body is discarded and a non-2xx status is
     * thrown as an HttpException rather than returned.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/newsletter/subscribe")
    suspend fun subscribeNewsletter(
        @Body request: NewsletterRequest,
        @HeaderMap headers: Map<String, String>
    )

    /**
     * Posts a CartSessionRequest, the same type getCartV2LoggedIn sends, and parses a
     * CartSessionResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/session")
    suspend fun setCartSession(
        @Body request: CartSessionRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartSessionResponse>

    /**
     * The reply is a buffered raw ResponseBody. addComment posts an AddCommentRequest to a
     * different path and parses a Booking instead.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/booking/comment")
    suspend fun addBookingComments(
        @Body request: BookingCommentRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * Both the request and the reply are typed models, converted by the JSON converter.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/barclays/CMA")
    suspend fun acceptBarclaysApplication(
        @Body request: BarclayCMARequest,
        @HeaderMap headers: Map<String, String>
    ): Response<BarclayCMAResponse>

    /**
     * Takes an OkHttp RequestBody, which Retrofit passes through without the JSON converter. The
     * caller must build the bytes and media type itself.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/barclays/decision")
    suspend fun applyForBarclays(
        @Body request: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<BarclayDecisionResponse>
    /** end */

    /** Booking: Taxes and Fees */
    @Headers("Content-Type: application/json")
    @POST("api/v1/sub-program")
    suspend fun addSubProgram(
        @Body request: SubProgram,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * The reply is read as a raw String rather than a model.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/payment/tds/jwt")
    suspend fun getJWTCardinal(
        @Body request: CardinalJWTRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<String>

    /** Booking: Insurance */
    @GET("api/v1/cart/{cartId}/insurance/quote")
    @Headers("Content-Type: application/json")
    suspend fun insuranceQuote(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<QuoteResponse>

    /**
     * Rx call that parses a TimaticMultipax. The deprecated validateTimaticMultipax posts the same
     * request type to api/v1/timeatic/validate/multiPax.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/timatic/validate/multiPax")
    fun validateTimatic(
        @Body request: TimaticValidationRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<TimaticMultipax>>

    /**
     * Posts the same TimaticValidationRequest as validateTimatic but returns only a buffered raw
     * ResponseBody.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/timeatic/validate")
    suspend fun validateTravelDoc(
        @Body request: TimaticValidationRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /** End: Booking: Taxes and Fees */
    @Headers("Content-Type: application/json")
    @GET("api/v1/payment/aeb/threeds2/getUrls")
    suspend fun getUrlForPaymentAeb(
        @Query("orderId") orderId: String,
        @HeaderMap headers: Map<String, String>
    ):
            Response<AebGetUrlsResponse>

    /** Currencies */
    @Headers("Content-Type: application/json")
    @POST("api/v1/currency/conversion")
    suspend fun convertCurrency(
        @Body request: CurrencyConversionRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<CurrencyConversionResponse>

    /**
     * Posts the sell request to the cart's path and returns the updated CartRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/axa/sell")
    suspend fun sellAXAInsurance(
        @Path("cartId") cartId: String,
        @Body request: SellAXAInsuranceRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /** End:  Miscellanous */

    @GET("api/v1/cart/{cartId}/exchange")
    @Headers("Content-Type: application/json")
    suspend fun getMCPCurrencyRate(
        @HeaderMap headers: Map<String, String>,
        @Path("cartId") cartId: String,
        @Query("selectedCurrency") selectedCurrency: String
    ): Response<MCPCurrencyRate>

    /**
     * Deprecated Rx version of this call. getMultiPaxTimeaticInfo is its suspend twin on the same
     * path.
     */
    @Deprecated("Deprecated")
    @Headers("Content-Type: application/json")
    @POST("api/v1/timeatic/validate/multiPax")
    fun validateTimaticMultipax(
        @Body request: TimaticValidationRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Single<Response<TimaticMultipax>>

    /**
     * Deprecated suspend twin of validateTimaticMultipax, with the same body, path and reply type.
     */
    @Deprecated("Deprecated")
    @Headers("Content-Type: application/json")
    @POST("api/v1/timeatic/validate/multiPax")
    suspend fun getMultiPaxTimeaticInfo(
        @Body request: TimaticValidationRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<TimaticMultipax>

    /** End: Miscellanous page */

    /** Booking: Manage my booking */
    @Headers("Content-Type: application/json")
    @POST("api/v1/post-checkin/comments")
    suspend fun addComment(
        @Body request: AddCommentRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<Booking>

    /**
     * No cartId is in the path, so the ExcessBagRequest body alone carries the request's data. The
     * updated CartRequest comes back.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/post-checkin/excess-baggage")
    suspend fun sellExcessBaggage(
        @Body request: ExcessBagRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<CartRequest>

    /**
     * Counterpart of deleteFee: the same FeeAvailability body, posted to .../fee/sell instead of
     * .../fee/cancel.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/fee/sell")
    suspend fun sellFeePrice(
        @Path("cartId") cartId: String,
        @Body request: FeeAvailability,
        @HeaderMap headers: Map<String, String>
    ):
            Response<CartRequest>

    /**
     * Posts a HealthDeclarationRequest and parses the reply as a CartRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/health/declaration")
    suspend fun commitHealthDeclaration(
        @Body request: HealthDeclarationRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<CartRequest>

    /**
     * Posts a CancelRequest to the cart's cancel path. confirmCancel is the separate call that
     * posts a RefundRequest to api/v1/payment?commit=true.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/cancel")
    suspend fun cancelJourney(
        @Path("cartId") cartId: String,
        @Body request: CancelRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<CartRequest>

    /**
     * cartId comes first and defaults to null, in which case Retrofit drops it from the URL.
     * Because it leads the parameter list, callers that omit it must pass body and headers by
     * name.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/mmb/load-booking")
    suspend fun startMMBSession(
        @Query("cartId") cartId: String? = null,
        @Body body: TmaMMBLoginBody,
        @HeaderMap headers: Map<String, String>
    ):
            Response<CartRequest>

    /**
     * Four check-in methods post to this same path, each with a different request type. Only the
     * JSON shape of the body differs, and all four parse a Booking.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/mmb/checkin")
    suspend fun checkin(
        @Body request: CheckinRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<Booking>

    /**
     * Same endpoint and Booking reply as checkin, with a CheckinRequestBooleanDocs body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/mmb/checkin")
    suspend fun checkinBooleanDocs(
        @Body request: CheckinRequestBooleanDocs,
        @HeaderMap headers: Map<String, String>
    ):
            Response<Booking>

    /**
     * Same endpoint and Booking reply as checkin, with a CheckInRequestVerifiedTravelDocs body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/mmb/checkin")
    suspend fun checkinVerifiedTravelDocs(
        @Body request: CheckInRequestVerifiedTravelDocs,
        @HeaderMap headers: Map<String, String>
    ):
            Response<Booking>


    /**
     * Same endpoint and Booking reply as checkin, with a CheckinRequestNoVerifiedDoc body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/mmb/checkin")
    suspend fun checkinNoVerifiedDocs(
        @Body request: CheckinRequestNoVerifiedDoc,
        @HeaderMap headers: Map<String, String>
    ):
            Response<Booking>

    /**
     * Posts an empty body; the cartId in the path alone identifies what is committed. The reply is
     * a TmaBookingUpdateResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/mmb/{cartId}/commit")
    suspend fun commitMMB(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ):
            Response<TmaBookingUpdateResponse>

    /**
     * Posts an MmbActionButtonsRequestBody and parses a list of MmbActionApiModel.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/buttons")
    suspend fun getMmbActionButtons(
        @Body request: MmbActionButtonsRequestBody,
        @HeaderMap headers: Map<String, String>
    ):
            Response<List<MmbActionApiModel>>

    /**
     * updateTravelDocsV2 sends an identical PUT. The two differ only in how the reply is parsed,
     * here as TmaBookingUpdateResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/v1/mmb/{cartId}/travel-doc")
    suspend fun updateTravelDocs(
        @Path("cartId") cartId: String,
        @Body request: UpdateTravelerDocsRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<TmaBookingUpdateResponse>

    /**
     * Same PUT as updateTravelDocs, but the reply is parsed as a CartRequest, so picking the
     * method picks the expected response shape.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/v1/mmb/{cartId}/travel-doc")
    suspend fun updateTravelDocsV2(
        @Path("cartId") cartId: String,
        @Body request: UpdateTravelerDocsRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<CartRequest>


    /** Booking: Miscellaneous */
    @Headers("Content-Type: application/json")
    @POST("api/v1/email")
    suspend fun sendEmailReceipt(
        @Body request: EmailReceiptRequest
    ):
            Response<ResponseBody>

    /**
     * Counterpart of getFaresRulesComparisonBra without the tenant header. It also returns the
     * unparsed String.
     */
    @GET("api/v1/content/fareRulesComparison")
    @Headers("Content-Type: application/json")
    fun getFaresRulesComparison(@HeaderMap headers: Map<String, String>): Single<Response<String>>

    /**
     * Sends the caller's ETag as If-None-Match. Under HTTP rules the server may answer 304 Not
     * Modified with no body, leaving body() null so the caller must keep its cached list; a 200
     * reply carries the new list. Each content method below that takes an eTag follows this
     * pattern.
     */
    @GET("api/v1/content/content")
    @Headers("Content-Type: application/json")
    fun getFireStoreContent(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ):
            Observable<Response<ArrayList<ContentFirestore>>>

    /**
     * Conditional read of stations. Compare getStations, which sends no If-None-Match.
     */
    @GET("api/v1/content/stations")
    @Headers("Content-Type: application/json")
    fun getFireStoreStations(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ):
            Observable<Response<ArrayList<Station>>>

    /**
     * Conditional read of the ArbitraryValue list. A 304 reply leaves body() null.
     */
    @GET("api/v1/content/arbitraryValue")
    @Headers("Content-Type: application/json")
    fun getFireStoreArbitraryValues(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ):
            Observable<Response<ArrayList<ArbitraryValue>>>

    /**
     * Conditional read of the LocalizationsFireStore list.
     */
    @GET("api/v1/content/localizations")
    @Headers("Content-Type: application/json")
    fun getFireStoreLocalizations(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ):
            Observable<Response<ArrayList<LocalizationsFireStore>>>

    /**
     * Conditional read of the Currency list.
     */
    @GET("api/v1/content/currencies")
    @Headers("Content-Type: application/json")
    fun getFireStoreCurrencies(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<Currency>>>

    /**
     * Conditional read of the Country list.
     */
    @GET("api/v1/content/countries")
    @Headers("Content-Type: application/json")
    fun getFireStoreCountries(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<Country>>>

    /**
     * Conditional read of carriers, parsed into the same Carrier type as getCarriers.
     */
    @GET("api/v1/content/carriers")
    @Headers("Content-Type: application/json")
    fun getFireStoreCarriers(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<Carrier>>>

    /**
     * Conditional read of the PromoCode list.
     */
    @GET("api/v1/content/promoCodes")
    @Headers("Content-Type: application/json")
    fun getFireStorePromoCodes(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<PromoCode>>>

    /**
     * Conditional read of the AircraftType list from the aircraftType path.
     */
    @GET("api/v1/content/aircraftType")
    @Headers("Content-Type: application/json")
    fun getFireStoreAircraftTypes(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<AircraftType>>>


    /**
     * Conditional read from contentPromotions into ContentFirestorePromotion elements.
     */
    @GET("api/v1/content/contentPromotions")
    @Headers("Content-Type: application/json")
    fun getFireStoreContentPromotions(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<ContentFirestorePromotion>>>

    /**
     * Conditional read from contentFaqs into ContentFirestoreFaq elements.
     */
    @GET("api/v1/content/contentFaqs")
    @Headers("Content-Type: application/json")
    fun getFireStoreContentFaqs(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<ContentFirestoreFaq>>>

    /**
     * Conditional read from contentDestinations into ContentFirestoreDestination elements.
     */
    @GET("api/v1/content/contentDestinations")
    @Headers("Content-Type: application/json")
    fun getFireStoreContentDestinations(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<ContentFirestoreDestination>>>

    /**
     * Conditional read from contentBookingReservations into ContentFirestoreBookingReservation
     * elements.
     */
    @GET("api/v1/content/contentBookingReservations")
    @Headers("Content-Type: application/json")
    fun getFireStoreContentBookingReservations(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<ContentFirestoreBookingReservation>>>

    /**
     * The path segment is contentCbxModals, while the elements are parsed as
     * ContentFirestoreContentModal.
     */
    @GET("api/v1/content/contentCbxModals")
    @Headers("Content-Type: application/json")
    fun getFireStoreContentModals(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<ContentFirestoreContentModal>>>

    /**
     * Conditional read from contentSecurity into ContentFirestoreSecurity elements.
     */
    @GET("api/v1/content/contentSecurity")
    @Headers("Content-Type: application/json")
    fun getFireStoreContentSecurities(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<ContentFirestoreSecurity>>>

    /**
     * Conditional read from bookingClass into BookingClassFireStore elements.
     */
    @GET("api/v1/content/bookingClass")
    @Headers("Content-Type: application/json")
    fun getFireStoreBookingClasses(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<BookingClassFireStore>>>

    /**
     * Conditional read from the fares path into FareInfo elements.
     */
    @GET("api/v1/content/fares")
    @Headers("Content-Type: application/json")
    fun getFireStoreFares(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<FareInfo>>>

    /**
     * Conditional read from the fees path into FeeFirestore elements.
     */
    @GET("api/v1/content/fees")
    @Headers("Content-Type: application/json")
    fun getFireStoreFees(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<FeeFirestore>>>

    /**
     * Conditional read from the ssr path into SSRFireStore elements.
     */
    @GET("api/v1/content/ssr")
    @Headers("Content-Type: application/json")
    fun getFireStoreSSRs(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<SSRFireStore>>>

    /**
     * Parses the same SSRGroup type as getSSRGroupsBra, but conditionally and without the tenant
     * header.
     */
    @GET("api/v1/content/ssrGroup")
    @Headers("Content-Type: application/json")
    fun getFireStoreSSRGroups(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<SSRGroup>>>

    /**
     * Reads the seatConfig path into SeatFirestore elements, with the same If-None-Match handling.
     */
    @GET("api/v1/content/seatConfig")
    @Headers("Content-Type: application/json")
    fun getFirestoreSeats(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<SeatFirestore>>>

    /**
     * Reads the pdf path into PDFArbitraryValue elements, conditionally like the others.
     */
    @GET("api/v1/content/pdf")
    @Headers("Content-Type: application/json")
    fun getFireStorePDF(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<PDFArbitraryValue>>>

    /**
     * Unlike its neighbours it sends no If-None-Match, so every call receives the full
     * FareInfoResult.
     */
    @GET("api/v1/content/products")
    @Headers("Content-Type: application/json")
    fun getFaresInfo(@HeaderMap headers: Map<String, String>): Observable<Response<FareInfoResult>>

    /**
     * platform=android is fixed in the path, so every call asks for the same platform's
     * FirebaseAppVersion list.
     */
    @GET("api/v1/content/configuration?platform=android")
    @Headers("Content-Type: application/json")
    fun getFireStoreConfigurations(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<FirebaseAppVersion>>>

    /**
     * Conditional read from the insurance path into Insurance elements.
     */
    @GET("api/v1/content/insurance")
    @Headers("Content-Type: application/json")
    fun getFireStoreInsurance(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<Insurance>>>

    /**
     * Conditional read from the installments path into Installment elements.
     */
    @GET("api/v1/content/installments")
    @Headers("Content-Type: application/json")
    fun getFireStoreInstallments(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<Installment>>>

    /**
     * Conditional read from inflightMenu into InFlightMenu elements.
     */
    @GET("api/v1/content/inflightMenu")
    @Headers("Content-Type: application/json")
    fun getFireStoreInFlightMenu(
        @Header("If-None-Match") eTag: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ArrayList<InFlightMenu>>>

    /**
     * Deprecated read of the account path. Unlike getUserCreditCards and getUserCredit, the
     * currency has no default here, and the reply is parsed as InvexCredit.
     */
    @Deprecated("Deprecated")
    @GET("api/v1/users/{userId}/account")
    @Headers("Content-Type: application/json")
    fun getInvexCredit(
        @Path("userId") userId: String,
        @Query("currency") currencyCode: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<InvexCredit>>

    /**
     * currencyCode defaults to USD, so omitting it yields ?currency=USD. The default precedes
     * headers, so Kotlin callers that skip it must name headers.
     */
    @GET("api/v1/users/{userId}/account")
    @Headers("Content-Type: application/json")
    suspend fun getUserCreditCards(
        @Path("userId") userId: String,
        @Query("currency") currencyCode: String = "USD",
        @HeaderMap headers: Map<String, String>
    ): Response<UserCredit>

    /**
     * Rx form of getUserCreditCards, with the same USD default and UserCredit reply.
     */
    @GET("api/v1/users/{userId}/account")
    @Headers("Content-Type: application/json")
    fun getUserCredit(
        @Path("userId") userId: String,
        @Query("currency") currencyCode: String = "USD",
        @HeaderMap headers: Map<String, String>
    ): Single<Response<UserCredit>>


    /**
     * The leading slash anchors this path at the host root, while putBundleOnCard and
     * deleteBundleFromCard use relative api/v1/bundle paths. With a base path of /x/, this call
     * goes to /api/v1/bundle/<id> and those go to /x/api/v1/bundle/<id>.
     */
    @GET("/api/v1/bundle/{cartId}")
    @Headers("Content-Type: application/json")
    suspend fun getBundlesForCart(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<BundleResponse>

    /**
     * A PUT with no body: the cart and the bundle are both named by path segments, and the updated
     * CartRequest comes back.
     */
    @PUT("api/v1/bundle/{cartId}/{bundleId}")
    @Headers("Content-Type: application/json")
    suspend fun putBundleOnCard(
        @Path("cartId") cartId: String,
        @Path("bundleId") bundleId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Bodiless DELETE on the cart's bundle path. No bundleId is sent, so the request names only
     * the cart.
     */
    @DELETE("api/v1/bundle/{cartId}")
    @Headers("Content-Type: application/json")
    suspend fun deleteBundleFromCard(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<CartRequest>

    /**
     * Root-anchored like getBundlesForCart. The reply stays a buffered raw ResponseBody that the
     * caller must parse.
     */
    @GET("/api/v1/content/bundles")
    @Headers("Content-Type: application/json")
    suspend fun getBundles(
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * Root-anchored path whose reply is parsed as a list of MoreContentItem.
     */
    @GET("/api/v1/content/more")
    @Headers("Content-Type: application/json")
    suspend fun getContentForMoreSection(
        @HeaderMap headers: Map<String, String>
    ): Response<List<MoreContentItem>>


    /**
     * Posts the token request and parses the token response. getVeriFLYProcessInstance reads an
     * instance by its processInstanceId query.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/verifly")
    suspend fun createPVeriFLYProcessToken(
        @Body body: CreateVeriFLYProcessTokenRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<CreateVeriFLYProcessTokenResponse>

    /**
     * processInstanceId is a required query. The V2 variant adds timeDeparture and parses the same
     * response type.
     */
    @GET("api/v1/verifly")
    @Headers("Content-Type: application/json")
    suspend fun getVeriFLYProcessInstance(
        @Query("processInstanceId") processInstanceId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<GetVeriFLYProcessInstanceResponse>

    /**
     * Adds timeDeparture after processInstanceId, giving
     * api/v1/verifly/v2?processInstanceId=..&timeDeparture=.. in declaration order.
     */
    @GET("api/v1/verifly/v2")
    @Headers("Content-Type: application/json")
    suspend fun getVeriFLYProcessInstanceV2(
        @Query("processInstanceId") processInstanceId: String,
        @Query("timeDeparture") timeDeparture: String,
        @HeaderMap headers: Map<String, String>
    ): Response<GetVeriFLYProcessInstanceResponse>


    /**
     * Posts a typed ResetPasswordRequest to the vclub path. The reset calls near the top post raw
     * JsonObjects to other paths.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/vclub/reset-password")
    suspend fun resetVolarisPassword(
        @Body request: ResetPasswordRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<ResetPasswordResponse>

    /** Insurance */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/chubb/sell")
    suspend fun sellChubbInsurance(
        @Path("cartId") cartId: String,
        @Body request: SellRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<CartRequest>

    /**
     * GET quote for the cart, parsed as InsuranceQuote. The matching sell call posts a SellRequest
     * to the sibling .../sell path.
     */
    @GET("api/v1/cart/{cartId}/chubb/quote")
    @Headers("Content-Type: application/json")
    suspend fun getChubbInsuranceQuote(
        @Path("cartId") cartId: String,
        @HeaderMap headers: Map<String, String>
    ):
            Response<InsuranceQuote>

    /**
     * cultureCode is a required query appended after the cart path.
     */
    @GET("api/v1/cart/{cartId}/axa/quote")
    @Headers("Content-Type: application/json")
    suspend fun getAXAInsuranceQuote(
        @Path("cartId") cartId: String,
        @Query("cultureCode") cultureCode: String,
        @HeaderMap headers: Map<String, String>
    ):
            Response<AXAInsurance>

    /**
     * Takes no headers map, so only the fixed Content-Type header goes with this request.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/cart/{cartId}/carbon-offset/chooose/handle-fee")
    suspend fun sellCarbonOffset(
        @Path("cartId") cartId: String,
        @Body carbonOffsetResquest: CarbonOffsetRequest
    ):
            Response<CartRequest>

    /**
     * The Int compensationPercentage is sent as decimal text, so 50 becomes
     * compensationPercentage=50, followed by countryCode. No headers map is taken.
     */
    @GET("api/v1/cart/{cartId}/carbon-offset/chooose/quote")
    @Headers("Content-Type: application/json")
    suspend fun getCarbonOffsetQuote(
        @Path("cartId") cartId: String,
        @Query("compensationPercentage") compensationPercentage: Int,
        @Query("countryCode") countryCode: String
    ):
            Response<CarbonOffsetQuote>

    /** PUSH NOTIFICATIONS */
    @Headers("Content-Type: application/json")
    @POST("api/v1/notification/register")
    suspend fun registerDevicePush(
        @Body registerPush: SubscribePushRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<SubscribePushResponse>

    /**
     * Posts to api/v2/unsubscribeDevice, outside the api/v1/notification prefix that
     * registerDevicePush uses. The reply is a buffered raw ResponseBody.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/unsubscribeDevice")
    suspend fun unsubscribeDevicePush(
        @Body unsubscribePush: UnsubscribePushRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<ResponseBody>

    /**
     * The root-anchored /messaging/v1/ path means any path in the base URL is dropped for this
     * call.
     */
    @Headers("Content-Type: application/json")
    @POST("/messaging/v1/register/device")
    suspend fun registerPushNotification(
        @Body pushBodyRequest: PushBodyRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<PushBodyResponse>
    /** END: PUSH NOTIFICATIONS */

    /** START: Notifications service */
    @Headers("Content-Type: application/json")
    @POST("notifications/api/v1/notifications/register")
    suspend fun subscribePushNotifications(
        @Body request: SubscribePushNotificationRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<SubscribePushNotificationResponse>

    /**
     * The hyphenated placeholder device-id is filled from deviceId, and language is a required
     * query.
     */
    @GET("notifications/api/v1/notifications/messages/{device-id}")
    @Headers("Content-Type: application/json")
    suspend fun getMessages(
        @Path("device-id") deviceId: String,
        @Query("language") language: String,
        @HeaderMap headers: Map<String, String>
    ):
            Response<List<GetMessagesResponse>>
    /** END: Notifications service */

    /** START: Messaging API */

    @GET("cms/api/v1/messaging/notification")
    @Headers("Content-Type: application/json")
    suspend fun getMessagesList(
        @HeaderMap headers: Map<String, String>
    ):
            Response<List<Message>>

    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Flowable<Response<ResponseBody>>

    /**
     * page and size default to 0 and 10 and are always sent, e.g.
     * ?origin=A&destination=B&departureDate=D&page=0&size=10. These defaults precede headers, so
     * callers that omit them must pass headers by name.
     */
    @GET("api/v1/search/routes")
    @Headers("Content-Type: application/json")
    suspend fun searchRoutesByDepArrival(
        @Query("origin") originStationCode: String,
        @Query("destination") destinationStationCode: String,
        @Query("departureDate") departureDate: String,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 10,
        @HeaderMap headers: Map<String, String>
    ):
            Response<FlightStatusResult>

    /**
     * Same paging defaults and trailing headers as searchRoutesByDepArrival, keyed by flight
     * number instead of stations.
     */
    @GET("api/v1/search/flight/number")
    @Headers("Content-Type: application/json")
    suspend fun searchRoutesByFlightNumber(
        @Query("flightNumber") flightNumber: String,
        @Query("departureDate") departureDate: String,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 10,
        @HeaderMap headers: Map<String, String>
    ):
            Response<FlightStatusResult>

    /** END: Messaging API */

    @Headers("Content-Type: application/json")
    @POST("cms/api/v1/messaging/device")
    suspend fun registerDeviceForMessaging(
        @Body request: RegisterDeviceRequest,
        @HeaderMap headers: Map<String, String>
    ):
            Response<RegisterDeviceResponse>

    @GET("https://api.ipify.org?format=json")
    @Headers("Content-Type: application/json")
    suspend fun getIP(): Response<IPIFYBody>


    /**
     * Sends a GET to whatever URL is passed. With no return type the call yields Unit: the body is
     * discarded and a non-2xx status is thrown as an HttpException.
     */
    @GET
    @Headers("Content-Type: application/json")
    suspend fun basicCallNoResponse(
        @Url fileUrl: String
    )

}
