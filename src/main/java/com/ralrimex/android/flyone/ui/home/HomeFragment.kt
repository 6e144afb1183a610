/*
 * Runs the home screen: the toolbar, the origin and destination pickers, a grid of reachable
 * stations, the promotion pager, the recent-search strip and the panel for the next upcoming
 * booking. Data comes from activity-scoped view models through LiveData observers registered in
 * observables(). Each observer passes its value to a handle or update method, which changes the
 * views. User choices are written into sharedViewModel.searchFlightForm, and updateBoxes() then
 * redraws the station boxes from that form. Order matters: the permission launchers are registered
 * in onCreate, and init() builds the station dialogs and assigns the location manager before
 * observables() subscribes to it.
 */
package com.ralrimex.android.flyone.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.google.android.material.tabs.TabLayoutMediator
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.content.ContentType
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.station.Station
import com.pritarel.tma.base.models.user.User
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentMainBinding
import com.ralrimex.android.flyone.databinding.ListItemLastSearchBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.dialog.WebViewFragmentDialog
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import com.ralrimex.android.flyone.ui.settings.SettingsActivity
import com.ralrimex.android.flyone.ui.trips.BookingCardPanel
import com.ralrimex.android.flyone.ui.trips.BookingDetailsActivity
import com.ralrimex.android.flyone.ui.trips.adapter.BookingCardAdapter
import com.ralrimex.android.flyone.utils.PromotionsLinkClickedListener
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.initLogoImage
import com.ralrimex.android.flyone.utils.invisible
import com.ralrimex.android.flyone.utils.isLocationPermissionGranted
import com.ralrimex.android.flyone.utils.isPermissionGranted
import com.ralrimex.android.flyone.utils.show
import com.ralrimex.android.flyone.utils.setClickListener
import app.location.LocationViewModel
import app.station.StationDialog
import app.agent.AgentTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Receives the booking panel callbacks, which open BookingDetailsActivity, and the link callbacks
 * from promotion content, which start a flight search.
 */
class HomeFragment : FOBindingBaseFragment<FragmentMainBinding>(), BookingCardAdapter.OnBookingListener,
  PromotionsLinkClickedListener {

  /**
   * Both dialogs are built in initStationPickers() from init(). handleLocationResult checks
   * isInitialized first, but every other user reads them directly and would throw
   * UninitializedPropertyAccessException if called earlier.
   */
  private lateinit var stationOriginDialog: StationDialog
  private lateinit var stationDestinationDialog: StationDialog

  /**
   * Set in init() and fed by handlePromotion; while it is null, promotion data is dropped.
   */
  private var promoPagerAdapter: PromoViewPagerAdapter? = null

  /**
   * Replaced by a new panel each time handleLatestBookingCard shows a booking.
   */
  private var latestBookingCard: BookingCardPanel? = null

  // Activity result location permissions
  private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

  // Activity result push notification permissions
  private var notificationPermissionLauncher: ActivityResultLauncher<String>? = null

  /**
   * Scoped to the activity, so the same instance and its LiveData outlive this fragment's view and
   * are shared with sibling fragments.
   */
  private val homeViewModel by activityViewModels<HomeViewModel>()

  // Activity Viewmodel
  private val mainViewModel: MainViewModel by activityViewModels()
  /**
   * Public because searchFlightForm, the station lists and the location manager are shared with
   * the search tab of the same activity.
   */
  val sharedViewModel: SharedViewModel by activityViewModels()

  /**
   * Assigned in init(); clearOrigin, initStationList and the location handler all require it.
   */
  private lateinit var homeStationAdapter: HomeStationAdapter

  override fun analyticsViewName(): String {
    return "home_view"
  }

  /**
   * Both launchers must be registered here, because registerForActivityResult throws once the
   * fragment has passed its creation stage.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    requestLocationPermissionsResult()
    requestNotificationPermissionResult()
  }

  override fun setupViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FragmentMainBinding {
    return FragmentMainBinding.inflate(
      inflater, container, false
    )
  }

  /**
   * Refreshes the user name and requests the closest booking card on every resume; the result
   * arrives later through the bookingCards observer.
   */
  override fun onResume() {
    super.onResume()
    AgentTracker.trackScreen("home_fragment")
    binding.toolbarProfileName.text = homeViewModel.getUserName()
    mainViewModel.showLoadingDialog.value = false
    mainViewModel.retrieveClosestBookingCard()
  }

  /**
   * Hide and show transactions do not call onResume, so the status bar colour and support action
   * bar are re-applied here each time the fragment becomes visible again.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      initToolbar()
      updateUserLogin()
    }
  }

  override fun init() {
    // These names must match those given to the shared elements in the launching activity, or the
    // enter transition cannot pair the views.
    ViewCompat.setTransitionName(binding.toolbarTitle, "home:header:image")
    ViewCompat.setTransitionName(binding.layoutAppbar, "home:header:bg")
    addTransitionListener()
    initToolbarIcon()
    initToolbar()
    initStationPickers()

    // Both adapters are created before binding.apply attaches them to the grid and pager.
    promoPagerAdapter = createPromoViewPagerAdapter()
    homeStationAdapter = createHomeStationAdapter()

    binding.apply {
      textViewAllBooking.setOnClickListener { onTripsClicked() }
      listDestinations.layoutManager = GridLayoutManager(requireContext(), 2)
      listDestinations.adapter = homeStationAdapter
      this.layoutUsername.setOnClickListener { onUserProfileClicked() }
      toolbarProfileName.text = homeViewModel.getUserName()
      toolbarSettingsIcon.setOnClickListener { onSettingsClicked() }
      // The messages icon is shown only in builds with PUSH_ENABLED.
      toolbarMessagesIcon.visibility = if (BuildConfig.PUSH_ENABLED) View.VISIBLE else View.GONE
      toolbarMessagesIcon.setClickListener { onMessagesClicked() }
      checkInCard.setOnClickListener {
        onHomeCardsTripsClicked()
      }
      addServicesCard.setOnClickListener {
        onMyTripsCardClicked()
      }
      boxOrigin.setOnClickListener {
        onOriginBoxClicked()
      }
      stationPicker.setOnClickListener {
        onStationPickerClicked()
      }
      arrowDown.setOnClickListener {
        onTicketTypeOriginClicked()
      }
      boxDestination.setOnClickListener {
        onDestinationBoxClicked()
      }

      // Set up our promotion pager
      pager.adapter = promoPagerAdapter

      // Set up our tab layout and link this with the pager.
      TabLayoutMediator(tabLayout, pager) { _, _ ->
      }.attach()

      // Set the current tab location for the tab layout.
      tabLayout.setScrollPosition(pager.currentItem, 0f, true)
    }

    // The upcoming-flight section stays hidden until handleBookingCards finds a booking to show.
    setUpcomingVisibility(View.GONE)

    // A new LocationViewModel replaces the shared one on each init, before observables() observes
    // it; its results reach handleLocationResult as Resource values.
    sharedViewModel.locationManager = LocationViewModel(requireContext())
    sharedViewModel.locationManager.requestCurrentLocation()

    observables()

    // The results arrive through the lastSearches observer and go to updateLastSearches.
    homeViewModel.loadLastSearches()

    mainViewModel.loadPromotions()
  }

  /**
   * While the shared-element enter transition runs, the station boxes and toolbar icons stay
   * invisible. They are shown again when it ends or is cancelled, and the listener then removes
   * itself so it fires once. Returns whether a transition existed to attach to.
   */
  private fun addTransitionListener(): Boolean {
    val transition = requireActivity().window.sharedElementEnterTransition

    if (transition != null) {
      transition.addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
          binding.stationBoxes.show()
          binding.toolbarProfileIcon.show()
          binding.toolbarSettingsIcon.show()
          transition.removeListener(this)
        }

        override fun onTransitionResume(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionCancel(transition: Transition) {
          binding.stationBoxes.show()
          binding.toolbarProfileIcon.show()
          binding.toolbarSettingsIcon.show()
          transition.removeListener(this)
        }

        override fun onTransitionStart(transition: Transition) {
          binding.stationBoxes.invisible()
          binding.toolbarProfileIcon.invisible()
          binding.toolbarSettingsIcon.invisible()
        }
      })
      return true
    }

    return false
  }

  private fun clearAllLastSearches() {
    homeViewModel.deleteLastSearches()
  }

  /**
   * Clears the destination code, resets the destination dialog to an empty Station and redraws the
   * boxes.
   */
  private fun clearDestination() {
    sharedViewModel.searchFlightForm.destination = ""
    stationDestinationDialog.selectStation(Station())
    updateBoxes()
  }

  /**
   * Clears the destination along with the origin, because the destination list depends on the
   * origin's route. The grid goes back to the full station list.
   */
  private fun clearOrigin() {
    sharedViewModel.searchFlightForm.origin = ""
    stationOriginDialog.selectStation(Station())
    sharedViewModel.searchFlightForm.destination = ""
    stationDestinationDialog.selectStation(Station())
    updateBoxes()
    homeStationAdapter.setData(sharedViewModel.stations)
  }

  /**
   * Tapping a grid station opens its promotion dialog through showStationPromotions.
   */
  private fun createHomeStationAdapter() =
    HomeStationAdapter(layoutInflater) { station ->
      showStationPromotions(station)
    }

  private fun createPromoViewPagerAdapter() =
    PromoViewPagerAdapter(this) {
      onPromoSelected(it)
    }

  /**
   * Does a linear scan of the loaded destinations and returns the html of the first entry whose
   * code matches. Returns an empty string when the result is not SUCCESS or no code matches.
   */
  private fun getDestinationContent(code: String): String {
    if (mainViewModel.destinationsResult.value?.status == Resource.Status.SUCCESS) {
      val data = mainViewModel.destinationsResult.value?.data
      for (destination in data!!) {
        if (code == destination.code) {
          return destination.html
        }
      }
    }

    return ""
  }

  /**
   * Same lookup as getDestinationContent but returns the image list, or a new empty list when
   * nothing matches.
   */
  private fun getDestinationImages(code: String): ArrayList<String> {
    if (mainViewModel.destinationsResult.value?.status == Resource.Status.SUCCESS) {
      val data = mainViewModel.destinationsResult.value?.data
      for (destination in data!!) {
        if (code == destination.code) {
          return destination.images
        }
      }
    }

    return arrayListOf()
  }

  /**
   * Picks the booking to show from the latest card list. Statuses other than SUCCESS and ERROR
   * leave the view unchanged.
   */
  private fun handleBookingCards(it: Resource<ArrayList<BookingCard>>?) {
    it?.let { resource ->
      when (resource.status) {
        Resource.Status.SUCCESS -> {
          // A SUCCESS without data returns early and keeps whatever panel is already shown.
          val cards = resource.data ?: return
          if (cards.isEmpty()) {
            // Hide booking and no cards available
            hideBooking()
            return
          }

          // Sorts ascending by the departure time of each card's first segment. Example: cards A,
          // B and C with first departures t1 < t2 < t3 come out as A, B, C.
          val cardList = cards.sortedBy { booking ->
            TMADateUtils.formatLongDate.parse(booking.journey.segments.first().std)?.time
          }

          // Drops cards already departed. If A had departed in the example, B and C remain and B
          // is shown as the closest.
          val closestDate = cardList.filter { card ->
            !card.departed
          }

          // When every card has departed the list is empty, firstOrNull gives null and the section
          // is hidden.
          handleLatestBookingCard(closestDate.firstOrNull())
        }
        Resource.Status.ERROR -> {
          // Hide booking and no cards available
          hideBooking()
        }
      }
    }
  }

  /**
   * Rebuilds the panel from scratch. removeAllViews runs first so only one panel is ever in the
   * container. Passing this fragment, which implements BookingCardAdapter.OnBookingListener,
   * routes the panel's buttons to the on...Selected overrides below.
   */
  private fun handleLatestBookingCard(bookingCard: BookingCard?) {
    if (bookingCard != null) {
      // Show booking
      setUpcomingVisibility(View.VISIBLE)
      binding.bookingContainer.removeAllViews()
      latestBookingCard = BookingCardPanel(
        layoutInflater,
        binding.bookingContainer,
        true
      )
      latestBookingCard!!.updateView(
        bookingCard,
        homeViewModel.stationRepository,
        this,
        true
      )
    } else {
      // Hide booking
      hideBooking()
    }
  }

  /**
   * Handles each location emission. If location permission is held, it first asks for notification
   * permission. On SUCCESS it subscribes to push by location and either refreshes the grid for the
   * chosen origin or auto-selects the closest origin. Any other status subscribes without location
   * and reacts to the error code.
   */
  private fun handleLocationResult(it: Resource<Location?>?) {
    // Read once at the start so the dialogs are touched only after initStationPickers has built
    // them.
    var didLoadDestinationDialog = ::stationDestinationDialog.isInitialized
    var didLoadOriginDialog = ::stationOriginDialog.isInitialized

    when {
      // Location permission granted.
      requireContext().isLocationPermissionGranted() -> {
        // Now lets check notification permission.
        requestNotificationPermission()
      }
    }

    it?.let { result ->
      when (result.status) {
        Resource.Status.SUCCESS -> {
          // Subscribe to push notifications based on location and topic.
          sharedViewModel.subscribePushNotification(
            isPermissionGranted(requireContext(), Manifest.permission.POST_NOTIFICATIONS),
            Geocoder(requireContext(), Locale.getDefault()),
            result.data)

          // Information received, display stations.
          if (sharedViewModel.searchFlightForm.origin.isNotBlank()) {
            // Origin already set. Just initialize our stations by origin.
            val origin = sharedViewModel.getStation(sharedViewModel.searchFlightForm.origin)

            // An origin already chosen is kept; only the grid is narrowed to that origin's route.
            homeStationAdapter.setData(sharedViewModel.getStationListFromRoute(origin))
          } else {
            // A SUCCESS with null location data changes nothing.
            result.data?.let { location ->
              // Origin not set and we are performing an automatic port detection.
              val closestOrigin = sharedViewModel.getClosestLocation(location)

              // Save as our origin station
              sharedViewModel.searchFlightForm.origin = closestOrigin.code

              // Obtain station with route based on what the closest station is
              val destinations = sharedViewModel.getStationListFromRoute(closestOrigin)

              // The dialogs receive the new route only when they already exist.
              if (didLoadDestinationDialog) {
                stationDestinationDialog.updateStations(destinations)
              }
              // The tag holds the displayed destination written by updateBoxes. If one is shown
              // and its code is not in the new route, the code is cleared. Example: the auto
              // origin X serves Y and Z, and the form holds W, so W is removed before the boxes
              // are redrawn.
              if (binding.textViewDestination.tag != null && binding.textViewDestination.tag.toString().isNotEmpty()) {
                val predicate = destinations.find { it.code == sharedViewModel.searchFlightForm.destination }
                if (predicate == null) {
                  // Clear selected destination because it's not part of returned route.
                  sharedViewModel.searchFlightForm.destination = ""
                }
              }

              homeStationAdapter.setData(destinations)

              if (didLoadOriginDialog) {
                stationOriginDialog.updateStations(sharedViewModel.stations, closestOrigin, location)
              }

              updateBoxes()
            }
          }
        }
        else -> {
          // Unset our push notification location.
          sharedViewModel.subscribePushNotification(
            isPermissionGranted(requireContext(), Manifest.permission.POST_NOTIFICATIONS))

          // Error occurred while obtaining information, display error or request permissions.
          when (result.error.errorCode) {
            // Codes 701 and 704 show a toast, 702 and 703 ask for location permission again, and
            // any other code does nothing.
            701 -> {
              Toast.makeText(requireActivity(), R.string.error_request_location, Toast.LENGTH_SHORT).show()
            }
            702 -> {
              requestPermissions()
            }
            703 -> {
              requestPermissions()
            }
            704 -> {
              Toast.makeText(requireActivity(), R.string.error_request_location, Toast.LENGTH_SHORT).show()
            }
          }
        }
      }
    }
  }


  /**
   * On SUCCESS with a non-empty list the pager is shown and refilled. An empty list hides it, and
   * null data leaves it unchanged. Any other status hides the pager and logs the error's detailed
   * message.
   */
  private fun handlePromotion(resource: Resource<List<ContentFirestore>>) {
    when (resource.status) {
      Resource.Status.SUCCESS -> {
        val data = resource.data
        if (data != null) {
          if (data.isNotEmpty()) {
            binding.pager.show()
            promoPagerAdapter?.updateData(data)
          } else {
            binding.pager.hide()
          }
        }
      }
      else -> {
        binding.pager.hide()
        Log.e(
          "Error",
          resource.error.detailedMessage
        )
      }
    }
  }

  /**
   * Empties the container before hiding the section, so no stale panel reappears when it is shown
   * again.
   */
  private fun hideBooking() {
    binding.bookingContainer.removeAllViews()
    setUpcomingVisibility(View.GONE)
  }

  /**
   * Shared by the stationsObserver and onOriginStationSelected to replace the grid contents.
   */
  private fun initStationList(result: List<Station>) {
    homeStationAdapter.setData(result)
  }

  /**
   * Builds both dialogs from the full station list. Only the destination dialog receives last
   * searches, and it receives the value held by sharedViewModel.lastSearches at build time.
   * Selections and clear requests route back to the on...Selected and onClear...Requested methods.
   */
  private fun initStationPickers() {
    val originTitle = getString(R.string.select_origin)
    stationOriginDialog = StationDialog.build(
      originTitle,
      sharedViewModel.stations,
      onStationSelected = { station, _ ->
        onOriginStationSelected(station)
      },
      onClearRequested = {
        onClearOriginRequested()
      },
      null,
      R.drawable.background_titlebar,
      sharedViewModel.boldCountryList)

    val destinationTitle = getString(R.string.destination)
    stationDestinationDialog = StationDialog.build(
      destinationTitle,
      sharedViewModel.stations,
      onStationSelected = { station, _ ->
        onDestinationStationSelected(station)
      },
      onClearRequested = {
        onClearDestinationRequested()
      },
      sharedViewModel.lastSearches.value,
      R.drawable.background_titlebar,
      sharedViewModel.boldCountryList)
  }

  /**
   * Re-run from onHiddenChanged, so it sets the status bar colour, profile icon and support action
   * bar each time the fragment is shown.
   */
  private fun initToolbar() {
    requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
    binding.toolbarProfileIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_profile_light))
    (requireActivity() as MainActivity).setSupportActionBar(binding.toolbar)
  }

  private fun initToolbarIcon() {
    Glide.with(this).load(initLogoImage()).into(binding.toolbarTitle)
  }

  /**
   * Opens the search tab and fills the shared form. With a past search, it copies that search's
   * stations, ticket, promo code and, if still valid, its dates. Without one, it sets only the
   * destination and restarts the flow. Dates are cleared first in both cases.
   */
  private fun jumpToSearchFlight(lastSearch: SearchFlightForm? = null, destinationCode: String = "") {
    // Clear our current dates.
    sharedViewModel.searchFlightForm.selectedDates.clear()

    // Display the search flight screen.
    (requireActivity() as MainActivity).showSearchTab()

    lastSearch?.let {
      sharedViewModel.searchFlightForm.origin = it.origin
      sharedViewModel.searchFlightForm.destination = it.destination
      // import is a Kotlin keyword, so the call needs backticks.
      sharedViewModel.searchFlightForm.ticket.`import`(it.ticket)
      sharedViewModel.searchFlightForm.promoCode = it.promoCode

      // Ensure a date exist and first selected date (departure) is after the current date.
      if (it.selectedDates.isNotEmpty() && it.selectedDates[0].after(Date())) {
        // Add our selected dates.
        sharedViewModel.searchFlightForm.selectedDates.addAll(it.selectedDates)
      }

      // A search counts as a return trip only when more than one date survived the copy. In the
      // example above, [future1, future2] gives true and [past, future] gives false.
      sharedViewModel.searchFlightForm.isReturn = sharedViewModel.searchFlightForm.selectedDates.size > 1
    } ?: kotlin.run {
      sharedViewModel.searchFlightForm.destination = destinationCode
      (requireActivity() as MainActivity).restartFlow()
    }
  }

  /**
   * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. This
   * must run after init() assigns locationManager.
   */
  private fun observables() {
    homeViewModel.lastSearches.observe(viewLifecycleOwner) {
      // The list is copied because updateLastSearches appends a clear-all entry, and that entry
      // must stay out of the LiveData's own list.
      updateLastSearches(ArrayList(it))
    }

    mainViewModel.bookingCards.observe(viewLifecycleOwner) {
      handleBookingCards(it)
    }

    homeViewModel.userResult.observe(viewLifecycleOwner) {
      handleUserResult(it)
    }

    mainViewModel.promotionsResult.observe(viewLifecycleOwner) {
      handlePromotion(it)
    }

    homeViewModel.userResult.observe(viewLifecycleOwner) {
      binding.toolbarProfileName.text = homeViewModel.getUserName()
    }

    homeViewModel.logoutResult.observe(viewLifecycleOwner) {
      updateUserLoggedOut()
    }

    sharedViewModel.locationManager.observe(viewLifecycleOwner) {
      handleLocationResult(it)
    }

    sharedViewModel.stationsObserver.observe(viewLifecycleOwner) {
      initStationList(it)
    }
  }

  /**
   * Receives the results of the pending-payment launch from onCompletePaymentSelected, tagged 201.
   */
  private fun onActivityResult(requestCode: Int, result: ActivityResult) {
    when (requestCode) {
      201 -> {

      }
    }
  }

  /**
   * Registers the callback for the multi-permission request. Either fine or coarse location counts
   * as granted: it asks for the last location and stores true. Only when both are reported false
   * does it toast and store false. Any other combination stores nothing. Notification permission
   * is requested afterwards in every case.
   */
  private fun requestLocationPermissionsResult() {
    locationPermissionLauncher = registerForActivityResult(
      ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
      val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
      val editor = sharedPrefs.edit()

      when {
        // Example: fine false and coarse true still takes this branch.
        permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
          permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
          // Request location updates.
          sharedViewModel.locationManager.requestLastLocation()
          editor.putBoolean(getString(R.string.preference_gps_permission), true)
        }
        permissions[Manifest.permission.ACCESS_FINE_LOCATION] == false &&
          permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == false -> {
          // App does not have location access. Display error or notify user.
          Toast.makeText(
            requireActivity(),
            R.string.error_location_permission, Toast.LENGTH_SHORT)
            .show()
          editor.putBoolean(getString(R.string.preference_gps_permission), false)
        }
      }
      editor.apply()

      // Here we'll check notification permission.
      requestNotificationPermission()
    }
  }

  /**
   * Launches the request only in push-enabled builds, on API 33 or above, and while
   * POST_NOTIFICATIONS is not granted. A null launcher makes this a no-op, and exceptions from
   * launch are logged instead of thrown.
   */
  private fun requestNotificationPermission() {
    // Lets check if our permission was denied for our FCM and notification permission.
    if (BuildConfig.PUSH_ENABLED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
      ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
      PackageManager.PERMISSION_GRANTED) {
      try {
        notificationPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
      } catch (exception: Exception) {
        Log.d("FCM", "Notification permission exception: $exception")
      }
    }
  }

  /**
   * Only a grant triggers a push subscription; a denial does nothing here.
   */
  private fun requestNotificationPermissionResult() {
    notificationPermissionLauncher = registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
      if (granted) {
        sharedViewModel.subscribePushNotification(true)
      }
    }
  }


  /**
   * Toggles the title, the "view all" link and the container together so the upcoming section is
   * never half shown.
   */
  private fun setUpcomingVisibility(visibility: Int) {
    binding.textTitleUpcomingFlight.visibility = visibility
    binding.textViewAllBooking.visibility = visibility
    binding.bookingContainer.visibility = visibility
  }

  /**
   * When searches exist, appends an entry whose destination is the localized clear-all text, and
   * the adapter renders that entry as the clear button. Example: three searches give four rows;
   * row 3 clears all and rows 0 to 2 start a search. A null or empty list hides the strip.
   */
  private fun updateLastSearches(lastSearch: ArrayList<SearchFlightForm>?) {
    if (lastSearch.isNullOrEmpty().not()) {
      lastSearch!!.add(SearchFlightForm(destination = this.getString(R.string.clear_all)))
      binding.lastSearchList.show()

      binding.lastSearchList.adapter =
        LastSearchAdapter(sharedViewModel, lastSearch, {
          if (it == lastSearch.size - 1) {
            clearAllLastSearches()
          } else {
            jumpToSearchFlight(lastSearch[it])
          }
        }, this)
    } else {
      binding.lastSearchList.hide()
    }
  }

  private fun updateUserLoggedOut() {
  }

  private fun updateUserLogin() {
  }

  private fun handleUserResult(it: Resource<User?>?) {
  }

  /**
   * Delegates to MainActivity, so it assumes the host is a MainActivity.
   */
  override fun onInfoClicked(booking: BookingCard) {
    (requireActivity() as MainActivity).getBookingDetails(booking)
  }

  /**
   * BookingDetailsActivity receives the reference and last name. With no action extra, the details
   * open without a preselected action.
   */
  override fun onBookingSelected(booking: BookingCard) {
    val intent = Intent(activity, BookingDetailsActivity::class.java).apply {
      putExtra("key_reference", booking.reference)
      putExtra("key_last_name", booking.name)
    }
    startActivityForResult(intent, 201)
  }

  /**
   * Same extras plus an action value for the boarding pass.
   */
  override fun onBoardingPassSelected(booking: BookingCard) {
    val intent = Intent(activity, BookingDetailsActivity::class.java).apply {
      putExtra("key_reference", booking.reference)
      putExtra("key_last_name", booking.name)
      putExtra("key_action", "val_boardingpass")
    }
    startActivityForResult(intent, 201)
  }

  /**
   * Same extras plus an action value for check-in.
   */
  override fun onCheckInSelected(booking: BookingCard) {
    val intent = Intent(activity, BookingDetailsActivity::class.java).apply {
      putExtra("key_reference", booking.reference)
      putExtra("key_last_name", booking.name)
      putExtra("key_action", "val_checkin")
    }
    startActivityForResult(intent, 201)
  }

  /**
   * Unlike the other booking actions, this one launches through FOBaseActivity's activityLauncher.
   * If the host is not an FOBaseActivity, nothing is launched.
   */
  override fun onCompletePaymentSelected(booking: BookingCard) {
    val intent = Intent(activity, BookingDetailsActivity::class.java).apply {
      putExtra("key_reference", booking.reference)
      putExtra("key_last_name", booking.name)
      putExtra("key_action", "val_pending_payment")
    }
    (activity as? FOBaseActivity)
      ?.activityLauncher
      ?.launchResult(intent) { result: ActivityResult ->
        onActivityResult(201, result)
      }
  }

  override fun onCancelSelected(booking: BookingCard) {
    Toast.makeText(context, "Cancel", Toast.LENGTH_SHORT).show()
  }

  override fun onRebookSelected(booking: BookingCard) {
    Toast.makeText(context, "Rebook?", Toast.LENGTH_SHORT).show()
  }

  /**
   * Passes a voice query to whichever station dialog is visible, checking the origin dialog first.
   * A null query or no visible dialog does nothing.
   */
  fun onNewVoiceResult(query: String?) {
    query?.let {
      if (stationOriginDialog.isVisible) {
        stationOriginDialog.onSearchQuery(query)
      } else if (stationDestinationDialog.isVisible) {
        stationDestinationDialog.onSearchQuery(query)
      }
    }
  }

  companion object {
    const val tag = "HomeFragment"
    private const val request_permissions_location = 4
    fun newInstance() = HomeFragment()
  }

  /**
   * Builds a new form from the current origin and the link as destination, then sends it through
   * the past-search branch of jumpToSearchFlight.
   */
  override fun onPromotionLinkClicked(link: String) {
    jumpToSearchFlight(
      SearchFlightForm(
        origin = sharedViewModel.searchFlightForm.origin,
        destination = link))
  }

  /**
   * Asks for both location permissions; the outcome is handled by the callback registered in
   * requestLocationPermissionsResult. A null launcher means no request is made.
   */
  fun requestPermissions() {
    // request location permissions
    val permissionsToRequest = arrayListOf(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION)

    locationPermissionLauncher?.launch(permissionsToRequest.toTypedArray())
  }

  /**
   * The destination is shown as text and also kept as the tag on
   * textViewDestination, which handleLocationResult reads.
   */
  fun updateBoxes() {
    // Find displayed destination station based on supplied destination code.
    val destinationStation = sharedViewModel.getDisplayedStation(sharedViewModel.searchFlightForm.destination)

    // Keep the displayed destination as the destination view's tag.
    binding.textViewDestination.setTag(destinationStation)

    // Show the displayed destination.
    binding.textViewDestination.setText(destinationStation)

    // Find displayed origin station based on supplied origin code.
    val originStation = sharedViewModel.getDisplayedStation(sharedViewModel.searchFlightForm.origin)

    // Show the displayed origin.
    binding.textViewOrigin.setText(originStation)

    // Find origin station based on supplied origin code.
    val origin = sharedViewModel.getStation(sharedViewModel.searchFlightForm.origin)
    // Set station picker name based on found origin station.
    binding.stationPicker.text = origin.name
  }

  /**
   * The tag lookup stops repeated taps from stacking several dialogs. The content is assembled
   * from the loaded destinations, and this fragment is passed as the
   * PromotionsLinkClickedListener.
   */
  private fun showStationPromotions(station: Station) {
    if (childFragmentManager.findFragmentByTag("PromotionsFragmentDialog") == null) {
      ContentFragmentDialog.build(
        ContentFirestore(
          code = station.code,
          title = station.name,
          html = getDestinationContent(station.code),
          type = ContentType.DESTINATION.value,
          images = getDestinationImages(station.code)), this
        ).show(childFragmentManager, "PromotionsFragmentDialog")
    }
  }

  private fun onPromoSelected(data: ContentFirestore) {
    // Only a deep link uri exactly equal to "test" opens the content dialog. A null deepLink also
    // fails the comparison and falls through to the web view with an empty url.
    if (data.deepLink?.uri.equals("test")) {
      ContentFragmentDialog.build(data, null).show(childFragmentManager, "PromotionsFragmentDialog")
    } else {
      WebViewFragmentDialog.build(title = data.title, url = data.deepLink?.uri ?: "")
        .show(childFragmentManager, "WebViewFragmentDialog")
    }
  }

  /**
   * Stores the origin, builds its route list and retitles the destination dialog. Example: five
   * routes from code ABC give "5 <destination_from> ABC". It then closes the origin dialog,
   * refreshes the grid and clears the destination. clearDestination runs last, so updateStations
   * still receives the old destination.
   */
  private fun onOriginStationSelected(station: Station) {
    stationOriginDialog.showClearButton(true)
    sharedViewModel.searchFlightForm.origin = station.code

    val stations = sharedViewModel.getStationListFromRoute(station)
    val title = stations.size.toString() + " " + getString(R.string.destination_from) + " " +
      station.code
    stationDestinationDialog.title = title
    stationOriginDialog.selectStation(
      sharedViewModel.getStation(sharedViewModel.searchFlightForm.origin))
    stationOriginDialog.dismiss()
    stationDestinationDialog.updateStations(
      stations,
      sharedViewModel.getStation(sharedViewModel.searchFlightForm.destination))
    initStationList(stations)
    clearDestination()
  }

  /**
   * jumpToSearchFlight sets the destination and restarts the flow before the dialog closes and the
   * boxes are redrawn.
   */
  private fun onDestinationStationSelected(station: Station) {
    stationDestinationDialog.showClearButton(true)
    jumpToSearchFlight(destinationCode = station.code)
    stationDestinationDialog.dismiss()
    updateBoxes()
  }

  private fun onClearOriginRequested() {
    clearOrigin()
  }

  private fun onClearDestinationRequested() {
    clearDestination()
  }

  private fun onTripsClicked() {
    (activity as? MainActivity)?.showMyTrip()
  }

  private fun onUserProfileClicked() {
    (activity as? MainActivity)?.handleUserClicked()
  }

  /**
   * Starts settings with a fade; nothing happens when the fragment is detached.
   */
  private fun onSettingsClicked() {
    activity?.let {
      it.startActivity(Intent(activity, SettingsActivity::class.java))
      it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
  }

  private fun onMessagesClicked() {
    (requireActivity() as? MainActivity)?.displayMessagesFragment()
  }

  private fun onMyTripsCardClicked() {
    (activity as? MainActivity)?.displayMyTripsFromHomeCards()
  }

  private fun onHomeCardsTripsClicked() {
    (activity as? MainActivity)?.displayMyTripsFromHomeCards()
  }

  /**
   * The origin box, station picker and arrow all open the same origin dialog. The isAdded check
   * avoids the "fragment already added" exception on a second tap.
   */
  private fun onOriginBoxClicked() {
    if (!stationOriginDialog.isAdded) {
      stationOriginDialog.show(childFragmentManager, "TicketTypeFragmentDialog")
    }
  }

  private fun onStationPickerClicked() {
    if (!stationOriginDialog.isAdded) {
      stationOriginDialog.show(childFragmentManager, "TicketTypeFragmentDialog")
    }
  }

  private fun onTicketTypeOriginClicked() {
    if (!stationOriginDialog.isAdded) {
      stationOriginDialog.show(childFragmentManager, "TicketTypeFragmentDialog")
    }
  }

  /**
   * Same guard for the destination dialog. It shares the tag used by the origin dialog.
   */
  private fun onDestinationBoxClicked() {
    if (!stationDestinationDialog.isAdded) {
      stationDestinationDialog.show(childFragmentManager, "TicketTypeFragmentDialog")
    }
  }

  /**
   * Renders recent searches. The clear-all entry is recognised only by its destination matching
   * the clear_all string, so real searches are compared to that text.
   */
  class LastSearchAdapter(
    private var sharedViewModel: SharedViewModel,
    private var items: List<SearchFlightForm> = ArrayList(),
    val onClick: (Int) -> Unit,
    val fragment: Fragment,
  ) : RecyclerView.Adapter<LastSearchAdapter.LastSearchViewHolder>() {

    /**
     * Holds the views of one row, taken from the row binding.
     */
    class LastSearchViewHolder(view: ListItemLastSearchBinding) :
      RecyclerView.ViewHolder(view.root) {
      val textOrigin: TextView = view.textOrigin
      val textDestination: TextView = view.textDestination
      val clearAll: TextView = view.clearAll
      val imageFav: ImageView = view.imageFav1
      val imageOneWay: ImageView = view.imageOneWay
      val imageReturn: ImageView = view.imageReturn
      val textDates: TextView = view.textDates
    }


    /**
     * Includes the appended clear-all entry.
     */
    override fun getItemCount() = items.size

    /**
     * Formats as "dd MMM" in the default locale and creates a new formatter on each call.
     */
    private fun dateFormat(date: Date): String {
      return SimpleDateFormat("dd MMM", Locale.getDefault()).format(date)
    }

    /**
     * The click passes the position captured at bind time. For the clear-all row, getStation still
     * runs with the clear_all text, but the name it sets is hidden.
     */
    override fun onBindViewHolder(holder: LastSearchViewHolder, position: Int) {
      holder.itemView.setOnClickListener { onClick(position) }
      holder.textOrigin.text = items[position].origin
      holder.textDestination.text = sharedViewModel.getStation(items[position].destination).name

      val imageUrl = sharedViewModel.getStation(items[position].destination).images.SMALL
      var placeholder = R.drawable.home_station_round_placeholder

      if (items[position].destination == fragment.requireContext().getString(R.string.clear_all)) {
        placeholder = R.drawable.ic_clear_all_searches
        holder.textDestination.hide()
        holder.clearAll.show()
      } else {
        holder.textDestination.show()
        holder.clearAll.hide()
      }

      // Loads the station's small image with a corner radius of 100 px. The clear-all row uses its
      // own placeholder drawable.
      Glide.with(fragment.requireContext())
        .load(imageUrl)
        .apply(bitmapTransform(RoundedCorners(100)))
        .placeholder(placeholder)
        .into(holder.imageFav)
      // Both trip icons are reset on every bind, so recycled rows do not keep the previous row's
      // icons.
      holder.imageOneWay.hide()
      holder.imageReturn.hide()

      // A future first date shows the one-way icon and "dd MMM". A second date adds the return
      // icon and gives "d1 - d2". A past or missing first date leaves the text empty and both
      // icons hidden.
      val text = if (items[position].selectedDates.isNotEmpty() && items[position].selectedDates.first().after(Date())) {
        // Calculate and format the type (one-way or dates range).
        var type = dateFormat(items[position].selectedDates.first())

        holder.imageOneWay.show()

        if (items[position].selectedDates.size > 1) {
          holder.imageReturn.show()

          type = "$type - ${dateFormat(items[position].selectedDates[1])}"
        }

        type
      } else {
        ""
      }

      holder.textDates.text = text
    }

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): LastSearchViewHolder {
      // Inflates with the fragment's context, not the parent's, and does not attach the row to the
      // parent.
      val binding = ListItemLastSearchBinding.inflate(LayoutInflater.from(fragment.context), parent, false)

      return LastSearchViewHolder(binding)
    }
  }
}
