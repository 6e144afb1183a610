/*
 * Shows the user's bookings on a two-tab pager, with upcoming trips on one tab and flown trips on
 * the other, fed from the activity-scoped MainViewModel's bookingCards LiveData. init sets up the
 * toolbar, pull-to-refresh, tabs and pager, and builds the adapter from whatever cards the view
 * model already holds. It then observes the view model, so later loads replace both lists through
 * updateBookings. Card actions open BookingDetailsActivity through the host activity's launcher,
 * passing the reference, last name and an optional action extra; an OK result triggers a fresh
 * retrieveUserBookingCards. Showing, resuming, refreshing and returning from a booking screen all
 * reload the cards and hide the error banner.
 */
package com.ralrimex.android.flyone.ui.trips

import app.agent.AgentTracker
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.boardingpass.BoardingPass
import com.pritarel.tma.base.models.booking.BookingCard
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentMyTripsBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.WebViewActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.trips.adapter.BookingCardAdapter
import com.ralrimex.android.flyone.ui.trips.adapter.MyTripsPagerAdapter
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale

/**
 * Implements both the tab and the page listener so that tab taps move the pager and swipes select
 * the tab; both are registered near the end of init.
 */
@AndroidEntryPoint
class MyTripsFragment : FOBindingBaseFragment<FragmentMyTripsBinding>(),
    TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener {

    /**
     * Scoped to the host activity, so this fragment and the activity share the same instance and
     * the same bookingCards value.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in init before observeViewModel runs, which matters because handleUserBookingCards
     * calls updateBookings on it.
     */
    lateinit var myTripsPagerAdapter: MyTripsPagerAdapter

    /**
     * One dialog instance is reused for every tap on the add-trip button. It is assigned later in
     * init than the click listener, but a click can only arrive after init has finished.
     */
    lateinit var retrieveBookingFragmentDialog: RetrieveBookingFragmentDialog

    override fun init() = with(binding) {

        initToolbar()

        // Hides the banner, requests a reload and stops the spinner at once rather than waiting
        // for the result; the observer updates the lists when the data arrives.
        myTripsSwiperefresh.setOnRefreshListener {
            layoutBannerError.visibility = View.GONE
            mainViewModel.retrieveUserBookingCards()
            myTripsSwiperefresh.isRefreshing = false
        }

        toolbarAddTrip.setOnClickListener {
            activity?.let {
                // The isAdded check keeps a second tap from showing the same dialog instance again
                // while it is already attached.
                if (retrieveBookingFragmentDialog.isAdded.not())
                    retrieveBookingFragmentDialog.showTmaDialog(it.supportFragmentManager)
            }
        }

        layoutUsername.setOnClickListener {
            activity?.let { (it as MainActivity).handleUserClicked() }
        }

        // Both tabs inflate the same custom layout and only their text differs. Index 0 is
        // upcoming and index 1 is flown, the same order in which the lists are passed to the
        // adapter.
        myTripsTabs.addTab(myTripsTabs.newTab().setCustomView(R.layout.my_trips_tab_layout))
        myTripsTabs.addTab(myTripsTabs.newTab().setCustomView(R.layout.my_trips_tab_layout))
        myTripsTabs.getTabAt(0)?.customView?.findViewById<TextView>(R.id.my_trips_tab_text)?.text =
            context?.getString(R.string.my_trips_upcoming)
        myTripsTabs.getTabAt(1)?.customView?.findViewById<TextView>(R.id.my_trips_tab_text)?.text =
            context?.getString(R.string.my_trips_flown)

        // Splits the current snapshot by the departed flag. For example, cards A(false), B(true)
        // and C(false) give notDeparted [A, C] and departed [B]. With no value yet, or null data,
        // both lists start empty.
        val notDeparted = mainViewModel.bookingCards.value?.data?.filterTo(ArrayList<BookingCard>()) { !it.departed }
            ?: ArrayList<BookingCard>()
        val departed = mainViewModel.bookingCards.value?.data?.filterTo(ArrayList<BookingCard>()) { it.departed }
            ?: ArrayList<BookingCard>()

        val bookingListener = object : BookingCardAdapter.OnBookingListener {

            override fun onBookingSelected(booking: BookingCard) {
                val detailsIntent = Intent(activity, BookingDetailsActivity::class.java)
                detailsIntent.putExtra("key_reference", booking.reference)
                detailsIntent.putExtra("key_last_name", booking.name)
                (activity as? FOBaseActivity)?.activityLauncher?.launchResult(detailsIntent) {
                    onActivityResult(OPEN_BOOKING, it)
                }
            }

            override fun onCheckInSelected(booking: BookingCard) {
                val detailsIntent = Intent(activity, BookingDetailsActivity::class.java)
                detailsIntent.putExtra("key_reference", booking.reference)
                detailsIntent.putExtra("key_last_name", booking.name)
                // key_action tells the details screen which flow to open; onBookingSelected leaves
                // it out.
                detailsIntent.putExtra(
                    "key_action",
                    "val_checkin"
                )
                (activity as? FOBaseActivity)?.activityLauncher?.launchResult(detailsIntent) {
                    onActivityResult(OPEN_BOOKING, it)
                }
            }

            override fun onBoardingPassSelected(booking: BookingCard) {
                val detailsIntent = Intent(activity, BookingDetailsActivity::class.java)
                detailsIntent.putExtra("key_reference", booking.reference)
                detailsIntent.putExtra("key_last_name", booking.name)
                detailsIntent.putExtra(
                    "key_action",
                    "val_boardingpass"
                )
                (activity as? FOBaseActivity)?.activityLauncher?.launchResult(detailsIntent) {
                    onActivityResult(OPEN_BOOKING, it)
                }
            }

            override fun onRebookSelected(booking: BookingCard) {
            }

            override fun onCancelSelected(booking: BookingCard) {
            }

            // Hands the card to MainActivity instead of opening the details screen from here.
            override fun onInfoClicked(booking: BookingCard) {

                (requireActivity() as MainActivity).getBookingDetails(booking)
            }

            override fun onCompletePaymentSelected(booking: BookingCard) {

                val detailsIntent = Intent(activity, BookingDetailsActivity::class.java)
                detailsIntent.putExtra("key_reference", booking.reference)
                detailsIntent.putExtra("key_last_name", booking.name)
                detailsIntent.putExtra(
                    "key_action",
                    "val_pending_payment"
                )
                (activity as? FOBaseActivity)?.activityLauncher?.launchResult(detailsIntent) {
                    onActivityResult(OPEN_BOOKING, it)
                }
            }
        }

        // The adapter receives the view model and listener along with both lists, and later
        // receives new lists through updateBookings.
        myTripsPagerAdapter =
            MyTripsPagerAdapter(context, notDeparted, departed, mainViewModel, bookingListener)
        myTripsPager.adapter = myTripsPagerAdapter

        retrieveBookingFragmentDialog = RetrieveBookingFragmentDialog()

        layoutBannerError.visibility = View.GONE

        val username = mainViewModel.getUserName(context)
        // A guest user sees the login label in place of a name, so the toolbar doubles as a
        // sign-in prompt.
        toolbarProfileName.text = if (username == getString(R.string.guest)) getString(R.string.login) else username
        myTripsTabs.addOnTabSelectedListener(this@MyTripsFragment)
        myTripsPager.addOnPageChangeListener(this@MyTripsFragment)

        // If bookingCards already holds a value, the new observer receives it once the view
        // lifecycle is started, and the lists are re-split from it.
        observeViewModel()
    }

    fun initToolbar() {

        // Re-run from onHiddenChanged so the status bar colour, title and action bar are set again
        // each time this fragment is shown.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        binding.toolbar.title = getString(R.string.tabs_my_trips)
        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        (requireActivity() as MainActivity).setSupportActionBar(binding.toolbar)
        binding.toolbarProfileIcon.setImageResource(R.drawable.ic_profile_light)
    }

    fun observeViewModel() {

        mainViewModel.bookingCards.observe(viewLifecycleOwner, Observer {
            handleUserBookingCards(it)
        })
        // Any bookingResult emission triggers a reload, whatever its value.
        mainViewModel.bookingResult.observe(viewLifecycleOwner, Observer {
            mainViewModel.retrieveUserBookingCards()
        })
        mainViewModel.boardingPassResult.observe(viewLifecycleOwner, Observer {
            handleBoardingPass(it)
        })
    }

    /**
     * Called only for show and hide transactions, not for lifecycle changes. Hiding posts false to
     * showLoadingDialog so a loading indicator started for this screen does not stay up.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {

            initToolbar()

            binding.layoutBannerError.visibility = View.GONE
            mainViewModel.retrieveUserBookingCards()
        } else
            mainViewModel.showLoadingDialog.postValue(false)
    }

    override fun analyticsViewName(): String? {
        return "my_trips_view"
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyTripsBinding {
        // attachToParent is false; the fragment framework adds the root view itself.
        return FragmentMyTripsBinding.inflate(inflater, container, false)
    }

    /**
     * A null resource is ignored. On SUCCESS the lists are re-split from
     * mainViewModel.bookingCards.value, which is the resource being delivered when the observer
     * calls this.
     */
    private fun handleUserBookingCards(resource: Resource<ArrayList<BookingCard>>?) {

        if (resource == null) return
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                if (resource.data != null) {

                    val notDeparted =
                        mainViewModel.bookingCards.value?.data?.filterTo(ArrayList<BookingCard>()) { !it.departed }
                            ?: ArrayList<BookingCard>()
                    val departed =
                        mainViewModel.bookingCards.value?.data?.filterTo(ArrayList<BookingCard>()) { it.departed }
                            ?: ArrayList<BookingCard>()

                    myTripsPagerAdapter.updateBookings(notDeparted, departed)
                }
            }
            Resource.Status.ERROR -> {
                // The error banner is shown, over the cards kept on the device, only when the failed
                // resource still carries them. An error with null data leaves the screen unchanged.
                resource.data?.let { cards -> myTripsPagerAdapter.updateBookings(cards.filter { !it.departed }, cards.filter { it.departed }) }
                if (resource.data != null) {

                    with(binding) {

                        // The banner title depends on connectivity: the offline title with no
                        // network, and the failed-update title otherwise.
                        if ((activity as FOBaseActivity).hasInternet().not())
                            textErrorTitle.text = getString(R.string.error_offline_title)
                        else
                            textErrorTitle.text = getString(R.string.error_fail_update_title)
                        layoutBannerError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun handleBoardingPass(resource: Resource<ArrayList<BoardingPass>>?) {

        if (resource == null) return
        when (resource.status) {
            Resource.Status.SUCCESS -> {
            }
            Resource.Status.ERROR -> {
            }
        }
    }

    /**
     * Every resume refreshes the displayed name and reloads the cards, in addition to the reloads
     * from onHiddenChanged and pull-to-refresh.
     */
    override fun onResume() {
        super.onResume()
        AgentTracker.trackScreen("my_trips_fragment")
        val username = mainViewModel.getUserName(context)
        binding.toolbarProfileName.text = if (username == getString(R.string.guest)) getString(R.string.login) else username
        mainViewModel.retrieveUserBookingCards()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Ends the loop between the two listeners. A swipe selects the tab through onPageSelected,
        // this callback then finds the pager already on that position and returns. A null tab
        // sends the pager to page 0.
        if (tab != null && binding.myTripsPager.currentItem == tab.position) return
        binding.myTripsPager.setCurrentItem(tab?.position ?: 0, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Selecting the tab calls onTabSelected, which returns early because the pager is already
        // on this position.
        binding.myTripsTabs.getTabAt(position)?.select()
    }

    /**
     * Fills the redirect template's {lastname}, {reference} and {action} placeholders,
     * upper-casing the first two with the default locale. For example, "ab12cd" and "smith" become
     * "AB12CD" and "SMITH", and the action is CANCEL. The activity is started with request code
     * UPDATE_BOOKING.
     */
    fun cancelBooking(reference: String, lastName: String) {

        val cancelIntent = Intent(context, WebViewActivity::class.java)
        val pageTitle = getString(R.string.cancel_trip)
        val baseUrl = getString(R.string.url_redirect)
        val actionUrl = baseUrl
            .replace("{lastname}", lastName.uppercase(Locale.getDefault()))
            .replace("{reference}", reference.uppercase(Locale.getDefault()))
            .replace("{action}", "CANCEL")
        cancelIntent.putExtra("EXTRA_URL", actionUrl)
        cancelIntent.putExtra("EXTRA_TITLE", pageTitle)
        cancelIntent.putExtra("EXTRA_SUCCESS_REDIRECT_URL", "https://www.redirect.example")
        startActivityForResult(cancelIntent, UPDATE_BOOKING)
    }

    private fun checkin(reference: String, lastname: String) {

        val intent = Intent(context, WebViewActivity::class.java)
        val pageTitle = getString(R.string.check_in)
        val localizedUrl = getString(R.string.checkin_webview_language)
        val localizedUrlWithCheckIn = "".replace("{lang}", localizedUrl)
        val url = localizedUrlWithCheckIn
            .replace("{lastname}", lastname.uppercase(Locale.getDefault()))
            .replace("{reference}", reference.uppercase(Locale.getDefault()))
        intent.putExtra("EXTRA_URL", url)
        intent.putExtra("EXTRA_TITLE", pageTitle)
        intent.putExtra("EXTRA_SUCCESS_REDIRECT_URL", "https://www.redirect.example")
        startActivityForResult(intent, UPDATE_BOOKING)
    }

    /**
     * Builds the URL the same way as cancelBooking, but with REBOOK as the action, and uses the
     * same request code.
     */
    private fun rebookBooking(reference: String, lastname: String) {

        val intent = Intent(context, WebViewActivity::class.java)
        val pageTitle = getString(R.string.rebook)
        val baseUrl = getString(R.string.url_redirect)
        val url = baseUrl
            .replace("{lastname}", lastname.uppercase(Locale.getDefault()))
            .replace("{reference}", reference.uppercase(Locale.getDefault()))
            .replace("{action}", "REBOOK")
        intent.putExtra("EXTRA_URL", url)
        intent.putExtra("EXTRA_TITLE", pageTitle)
        intent.putExtra("EXTRA_SUCCESS_REDIRECT_URL", "https://www.redirect.example")
        startActivityForResult(intent, UPDATE_BOOKING)
    }

    /**
     * UPDATE_BOOKING reloads whatever the result code is, while OPEN_BOOKING reloads only on
     * RESULT_OK. Both hide the error banner before the request so that a stale banner is not left
     * showing.
     */
    fun onActivityResult(requestCode: Int, result: ActivityResult) {

        if (requestCode == UPDATE_BOOKING) {

            binding.layoutBannerError.visibility = View.GONE
            mainViewModel.retrieveUserBookingCards()
        }
        if (requestCode == OPEN_BOOKING) {

            if (result.resultCode == Activity.RESULT_OK) {
                binding.layoutBannerError.visibility = View.GONE
                mainViewModel.retrieveUserBookingCards()
            }
        }
    }

    /**
     * The two request codes let onActivityResult tell web-view booking updates apart from returns
     * from the details screen.
     */
    companion object {

        fun newInstance() = MyTripsFragment()

        const val UPDATE_BOOKING = 200
        const val OPEN_BOOKING = 201
    }
}
