/*
 * Shows a row of day cells in a ViewPager, one page per day starting at today's midnight for
 * BuildConfig.MAX_BOOKING_DAYS days, with two empty pages at each end. A day's page index is the
 * number of whole days since minDate plus datePadding, and each page view is tagged with that
 * index so the update methods can find it with findViewWithTag and redraw it in place. Five pages
 * fit on screen, so the centered day is the current item plus datePadding. Page changes go through
 * onPageSelected into refreshSelection and loadDisplayed, which call the two listeners. Results
 * come back through animateLowFares, onLowFareReceived, onAvailabilityReceived and cancelLoading,
 * which update the index-aligned mSelection and lowFareList arrays.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pritarel.tma.base.models.flight.LowFarePrice
import com.pritarel.tma.base.models.flight.SearchItem
import com.pritarel.tma.base.models.shared.PaxPrice
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ListItemSelectFlightViewpagerBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale

class SelectFlightViewPagerAdapter(
    private val mViewPager: ViewPager,
    private val inflater: LayoutInflater
) : PagerAdapter(), View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Scratch calendar shared by the date helpers, instantiateItem and the selection setters; each
     * use sets its time first and reads the result at once, because the next use overwrites it.
     */
    private val mCalendar = Calendar.getInstance()
    /**
     * Number of placeholder pages on each side, and also the gap between the pager's current item
     * and the centered, highlighted page.
     */
    private var datePadding = 2

    /**
     * Adapter index of the highlighted cell, or -1 until the first selection; loadDisplayed reads
     * its neighbours at ±1 and ±2, so it must stay between 2 and size minus 3.
     */
    private var previousPos = -1

    /**
     * Today at 00:00, the date shown at index datePadding.
     */
    private var minDate: Date

    private var mSelection =
        arrayOfNulls<SearchItem>(BuildConfig.MAX_BOOKING_DAYS.toInt() + datePadding * 2)

    /**
     * Cheapest fare per adapter index, aligned with mSelection; the literal 4 matches datePadding
     * * 2.
     */
    private var lowFareList = arrayOfNulls<LowFarePrice>(BuildConfig.MAX_BOOKING_DAYS.toInt() + 4)

    var formatCalendarDate = SimpleDateFormat("EE dd MMM", Locale.getDefault())

    private var mListener: OnDayReceivedListener? = null
    private var mLowPriceListener: OnLowPriceRequestedListener? = null

    /**
     * Truncates the current time to midnight, so that every index maps to a whole day.
     */
    init {
        mCalendar.time = Date()
        mCalendar[Calendar.MILLISECOND] = 0
        mCalendar[Calendar.SECOND] = 0
        mCalendar[Calendar.MINUTE] = 0
        mCalendar.set(Calendar.HOUR_OF_DAY, 0)
        minDate = mCalendar.time
        // Slots 2 to size minus 3 stay null until a fetch or a result fills them.
        mSelection =
            arrayOfNulls<SearchItem>(BuildConfig.MAX_BOOKING_DAYS.toInt() + datePadding * 2)
        // Empty placeholder items at both ends of the pager
        mSelection[0] = SearchItem()
        mSelection[1] = SearchItem()
        mSelection[mSelection.size - 1] = SearchItem()
        mSelection[mSelection.size - 2] = SearchItem()
        mViewPager.addOnPageChangeListener(this)
    }

    /**
     * Each page takes a fifth of the width, so five days are visible: the centered one and two on
     * each side.
     */
    override fun getPageWidth(position: Int): Float {
        return 0.2f
    }

    /**
     * The tag is the adapter index; subtracting datePadding makes that page the centered one, e.g.
     * tapping index 7 makes item 5 current.
     */
    override fun onClick(view: View) {
        mViewPager.setCurrentItem((view.tag as Int) - datePadding, true)
    }

    /**
     * Raises negative entries to zero so animateLowFares does not index below the array; the loop
     * stops before the last entry, so that entry is left unchanged.
     */
    private fun checkPositions(positions: IntArray) {
        for (i in 0 until positions.size - 1) if (positions[i] < 0) {
            positions[i] = 0
        }
    }

    /**
     * Redraws one cell from mSelection[i] and lowFareList[i]; a null view means the page is not
     * currently instantiated, so nothing is drawn.
     */
    private fun updateItem(i: Int, view: View?) {
        if (view != null) {
            val binding = ListItemSelectFlightViewpagerBinding.bind(view)
            val searchItem = mSelection[i]
            var lowestPrice = lowFareList[i]
            if (lowestPrice == null) {
                lowestPrice = LowFarePrice()
            }

            if (searchItem != null) {
                // Pins the date label above the price text; the no-fare branch below pins it above
                // the icon instead.
                var constraintSet = ConstraintSet()
                constraintSet.clone(binding.mainLayout)
                constraintSet.connect(R.id.pager_date, ConstraintSet.BOTTOM, R.id.pager_price, ConstraintSet.TOP)
                constraintSet.applyTo(binding.mainLayout)

                binding.pagerPrice.visibility = View.VISIBLE
                binding.noFlightIcon.visibility = View.GONE
                if (searchItem.isFetching) {
                    binding.priceSpinner.visibility = View.VISIBLE
                    binding.pagerPrice.text = ""
                } else {
                    if (binding.priceSpinner.visibility == View.VISIBLE) {
                        binding.priceSpinner.visibility = View.GONE
                    }
                    var lowestAdult = if (mSelection[i]?.lowestPrice != null) {
                        mSelection[i]?.lowestPrice
                    } else {
                        PaxPrice()
                    }

                    if(lowestPrice.value > 0) {
                        // Only a three-letter ISO 4217 code is passed to Currency.getInstance; any
                        // other currency string shows no symbol.
                        val symbol = if (lowestPrice.currency.isNotEmpty() && lowestPrice.currency.length == 3) Currency.getInstance(lowestPrice.currency).symbol else ""
                        binding.pagerPrice.text = symbol + " " + lowestPrice.value.displayPrice()
                    }
                    else {
                        // A fare of zero or less is treated as no flights: the icon replaces the
                        // price.
                        constraintSet = ConstraintSet()
                        constraintSet.clone(binding.mainLayout)
                        constraintSet.connect(R.id.pager_date, ConstraintSet.BOTTOM, R.id.no_flight_icon, ConstraintSet.TOP)
                        constraintSet.applyTo(binding.mainLayout)

                        binding.pagerPrice.visibility = View.GONE
                        binding.noFlightIcon.visibility = View.VISIBLE
                        binding.pagerPrice.text = binding.root.context.getString(R.string.no_flights)
                    }
                }
            } else {
                if (lowestPrice.value > 0) {
                    binding.pagerPrice.text = Currency.getInstance(lowestPrice.currency).symbol + " " + lowestPrice.value.displayPrice()
                } else {
                    binding.pagerPrice.text = ""
                }
            }
            // A visible spinner always wins over any price text set above.
            if (binding.priceSpinner.visibility == View.VISIBLE) {
                binding.pagerPrice.text = ""
            }
            // Only enlarges the selected cell; refreshSelection shrinks a cell when it loses the
            // selection.
            if (binding.root.isSelected) {
                binding.pagerDate.setTextSize(14F)
                binding.pagerPrice.setTextSize(14F)
                binding.noFlightIcon.setColorFilter(Color.argb(255, 255, 255, 255))
            }
        }
    }

    /**
     * Maps an index back to a date by adding i - offset days to minDate, e.g. index 5 with offset
     * 2 gives minDate + 3 days.
     */
    private fun getDateFromPos(i: Int, offset: Int): Date {
        mCalendar.time = minDate
        mCalendar.add(Calendar.DATE, i - offset)
        return mCalendar.time
    }

    /**
     * Sets the time to noon before taking the difference so that a 23- or 25-hour day does not
     * change the result, e.g. any time on the third day after minDate gives 2.5 days, truncated to
     * 2. Also overwrites mCalendar.
     */
    private fun getPosFromDate(date: Date): Int {
        mCalendar.time = date
        mCalendar[Calendar.MILLISECOND] = 0
        mCalendar[Calendar.SECOND] = 0
        mCalendar[Calendar.MINUTE] = 0
        mCalendar.set(Calendar.HOUR_OF_DAY, 12)
        val diff = mCalendar.time.time - minDate.time
        return (diff / (24 * 60 * 60 * 1000)).toInt()
    }

    /**
     * Accepts indices 2 to MAX_BOOKING_DAYS + 1 (datePadding / 2 is 1), which are exactly the real
     * days. The two slots at each end are the placeholders.
     */
    private fun isWithinLimits(position: Int): Boolean {
        val max = BuildConfig.MAX_BOOKING_DAYS
        val afterEnd = max + datePadding / 2
        return position in datePadding..afterEnd
    }

    /**
     * Requests fares around previousPos when either pair of neighbouring slots lacks a fare, and
     * reports the selected day only when selectDay is true.
     */
    private fun loadDisplayed(selectDay: Boolean) {
        val loadDate = getDateFromPos(previousPos, datePadding)
        val fetchNeededPrevious =
            lowFareList[previousPos - 2] == null || lowFareList[previousPos - 1] == null
        val fetchNeededNext =
            lowFareList[previousPos + 2] == null || lowFareList[previousPos + 1] == null
        if (fetchNeededPrevious || fetchNeededNext) {
            mLowPriceListener?.onLowPriceRequest(loadDate, fetchNeededPrevious, fetchNeededNext)
        }
        if (selectDay) {
            mListener?.onDaySelected(loadDate)
        }
    }

    /**
     * Marks the five cells centered on date + offset as fetching so they show spinners, e.g.
     * minDate + 3 days with offset 0 covers indices 3 to 7. With checkToStart, only cells that
     * have no fare yet are marked.
     */
    fun animateLowFares(date: Date, offset: Int = 0, checkToStart: Boolean = false) {
        val listSelectedPositions = getPosFromDate(date)
        val positions = IntArray(datePadding * 2 + 1)
        val selectedPosition = listSelectedPositions + datePadding + offset
        positions[0] = selectedPosition - 2
        positions[1] = selectedPosition - 1
        positions[2] = selectedPosition
        positions[3] = selectedPosition + 1
        positions[4] = selectedPosition + 2
        checkPositions(positions)
        for (position in positions) {
            if (mSelection[position] == null) {
                mSelection[position] = SearchItem()
            }
            // Equivalent to !checkToStart || lowFareList[position] == null.
            if (!checkToStart || (checkToStart && lowFareList[position] == null)) {
                mSelection[position]?.isFetching = true
                updateItem(position, mViewPager.findViewWithTag<View>(position))
            }
        }
    }

    /**
     * Clears every pending spinner, e.g. after a request has failed or been abandoned.
     */
    fun cancelLoading() {
        val size = mSelection.size
        for (i in 0 until size) {
            val searchItem = mSelection[i]
            if (searchItem != null && searchItem.isFetching) {
                searchItem.isFetching = false
                updateItem(i, mViewPager.findViewWithTag(i))
            }
        }
    }

    fun setOnDaySelectedListener(listener: OnDayReceivedListener) {
        mListener = listener
    }

    fun setOnLowPrieRequestedListener(listener: OnLowPriceRequestedListener) {
        mLowPriceListener = listener
    }

    override fun getCount(): Int {
        return mSelection.size
    }

    /**
     * instantiateItem returns the page's root view itself as the key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = container as ViewPager
        val binding = ListItemSelectFlightViewpagerBinding.inflate(inflater, layout, false)
        // This tag is what every findViewWithTag lookup in this class searches for.
        binding.root.tag = position
        // Placeholder pages are blank and ignore taps.
        if (!isWithinLimits(position)) {
            binding.root.setOnClickListener(null)
            binding.priceSpinner.visibility = View.GONE
            binding.pagerPrice.text = ""
            binding.pagerDate.text = ""
        } else {
            updateItem(position, binding.root)
            mCalendar.time = minDate
            mCalendar.add(Calendar.DATE, position - datePadding)
            binding.pagerDate.text = formatCalendarDate.format(mCalendar.time)
            binding.root.setOnClickListener(this)
            // Restores the highlight when a selected page is recreated after scrolling back into
            // range.
            if (previousPos == position) {
                binding.root.isSelected = true
            }
        }
        layout.addView(binding.root)
        return binding.root
    }

    /**
     * Stores a full availability result for the highlighted date's slot, replacing any earlier
     * item there.
     */
    fun onAvailabilityReceived(item: SearchItem, highlightDate: Date) {
        val position = getPosFromDate(highlightDate) + datePadding
        item.isFetching = false
        mSelection[position] = item
        updateItem(position, mViewPager.findViewWithTag(position))
    }

    fun onLowFareReceived(lowFares: ArrayList<LowFarePrice>, currency: String, newCall: Boolean = true) {

        // When newCall is false, all stored fares are cleared and their cells redrawn before the
        // new list is applied.
        if (!newCall) {
            lowFareList.forEachIndexed { position, item ->
                if (item != null) {
                    lowFareList[position] = null
                    updateItem(position, mViewPager.findViewWithTag(position))
                }
            }
        }

        lowFares.forEach { lowestFare ->
            lowestFare.currency = currency
            TMADateUtils.formatServerDepartureDate.parse(lowestFare.date)
                ?.let { parsedDate ->
            val position = getPosFromDate(parsedDate) + datePadding
            // A fare is kept only if its slot already holds a SearchItem, which animateLowFares
            // creates; otherwise it is dropped.
            val searchItem = mSelection[position]
            searchItem?.let {
                searchItem.isFetching = false
                lowFareList[position] = lowestFare
                updateItem(position, mViewPager.findViewWithTag(position))
            }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The pager reports its leftmost page; adding datePadding gives the centered day.
     */
    override fun onPageSelected(position: Int) {
        if (isWithinLimits(position + datePadding)) {
            refreshSelection(position + datePadding)
            loadDisplayed(true)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Scrolls so the given date is centered, since getPosFromDate's day count minus nothing equals
     * current item = index - datePadding.
     */
    fun setSelected(date: Date): Int {
        var listSelectedPositions = 0
        mCalendar.timeInMillis = date.time
        listSelectedPositions = getPosFromDate(date)
        mViewPager.setCurrentItem(listSelectedPositions, true)
        // On the first selection of today, setCurrentItem(0) can leave the pager where it is
        // without reporting a page change, so the load is posted. Posting also lets it run after
        // previousPos is set below.
        if (listSelectedPositions == 0 && previousPos == -1) {
            Looper.myLooper()?.let { Handler(it).post { loadDisplayed(true) } }
        }
        previousPos = listSelectedPositions + datePadding
        return listSelectedPositions
    }

    /**
     * Like setSelected, but detaches this listener while scrolling, so no refreshSelection or
     * onDaySelected runs. Any posted load only requests fares.
     */
    fun setSoftSelected(date: Date): Int {
        var listSelectedPositions = 0
        mCalendar.timeInMillis = date.time
        listSelectedPositions = getPosFromDate(date)
        mViewPager.removeOnPageChangeListener(this)
        mViewPager.setCurrentItem(listSelectedPositions, true)
        if (listSelectedPositions == 0 && previousPos == -1) {
            Looper.myLooper()?.let { Handler(it).post { loadDisplayed(false) } }
        }
        mViewPager.addOnPageChangeListener(this)
        previousPos = listSelectedPositions + datePadding
        return listSelectedPositions
    }

    /**
     * Moves the highlight from previousPos to position: shrinks the old cell, enlarges the new
     * one, and shows its spinner.
     */
    fun refreshSelection(position: Int) {
        if (position == previousPos) {
            return
        }
        // On the first call the old and new indices are the same, so the deselect step acts on the
        // new cell before it is selected.
        if (previousPos == -1) {
            previousPos = position
        }
        var previousView = mViewPager.findViewWithTag<View>(previousPos)
        if (previousView != null) {
            val holder = ListItemSelectFlightViewpagerBinding.bind(previousView)
            if (holder.root.isSelected) {
                holder.root.isSelected = false
                holder.pagerDate.isSelected = false
                holder.pagerPrice.isSelected = false
                holder.pagerDate.setTextSize(10F)
                holder.pagerPrice.setTextSize(12F)
                holder.noFlightIcon.setColorFilter(Color.argb(0, 255, 255, 255))
            }
        }
        previousView = mViewPager.findViewWithTag(position)
        if (previousView != null) {
            val holder = ListItemSelectFlightViewpagerBinding.bind(previousView)
            if (!holder.root.isSelected) {
                previousView.isSelected = true
                holder.pagerDate.isSelected = true
                holder.pagerPrice.isSelected = true
                holder.pagerDate.setTextSize(14F)
                holder.pagerPrice.setTextSize(14F)
                holder.priceSpinner.visibility = View.VISIBLE
                holder.noFlightIcon.setColorFilter(Color.argb(255, 255, 255, 255))
            }
        }
        previousPos = position
    }

    /**
     * Receives the centered day from loadDisplayed when a selection should load that day's
     * flights.
     */
    interface OnDayReceivedListener {

        fun onDaySelected(date: Date)
    }

    /**
     * Receives a date plus flags saying whether the days before and/or after it still lack fares.
     */
    interface OnLowPriceRequestedListener {

        fun onLowPriceRequest(date: Date, fetchPrevious: Boolean, fetchNext: Boolean)
    }
}
