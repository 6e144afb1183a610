/*
 * Drives the flight search form: the user picks an origin and a destination through two station
 * dialogs or by tapping map markers, chooses dates in a calendar dialog, chooses passengers
 * through a ticket-type dialog and a traveller list, and can enter a promo code. Every choice is
 * written into the form returned by `searchFlightViewModel.getSearchFlightForm()`, and
 * `populateView` then rebuilds the labels and the search button's enabled state from that form.
 * The Google map follows the same form: it shows every station when no origin is set, the origin's
 * routes once an origin is chosen, and a dashed route with a plane marker when both ends are set.
 * `init` builds the dialogs and requests the map asynchronously, and `onMapReady` later creates
 * the icons and subscribes to shared form and location updates. A successful location result can
 * fill an empty origin with the nearest station, and location permission goes through a launcher
 * that is registered in `onAttach`.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.pritarel.tma.android.calendar.CalendarPickerView.SelectionMode
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ui.IconGenerator
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.flight.Ticket
import com.pritarel.tma.base.models.station.Station
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BookingFragmentSearchFlightBinding
import com.ralrimex.android.flyone.databinding.DialogPromoCodeBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.dialog.CalendarFragmentDialog
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.settings.SettingsActivity
import com.ralrimex.android.flyone.utils.MapUtils
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.station.StationDialog as StationFragmentDialog
import app.agent.AgentTracker

/**
 * Acts as the listener for the calendar dialog, the ticket-type dialog, map readiness and marker
 * taps. Each of these callbacks changes the view model's search form first and then re-renders, so
 * the form, not the views, holds the state.
 */
class SearchFlightFragment : FOBindingBaseFragment<BookingFragmentSearchFlightBinding>(), CalendarFragmentDialog.OnSelectedDatesListener,
    TicketTypeFragmentDialog.OnSelectedTicketListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Fragment-scoped, so it holds this screen's search form, station lookups and traveller
     * selection. `sharedViewModel` is activity-scoped and supplies the shared form observable, the
     * location manager, the nearest-station lookup and the bold-country list.
     */
    private val searchFlightViewModel: SearchFlightViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * The two station pickers are built in `initStationPickers`, which `init` calls before any
     * click listener can open them. The `isAdded` checks in those listeners stop a dialog from
     * being shown twice on fast taps.
     */
    private lateinit var stationOriginDialog: StationFragmentDialog
    private lateinit var stationDestinationDialog: StationFragmentDialog
    private lateinit var ticketTypeDialog: TicketTypeFragmentDialog

    /**
     * Prints an abbreviated weekday, a two-digit day, an abbreviated month name and a four-digit
     * year in the device's default locale. `populateView` uses it for both date labels.
     */
    private var formatDate = SimpleDateFormat("EE dd MMM yyyy", Locale.getDefault())

    /**
     * Stays null until `onAttach` registers it. `requestPermissions` launches through `?.`, so a
     * call made before registration does nothing.
     */
    private var requestMultiplePermissions: ActivityResultLauncher<Array<String>>? = null

    /**
     * Rebuilt by `initTravellersList` every time the profiles LiveData emits, so no adapter state
     * outlives a profile change.
     */
    private lateinit var travellerAdapter: TravellerAdapter

    /**
     * Built once in `init` with the form's current date list. `showCalDialog` replaces its
     * arguments before every show.
     */
    private lateinit var calendarPickerDate: CalendarFragmentDialog

    // Map Section
    private lateinit var map: GoogleMap

    /**
     * The map icons are created in `onMapReady` before `map` is assigned, so drawing code that
     * runs after the map exists can use them. `iconGenerator` is created in `init` and shared by
     * every text marker.
     */
    private lateinit var iconStation: BitmapDescriptor
    private lateinit var iconStationDarkBlue: BitmapDescriptor
    private lateinit var iconOrigin: BitmapDescriptor
    private lateinit var iconDestination: BitmapDescriptor
    private lateinit var iconPlane: BitmapDescriptor
    private lateinit var iconGenerator: IconGenerator

    companion object {
        private const val request_permissions_location = 4

        fun newInstance() = SearchFlightFragment()
    }

    // region inherit
    override fun analyticsViewName() = "search_flight_view"

    /**
     * The order here matters: `iconGenerator` must exist before any text marker is drawn, and the
     * station dialogs must exist before the click listeners that open them can fire. The map
     * itself arrives later, through `onMapReady`.
     */
    override fun init() {
        setupIconGenerator()
        // Each profile change rebuilds the traveller adapter from the view model's current
        // profiles and selection. Observing with `viewLifecycleOwner` stops these updates when the
        // view is destroyed.
        searchFlightViewModel.userRepository.profilesLiveData.observe(viewLifecycleOwner) {
            initTravellersList()
        }
        // The cart is reset every time the view is set up, and again on every shared form change
        // in `onMapReady`.
        searchFlightViewModel.resetCart()

        // The calendar receives the device time zone id, the maximum number of bookable days from
        // `BuildConfig`, the form's selected date list, this fragment as its date listener and the
        // view model.
        calendarPickerDate = CalendarFragmentDialog.build(
            TimeZone.getDefault().id,
            BuildConfig.MAX_BOOKING_DAYS.toInt(),
            searchFlightViewModel.getSearchFlightForm().selectedDates,
            this,
            TMAFlowType.BOOKING,
            viewModel = searchFlightViewModel
        )

        // Location outcomes come back through the `locationManager` observer that `onMapReady`
        // registers, and are handled by `handleLocationResult`.
        sharedViewModel.locationManager.verifyLocationSettings()
        // The dialog only gets its ticket and profile arguments in `showTicketTypeDialog`, just
        // before it is shown.
        ticketTypeDialog = TicketTypeFragmentDialog.build(this)

        initStationPickers()
        initTravellersList()
        // The cast expects the child fragment with id `mapView` to be a `SupportMapFragment`.
        // `getMapAsync` leads to `onMapReady` being called later.
        val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // `showCalDialog` triggers `loadValidDates` for the current route, and the result is
        // pushed into the already-built calendar here.
        searchFlightViewModel.validDatesResult.observe(viewLifecycleOwner) {
            calendarPickerDate.setValidDates(it)
        }
        binding.toolbarProfileName.text = searchFlightViewModel.getUserName()

        initToolbar()

        // The departure box and the return box both open the same range-mode calendar. `isAdded`
        // blocks a second show while the dialog is still attached.
        binding.boxDepartureDate.setOnClickListener {
            if (!calendarPickerDate.isAdded) {
                showCalDialog()
            }
        }

        binding.boxArrivalDate.setOnClickListener {
            if (!calendarPickerDate.isAdded) {
                showCalDialog()
            }
        }

        // Opens settings with a fade transition. Nothing happens if the fragment is no longer
        // attached to an activity.
        binding.toolbarSettingsIcon.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(activity, SettingsActivity::class.java))
                it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }

        // `switchOriginDestination` only acts when both stations are set and are different.
        binding.buttonSwitch.setOnClickListener {
            switchOriginDestination()
        }

        // The cast requires the host activity to be a `MainActivity`. The search button and
        // `initToolbar` make the same assumption.
        binding.layoutUsername.setOnClickListener {
            activity?.let { (it as MainActivity).handleUserClicked() }
        }

        binding.boxPassengers.setOnClickListener {
            if (!ticketTypeDialog.isAdded) {
                showTicketTypeDialog()
            }
        }

        binding.boxOrigin.setOnClickListener {
            if (!stationOriginDialog.isAdded) {
                stationOriginDialog.show(childFragmentManager, "StationFragmentDialog")
            }
        }

        binding.boxDestination.setOnClickListener {
            if (!stationDestinationDialog.isAdded) {
                stationDestinationDialog.show(childFragmentManager, "StationFragmentDialog")
            }
        }

        // Acts only when a return date exists, meaning the list holds two dates. It drops the
        // second date and turns the trip one-way. `populateView` then blanks the arrival label,
        // hides this button and re-evaluates the search button.
        binding.buttonClearReturnDate.setOnClickListener {
            val selectedDates = searchFlightViewModel.getSearchFlightForm().selectedDates
            if (selectedDates.size > 1) {
                selectedDates.remove(selectedDates[1])
                searchFlightViewModel.getSearchFlightForm().isReturn = false
                populateView()
            }
        }

        // `clear` resets the whole form, the picker selections, the travellers and the promo code,
        // then redraws every station on the map.
        binding.buttonClear.setOnClickListener {
            clear()
        }

        // The promo code entered here is stored in both the label and `form.promoCode`.
        binding.boxPromoCode.setOnClickListener {
            startPromoCodeDialog()
        }

        // The search button can only be tapped when `updateSearchButton` has enabled it. The
        // progress dialog is shown before `MainActivity` switches to flight selection.
        binding.buttonSearchFlight.setOnClickListener {
            (requireActivity() as FOBaseActivity).showProgressDialog(true)
            (requireActivity() as MainActivity).displaySelectFlight()
        }
    }

    /**
     * `registerForActivityResult` has to be called before the fragment reaches the started state,
     * so the launcher is registered here rather than when permission is first needed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        requestPermissionRegisterResult()
    }

    // region dates
    override fun onDatesSelected(departDate: Date, dateTo: Date?) {
        // Rebuilds the date list from scratch, so it only ever holds the departure date,
        // optionally followed by the return date. For example, a departure D1 with return D2 gives
        // [D1, D2] and `isReturn` true, while D1 with no return gives [D1] and `isReturn` false.
        searchFlightViewModel.getSearchFlightForm().selectedDates.clear()
        searchFlightViewModel.getSearchFlightForm().selectedDates.add(departDate)
        if (dateTo != null) {
            searchFlightViewModel.getSearchFlightForm().isReturn = true
            searchFlightViewModel.getSearchFlightForm().selectedDates.add(dateTo)
        } else {
            searchFlightViewModel.getSearchFlightForm().isReturn = false
        }

        // The calendar is dismissed before re-rendering, so its result is reflected in the labels
        // straight away.
        calendarPickerDate.dismiss()

        populateView()
    }

    /**
     * Clears every date and makes the trip one-way. With no departure label, `updateSearchButton`
     * disables search.
     */
    override fun onClearDatesClicked() {
        searchFlightViewModel.getSearchFlightForm().selectedDates.clear()
        searchFlightViewModel.getSearchFlightForm().isReturn = false
        populateView()
    }
    //endregion

    override fun onTravellersUpdate(ticket: Ticket, selected: ArrayList<Profile>) {
        // Unlike `onTicketSelected`, this keeps the dialog open and only refreshes the traveller
        // list's expanded state, not the whole form view.
        searchFlightViewModel.getSearchFlightForm().ticket = ticket

        searchFlightViewModel.setSeletedTravellers(selected)
        travellerAdapter.setSelected(searchFlightViewModel.getSelectedTravellers())

        refreshTravellersLayout()
    }

    // region TicketSelected
    override fun onTicketSelected(ticket: Ticket, selected: ArrayList<Profile>) {
        // Stores the ticket and the selection, marks the same travellers in the adapter,
        // re-renders the counts, then closes the dialog.
        searchFlightViewModel.getSearchFlightForm().ticket = ticket
        searchFlightViewModel.setSeletedTravellers(selected)

        travellerAdapter.setSelected(searchFlightViewModel.getSelectedTravellers())

        populateView()
        ticketTypeDialog.dismiss()
    }
    // endregion

    // region Map
    override fun onMapReady(gMap: GoogleMap) {
        // The icons are built before anything can be drawn. `populateView` runs before `map` is
        // assigned because it only touches views. The two observers registered here keep the map
        // in step with later form and location changes.
        iconOrigin = BitmapDescriptorFactory.fromResource(R.drawable.origin_square_map)
        iconStation = BitmapDescriptorFactory.fromResource(R.drawable.ellipse)
        iconStationDarkBlue = BitmapDescriptorFactory.fromResource(R.drawable.ellipse_dark_blue)
        iconDestination = MapUtils.vectorToBitmap(R.drawable.ic_destination_pin, resources)
        iconPlane = MapUtils.vectorToBitmap(R.drawable.ic_plane, resources)

        populateView()
        // Until this assignment, every drawing helper that checks `::map.isInitialized` does
        // nothing.
        this.map = gMap

        // Load the style
        try {
            // If the raw style resource is missing, the exception is ignored and the map keeps its
            // default style.
            gMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)
            )
        } catch (e: Resources.NotFoundException) {
        }
        // Marker taps go to `onMarkerClick`, which uses each marker's snippet as a station code.
        map.setOnMarkerClickListener(this)

        // Any change to the shared form resets the cart, re-renders the labels and redraws the map
        // and destination list from the form.
        sharedViewModel.searchFlightFormObservable.observe(viewLifecycleOwner) {
            searchFlightViewModel.resetCart()
            populateView()
            displayStationsOnMap()
        }

        // This observer is tied to the fragment's own lifecycle rather than the view's. Each
        // emission is handled by `handleLocationResult`.
        sharedViewModel.locationManager.observe(this) {
            handleLocationResult(it)
        }
    }

    /**
     * Station dots and the origin and destination markers carry their station code in the snippet.
     * Text labels and the plane have no snippet, so tapping them changes nothing. For example,
     * with no origin a tap on a station dot sets it as origin; once an origin exists, tapping any
     * other dot sets the destination, and tapping the origin's own marker is ignored.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val origin = searchFlightViewModel.getSearchFlightForm().origin
        val code = marker.snippet

        if (code != null) {
            if (origin.isBlank()) {
                selectedOrigin(searchFlightViewModel.getStation(code))
                populateView()
            } else if (code != origin) {
                selectedDestination(searchFlightViewModel.getStation(code))
                populateView()
            }
        }
        // Returning true consumes the tap, so the map does not run its default marker behaviour.
        return true
    }

    /**
     * Draws every station as a label plus a dot and fits the camera around all of them. If an
     * origin is already set, `updateOriginOnMap` then clears the map again and shows only that
     * origin's routes. The `isNotEmpty` check leaves the map cleared and the camera unchanged when
     * there are no stations.
     */
    private fun addAllStationsOnMap() {
        if (::map.isInitialized) {
            map.clear()
            val bounds = LatLngBounds.Builder()
            if (searchFlightViewModel.getStations().isNotEmpty()) {
                for (departure in searchFlightViewModel.getStations()) {
                    // Each station is fetched again by its code, and any station whose looked-up
                    // code is blank is skipped. It is then added to neither the map nor the camera
                    // bounds.
                    val station = searchFlightViewModel.getStation(departure.code)
                    if (!station.code.isBlank()) {
                        val location: LatLng = LatLng(station.coordinate.latitude, searchFlightViewModel.getStation(departure.code).coordinate.longitude)
                        bounds.include(location)
                        // Station label with anchor
                        if (station.name.isBlank()) {
                            Log.d("MAP", "empty station name $station")
                        }
                        // The label shows the station name, or the code when the name is blank,
                        // and is drawn at z-index 0.
                        addTextMarker(station.name.takeIf { it.isNotBlank() } ?: station.code, location, R.color.colorAccent, 0F)

                        // Station dot
                        map.addMarker(
                            MarkerOptions()
                                .icon(iconStation)
                                .position(location)
                                .snippet(station.code)
                                .zIndex(0F)
                        )
                    }
                }

                // The camera fit uses the screen size in pixels, not the map view's size. For
                // example, a screen 2000 px high gives a 200 px padding around the stations.
                val height: Int = resources.displayMetrics.heightPixels
                val width: Int = resources.displayMetrics.widthPixels
                val padding = (height * 0.10).toInt() // offset from edges of the map 10% of screen
                val cu =
                    CameraUpdateFactory.newLatLngBounds(
                        bounds.build(),
                        width, height,
                        padding
                    )
                // Confines the camera target to the same bounds, so panning cannot move the centre
                // outside the drawn stations.
                map.setLatLngBoundsForCameraTarget(bounds.build())
                map.moveCamera(cu)

                // When an origin is already set, this second call replaces the all-stations view
                // with that origin's routes.
                val originCode = searchFlightViewModel.getSearchFlightForm().origin
                if (originCode.isNotEmpty()) {
                    updateOriginOnMap(
                        searchFlightViewModel.getStation(originCode)
                    )
                }
            }
        }
    }

    /**
     * Does nothing when the origin's code is blank or the map is not ready. Otherwise it clears
     * the map, draws the origin above everything else, draws a dot and label for each station the
     * origin has a route to, and fits the camera to the origin plus those stations.
     */
    private fun updateOriginOnMap(origin: Station) {
        if (!origin.code.isBlank()) {
            if (::map.isInitialized) {
                map.clear()

                val originCoordinate = LatLng(origin.coordinate.latitude, origin.coordinate.longitude)
                // The origin label uses z-index `Float.MAX_VALUE` so it stays above the route
                // labels, which are drawn at 0.
                addTextMarker(origin.name.takeIf { it.isNotBlank() } ?: origin.code, originCoordinate, R.color.colorAccent, Float.MAX_VALUE)
                map.addMarker(
                    MarkerOptions()
                        .icon(iconOrigin)
                        .snippet(origin.code)
                        .position(originCoordinate)
                        .title(origin.name.takeIf { it.isNotBlank() } ?: origin.code)
                )

                // If the origin has no routes, the bounds hold a single point and the camera fits
                // to the origin alone.
                val bounds = LatLngBounds.Builder()
                bounds.include(originCoordinate)
                for (route in origin.routes) {
                    val station = searchFlightViewModel.getStation(route.code)
                    if (!station.code.isBlank()) {
                        val location = LatLng(station.coordinate.latitude, station.coordinate.longitude)
                        bounds.include(location)

                        // Station dot
                        map.addMarker(
                            MarkerOptions()
                                .icon(iconStationDarkBlue)
                                .position(location)
                                .snippet(station.code)
                        )

                        // Station label with anchor
                        if (station.name.isBlank()) {
                            Log.d("MAP", "empty station name $station")
                        }
                        addTextMarker(station.name.takeIf { it.isNotBlank() } ?: station.code, location, R.color.colorPrimary, 0F)
                    }
                }

                val height: Int = resources.displayMetrics.heightPixels
                val width: Int = resources.displayMetrics.widthPixels
                val padding = (height * 0.10).toInt() // offset from edges of the map 10% of screen
                val cu =
                    CameraUpdateFactory.newLatLngBounds(
                        bounds.build(),
                        width, height,
                        padding
                    )
                map.setLatLngBoundsForCameraTarget(bounds.build())
                map.moveCamera(cu)
            }
        }
    }

    /**
     * Unlike `updateOriginOnMap`, this does not check for blank codes and draws from whatever
     * coordinates the stations hold. It shows the origin, the destination, a plane marker, a
     * dashed line between them, and the origin's other routes in dark grey. The camera is fitted
     * to all of these.
     */
    private fun updateOriginDestinationOnMap(origin: Station, destination: Station) {
        if (::map.isInitialized) {
            map.clear()
            val originCoordinate: LatLng = LatLng(origin.coordinate.latitude, origin.coordinate.longitude)
            val endCoordinate: LatLng = LatLng(destination.coordinate.latitude, destination.coordinate.longitude)

            // `Location` objects are built only so that `bearingTo` can measure the bearing
            // between the two coordinates. The provider name passed in is not used for that.
            val destinationLocation = Location("")
            destinationLocation.latitude = endCoordinate.latitude
            destinationLocation.longitude = endCoordinate.longitude

            val startLocation = Location("")
            startLocation.latitude = originCoordinate.latitude
            startLocation.longitude = originCoordinate.longitude

            val originLocation = Location("")
            originLocation.latitude = originCoordinate.latitude
            originLocation.longitude = originCoordinate.longitude

            // The bearing is in degrees east of true north, so a destination due east of the
            // origin gives about 90, and the plane icon is rotated by that amount.
            val angle = originLocation.bearingTo(destinationLocation)

            val originName = origin.name.takeIf { it.isNotBlank() } ?: origin.code
            // The origin and destination labels both use z-index `Float.MAX_VALUE` so they stay
            // above the grey route labels.
            addTextMarker(originName, originCoordinate, R.color.colorAccent, Float.MAX_VALUE)
            map.addMarker(
                MarkerOptions()
                    .icon(iconOrigin)
                    .snippet(origin.code)
                    .position(originCoordinate)
                    .title(originName)
            )

            val destinationName = destination.name.takeIf { it.isNotBlank() } ?: destination.code
            addTextMarker(destinationName, endCoordinate, R.color.colorPrimary, Float.MAX_VALUE)
            map.addMarker(
                MarkerOptions()
                    .icon(iconDestination)
                    .snippet(destination.code)
                    .position(endCoordinate)
                    .title(destinationName)
            )

            // The plane starts at the origin and is titled with the destination name, or its code
            // when the name is blank.
            val airlineText = destination.name.takeIf { it.isNotBlank() } ?: destination.code
            val plane = map.addMarker(
                MarkerOptions()
                    .icon(iconPlane)
                    .position(originCoordinate)
                    .title(airlineText)
            )
            // `addMarker` returns a nullable marker, so the plane is only rotated and handed to
            // `MapUtils.movePlane`, with the destination as its target, when a marker was actually
            // created.
            if (plane != null) {
                plane.rotation = angle
            }
            if (plane != null) {
                MapUtils.movePlane(plane, endCoordinate)
            }

            // Draws a dot-dash-dot pattern 7 px wide in the accent colour. Because it is geodesic,
            // the line follows the great-circle path, and it does not react to taps.
            val pattern = arrayListOf(Dot(), Dash(30f), Dot())
            val flightOptions = PolylineOptions()
                .add(originCoordinate, endCoordinate)
                .width(7f)
                .pattern(pattern)
                .color(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                .geodesic(true)
            flightOptions.clickable(false)
            map.addPolyline(flightOptions)

            // The bounds always include both ends of the route, even when the origin has no other
            // routes.
            val bounds = LatLngBounds.Builder()
            bounds.include(originCoordinate)
            bounds.include(endCoordinate)
            // The route to the current destination is skipped so the destination is not drawn a
            // second time as a plain dot.
            for (route in origin.routes) {
                // Skip the route to the current destination
                if (route.code != destination.code) {
                    val station = searchFlightViewModel.getStation(route.code)
                    if (!station.code.isBlank()) {
                        val location = LatLng(station.coordinate.latitude, searchFlightViewModel.getStation(route.code).coordinate.longitude)

                        // Station label with anchor
                        val stationName = station.name.takeIf { it.isNotBlank() } ?: station.code
                        addTextMarker(stationName, location, R.color.dark_grey, 0F)

                        // Station dot
                        map.addMarker(
                            MarkerOptions()
                                .icon(iconStationDarkBlue).position(location).snippet(station.code.takeIf { it.isNotBlank() } ?: station.code)
                        )
                    }
                }
            }
            // Uses the same fit as the other helpers: screen width and height, with a padding of
            // 10% of the screen height.
            val cu =
                CameraUpdateFactory.newLatLngBounds(bounds.build(),
                    resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels,
                    (resources.displayMetrics.heightPixels * 0.10).toInt() // offset from edges of the map 10% of screen
                )
            map.setLatLngBoundsForCameraTarget(bounds.build())
            map.moveCamera(cu)
        }
    }

    /**
     * Sends recognised speech into whichever station dialog is visible, and the origin dialog
     * takes precedence. Null input, or no visible dialog, is ignored.
     */
    fun onNewVoiceResult(input: String?) {
        if (input != null) {
            if (stationOriginDialog.isVisible) {
                stationOriginDialog.setSearchText(input)
            } else if (stationDestinationDialog.isVisible) {
                stationDestinationDialog.setSearchText(input)
            }
        }
    }

    /**
     * The promo label is emptied before `populateView` runs, so the promo views switch to their
     * empty state. The map returns to showing every station, because the form no longer has an
     * origin.
     */
    private fun clear() {
        searchFlightViewModel.resetSearchFlight()
        stationOriginDialog.setSelectedStation(Station())
        stationDestinationDialog.setSelectedStation(Station())
        searchFlightViewModel.setSeletedTravellers(ArrayList())
        binding.textViewPromoCode.text = ""

        populateView()
        addAllStationsOnMap()
    }

    /**
     * Clearing the origin also clears the destination and the dates, because the destination list
     * and the valid dates both depend on the origin.
     */
    private fun clearOrigin() {
        searchFlightViewModel.getSearchFlightForm().origin = ""
        stationOriginDialog.setSelectedStation(Station())
        searchFlightViewModel.getSearchFlightForm().destination = ""
        stationDestinationDialog.setSelectedStation(Station())

        searchFlightViewModel.getSearchFlightForm().selectedDates.clear()

        populateView()
        addAllStationsOnMap()
    }

    /**
     * A new destination needs new dates, so the dates are cleared too. The map falls back to the
     * origin's routes, or to every station if there is no origin.
     */
    private fun clearDestination() {
        searchFlightViewModel.getSearchFlightForm().destination = ""
        stationDestinationDialog.setSelectedStation(Station())

        searchFlightViewModel.getSearchFlightForm().selectedDates.clear()

        stationDestinationDialog.showClearButton(false)

        populateView()
        addAllStationsOnMap()
    }
    // endregion

    // region Listeners
    private fun handleLocationResult(resource: Resource<Location?>?) {
        // A null resource is ignored. On success, an empty origin is filled from the device
        // location; otherwise the map is redrawn from the form, and in both cases the origin
        // dialog receives the location. On failure, the error code decides between showing a toast
        // and asking for permissions.
        if (resource != null) {
            if (resource.status == Resource.Status.SUCCESS) {
                // If the origin is empty, we need to grab the current location
                if (searchFlightViewModel.getSearchFlightForm().origin.isBlank()) {
                    // The nearest station becomes the origin. For example, if the form's
                    // destination cannot be reached from that new station, the destination is set
                    // back to empty so it cannot point at a route that does not exist.
                    resource.data?.let { location ->
                        val station = sharedViewModel.getClosestLocation(location)
                        updateOriginOnMap(station)

                        searchFlightViewModel.getSearchFlightForm().origin = station.code
                        val destinations = searchFlightViewModel.getStationListFromRoute(station)
                        // The reachability check only runs when a destination label is currently
                        // shown.
                        if (binding.textViewDestination.text.isNotEmpty()) {
                            // Drop the destination when it is not served from the new origin
                            if (destinations.none { it.code == searchFlightViewModel.getSearchFlightForm().destination }) {
                                searchFlightViewModel.getSearchFlightForm().destination = ""
                            }
                        }

                        // The form is re-rendered before the destination dialog is refreshed, so
                        // the cleared destination is already visible in the labels.
                        populateView()
                        stationDestinationDialog.updateStations(
                            destinations, searchFlightViewModel.getStation(
                                searchFlightViewModel.getSearchFlightForm().destination
                            ), lastSearchedAirports = searchFlightViewModel.getLastSearches().value
                        )
                    }
                } else {
                    // With an origin already chosen, the device location does not override it, and
                    // the map is simply redrawn from the form.
                    displayStationsOnMap()
                }
                // The origin dialog gets every station, the current origin and the device
                // location, whether the origin was just filled in or was already set.
                resource.data?.let { location ->
                    stationOriginDialog.updateStations(
                        searchFlightViewModel.getStations(),
                        searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().origin),
                        location
                    )
                }
            } else {
                // Codes 701 and 704 show a location error toast, and codes 702 and 703 start the
                // permission request. Any other code is ignored.
                when (resource.error.errorCode) {
                    701 ->
                        Toast.makeText(requireActivity(), R.string.error_request_location, Toast.LENGTH_SHORT).show()
                    702 -> requestPermissions()
                    703 -> requestPermissions()
                    704 ->
                        Toast.makeText(requireActivity(), R.string.error_request_location, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Used for map taps. Unlike the origin picker's callback, this keeps the existing destination
     * and dates and passes the current destination to the destination dialog as its selection.
     */
    private fun selectedOrigin(station: Station) {
        searchFlightViewModel.getSearchFlightForm().origin = station.code
        val destinations = searchFlightViewModel.getStationListFromRoute(station)
        stationOriginDialog.setSelectedStation(station)
        stationDestinationDialog.updateStations(
            destinations, searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().destination),
            lastSearchedAirports = searchFlightViewModel.getLastSearches().value
        )
        populateView()
        updateOriginOnMap(station)
    }

    /**
     * Used for map taps. Unlike the destination picker's callback, this leaves the selected dates
     * untouched even when the destination changes.
     */
    private fun selectedDestination(station: Station) {
        searchFlightViewModel.getSearchFlightForm().destination = station.code

        stationDestinationDialog.setSelectedStation(station)

        populateView()

        updateOriginDestinationOnMap(searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().origin), station)
    }

    /**
     * Swaps only when both codes are set and differ. For example, an origin A with destination B
     * becomes origin B with destination A, and the destination list is rebuilt from B's routes.
     */
    private fun switchOriginDestination() {
        val form = searchFlightViewModel.getSearchFlightForm()
        if (form.origin.isNotEmpty() && form.destination.isNotEmpty() && form.origin != form.destination) {
            val temp = form.origin
            form.origin = form.destination
            form.destination = temp
            populateView()

            if (form.origin.isEmpty()) {
                // Reset the destination picker to all stations
                stationDestinationDialog.updateStations(
                    searchFlightViewModel.getStations()
                )

                if (form.destination.isEmpty()) {
                    addAllStationsOnMap()
                } else {
                    val destination = searchFlightViewModel.getStation(form.origin)
                    stationOriginDialog.setSelectedStation(destination)
                }
            } else {
                // After a successful swap, the destination list comes from the new origin's
                // routes. The map then shows either the new origin alone or the new
                // origin-to-destination route.
                val station = searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().origin)
                val destinations = searchFlightViewModel.getStationListFromRoute(station)
                stationDestinationDialog.updateStations(
                    destinations, searchFlightViewModel.getStation(form.destination)
                )

                if (form.destination.isEmpty()) {
                    val origin = searchFlightViewModel.getStation(form.origin)
                    updateOriginOnMap(origin)
                } else {
                    val origin = searchFlightViewModel.getStation(form.origin)
                    stationOriginDialog.setSelectedStation(origin)

                    val destination = searchFlightViewModel.getStation(form.destination)
                    updateOriginDestinationOnMap(origin, destination)
                }
            }
        }
    }
    // endregion

    // region ui
    private fun setupIconGenerator() {
        // The 180° icon rotation combined with the -180° content rotation turns the bubble upside
        // down while the text still reads upright. Together with the top-centre anchor used in
        // `addTextMarker`, this makes each label hang just below its point.
        iconGenerator = IconGenerator(activity)
        iconGenerator.setRotation(180)
        iconGenerator.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        iconGenerator.setTextAppearance(R.style.MarkerText)
        iconGenerator.setContentRotation(-180)
    }

    /**
     * The shared generator's colour is set on every call because callers ask for different
     * colours. This method uses `map` without checking it, so it must only be called from the
     * helpers that have already checked `::map.isInitialized`.
     */
    private fun addTextMarker(text: String, pos: LatLng, colorId: Int = R.color.colorPrimary, zIndex: Float = 0F) {
        iconGenerator.setColor(ContextCompat.getColor(requireContext(), colorId))
        map.addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(text)))
                .position(pos).anchor(0.5f, 0f).zIndex(zIndex)
        )
    }

    /**
     * Rebuilds every form label from the view model's form, then updates the clear, promo and
     * search controls. It is called after each change, so the labels always follow the form.
     */
    private fun populateView() {
        val form = searchFlightViewModel.getSearchFlightForm()
        binding.textViewDestination.text = searchFlightViewModel.getDisplayedStation(form.destination)
        if (binding.textViewDestination.text.isBlank()) {
            binding.textViewDestinationEmpty.show()
        } else {
            binding.textViewDestinationEmpty.hide()
        }
        binding.textViewOrigin.text = searchFlightViewModel.getDisplayedStation(form.origin)
        if (binding.textViewOrigin.text.isBlank()) {
            binding.textViewOriginEmpty.show()
        } else {
            binding.textViewOriginEmpty.hide()
        }
        binding.textViewNbAdults.text =
            if (form.ticket.nbAdults == 0) "" else form.ticket.nbAdults.toString()
        binding.textViewNbKids.text =
            if (form.ticket.nbChildren == 0) "" else form.ticket.nbChildren.toString()
        binding.textViewNbInfants.text =
            if (form.ticket.nbInfants == 0) "" else form.ticket.nbInfants.toString()

        // Today's date at midnight, local time, is used as the cutoff. A date earlier than it is
        // treated as already past and shown blank, and a date equal to it is still shown. Each
        // shown date is also stored in its view's `tag`.
        val now = Calendar.getInstance()
        now[Calendar.HOUR_OF_DAY] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.SECOND] = 0
        now[Calendar.MILLISECOND] = 0
        // The list size picks the layout: 2 means departure and return, 1 means departure only,
        // and 0 means neither is shown.
        when (form.selectedDates.size) {
            2 -> {
                if (form.selectedDates[0].before(now.time)) {
                    binding.textViewDepartTime.text = ""
                    binding.textViewDepartTime.tag = null
                } else {
                    binding.textViewDepartTime.text =
                        formatDate.format(form.selectedDates[0])
                    binding.textViewDepartTime.tag = form.selectedDates[0]
                }
                if (form.selectedDates[1].before(now.time)) {
                    binding.textViewArrivalTime.text = ""
                    binding.textViewArrivalTime.tag = null
                } else {
                    binding.textViewArrivalTime.text = formatDate.format(form.selectedDates[1])
                    binding.textViewArrivalTime.tag = form.selectedDates[1]
                }
            }
            1 -> {
                if (form.selectedDates[0].before(now.time)) {
                    binding.textViewDepartTime.text = ""
                    binding.textViewDepartTime.tag = null
                } else {
                    binding.textViewDepartTime.text =
                        formatDate.format(form.selectedDates[0])
                    binding.textViewDepartTime.tag = form.selectedDates[0]
                }
                binding.textViewArrivalTime.text = ""
                binding.textViewArrivalTime.tag = null
            }
            0 -> {
                binding.textViewDepartTime.text = ""
                binding.textViewDepartTime.tag = null
                binding.textViewArrivalTime.text = ""
                binding.textViewArrivalTime.tag = null
            }
        }
        // The button that clears the return date is only shown while the arrival label has text.
        if (binding.textViewArrivalTime.text.isBlank()) {
            binding.buttonClearReturnDate.hide()
        } else {
            binding.buttonClearReturnDate.show()
        }

        refreshTravellersLayout()

        // When a promo code exists, its value and title are shown; otherwise only the empty
        // placeholder is shown.
        if (!binding.textViewPromoCode.text.isNullOrBlank()) {
            binding.textViewPromoCode.show()
            binding.textViewPromoCodeEmpty.hide()
            binding.textTitlePromoCode.show()
        } else {
            binding.textViewPromoCodeEmpty.show()
            binding.textViewPromoCode.hide()
            binding.textTitlePromoCode.hide()
        }

        // The clear-all button is hidden while the form reports itself as empty.
        if (searchFlightViewModel.getSearchFlightForm().isEmpty()) {
            binding.buttonClear.hide()
        } else {
            binding.buttonClear.show()
        }

        updateSearchButton()
    }

    /**
     * The check reads the labels that `populateView` just filled, so it must run after them.
     * Because a past date leaves its label blank, a form holding a past date keeps search
     * disabled. Return trips also need the arrival label to have text.
     */
    private fun updateSearchButton() {
        binding.buttonSearchFlight.isEnabled =
            if (searchFlightViewModel.getSearchFlightForm().isReturn) {
                !binding.textViewOrigin.text.isBlank() &&
                        !binding.textViewDestination.text.isBlank() &&
                        !binding.textViewDepartTime.text.isBlank() &&
                        !binding.textViewArrivalTime.text.isBlank() &&
                        searchFlightViewModel.getSearchFlightForm().selectedDates.isNotEmpty()
            } else {
                !binding.textViewOrigin.text.isBlank() &&
                        !binding.textViewDestination.text.isBlank() &&
                        !binding.textViewDepartTime.text.isBlank() &&
                        searchFlightViewModel.getSearchFlightForm().selectedDates.isNotEmpty()
            }
    }

    /**
     * Sets the status bar colour and the action bar, and is re-applied every time the fragment
     * becomes visible again.
     */
    private fun initToolbar() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        (requireActivity() as MainActivity).setSupportActionBar(binding.searchToolbar)
    }

    /**
     * The origin callback stores the station, refreshes the destination list, then calls
     * `clearDestination`, which empties the destination and dates. The map ends on the new
     * origin's route view. The clear callbacks run `clearOrigin` and `clearDestination`.
     */
    private fun initStationPickers() {
        stationOriginDialog = StationFragmentDialog.build(
            getString(R.string.select_origin),
            searchFlightViewModel.getStations(),
            { station, _ ->
                stationOriginDialog.showClearButton(true)
                searchFlightViewModel.getSearchFlightForm().origin = station.code
                stationOriginDialog.setSelectedStation(searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().origin))
                stationOriginDialog.dismiss()
                val destinations = searchFlightViewModel.getStationListFromRoute(station)
                stationDestinationDialog.updateStations(
                    destinations, searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().destination)
                )
                // `clearDestination` redraws every station, and since an origin is now set that
                // redraw also calls `updateOriginOnMap`.
                clearDestination()
                updateOriginOnMap(station)
            },
            { clearOrigin() },
            null,
            R.drawable.background_titlebar,
            sharedViewModel.boldCountryList
        )

        // The destination dialog also receives the last-searched airports.
        stationDestinationDialog = StationFragmentDialog.build(
            getString(R.string.title_destinations),
            searchFlightViewModel.getStations(),
            { station, _ ->
                stationDestinationDialog.showClearButton(true)
                // Dates are only cleared when the destination actually changes. For example,
                // picking the destination that is already selected keeps the chosen dates.
                if (searchFlightViewModel.getSearchFlightForm().destination != station.code) {
                    searchFlightViewModel.getSearchFlightForm().destination = station.code
                    searchFlightViewModel.getSearchFlightForm().selectedDates.clear()
                }
                stationDestinationDialog.setSelectedStation(station)
                stationDestinationDialog.dismiss()
                populateView()
                updateOriginDestinationOnMap(
                    searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().origin), station
                )
            },
            { clearDestination() },
            lastSearchedAirports = searchFlightViewModel.getLastSearches().value,
            R.drawable.background_titlebar,
            sharedViewModel.boldCountryList
        )

        // Both pickers start with the form's current stations, so a rebuilt view keeps the earlier
        // choices.
        stationOriginDialog.setSelectedStation(searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().origin))
        stationDestinationDialog.setSelectedStation(searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().destination))
    }

    /**
     * Each toggle in the traveller list adjusts the ticket counts by passenger category, and may
     * undo the selection when a limit would be exceeded. The view is re-rendered after every
     * toggle.
     */
    private fun initTravellersList() {
        travellerAdapter = TravellerAdapter(
            searchFlightViewModel,
            searchFlightViewModel.getAllProfiles(),
            searchFlightViewModel.getSelectedTravellers()
        ) { profile, isSelected ->
            val dateOfBirth = profile.dateOfBirth
            // Age in years, -1 when the birth date is unknown
            val age = if (dateOfBirth == null || dateOfBirth == "") {
                -1
            } else {
                // The age is whole years since the server-format birth date, and it is -1 when no
                // birth date is given.
                TMADateUtils.getDiffYears(TMADateUtils.formatServerBirthday.parse(dateOfBirth))
            }
            val ticket = searchFlightViewModel.getSearchFlightForm().ticket
            if (isSelected) {
                // `&&` binds tighter than `||`, so a traveller counts as an infant when their
                // known age is under 2 or their `paxType` is "INF". They count as a child when
                // their known age is under 12 or their type is "CHD", and as an adult otherwise.
                // For example, an age of 1 makes an infant, 5 a child, and 30 an adult.
                if (age != -1 && age < 2 || profile.paxType == "INF") {
                    // Each infant needs an adult. For example, with 1 adult and 1 infant,
                    // selecting another infant fails the check, so that profile is taken back out
                    // of the selection and the list is redrawn.
                    if (ticket.nbInfants < ticket.nbAdults) {
                        ticket.nbInfants = ticket.nbInfants + 1
                    } else {
                        searchFlightViewModel.getSelectedTravellers().remove(profile)
                        travellerAdapter.notifyDataSetChanged()
                    }
                } else if (age != -1 && age < 12 || profile.paxType == "CHD") {
                    // Children and adults are only added while the ticket total is below
                    // `MAX_PASSENGERS_PER_PNR`. Otherwise the selection is undone, in the same way
                    // as for infants.
                    if (ticket.total < BuildConfig.MAX_PASSENGERS_PER_PNR) {
                        ticket.nbChildren = ticket.nbChildren + 1
                    } else {
                        searchFlightViewModel.getSelectedTravellers().remove(profile)
                        travellerAdapter.notifyDataSetChanged()
                    }
                } else if (ticket.total < BuildConfig.MAX_PASSENGERS_PER_PNR) {
                    ticket.nbAdults = ticket.nbAdults + 1
                } else {
                    searchFlightViewModel.getSelectedTravellers().remove(profile)
                    travellerAdapter.notifyDataSetChanged()
                }
            } else if (age != -1 && age < 2 || profile.paxType == "INF") {
                // When a traveller is deselected, the count for their category goes down by one.
                ticket.nbInfants = ticket.nbInfants - 1
            } else if (age != -1 && age < 12 || profile.paxType == "CHD") {
                ticket.nbChildren = ticket.nbChildren - 1
            } else if (ticket.nbAdults > 1) {
                // The adult count never drops below 1 through deselection.
                ticket.nbAdults = ticket.nbAdults - 1
            }
            populateView()
        }
        binding.travellerList.adapter = travellerAdapter
        refreshTravellersLayout()
    }

    /**
     * The traveller list is expanded, with animation, when at least one traveller is selected, and
     * collapsed otherwise.
     */
    private fun refreshTravellersLayout() {
        if (searchFlightViewModel.getSelectedTravellers().size > 0) {
            binding.travellerExpandableList.setExpanded(true, true)
        } else {
            binding.travellerExpandableList.collapse()
        }
    }
    // endregion

    private fun displayStationsOnMap() {
        // Rebuilds the destination list and the map from the form: the origin's routes always,
        // plus the full route when a destination is set. When the looked-up origin has a blank
        // code, `updateOriginOnMap` draws nothing.
        val origin = searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().origin)
        val origins = searchFlightViewModel.getStationListFromRoute(origin)
        stationDestinationDialog.updateStations(
            origins,
            searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().destination),
            lastSearchedAirports = searchFlightViewModel.getLastSearches().value
        )

        if (!searchFlightViewModel.getSearchFlightForm().destination.isBlank()) {
            val destination = searchFlightViewModel.getStation(searchFlightViewModel.getSearchFlightForm().destination)
            updateOriginDestinationOnMap(origin, destination)
        } else {
            updateOriginOnMap(origin)
        }
    }

    /**
     * Requests valid dates for the current route; the result reaches the calendar through the
     * `validDatesResult` observer. Existing dates are passed as epoch milliseconds under "DEPART"
     * and "RETURN", and "RETURN" is only added when two dates are selected. The calendar always
     * opens in range mode.
     */
    private fun showCalDialog() {
        searchFlightViewModel.loadValidDates(
            searchFlightViewModel.getSearchFlightForm().origin,
            searchFlightViewModel.getSearchFlightForm().destination
        )

        val args = Bundle()
        when (searchFlightViewModel.getSearchFlightForm().selectedDates.size) {
            2 -> {
                args.putLong("DEPART", searchFlightViewModel.getSearchFlightForm().selectedDates[0].time)
                args.putLong("RETURN", searchFlightViewModel.getSearchFlightForm().selectedDates[1].time)
            }
            1 -> args.putLong("DEPART", searchFlightViewModel.getSearchFlightForm().selectedDates[0].time)
        }
        args.putSerializable("MODE", SelectionMode.RANGE)
        calendarPickerDate.arguments = args
        calendarPickerDate.show(childFragmentManager, "CalendarFragmentDialog")
    }

    private fun showTicketTypeDialog() {
        val args = Bundle()
        // A copy of the ticket is passed, so edits in the dialog only reach the form through
        // `onTicketSelected` or `onTravellersUpdate`.
        args.putParcelable("TICKET", searchFlightViewModel.getSearchFlightForm().ticket.copy())
        args.putParcelableArrayList("PROFILE_LIST", searchFlightViewModel.getAllProfiles())
        args.putParcelableArrayList("SELECTED_LIST", searchFlightViewModel.getSelectedTravellers())
        ticketTypeDialog.arguments = args
        ticketTypeDialog.show(childFragmentManager, "TicketTypeFragmentDialog")
        ticketTypeDialog.isCancelable = true
    }

    /**
     * The text box starts with the current promo label. Either the Done button or the keyboard's
     * done action writes the text to both the label and `form.promoCode`, then re-renders. Cancel
     * leaves both unchanged.
     */
    private fun startPromoCodeDialog() {
        val form = searchFlightViewModel.getSearchFlightForm()
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.PromoCodeDialog
        )
        val dialogBinding: DialogPromoCodeBinding =
            DialogPromoCodeBinding.inflate(LayoutInflater.from(context), null, false)
        dialogBinding.editText.setText(binding.textViewPromoCode.text)
        builder.setView(dialogBinding.root)
        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(
            R.string.action_done
        ) { _, _ ->
            binding.textViewPromoCode.text = dialogBinding.editText.text.toString()
            form.promoCode = dialogBinding.editText?.text?.toString() ?: ""
            populateView()
            (requireActivity() as? MainActivity)?.hideKeyboard()
        }
        val alertDialog = builder.create()
        alertDialog.show()
        // The keyboard action handler has to dismiss the dialog itself; it returns true for the
        // done action and false for any other action.
        dialogBinding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.textViewPromoCode.text = dialogBinding.editText.text.toString()
                form.promoCode = dialogBinding.editText.text?.toString() ?: ""
                populateView()
                alertDialog.dismiss()
                (requireActivity() as MainActivity).hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }
        // The text box is focused and the soft keyboard is forced open, so typing can start
        // immediately.
        dialogBinding.editText.requestFocus()
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * The toolbar is set up again whenever the fragment is shown after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initToolbar()
        }
    }

    /**
     * The screen view is tracked and the user name refreshed each time the fragment resumes. The
     * currency is read from the default preferences, falling back to "EUR" when the preference is
     * not set, and the form is re-rendered.
     */
    override fun onResume() {
        super.onResume()
        AgentTracker.trackScreen("search_flight_fragment")
        binding.toolbarProfileName.text = searchFlightViewModel.getUserName()
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        searchFlightViewModel.getSearchFlightForm().currency =
            preferences.getString(getString(R.string.preference_currency), "EUR") ?: "EUR"
        populateView()
    }

    /**
     * Requests both fine and coarse location. The notification permission is added on API 33 and
     * above when `PUSH_ENABLED` is set. The result is handled by the callback registered in
     * `requestPermissionRegisterResult`.
     */
    fun requestPermissions() {
        val permissions = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && BuildConfig.PUSH_ENABLED) {
            permissions.add(
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
        requestMultiplePermissions?.launch(permissions.toTypedArray())
    }

    /**
     * Granting either fine or coarse location is enough to request the current location, and the
     * outcome comes back through `handleLocationResult`. If both are refused, a toast is shown and
     * the GPS permission preference is stored as false.
     */
    private fun requestPermissionRegisterResult() {
        requestMultiplePermissions = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String, Boolean> ->
            val editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            ) {
                sharedViewModel.locationManager.requestCurrentLocation()
            } else {
                Toast.makeText(requireActivity(), R.string.error_location_permission, Toast.LENGTH_SHORT).show()
                editor.putBoolean(getString(R.string.preference_gps_permission), false)
            }
            // The editor is applied on both paths, but it only holds a change when the permissions
            // were refused.
            editor.apply()
        }
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BookingFragmentSearchFlightBinding {
        // The layout is inflated with its parent only for layout parameters and is not attached to
        // it, because the fragment's view is attached by the fragment system.
        return BookingFragmentSearchFlightBinding.inflate(inflater, container, false)
    }
}
