/*
 * Hosts a booking or manage-booking screen whose subclass supplies the flow type and the current
 * booking stage. When the view is created, it inflates the flow bar for that flow, installs the
 * flow toolbar as the activity's action bar and highlights the current stage on the progress view.
 * initForFlow caches flow() in the flow field, so it must run before the progress-view switch in
 * onViewCreated and before any tab click reads that field. Progress-view clicks come back through
 * OnProgressTabClickListener: stage clicks re-highlight the progress view and direction clicks are
 * ignored.
 */
package com.ralrimex.android.flyone.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.dialog.AnalyticsFragment
import app.tabs.OnProgressTabClickListener
import app.tabs.ProgressTab
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.mmb.cancelFlight.CancelFlightProgressView
import com.ralrimex.android.flyone.ui.mmb.changeFlight.ChangeFlightProgressView
import com.ralrimex.android.flyone.ui.mmb.changeName.ChangeNameProgressView
import com.ralrimex.android.flyone.ui.mmb.checkin.CheckinProgressView
import com.ralrimex.android.flyone.ui.mmb.extras.ExtrasProgressView
import com.ralrimex.android.flyone.ui.mmb.pendingPayment.PendingProgressView

abstract class BaseFlowFragment : AnalyticsFragment(), OnProgressTabClickListener {
    /**
     * Holds BOOKING only until initForFlow overwrites it. onTabClicked reads this cached value
     * rather than calling flow() again.
     */
    private var flow: TMAFlowType = TMAFlowType.BOOKING
    
    /**
     * Read once per view creation; it picks both the flow bar layout and the progress view class
     * that flow_progress_view is cast to.
     */
    abstract fun flow(): TMAFlowType
    
    /**
     * The stage highlighted when the view is created. For example, a BOOKING subclass returning
     * PAYMENT gets every stage tab selected by BookingProgressView.highlight.
     */
    abstract fun bookingState(): BookingState
    
    private fun initForFlow() {
        flow = flow()
        // The lookup needs the fragment view, so this only works from onViewCreated onward. If the
        // container is missing, the safe calls below add nothing.
        val container = view?.findViewById<LinearLayout>(R.id.flow_bar_container)
        
        // Passing false as the last argument lets the inflater use the container only for layout
        // params, and addView then attaches the bar once. Flow types without a case here leave the
        // container empty.
        when (flow) {
            TMAFlowType.BOOKING -> {
                container?.addView(LayoutInflater.from(context).inflate(R.layout.booking_flow_bar, container, false))
            }
            TMAFlowType.CHECKIN -> {
                container?.addView(LayoutInflater.from(context).inflate(R.layout.checkin_flow_bar, container, false))
            }
            TMAFlowType.ADD_EXTRAS -> {
                container?.addView(LayoutInflater.from(context).inflate(R.layout.extras_flow_bar, container, false))
            }
            TMAFlowType.CHANGE_FLIGHT -> {
                container?.addView(LayoutInflater.from(context).inflate(R.layout.mmb_change_flow_bar, container, false))
            }
            TMAFlowType.CANCEL_FLIGHT -> {
                container?.addView(LayoutInflater.from(context).inflate(R.layout.mmb_cancel_flight_flow_bar, container, false))
            }
            TMAFlowType.NAME_CHANGE -> {
                container?.addView(LayoutInflater.from(context).inflate(R.layout.mmb_change_name_flow_bar, container, false))
            }
            TMAFlowType.PENDING_PAYMENT -> {
                container?.addView(LayoutInflater.from(context).inflate(R.layout.pending_payment_flow_bar, container, false))
            }
            else -> {}
        }
    }
    
    private fun initToolbar() {
        // Tints the status bar with colorPrimary every time the toolbar is installed, including
        // when the fragment is shown again.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        // Requires the host to be an FOBaseActivity; any other activity makes this cast throw.
        val activity = requireActivity() as FOBaseActivity
        val toolbar = view?.findViewById<Toolbar>(R.id.flow_toolbar)
        activity.setSupportActionBar(toolbar)
    }
    
    /**
     * A hidden fragment can lose the action bar to another fragment in the same activity, so this
     * one reclaims it each time it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initToolbar()
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initForFlow sets flow, and the switch below reads it.
        initForFlow()
        initToolbar()
        
        // Set up flow progress tabs
        val progressView = view.findViewById<View>(R.id.flow_progress_view)
        // The back tab is looked up in this fragment's view and wired only when a progress view
        // exists.
        val backButton = view.findViewById<FrameLayout>(R.id.tab_back)
        
        // Each branch assumes the layout placed the progress view class that matches flow; a
        // mismatch throws ClassCastException here.
        if (progressView != null) {
            when (flow) {
                TMAFlowType.BOOKING -> {
                    val bookingProgress = progressView as BookingProgressView
                    bookingProgress.highlight(bookingState())
                    bookingProgress.setOnBookingTabClickListener(this)
                }
                TMAFlowType.CHECKIN -> {
                    val checkinProgress = progressView as CheckinProgressView
                    checkinProgress.highlight(bookingState())
                    checkinProgress.setOnBookingTabClickListener(this)
                }
                TMAFlowType.ADD_EXTRAS -> {
                    val extrasProgress = progressView as ExtrasProgressView
                    extrasProgress.highlight(bookingState())
                    extrasProgress.setOnBookingTabClickListener(this)
                }
                TMAFlowType.CHANGE_FLIGHT -> {
                    val changeFlightProgress = progressView as ChangeFlightProgressView
                    changeFlightProgress.highlight(bookingState())
                    changeFlightProgress.setOnBookingTabClickListener(this)
                }
                TMAFlowType.CANCEL_FLIGHT -> {
                    val cancelFlightProgress = progressView as CancelFlightProgressView
                    cancelFlightProgress.highlight(bookingState())
                    cancelFlightProgress.setOnBookingTabClickListener(this)
                }
                TMAFlowType.NAME_CHANGE -> {
                    val changeNameProgress = progressView as ChangeNameProgressView
                    changeNameProgress.highlight(bookingState())
                    changeNameProgress.setOnBookingTabClickListener(this)
                }
                TMAFlowType.PENDING_PAYMENT -> {
                    val pendingProgress = progressView as PendingProgressView
                    pendingProgress.highlight(bookingState())
                    pendingProgress.setOnBookingTabClickListener(this)
                }
                else -> {}
            }
            
            // Routes through the OnBackPressedDispatcher, so callbacks registered there run before
            // the activity's default back handling.
            backButton?.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }
    
    /**
     * BACK and FORWARD direction clicks are ignored in this class.
     */
    override fun onTabClicked(direction: ProgressTab) {
    }
    
    /**
     * Only moves the highlight to the clicked stage; it neither navigates nor changes what
     * bookingState() returns.
     */
    override fun onTabClicked(state: BookingState) {
        // When a specific stage is clicked in the progress view
        val progressView = view?.findViewById<View>(R.id.flow_progress_view)
        
        when (flow) {
            TMAFlowType.BOOKING -> {
                val bookingProgress = progressView as BookingProgressView
                bookingProgress.highlight(state)
            }
            TMAFlowType.CHECKIN -> {
                val checkinProgress = progressView as CheckinProgressView
                checkinProgress.highlight(state)
            }
            TMAFlowType.ADD_EXTRAS -> {
                val extrasProgress = progressView as ExtrasProgressView
                extrasProgress.highlight(state)
            }
            TMAFlowType.CHANGE_FLIGHT -> {
                val changeFlightProgress = progressView as ChangeFlightProgressView
                changeFlightProgress.highlight(state)
            }
            TMAFlowType.CANCEL_FLIGHT -> {
                val cancelFlightProgress = progressView as CancelFlightProgressView
                cancelFlightProgress.highlight(state)
            }
            TMAFlowType.NAME_CHANGE -> {
                val changeNameProgress = progressView as ChangeNameProgressView
                changeNameProgress.highlight(state)
            }
            TMAFlowType.PENDING_PAYMENT -> {
                val pendingProgress = progressView as PendingProgressView
                pendingProgress.highlight(state)
            }
            else -> {}
        }
    }
}
