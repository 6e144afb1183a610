/*
 * Shows a date-picker dialog for changing the dates of a booked flight and reports the chosen
 * departure and return dates to a caller-supplied listener. The companion build function puts the
 * original dates into the arguments bundle and sets the leg flags, selectable range and listener
 * directly on the instance, which is kept across configuration changes. When the view is ready,
 * init sets the earliest selectable day, preselects the original dates in the picker and wires the
 * buttons. updateUi runs after every selection change and redraws the title and confirm button
 * from the number of selected days. The confirm handler then decides which leg takes the picked
 * day and which keeps its original date.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight

import app.agent.AgentTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.pritarel.tma.android.calendar.CalendarPickerView
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentCalendarDialogChangeFlightBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment
import com.ralrimex.android.flyone.ui.main.MainViewModel
import app.dialog.DialogSize
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
class CalendarFragmentDialogChangeFlight : FOBindingBaseDialogFragment<FragmentCalendarDialogChangeFlightBinding>() {

    /**
     * Last selectable day: the current time in the given zone plus dayLimit days, so a dayLimit of
     * 330 allows picking up to 330 days ahead.
     */
    lateinit var calendar: Calendar
    /**
     * Set only by build and not stored in the arguments; it chooses which branch of updateUi runs.
     */
    var flow: TMAFlowType? = null
    /**
     * Earliest selectable day, first set by initCalendars and then replaced in initCalendarNew
     * before the picker is initialised.
     */
    lateinit var today: Calendar
    lateinit var onSelectedDatesListener: OnSelectedDatesListener
    /**
     * Both formats use the device locale as it is when the fragment is created; updateUi joins
     * formatRange and formatSingle to make titles such as "day month - day month year".
     */
    var formatSingle = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    var formatRange = SimpleDateFormat("dd MMM - ", Locale.getDefault())
    /**
     * The booking's original dates in order, departure first, then return; confirm falls back to
     * them for the leg that was not picked.
     */
    var initialDates: List<Date> = arrayListOf()
    /**
     * True when build received exactly one date, which the class treats as a one-way booking.
     */
    private var isnotReturnFLight = false
    private var returnOnlyInbound = false
    private var returnOnlyOutBound = false
    private var lastDay: Calendar? = null
    private val mainViewModel: MainViewModel by viewModels()

    companion object {
        const val tagCalendar = "CalendarFragmentDialog"
        const val keyDepart = "DEPART"
        const val keyReturn = "RETURN"
        const val keyModeSelection = "MODE"
        const val departClicked = "DEPART_CLICKED"
        const val returnClicked = "RETURN_CLICKED"
        const val originalDeparture = "ORIGINAL_DEPARTURE"
        const val originalReturn = "ORIGINAL_RETURN"
        // Bundles the original dates by count: one date stores only DEPART, two store DEPART and
        // RETURN, and any other count stores neither. The MODE, DEPART_CLICKED and RETURN_CLICKED
        // entries are never written here, so the caller must add them to the returned dialog's
        // arguments before it is shown.
        fun build(
            timeZone: String,
            dayLimit: Int,
            selectedDates: List<Date>,
            onSelectedDatesListener: OnSelectedDatesListener,
            flow: TMAFlowType,
            returnOnlyOutBound: Boolean = false,
            returnOnlyInbound: Boolean = false
        ): CalendarFragmentDialogChangeFlight {
            val calendarDialog = CalendarFragmentDialogChangeFlight()
            val args = Bundle()
            calendarDialog.flow = flow
            when (selectedDates.size) {
                1 -> {
                    args.putLong(keyDepart, selectedDates[0].time)
                }
                2 -> {
                    args.putLong(keyDepart, selectedDates[0].time)
                    args.putLong(keyReturn, selectedDates[1].time)
                }
            }

            // Arguments must be assigned before initCalendars, because the inbound-only branch
            // there reads DEPART from them.
            calendarDialog.arguments = args
            calendarDialog.initialDates = selectedDates
            calendarDialog.isnotReturnFLight = selectedDates.size == 1
            calendarDialog.returnOnlyInbound = returnOnlyInbound
            calendarDialog.returnOnlyOutBound = returnOnlyOutBound
            // Keeps this instance, with its fields that are not in the bundle, across
            // configuration changes.
            calendarDialog.retainInstance = true
            calendarDialog.initCalendars(timeZone, dayLimit)
            calendarDialog.setOnSaveDatesListeners(onSelectedDatesListener)
            return calendarDialog
        }
    }

    /**
     * The start day is truncated to midnight in the given zone, but milliseconds are left
     * unchanged. Both branches move the end day forward by dayLimit. Only the inbound-only case
     * also moves the start day to the original departure, so the return cannot be picked before
     * it.
     */
    private fun initCalendars(timeZone: String, dayLimit: Int) {
        today = Calendar.getInstance(TimeZone.getTimeZone(timeZone)).apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
        }
        calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        if (returnOnlyInbound && !returnOnlyOutBound) {
            today.time = Date(arguments?.getLong(keyDepart)!!)
            calendar.add(Calendar.DAY_OF_MONTH, dayLimit)
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, dayLimit)
        }
    }

    private fun setOnSaveDatesListeners(onSelectedDatesListener: OnSelectedDatesListener) {
        this.onSelectedDatesListener = onSelectedDatesListener
    }

    /**
     * Resets the picker to the range from today to calendar in the mode stored under MODE, then
     * reselects the original dates. Returns early when there are no arguments or they are empty.
     */
    private fun setPevSelectedDates() {
        binding?.run {
            if (arguments == null || requireArguments().isEmpty) return
            val mode =
                requireArguments()[keyModeSelection] as CalendarPickerView.SelectionMode
            // The isInitialized guard skips picker setup when initCalendars was never run, which
            // is the case when the dialog was not made through build.
            if (this@CalendarFragmentDialogChangeFlight::today.isInitialized) {
                dialogCalendarview.init(today, calendar, Locale.getDefault())
                    .inMode(mode)
            }
            selectDatesButton.visibility = View.GONE
            val c = Calendar.getInstance(TimeZone.getDefault())
            if (arguments?.containsKey(keyDepart) == true) {
                c.timeInMillis = arguments?.get(keyDepart) as Long
                // Moving the stored instant to noon in the device zone keeps it safely inside its
                // calendar day before it is handed to the picker.
                c[Calendar.HOUR_OF_DAY] = 12
                c[Calendar.MINUTE] = 0
                c[Calendar.SECOND] = 0
                c[Calendar.MILLISECOND] = 0
                dialogCalendarview.selectDate(c.time)
            }
            // The return date is selected only in RANGE mode; in SINGLE mode only the departure is
            // preselected.
            if (mode == CalendarPickerView.SelectionMode.RANGE && requireArguments().containsKey(
                    keyReturn
                )
            ) {
                c.timeInMillis = arguments?.get(keyReturn) as Long
                c[Calendar.HOUR_OF_DAY] = 12
                c[Calendar.MINUTE] = 0
                c[Calendar.SECOND] = 0
                c[Calendar.MILLISECOND] = 0
                dialogCalendarview.selectDate(c.time)
            }
            updateUi()
        }
    }

    /**
     * Setup order matters: initCalendarNew must fix today before setPevSelectedDates passes it to
     * the picker. The listeners are attached afterwards, so the preselection does not go through
     * the picker's date listener; setPevSelectedDates calls updateUi directly instead.
     */
    @SuppressLint("SimpleDateFormat")
    override fun init() {
        // A missing key reads as false, so a dialog opened without either flag takes the branches
        // where neither side was tapped.
        val isDepartClicked = arguments?.getBoolean(departClicked) ?: false
        val isReturnClicked = arguments?.getBoolean(returnClicked) ?: false
        binding?.run {
            include.dialogRightControl.visibility = View.VISIBLE
            include.dialogLeftControl.visibility = View.VISIBLE
            include.dialogTextbtnRight.visibility = View.VISIBLE
            include.dialogImgbtnRight.visibility = View.GONE
            include.dialogTextbtnRight.text = getString(R.string.clear)
            include.dialogLeftControl.setOnClickListener { dismiss() }
            initCalendarNew(isDepartClicked)
            today
            setPevSelectedDates()
            selectDatesButton.setOnClickListener {
                // The case is chosen by how many days are selected in the picker. With none, only
                // a toast appears. With one, the flags decide which leg receives the picked day
                // and which keeps its original date. With two, both picked days are sent as
                // departure and return.
                when (dialogCalendarview.selectedCals.size) {
                    0 -> {
                        Toast.makeText(context, "No Selection", Toast.LENGTH_SHORT).show()
                    }
                    1 -> {
                        if (isDepartClicked) {
                            if (isnotReturnFLight) {
                                onSelectedDatesListener.onDatesSelected(
                                    dialogCalendarview.selectedCals[0].time,
                                    null,
                                    true
                                )
                            } else {
                                onSelectedDatesListener.onDatesSelected(
                                    dialogCalendarview.selectedCals[0].time,
                                    initialDates.lastOrNull() ?: Date(),
                                    true
                                )
                            }
                        } else if (isReturnClicked) {
                            // Changing only the return keeps the original departure and reports
                            // false as the third argument.
                            onSelectedDatesListener.onDatesSelected(
                                initialDates.firstOrNull() ?: Date(),
                                dialogCalendarview.selectedCals[0].time,
                                false
                            )
                        } else if (isnotReturnFLight || returnOnlyInbound || returnOnlyOutBound) {
                            // For one-way or single-leg changes with no side tapped, this block
                            // picks which leg keeps its original value.
                            if (isnotReturnFLight && returnOnlyInbound) {
                                // In this case the picked day is not sent; the original departure
                                // is reported again with no return.
                                onSelectedDatesListener.onDatesSelected(
                                    initialDates.firstOrNull() ?: Date(),
                                    null,
                                    true
                                )
                            } else if (isnotReturnFLight && returnOnlyOutBound) {
                                onSelectedDatesListener.onDatesSelected(
                                    dialogCalendarview.selectedCals[0].time,
                                    null,
                                    true
                                )
                            } else if (!isnotReturnFLight && returnOnlyOutBound) {
                                onSelectedDatesListener.onDatesSelected(
                                    dialogCalendarview.selectedCals[0].time,
                                    initialDates.lastOrNull() ?: Date(),
                                    true
                                )
                            }
                        } else {
                            if (isDepartClicked) {
                                onSelectedDatesListener.onDatesSelected(
                                    dialogCalendarview.selectedCals[0].time,
                                    initialDates.lastOrNull() ?: Date(),
                                    true
                                )
                            } else if (isReturnClicked) {
                                onSelectedDatesListener.onDatesSelected(
                                    initialDates.firstOrNull() ?: Date(),
                                    dialogCalendarview.selectedCals[0].time,
                                    false
                                )
                            }
                        }
                    }
                    2 -> {
                        // The third argument passes on whichever side was tapped, so it is false
                        // when neither flag was set.
                        onSelectedDatesListener.onDatesSelected(
                            dialogCalendarview.selectedCals[0].time,
                            dialogCalendarview.selectedCals[1].time,
                            isDepartClicked
                        )
                    }
                }
                // This check runs after the listener has already been called, so it only warns.
                // For example, if the original return is a given day and the newly picked
                // departure falls on a later day, the toast appears, but that departure has
                // already been delivered.
                if (!isnotReturnFLight && isDepartClicked && initialDates.lastOrNull() != null && dialogCalendarview.selectedCals.isNotEmpty()) {
                    if (dialogCalendarview.selectedCals[0].time.after(
                            initialDates.lastOrNull() ?: Date()
                        )
                    ) {
                        Toast.makeText(
                            context,
                            "Depart date can not be after return date",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Any select or unselect in the picker redraws the title and the confirm button.
            dialogCalendarview.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    updateUi()
                }

                override fun onDateUnselected(date: Date) {
                    updateUi()
                }

            })

            // A click on the calendar view itself drops every selection.
            dialogCalendarview.setOnClickListener {
                dialogCalendarview.clearSelectedDates()
                updateUi()
            }
        }
    }

    /**
     * Replaces the midnight start set by initCalendars. When the departure side was tapped, the
     * start becomes the current instant. Otherwise it becomes the later of now and the stored
     * departure. A missing DEPART reads as 0, which is always in the past, so the start falls back
     * to now.
     */
    private fun initCalendarNew(isDepartClicked: Boolean) {
        if (isDepartClicked)
            today.time = Date()
        else {
            (if (Date().after(Date(arguments?.getLong(keyDepart)!!))) {
                today.time = Date()
            } else {
                today.time = Date(arguments?.getLong(keyDepart)!!)
            })
        }
    }

    /**
     * Redraws from the current selection count. The clear button's listener is reattached on each
     * call, and it is set only for counts that have a selection. Counts a branch does not list
     * leave the UI as it was.
     */
    fun updateUi() {
        binding?.run {
            val isDepartClicked = arguments?.getBoolean(departClicked) ?: false

            when (flow) {
                TMAFlowType.CHANGE_FLIGHT -> {
                    // For one-way or single-leg changes, picking one day enables confirm at once.
                    if (isnotReturnFLight || returnOnlyInbound || returnOnlyOutBound) {
                        when {
                            dialogCalendarview.selectedCals.size == 1 -> {
                                selectDatesButton.visibility = View.VISIBLE
                                selectDatesButton.text = getString(R.string.confirm)
                                selectDatesButton.isEnabled = true
                                include.dialogTitle.text =
                                    formatSingle.format(dialogCalendarview.selectedCals[0].time)
                                // After the first pick the picker is forced to SINGLE, so this
                                // branch never reaches a second selected day.
                                dialogCalendarview.selectionMode =
                                    CalendarPickerView.SelectionMode.SINGLE
                                include.dialogTextbtnRight.setOnClickListener {
                                    dialogCalendarview.clearSelectedDates()
                                    include.dialogTitle.text = getString(R.string.select_departure)
                                }
                            }
                            dialogCalendarview.selectedCals.size == 0 -> {
                                selectDatesButton.visibility = View.GONE
                                if (isDepartClicked) {
                                    include.dialogTitle.text = getString(R.string.select_departure)
                                } else {
                                    include.dialogTitle.text = getString(R.string.select_return)
                                }
                            }
                        }
                    } else {
                        when {
                            // Two-leg change: on the first pick the mode becomes SINGLE, and the
                            // clear button also hides confirm.
                            dialogCalendarview.selectedCals.size == 1 -> {
                                selectDatesButton.visibility = View.VISIBLE
                                include.dialogTitle.text =
                                    formatSingle.format(dialogCalendarview.selectedCals[0].time)
                                dialogCalendarview.selectionMode =
                                    CalendarPickerView.SelectionMode.SINGLE
                                include.dialogTextbtnRight.setOnClickListener {
                                    dialogCalendarview.clearSelectedDates()
                                    selectDatesButton.visibility = View.GONE
                                    include.dialogTitle.text = getString(R.string.select_departure)
                                }
                            }
                            // Shows both days as one title, for example the first day without a
                            // year, followed by the second day with its year.
                            dialogCalendarview.selectedCals.size == 2 -> {
                                selectDatesButton.visibility = View.VISIBLE
                                include.dialogTitle.text = formatRange.format(
                                    dialogCalendarview.selectedCals[0].time
                                ) + formatSingle.format(dialogCalendarview.selectedCals[1].time)
                                selectDatesButton.text = getString(R.string.confirm)
                            }
                            dialogCalendarview.selectedCals.size == 0 -> {
                                selectDatesButton.visibility = View.GONE
                                if (isDepartClicked) {
                                    include.dialogTitle.text = getString(R.string.select_departure)
                                } else {
                                    include.dialogTitle.text = getString(R.string.select_return)
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Other flows work as a round-trip range: one pick shows the departure
                    // followed by a prompt for the return, and two picks show the full range.
                    when {
                        dialogCalendarview.selectedCals.size == 2 -> {
                            selectDatesButton.visibility = View.VISIBLE
                            selectDatesButton.text = getString(R.string.confirm)
                            include.dialogTextbtnRight.setOnClickListener {
                                dialogCalendarview.clearSelectedDates()
                            }
                            include.dialogTitle.text = formatRange.format(
                                dialogCalendarview.selectedCals[0].time
                            ) + formatSingle.format(dialogCalendarview.selectedCals[1].time)
                            selectDatesButton.isEnabled = true
                        }
                        dialogCalendarview.selectedCals.size == 1 -> {
                            selectDatesButton.visibility = View.VISIBLE
                            selectDatesButton.text = getString(R.string.confirm)
                            include.dialogTitle.text =
                                formatSingle.format(dialogCalendarview.selectedCals[0].time) + " - " + getString(
                                    R.string.title_return_date
                                )
                            include.dialogTextbtnRight.setOnClickListener {
                                dialogCalendarview.clearSelectedDates()
                            }
                        }
                        dialogCalendarview.selectedCals.size == 0 -> {
                            selectDatesButton.visibility = View.GONE
                            if (isDepartClicked) {
                                include.dialogTitle.text = getString(R.string.select_departure)
                            } else {
                                include.dialogTitle.text = getString(R.string.select_return)
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's dialog style; setStyle takes effect only when called before the dialog
        // is created, which is why it runs in onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.DialogFragment
        )
    }

    override fun size() = DialogSize.FIXED

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCalendarDialogChangeFlightBinding {
        return FragmentCalendarDialogChangeFlightBinding.inflate(inflater, container, false)
    }

    /**
     * For a retained instance, clearing the dismiss message stops the dialog from dispatching its
     * stored dismiss message when the view is torn down during a configuration change.
     */
    override fun onDestroyView() {
        if (dialog != null && retainInstance) {
            dialog?.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AgentTracker.trackScreen("calendar_fragment_change_flight")
    }

    /**
     * Restricts the picker to the given day strings and scrolls to the first one, parsed as
     * day-month-year. An empty list or a parse failure skips the scroll. The local today here is
     * separate from the field of the same name. setPevSelectedDates then reinitialises the picker
     * and restores the original selection.
     */
    fun setValidDates(dates: List<String>) {
        binding?.run {
            dialogCalendarview.setValidDates(dates)
            val today = Calendar.getInstance()
            if (dates.isNotEmpty()) {
                val date = try {
                    SimpleDateFormat(
                        "d-M-yyyy",
                        Locale.getDefault()
                    ).parse(dates[0])
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                if (date != null) {
                    today.time = date
                    dialogCalendarview.scrollToDate(today)
                }
            }
            setPevSelectedDates()
        }
    }

    /**
     * returnDate is null when a one-way result is reported. isDepartClicked tells the caller
     * whether the departure side drove the change.
     */
    interface OnSelectedDatesListener {
        fun onDatesSelected(
            depart: Date,
            returnDate: Date?,
            isDepartClicked: Boolean
        )
    }
}
