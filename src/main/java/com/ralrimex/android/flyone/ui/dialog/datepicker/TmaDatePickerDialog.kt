/*
 * Lets the user pick a date, or only month and year, and reports it to a callback as a UTC
 * Calendar. The chosen year, month and day live in fields. newInstance puts them in the arguments,
 * and onCreate reads them back, with saved state overriding them. The DatePicker's change listener
 * keeps them current, and onSaveInstanceState stores them again. The result is delivered from
 * onStop, not on a confirm action, and min and max dates may be set before or after the picker
 * view exists.
 */
package com.ralrimex.android.flyone.ui.dialog.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BsDatePickerBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone

@AndroidEntryPoint
class TmaDatePickerDialog : Hilt_TmaDatePickerDialog<BsDatePickerBinding>() {

    private var callback: ((Calendar) -> Unit)? = null
    private var title: String? = null
    private var datePicker: DatePicker? = null
    private var isHideDay: Boolean = false
    /**
     * Month is zero-based as in Calendar; year 0 means no date was given.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    var maxDate: Long? = null
    var minDate: Long? = null

    // Hides the platform picker's day spinner so only month and year can be chosen
    private fun hideDay(hide: Boolean) {
        if (hide) {
            // Looks up the platform's internal day spinner id; getIdentifier returns 0 when that
            // id does not exist, and then nothing is hidden.
            val daySpinnerId = resources.getIdentifier("day", "id", "android")
            if (daySpinnerId != 0) {
                val daySpinner = datePicker?.findViewById<View>(daySpinnerId)
                daySpinner?.visibility = View.GONE
            }
        }
    }

    private fun initDatePicker(root: View) {
        datePicker = root.findViewById(R.id.datePicker)
        hideDay(isHideDay)
        // Year 0 swaps in today for all three fields, so newInstance(0, 5, 10, …) opens on today's
        // date, not on 10 June.
        if (year == 0) {
            val cal = Calendar.getInstance()
            year = cal[Calendar.YEAR]
            month = cal[Calendar.MONTH]
            day = cal[Calendar.DAY_OF_MONTH]
        }
        // The listener copies each change back into the fields, which onStop later reports and
        // onSaveInstanceState saves.
        datePicker?.init(year, month, day) { _, selectedYear, selectedMonth, selectedDay ->
            year = selectedYear
            month = selectedMonth
            day = selectedDay
        }
        // Applies limits stored by setMaxDate or setMinDate, or assigned directly, before the view
        // existed.
        maxDate?.let {
            datePicker?.maxDate = it
        }
        minDate?.let {
            datePicker?.minDate = it
        }
    }

    private fun tryNotifyDateSet() {
        datePicker?.clearFocus()
        // Built at 12:00 UTC, so viewing it in any zone from UTC-12 to UTC+11 still shows the
        // chosen day.
        callback?.invoke(Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        })
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BsDatePickerBinding {
        val data = BsDatePickerBinding.inflate(inflater, container, false)
        return data
    }

    override fun init() {
        initDatePicker(binding.root)
    }

    override val titleText: String get() = title ?: ""

    fun isShowing(): Boolean = dialog?.isShowing ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker the system restores has lost its callback, so it closes rather than take a date
        // that reaches no one.
        if (savedInstanceState != null) dismiss()
        arguments.let {
            if (it != null) {
                year = it.getInt("year")
                month = it.getInt("monthOfYear")
                day = it.getInt("dayOfMonth")
                isHideDay = it.getBoolean("hideDay")
            }
        }
        // Saved state wins over the arguments, carrying the last picked date.
        savedInstanceState?.let {
            year = it.getInt("year")
            month = it.getInt("monthOfYear")
            day = it.getInt("dayOfMonth")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("year", year)
        outState.putInt("monthOfYear", month)
        outState.putInt("dayOfMonth", day)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs on every stop, including dismissal or the app going to the background, so the callback
     * gets the date shown at that moment and may get it more than once.
     */
    override fun onStop() {
        tryNotifyDateSet()
        super.onStop()
    }

    /**
     * Stores the limit for initDatePicker and applies it at once if the picker already exists.
     */
    fun setMaxDate(l: Long) {
        maxDate = l
        datePicker?.maxDate = l
    }

    fun setMinDate(l: Long) {
        minDate = l
        datePicker?.minDate = l
    }

    companion object {
        /**
         * These keys are repeated as literals in onCreate and onSaveInstanceState, so a change
         * must be made in all three places.
         */
        const val ARG_YEAR = "year"
        const val ARG_MONTH = "monthOfYear"
        const val ARG_DAY = "dayOfMonth"
        const val ARG_HIDEDAY = "hideDay"

        fun newInstance(
            year: Int,
            month: Int,
            day: Int,
            hideDay: Boolean,
            title: String?,
            callback: ((calendar: Calendar) -> Unit)?,
        ): TmaDatePickerDialog {
            val fragment = TmaDatePickerDialog()
            val args = Bundle()
            args.putInt(ARG_YEAR, year)
            args.putInt(ARG_MONTH, month)
            args.putInt(ARG_DAY, day)
            args.putBoolean(ARG_HIDEDAY, hideDay)
            fragment.arguments = args
            title?.let {
                fragment.title = it
            }
            callback?.let {
                fragment.callback = it
            }
            return fragment
        }
    }
}
