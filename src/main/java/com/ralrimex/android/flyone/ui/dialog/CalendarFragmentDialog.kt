/*
 * Shows a date picker dialog where the user chooses a departure date and an optional return date,
 * then reports the choice through OnSelectedDatesListener. build() creates the instance, stores
 * the flow, flags and initial dates, puts the dates' millis into the arguments and computes the
 * selectable range. init() then wires the buttons and observes valid dates from the
 * SearchFlightViewModel. Each selection change runs updateUi, which sets the title, the button and
 * the selection mode from how many dates are picked and which flow is active. setValidDates and
 * setPevSelectedDates re-initialise the picker and select the saved dates again, so valid dates
 * that arrive later reset the view.
 */
package com.ralrimex.android.flyone.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.agent.AgentTracker
import app.dialog.DialogSize
import com.pritarel.tma.android.calendar.CalendarPickerView
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogCalendarBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightViewModel
import com.ralrimex.android.flyone.ui.main.MainViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarFragmentDialog : FOBindingBaseDialogFragment<DialogCalendarBinding>() {

    /**
     * Called only from build, so a dialog made any other way leaves the lateinit listener unset
     * and the confirm and clear handlers throw when they use it.
     */
    private fun setOnSaveDatesListeners(listener: OnSelectedDatesListener) {
        this.onSelectedDatesListener = listener
    }

    lateinit var onSelectedDatesListener: OnSelectedDatesListener
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * First selectable day, set to midnight in selectedTimeZone by initCalendars; calendar is the
     * end of the range, the current time plus dayOffset days.
     */
    lateinit var today: Calendar
    lateinit var calendar: Calendar
    /**
     * True when build received exactly two dates; in the change-flight flow it chooses between the
     * single-date and the range behaviour.
     */
    private var isReturnFLight = false

    var selectedTimeZone: String = TimeZone.getDefault().id

    /**
     * Date strings in "d-M-yyyy" form. The outbound list is applied before any date is picked; the
     * inbound list is swapped in once the first date is picked.
     */
    private var outboundValidDates = mutableListOf<String>()
    private var inboundValidDates = mutableListOf<String>()

    /**
     * The dates passed to build. The change-flight one-leg cases take the leg the user does not
     * edit from here.
     */
    var initialDates: List<Date> = mutableListOf()

    var flow: TMAFlowType? = null

    /**
     * In the change-flight flow these mean only one leg of a round trip changes, so the user picks
     * a single date.
     */
    private var returnOnlyInbound = false
    private var returnOnlyOutBound = false

    var formatSingle = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    /**
     * Ends with " - " so that, joined with formatSingle, the title reads start day and month, a
     * dash, then the full end date.
     */
    var formatRange = SimpleDateFormat("dd MMM - ", Locale.getDefault())

    var searchFlightViewModel : SearchFlightViewModel?=null

    /**
     * Does nothing without arguments. It re-initialises the picker only after build has set today,
     * which clears any selection, then selects the saved dates again.
     */
    private fun setPevSelectedDates() {
        binding?.let { dl ->
            if (arguments == null || requireArguments().isEmpty) return
            val mode = requireArguments()[keyModeSelection] as CalendarPickerView.SelectionMode
            if (this::today.isInitialized) {
                dl.dialogCalendarview.init(
                    today,
                    calendar,
                    Locale.getDefault(),
                    TimeZone.getTimeZone(selectedTimeZone)
                ).calendarView.apply {
                    setSelectionMode(mode)
                    refresh()
                }
            }
            dl.selectDatesButton.visibility = View.GONE
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            if (requireArguments().containsKey(keyDepart)) {
                val send: Long = requireArguments()[keyDepart] as Long
                calendar.timeInMillis = send
                // Moving the time to noon leaves up to twelve hours of margin, so the default zone
                // used here and the picker's selectedTimeZone still land on the same day.
                calendar[Calendar.HOUR_OF_DAY] = 12
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                dl.dialogCalendarview.selectDate(calendar.time)
            }
            // The return date is selected again only when the picker is in range mode.
            if (mode == CalendarPickerView.SelectionMode.RANGE) {
                if (requireArguments().containsKey(keyReturn)) {
                    val send: Long = requireArguments()[keyReturn] as Long
                    calendar.timeInMillis = send
                    calendar[Calendar.HOUR_OF_DAY] = 12
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    dl.dialogCalendarview.selectDate(calendar.time)
                }
            }
            updateUi()
        }
    }

    /**
     * isCall is true only when a date was just selected, not unselected. Selection counts other
     * than those listed in a branch leave the UI as it is.
     */
    fun updateUi(isCall : Boolean = false) {
        binding?.let { b ->
            if (flow == TMAFlowType.CHANGE_FLIGHT) {
                // One-way change, or only one leg changing. After the first pick the mode is
                // forced to SINGLE, so confirming reports one date.
                if (!isReturnFLight || returnOnlyInbound || returnOnlyOutBound){
                    b.also {
                        when(it.dialogCalendarview.selectedCals.size){
                            0 -> {
                                it.selectDatesButton.visibility = View.GONE
                                it.include.dialogTitle.text = getString(R.string.select_departure)
                            }
                            1 -> {
                                it.selectDatesButton.visibility = View.VISIBLE
                                it.selectDatesButton.text = getString(R.string.confirm)
                                it.selectDatesButton.isEnabled = true
                                it.include.dialogTitle.text =
                                    formatSingle.format(it.dialogCalendarview.selectedCals[0].time)
                                it.dialogCalendarview.setSelectionMode(CalendarPickerView.SelectionMode.SINGLE)
                            }
                        }
                    }

                }else{
                    // Change-flight round trip. After the first pick the mode switches to RANGE
                    // and the button stays hidden until the second date is picked.
                    b.also {
                        when(it.dialogCalendarview.selectedCals.size){
                            0 -> {
                                it.selectDatesButton.visibility = View.GONE
                                it.include.dialogTitle.text = getString(R.string.select_departure)
                            }
                            1 -> {
                                it.selectDatesButton.visibility = View.GONE
                                it.include.dialogTitle.text =
                                    formatSingle.format(it.dialogCalendarview.selectedCals[0].time)
                                it.dialogCalendarview.setSelectionMode(CalendarPickerView.SelectionMode.RANGE)
                            }
                            2 -> {
                                it.selectDatesButton.visibility = View.VISIBLE
                                it.include.dialogTitle.text =
                                    formatRange.format(b.dialogCalendarview.selectedCals[0].time) +
                                            formatSingle.format(it.dialogCalendarview.selectedCals[1].time)
                                it.selectDatesButton.text = getString(R.string.confirm)
                            }
                        }
                    }
                }
            }else{
                // Booking flow. With one date the button offers one-way, and the inbound valid
                // dates are loaded so that the next tap picks a return date.
                b.also {
                    when(it.dialogCalendarview.selectedCals.size){
                        0 -> {
                            it.selectDatesButton.visibility = View.GONE
                            it.include.dialogTitle.text = getString(R.string.select_departure)
                        }
                        1 -> {
                            it.dialogCalendarview.setValidDates(inboundValidDates)
                            it.selectDatesButton.visibility = View.VISIBLE
                            it.selectDatesButton.text = getString(R.string.button_calendar_one_way)
                            it.selectDatesButton.isEnabled = true
                            it.include.dialogTitle.text =
                                formatSingle.format(it.dialogCalendarview.selectedCals[0].time) + " - " + getString(
                                    R.string.title_return_date
                                )
                        }
                        2 -> {
                            it.selectDatesButton.visibility = View.VISIBLE
                            it.selectDatesButton.text = getString(R.string.confirm)
                            // After a range is completed by a new selection, the outbound dates
                            // come back, so the next tap starts a new departure choice.
                            if (isCall){
                                it.dialogCalendarview.setValidDates(outboundValidDates)
                            }
                            it.include.dialogTitle.text =
                                formatRange.format(b.dialogCalendarview.selectedCals[0].time) +
                                        formatSingle.format(it.dialogCalendarview.selectedCals[1].time)
                            it.selectDatesButton.isEnabled = true
                        }
                    }
                }
            }
        }

    }

    /**
     * Turns the current selection into a listener call. Example: change-flight with
     * returnOnlyInbound and one picked date D reports (first initial date, or the current time,
     * D).
     */
    private fun onSelectDatesClick(binding: DialogCalendarBinding) {
        val selectedDates: MutableList<Calendar?> = binding.dialogCalendarview.selectedCals
        when (selectedDates.size) {
            0 -> {
                val toast = Toast.makeText(context, "No Selection", Toast.LENGTH_SHORT)
                toast.show()
                return
            }
            1 -> {
                if (flow == TMAFlowType.CHANGE_FLIGHT) {
                    // The other leg is copied from initialDates, so the listener always gets both
                    // dates in the one-leg change cases.
                    if (returnOnlyInbound) {
                        onSelectedDatesListener.onDatesSelected(
                            (initialDates.firstOrNull() ?: Date()),
                            selectedDates[0]!!.time
                        )
                    } else if (returnOnlyOutBound) {
                        onSelectedDatesListener.onDatesSelected(
                            selectedDates[0]!!.time,
                            (initialDates.lastOrNull() ?: Date())
                        )
                    } else {
                        onSelectedDatesListener.onDatesSelected(
                            selectedDates[0]!!.time, null
                        )
                    }
                }else {
                    onSelectedDatesListener.onDatesSelected(
                        selectedDates[0]!!.time, null
                    )
                }
            }
            // Two selected dates are always reported as departure and return, whatever the flow.
            2 -> onSelectedDatesListener.onDatesSelected(
                selectedDates[0]!!.time,
                selectedDates[1]!!.time
            )
        }
    }

    /**
     * Order matters. Clearing first lets updateUi show the "select departure" title, and resetting
     * to the outbound dates last undoes the inbound swap updateUi makes after a first pick.
     */
    private fun onClearClick(binding: DialogCalendarBinding) {
        binding.dialogCalendarview.clearSelectedDates()
        updateUi()
        onSelectedDatesListener.onClearDatesClicked()
        this.binding?.dialogCalendarview?.setValidDates(outboundValidDates)
    }

    /**
     * Runs from build before any view exists. Example: with dayOffset 330 the last selectable day
     * is 330 days after now in that zone.
     */
    private fun initCalendars(selectedTimeZone: String, dayOffset: Int) {
        this.selectedTimeZone = selectedTimeZone
        today = Calendar.getInstance(TimeZone.getTimeZone(selectedTimeZone))
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        calendar = Calendar.getInstance(TimeZone.getTimeZone(selectedTimeZone))
        if (flow == TMAFlowType.CHANGE_FLIGHT) {
            // When only the return leg changes, the first selectable day becomes the stored
            // departure, so a return before it cannot be chosen. Both branches extend the end of
            // the range by the same offset.
            if (returnOnlyInbound && !returnOnlyOutBound) {
                today.time = Date(arguments?.getLong(keyDepart)!!)
                calendar.add(Calendar.DAY_OF_MONTH, dayOffset)
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, dayOffset)
            }
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, dayOffset)
        }
    }

    /**
     * Replaces the list contents in place instead of swapping the lists, then pushes the outbound
     * dates to the picker when the view exists.
     */
    fun setValidDates(validDates: Pair<List<String>, List<String>>) {
        outboundValidDates.clear()
        inboundValidDates.clear()
        outboundValidDates.addAll(validDates.first)
        inboundValidDates.addAll(validDates.second)
        // A dialog without its view (not shown yet, or dismissed) keeps the dates for when it shows.
        if (view == null) return
        binding?.dialogCalendarview?.setValidDates(outboundValidDates)
        val calendarTmp = Calendar.getInstance()
        if (outboundValidDates.isNotEmpty()) {
            // A date string that fails to parse prints its stack trace and skips the scroll; the
            // valid dates are still applied.
            val sdf = SimpleDateFormat("d-M-yyyy", Locale.getDefault())
            var firstDate: Date? = null
            try {
                firstDate = sdf.parse(outboundValidDates[0])
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Bring the first valid outbound date into view
            firstDate?.let {
                calendarTmp.time = it
                binding?.dialogCalendarview?.scrollToDate(calendarTmp)
            }
        }
        // Re-initialising the picker here selects the saved dates again under the new valid dates
        // and refreshes the title and button.
        setPevSelectedDates()
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCalendarBinding =
        DialogCalendarBinding.inflate(inflater, container, false)

    /**
     * The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
     * Without a view model no valid dates arrive and the picker keeps its default state.
     */
    override fun init() {
        searchFlightViewModel?.validDatesResult?.observe(this.viewLifecycleOwner) { validDates ->
            setValidDates(validDates)
        }

        binding?.let { binding ->
            binding.include.apply {
                dialogRightControl.visibility = View.VISIBLE
                dialogLeftControl.visibility = View.VISIBLE
                dialogTextbtnRight.visibility = View.VISIBLE
                dialogImgbtnRight.visibility = View.GONE
                dialogTextbtnRight.text = getString(R.string.clear)

                // Closes the dialog without calling the listener, so the caller keeps its earlier
                // dates.
                dialogLeftControl.setOnClickListener {
                    this@CalendarFragmentDialog.dismiss()
                }
            }
            setPevSelectedDates()

            binding.include.dialogTextbtnRight.setOnClickListener {
                onClearClick(
                    binding
                )
            }
            binding.selectDatesButton.setOnClickListener { onSelectDatesClick(binding) }
            binding.dialogCalendarview.setOnDateSelectedListener(object :
                CalendarPickerView.OnDateSelectedListener {
                // Only a new selection passes true, which allows the outbound valid dates to come
                // back after a range is complete.
                override fun onDateSelected(date: Date) {
                    updateUi(true)
                }

                override fun onDateUnselected(date: Date) {
                    updateUi()
                }
            })
        }
    }

    /**
     * With retainInstance set, clearing the dismiss message stops the dialog from being dismissed
     * when its view is torn down and rebuilt, for example on rotation.
     */
    override fun onDestroyView() {
        val dialog = dialog
        if (dialog != null && retainInstance) {
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to the analytics tracker each time the dialog resumes.
        AgentTracker.trackScreen("calendar_fragment")
    }

    override fun size(): DialogSize {
        return DialogSize.FIXED
    }

    /**
     * rtnDate is null for one-way choices. onClearDatesClicked fires after the picker is already
     * cleared.
     */
    interface OnSelectedDatesListener {
        fun onDatesSelected(departDate: Date, rtnDate: Date?)
        fun onClearDatesClicked()
    }

    companion object {
        const val tagCalendar = "CalendarFragmentDialog"
        const val keyModeSelection = "MODE"
        const val keyDepart = "DEPART"
        const val keyReturn = "RETURN"
        const val originalDeparture = "ORIGINAL_DEPARTURE"
        const val originalReturn = "ORIGINAL_RETURN"

        /**
         * Only one or two dates are written to the arguments; any other count leaves the picker
         * with nothing preselected.
         */
        fun build(
            timeZone: String,
            dayOffset: Int,
            selectedDates: List<Date>,
            onSelectedDatesListener: OnSelectedDatesListener,
            flow: TMAFlowType,
            returnOnlyOutBound: Boolean = false,
            returnOnlyInbound: Boolean = false,
            viewModel: SearchFlightViewModel
        ): CalendarFragmentDialog {
            return CalendarFragmentDialog().apply {
                this.flow = flow
                arguments = Bundle().apply {
                    when (selectedDates.size) {
                        1 -> {
                            putLong(
                                keyDepart,
                                selectedDates[0].time
                            )
                        }
                        2 -> {
                            putLong(keyDepart, selectedDates[0].time)
                            putLong(keyReturn, selectedDates[1].time)
                        }
                    }

                }
                this.initialDates = selectedDates
                this.isReturnFLight = selectedDates.size == 2
                this.returnOnlyInbound = returnOnlyInbound
                this.returnOnlyOutBound = returnOnlyOutBound
                // Keeps the instance, and so the listener, view model and flags it holds, across
                // configuration changes.
                retainInstance = true
                this.searchFlightViewModel = viewModel

                // Must run after the flow, the flags and the arguments are set, because
                // initCalendars reads all of them to choose the first selectable day.
                initCalendars(timeZone, dayOffset)
                setOnSaveDatesListeners(onSelectedDatesListener)
            }
        }
    }
}
