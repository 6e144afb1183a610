/*
 * Hosts one scrolling seat canvas, reads its colours, header style and seat-image resource ids
 * from XML attributes, and passes seat clicks on to a single listener. Calling init creates the
 * canvas, adds it as the only child and returns a chained builder that stores settings in this
 * view's fields and forwards some of them to the canvas. When a seat availability response
 * arrives, it is handed to the canvas together with the stored sticky seats, active passenger,
 * passengers and SSRs. Each click updates a map from passenger number to seat, sends the whole map
 * back to the canvas and then tells the listener.
 */
package com.ralrimex.android.flyone.ui.base.tmaseatpickerview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat

import com.pritarel.tma.base.models.seats.Seat
import com.pritarel.tma.base.models.seats.SeatAvailability
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.ssr.SSR
import com.ralrimex.android.flyone.R

@StabilityInferred(parameters = 0)
class SeatPickerView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs),
    SeatViewCanvas.OnSeatClickedListener {

  /**
   * Stays null until init runs, and every forward uses a safe call, so settings applied before
   * init only reach this view's fields.
   */
  private var seatCanvas: SeatViewCanvas? = null

  /**
   * Keyed by passenger number, so it holds at most one seat per passenger; after setSeatSelection
   * it is the caller's own map object.
   */
  private var mSelectedSeats: MutableMap<Int, Seat> = mutableMapOf()

  /**
   * Called only after the click has been recorded and the canvas has been updated.
   */
  interface OnSeatSelectedListener {
    fun onSeatSelected(
        seat: Seat?,
        label: String?,
        passenger: Passenger,
    )
  }

  private var onSeatSelectedListener: OnSeatSelectedListener? = null

  private var seatAvailability: SeatAvailability? = null

  private var headerTypeFace: Typeface? = null
  private var typeFaceLocation: Int? = null

  @ColorInt
  private val dividerColor: Int

  @StyleRes
  private val headerTextStyle: Int

  @ColorInt
  private val headerBgColor: Int

  private val useHeaderPagingIndicators: Boolean

  private val seatOccupied: Int
  private val seatSelected: Int
  private val seatSelectedMale: Int
  private val seatSelectedFemale: Int
  private val seatSelectedMaleInfant: Int
  private val seatSelectedFemaleInfant: Int

  init {
    val resources = context.resources
    // Each attribute falls back to a default when it is absent, and recycle must come after the
    // last read.
    val array = context.obtainStyledAttributes(attrs, R.styleable.SeatPickerView)
    val backgroundColor = array.getColor(
        R.styleable.SeatPickerView_android_background,
        ResourcesCompat.getColor(resources, R.color.seatpicker_bg, null),
    )
    dividerColor = array.getColor(
        R.styleable.SeatPickerView_seatview_divider_color,
        ResourcesCompat.getColor(resources, R.color.seatpicker_divider, null),
    )
    headerTextStyle = array.getResourceId(
        R.styleable.SeatPickerView_seatview_header_text_style,
        R.style.CalendarTitle,
    )
    // By default this uses the same colour as the divider.
    headerBgColor = array.getColor(
        R.styleable.SeatPickerView_seatview_header_bg_color,
        ResourcesCompat.getColor(resources, R.color.seatpicker_divider, null),
    )
    useHeaderPagingIndicators = array.getBoolean(
        R.styleable.SeatPickerView_seatview_header_use_paging_indicators,
        true,
    )
    // A missing seat-image attribute gives 0, meaning no resource.
    seatOccupied = array.getResourceId(R.styleable.SeatPickerView_seatview_seat_occupied_src, 0)
    seatSelected = array.getResourceId(R.styleable.SeatPickerView_seatview_seat_selected_src, 0)
    seatSelectedMale = array.getResourceId(R.styleable.SeatPickerView_seatview_seat_selected_src_male, 0)
    seatSelectedFemale = array.getResourceId(R.styleable.SeatPickerView_seatview_seat_selected_src_female, 0)
    seatSelectedMaleInfant =
        array.getResourceId(R.styleable.SeatPickerView_seatview_seat_selected_src_male_inf, 0)
    seatSelectedFemaleInfant =
        array.getResourceId(R.styleable.SeatPickerView_seatview_seat_selected_src_female_inf, 0)
    array.recycle()
    setBackgroundColor(backgroundColor)
  }

  enum class SelectionMode {
    SWITCHABLE,
    CHAINED,
  }

  private var passengers: List<Passenger> = mutableListOf()
  private var mStickySeats: Map<Int, Seat> = mutableMapOf()
  private var selectionMode = SelectionMode.SWITCHABLE
  private var SSRS: List<SSR> = mutableListOf()
  private var seatGroupDefinitions: List<StyledSeatGroup> = mutableListOf()
  private var deadSpaceTypes: List<String> = mutableListOf()

  /**
   * Each setter returns the same initializer, so calls can be chained; as an inner class it writes
   * this view's fields directly.
   */
  inner class FluentInitializer {
    fun inFlow(flowType: String) = apply {
    }

    fun inMode(mode: SelectionMode) = apply {
      selectionMode = mode
    }

    fun withStyledSeatGroups(seatGroups: List<StyledSeatGroup>) = apply {
      seatGroupDefinitions = seatGroups
      seatCanvas?.setStyledSeatGroups(seatGroupDefinitions)
    }

    fun withTypeFace(typeface: Typeface) = apply {
      headerTypeFace = typeface
    }

    // This overload is stored and forwarded to the canvas, while the Typeface overload above is
    // only stored.
    fun withTypeFace(location: Int) = apply {
      typeFaceLocation = location
      seatCanvas?.setTypeFacePath(location)
    }

    fun withDeadSpaceTypes(types: List<String>) = apply {
      deadSpaceTypes = types
      setDeadSpaceTypes()
    }

    // Sticky seats are read only when setSeatAvailabilityResponse runs, so they must be set before
    // that call.
    fun withStickySeats(stickySeats: Map<Int, Seat>) = apply {
      setStickySeats(stickySeats)
    }

    fun withSelectedSeats(selectedSeats: MutableMap<Int, Seat>) = apply {
      setSeatSelection(selectedSeats)
    }

    fun withSelectedSSRS(ssrs: List<SSR>) = apply {
      SSRS = ssrs
    }

    // For passengers [A, B], A becomes active; an empty list makes the active passenger null.
    fun withPassengers(passengersToDisplay: List<Passenger>) = apply {
      passengers = passengersToDisplay
      activePassenger = passengers.firstOrNull()
    }

    fun withSeatSize(
        width: Float,
        height: Float,
    ) = apply {
      seatCanvas?.setSeatSize(width, height)
    }

    fun withHeader(innerHeader: SeatPickerInnerHeader) = apply {
      seatCanvas?.setNavHeader(innerHeader)
    }
  }

  private fun refresh() {
    seatCanvas?.invalidate()
  }

  /**
   * ScrollView allows only one direct child, so a second call to init throws when it adds another
   * canvas.
   */
  fun init(seatSelectedListener: OnSeatSelectedListener): FluentInitializer {
    seatCanvas = SeatViewCanvas.createCanvas(context).also {
      it?.setOnSeatClickedListener(this)
      // The height wraps the canvas content, so the canvas can grow taller than this view and be
      // scrolled vertically.
      val layoutParams = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.WRAP_CONTENT,
      )
      it?.layoutParams = layoutParams
    }
    onSeatSelectedListener = seatSelectedListener
    addView(seatCanvas)

    return FluentInitializer()
  }

  private var activePassenger: Passenger? = null

  override fun onSeatClicked(
      seat: Seat?,
      label: String?,
      passenger: Passenger,
  ) {
    val passengerNumber = passenger.passengerNumber
    if (seat == null) {
      (mSelectedSeats as MutableMap<Int?, Seat>).remove(passengerNumber)
    } else {
      // A passenger without a number throws here when a seat is picked.
      mSelectedSeats[passengerNumber!!] = seat
    }
    // The whole map is sent, so the canvas sees every passenger's seat and not just the change.
    seatCanvas?.updateSelection(mSelectedSeats as MutableMap<Int, Seat?>)
    onSeatSelectedListener?.onSeatSelected(seat, label, passenger)
  }

  fun setDeadSpaceTypes() {
    seatCanvas?.setDeadSpaceTypes(deadSpaceTypes)
  }

  /**
   * A null response is still stored, but the canvas is not updated; sticky seats and SSRs are
   * passed as copies, so later changes need another call.
   */
  fun setSeatAvailabilityResponse(seatAvailability: SeatAvailability?) {
    this.seatAvailability = seatAvailability
    seatAvailability?.let {
      seatCanvas?.setSeatResponse(
          it,
          mStickySeats.toMutableMap(),
          activePassenger,
          passengers,
          SSRS.toMutableList(),
      )
    }
  }

  fun setSeatSelection(selection: MutableMap<Int, Seat>) {
    // The caller's map is kept rather than copied, so later clicks change that same map.
    mSelectedSeats = selection
    seatCanvas?.updateSelection(selection as MutableMap<Int, Seat?>)
  }

  fun setStickySeats(stickySeats: Map<Int, Seat>) {
    this.mStickySeats = stickySeats
  }

  /**
   * A null passenger is ignored, and the current one stays active.
   */
  fun updateSelectedPassenger(activePassenger: Passenger?) {
    activePassenger?.let {
      this.activePassenger = it
      seatCanvas?.passengerSwitch(it)
    }
  }
}
