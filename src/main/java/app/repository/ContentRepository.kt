/*
 * Keeps localized catalogue content in memory. Callers pass lists of booking classes, fare infos,
 * fees and content entries, and each update method rewrites their text through translator,
 * replacing the stored list only when the input is non-empty. buildBookingClasses then joins
 * storeBookingClasses with fareInfos and a passed SSR list into bookingClasses, so
 * updateBookingClasses and updateFareInfos must run before it, and findBookingClass reads its
 * result. The class also builds Firebase Storage references for images, registers a push token
 * through api, and signs in with FirebaseAuth.
 */
package app.repository

import app.location.RxSchedulers
import app.location.SchedulerHelper
import app.model.EnumType
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.pritarel.tma.base.data.local.database.dao.BookingClassDao
import com.pritarel.tma.base.data.local.database.dao.ContentFirestoreDao
import com.pritarel.tma.base.data.local.database.dao.FareInfoDao
import com.pritarel.tma.base.data.local.database.dao.FeeDao
import com.pritarel.tma.base.data.local.database.dao.MessagesDao
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.content.BookingClass
import com.pritarel.tma.base.models.content.BookingClassFireStore
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.content.FareInfo
import com.pritarel.tma.base.models.content.FeeFirestore
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.pritarel.tma.base.models.push.SubscribePushNotificationRequest
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRFireStore
import com.pritarel.tma.base.models.ssr.toSSR
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class ContentRepository(
  val api: TMAService,
  private val auth: FirebaseAuth,
  private val storage: FirebaseStorage,
  val bookingClassDao: BookingClassDao,
  val feeDao: FeeDao,
  val messagesDao: MessagesDao,
  val fareInfoDao: FareInfoDao,
  val contentFirestoreDao: ContentFirestoreDao,
  val translator: LocalizationManager,
  bookerSchedulers: RxSchedulers,
  val preferences: PreferencesHelper,
  val remoteConfig: RemoteConfig
) {

  var cachedBookingClasses: List<FeeObject>? = null
  var memberships: List<FlyoneCLubMembership> = listOf()
  val disposables by lazy { CompositeDisposable() }
  private val messageItems = arrayListOf<Any>()
  val contentItems = arrayListOf<ContentFirestore>()
  private val bookingClassItems = arrayListOf<Any>()
  private val fareInfoItems = arrayListOf<Any>()
  private val feeItems = arrayListOf<Any>()
  private val ssrItems = arrayListOf<Any>()
  private val loadingLive = MutableLiveData<Any>()
  private val errorLive = MutableLiveData<Any>()
  private val imageItems = arrayListOf<Any>()
  /**
   * Filled once in init and index-aligned with enumNames, so enumCodes[i] and enumNames[i]
   * describe the same EnumType.
   */
  val enumCodes = arrayListOf<String?>()
  val enumNames = arrayListOf<String?>()
  var fareInfos = arrayListOf<FareInfo>()
  var fees = arrayListOf<FeeFirestore>()
  /**
   * Localized booking classes from updateBookingClasses; changes here reach bookingClasses only on
   * the next buildBookingClasses call.
   */
  var storeBookingClasses = arrayListOf<BookingClassFireStore>()
  val bookingClasses = arrayListOf<BookingClass>()
  var loadedItems: List<Any> = emptyList()
  private val schedulerHelper = SchedulerHelper()
  /**
   * values() gives a fresh array, so sorting it by type leaves the enum untouched; the stable sort
   * keeps declaration order among equal types, and only entries with type 1 other than UNDEFINED
   * are kept.
   */
  init {
    EnumType.values().apply {
      if (size > 1) {
        this.sortWith { type1: EnumType, type2: EnumType ->
          type1.type - type2.type
        }
      }
    }.forEach {
      if (it != EnumType.UNDEFINED && it.type == 1) {
        enumCodes.add(it.code)
        enumNames.add(it.name)
      }
    }
  }

  /**
   * Translation mutates each passed object and returns it, so the caller's items end up localized
   * as well as the stored ones.
   */
  fun updateBookingClasses(items: ArrayList<BookingClassFireStore>) {
    val translated = items.map {
      fun BookingClassFireStore.translate(): BookingClassFireStore {
        // An empty localized name falls back to fallbackName; domesticName falls back the same way
        // below, also when it is null.
        this.name = translator.getLocalized(this.name).ifEmpty { this.fallbackName }
        this.domesticName = translator.getLocalized(this.domesticName.orEmpty())
        if (this.domesticName.isNullOrEmpty()) {
          this.domesticName = this.fallbackName
        }
        this.baggage = translator.getLocalized(this.baggage)
        // Keys stay as they are; only the values are localized, into a new map.
        this.baggageFares = this.baggageFares.mapValues { (_, value) -> translator.getLocalized(value) }
        return this
      }
      it.translate()
    }.toList()
    // An empty input list leaves the previous storeBookingClasses in place.
    if (translated.isNotEmpty()) {
      this.storeBookingClasses.apply {
        clear()
        addAll(translated)
      }
      Resource.success(translated)
    }
  }

  fun updateContents(items: ArrayList<ContentFirestore>) {
    val contents = items.toList()
    // Emptiness is checked before filtering, so a non-empty list whose entries all have another
    // language still clears contentItems.
    if (contents.isNotEmpty()) {
      // When currentLangCode() is null, only entries with an empty language pass the filter.
      this.contentItems.apply {
        clear()
        // keep content in the current language or without a language
        addAll(contents.filter { content ->
          return@filter content.language == translator.session.currentLangCode()?.value || content.language.isEmpty()
        })
      }
      Resource.success(contentItems)
    }
  }

  /**
   * Localizes in place, then stores the list sorted by ascending order. An empty list keeps the
   * previous fareInfos.
   */
  fun updateFareInfos(items: ArrayList<FareInfo>) {
    val translated = items.map {
      fun FareInfo.translate(): FareInfo {
        this.name = translator.getLocalized(this.name).ifEmpty { this.fallbackName }
        // description is localized only when present, so a null stays null, while a null
        // disclaimer or bottomDisclaimer becomes the localization of an empty string.
        if (this.description != null) {
          this.description = translator.getLocalized(this.description.orEmpty())
        }
        this.disclaimer = translator.getLocalized(this.disclaimer.orEmpty())
        this.bottomDisclaimer = translator.getLocalized(this.bottomDisclaimer.orEmpty())
        // buildBookingClasses matches fare ids against this id, so copying the code here is what
        // lets fares and domesticFares resolve.
        this.id = this.code
        return this
      }
      it.translate()
    }.toList()
    if (translated.isNotEmpty()) {
      this.fareInfos.apply {
        clear()
        addAll(translated)
        // Ascending by order: orders 3, 1, 2 end up as 1, 2, 3.
        sortWith { t1, t2 ->
          t1.order - t2.order
        }
      }
      Resource.success(fareInfos)
    }
  }

  fun updateFees(items: ArrayList<FeeFirestore>) {
    val translated = items
      .map {
        fun FeeFirestore.translate(): FeeFirestore {
          this.name = translator.getLocalized(this.name).ifEmpty { this.fallbackName }
          return this
        }
        it.translate()
      }.toList()
    if (translated.isNotEmpty()) {
      this.fees.apply {
        clear()
        addAll(translated)
      }
      Resource.success(translated)
    }
  }

  /**
   * Only builds references on the IO dispatcher and downloads nothing; a null imageUrl3 is
   * dropped, so the list holds two or three child references of the storage root in argument
   * order.
   */
  suspend fun fetchRemoteImages(imageUrl1: String, imageUrl2: String, imageUrl3: String? = null) =
    withContext(Dispatchers.IO) {
      listOfNotNull(imageUrl1, imageUrl2, imageUrl3).map { storage.reference.child(it) }
    }

  /**
   * Registers the FCM token for push messages with the notification permission state ("ENABLE" or
   * "DISABLE") as the push preference; a null language code sends the saved language.
   */
  suspend fun fetchRemote(token: String, status: String, languageCode: String? = null) =
    api.subscribePushNotifications(
      SubscribePushNotificationRequest(
        userId = preferences.accessToken.sub.ifEmpty { null },
        deviceId = preferences.deviceId,
        token = token,
        pushPreference = status,
        languagePreference = languageCode ?: translator.session.savedLanguage,
        location = preferences.locationCountry.orEmpty()
      ),
      remoteConfig.defaultHeaderMap()
    )

  /** The storage reference of an add-on's image, beside those of the fare types. */
  fun getAddonImage(imageName: String): StorageReference = storage.getReference("/addons/$imageName")

  /**
   * Builds a reference under /fareType/ named by the fare type code; no network call happens here.
   */
  fun fareTypeRef(fareTypeCode: String): StorageReference {
    return storage.getReference("/fareType/$fareTypeCode")
  }

  /**
   * Rebuilds from scratch on each call from what updateBookingClasses and updateFareInfos stored
   * last.
   */
  fun buildBookingClasses(ssrsFirestore: ArrayList<SSRFireStore>) {
    bookingClasses.clear()
    storeBookingClasses.forEach { bookingClassFireStore ->
      val fares = arrayListOf<FareInfo>()
      val domesticFares = arrayListOf<FareInfo>()
      val codeshareFares = arrayListOf<FareInfo>()
      val ssrs = arrayListOf<SSR>()
      val carrierFares = mutableMapOf<String, ArrayList<FareInfo>>()
      // Each id is looked up in fareInfos by id; ids with no match are skipped, and the result
      // keeps the booking class's id order rather than the sorted fareInfos order.
      bookingClassFireStore.fares.forEach { fare ->
        fareInfos.firstOrNull { it.id == fare }?.apply {
          fares.add(this)
        }
      }
      bookingClassFireStore.domesticFares.forEach { fare ->
        fareInfos.firstOrNull { it.id == fare }?.apply {
          domesticFares.add(this)
        }
      }
      bookingClassFireStore.codeShareFares?.forEach { codeshare ->
        fareInfos.firstOrNull { it.id == codeshare }?.apply {
          codeshareFares.add(this)
        }
      }
      // SSR codes resolve only against the passed list; unknown codes are skipped and matches are
      // converted with toSSR.
      bookingClassFireStore.ssrs.forEach { code ->
        ssrsFirestore.firstOrNull {
          it.code == code
        }?.apply {
          ssrs.add(toSSR())
        }
      }

      // Carrier fares match on code rather than id, and a code absent from fareInfos throws
      // NullPointerException, ending the build with bookingClasses partly filled.
      bookingClassFireStore.carrierFares.forEach { type, array ->
        carrierFares.getOrPut(type) {
          arrayListOf()
        }.apply {
          array.forEach { value ->
            add(fareInfos.firstOrNull { fareInfo ->
              fareInfo.code == value
            }!!)
          }
        }
      }

      bookingClasses.add(
        BookingClass(
          bookingClassFireStore.name,
          bookingClassFireStore.domesticName.orEmpty(),
          bookingClassFireStore.code,
          fares,
          ssrs,
          bookingClassFireStore.active,
          bookingClassFireStore.baggage,
          bookingClassFireStore.baggageFares,
          domesticFares,
          codeshareFares,
          bookingClassFireStore.subtitle,
          bookingClassFireStore.benefitsHeaders,
          carrierFares
        )
      )
    }
  }

  /**
   * Null input gives null; any other input gives a BookingClass. Matching ignores case, so "eco"
   * finds code "ECO"; an empty or unknown code gives a placeholder with empty names, that code and
   * empty fare and SSR lists.
   */
  fun findBookingClass(bookingClass: String?): BookingClass? {
    return bookingClass?.let {
      bookingClasses.find {
        bookingClass.isNotEmpty() && it.code.lowercase() == bookingClass.lowercase()
      } ?: BookingClass(
        "", "", bookingClass, arrayListOf(), arrayListOf()
      )
    }
  }

  suspend fun signIn(
    email: String,
    password: String,
  ): Resource<Boolean> {
    // An already signed-in user counts as success without the passed credentials being checked.
    if (auth.currentUser != null) {
      return Resource.success(true)
    }
    // await throws when the sign-in task fails, so failures reach the caller as exceptions; error
    // 101 is returned only if the awaited result is null.
    return auth.signInWithEmailAndPassword(email, password).await()?.let {
      Resource.success(true)
    } ?: Resource.error(101)
  }
}
