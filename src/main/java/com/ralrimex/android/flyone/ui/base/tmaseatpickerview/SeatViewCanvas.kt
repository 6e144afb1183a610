/*
 * Draws a seat map as a custom view and turns taps on it into seat choices for the current
 * passenger. setSeatResponse, through initSeatSelector, lays every compartment out on one grid of
 * layout units. Compartments are stacked top to bottom and offset toward the centre of the widest
 * one, and per-compartment padding, dead-space offsets, row-label columns and header labels are
 * recorded. onMeasure converts units to pixels from the view's width and sizes the seat bitmaps
 * cached on the StyledSeatGroup definitions. onDraw paints each seat by type and then repaints
 * every passenger's selection on top. Taps go through clickSeat and selectIfAvailable to the
 * OnSeatClickedListener, while run(), reposted on a Handler, reads the parent ScrollView's
 * position to update the nav header.
 */
package com.ralrimex.android.flyone.ui.base.tmaseatpickerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.os.Handler
import android.text.TextPaint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import androidx.core.content.res.ResourcesCompat
import com.pritarel.tma.base.models.seats.Seat
import com.pritarel.tma.base.models.seats.SeatAvailability
import com.pritarel.tma.base.models.seats.SeatCompartment
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.ssr.SSR
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.utils.getPriceForSeatFlyOne
import com.ralrimex.android.flyone.utils.initialsOrType
import java.util.Currency
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Seat map view that also serves as its own Runnable for the header polling started in onMeasure.
 * The style definitions, dead-space types and seat size are all read while the layout is built, so
 * setStyledSeatGroups, setDeadSpaceTypes and setSeatSize have to be called before setSeatResponse.
 */
@SuppressLint("ExcessiveResourceId")
@Suppress("SameParameterValue")
@SuppressWarnings("TooManyFunctions", "LongMethod", "ComplexMethod", "TrimMultilineRawString", "MaxLineLength")
public class SeatViewCanvas(context: Context) : View(context), Runnable {
    /**
     * Receives the outcome of a tap. selectIfAvailable passes a null clickedSeat when the current
     * passenger taps the seat they already hold, and the tapped seat when it may be taken. The
     * compartment designator comes from the SeatAvailability response.
     */
    public interface OnSeatClickedListener {
        public fun onSeatClicked(
            clickedSeat: Seat?,
            newCompartmentDesignator: String?,
            currentPassenger: Passenger
        )
    }

    /**
     * Receives the unit size in onMeasure and the header labels of the compartment in view from
     * run().
     */
    private var mNavHeader: SeatPickerInnerHeader? = null

    /**
     * Created on the first onMeasure and used to repost run() until quitting is set.
     */
    public var mHeaderChecker: Handler? = null

    /**
     * When true, run() stops reposting itself, which ends the header polling.
     */
    public var quitting: Boolean = false

    private var mOnSeatClickedListener: OnSeatClickedListener? = null

    // grid of seats indexed by column and row
    private var mSeatGrid: Array<Array<Seat?>> = Array(0) { Array(0) { null } }
    /**
     * Response kept for price, currency, compartment and designator lookups while drawing and
     * clicking.
     */
    private var mResponse: SeatAvailability? = null

    /**
     * Keyed by passenger number. updateSelection replaces this map with the caller's map object,
     * and setSeatResponse and setSeatForCurrent write into whichever map is held at the time.
     */
    private var mSelectedSeats =
        mutableMapOf<Int, Seat?>() // stores the selection of each passenger

    /**
     * Value is (widest width - compartment width) / aspectX in layout units, added to each seat's
     * x.
     */
    private var mCompColPadding =
        mutableMapOf<String, Float>() // horizontal offset of each compartment
    /**
     * Vertical start of each compartment in layout units: the summed height of the compartments
     * above it, minus its own dead space.
     */
    private var mCompRowPadding =
        mutableMapOf<String, Float>() // vertical offset of each compartment

    /**
     * Built from LR seats on corrected row -2, and shown by run() when that compartment scrolls
     * into view.
     */
    private var mCompartmentHeader =
        mutableMapOf<String, List<SeatPickerHeaderObject>>() // header labels for each compartment

    private var mCompartments: List<SeatCompartment> =
        mutableListOf() // all the seat compartments from the SeatAvailability response

    /**
     * Width of the widest compartment laid out, in layout units. The measured pixel width is
     * divided by it to get mUnitSizeX.
     */
    private var mWidth = 0
    /**
     * Sum of the compartment lengths minus dead space, plus ROW_PADDING. Used as the grid height
     * and as the fallback view height when there are no compartments.
     */
    private var mHeight = 0
    private val mPaint = Paint()
    private val mTextPaint = TextPaint()
    private val mTextPaintWhite = TextPaint()


    private var headerTextColor = 0
    private var headerBackgroundColor = 0
    private var headerTextSize = 0f
    /**
     * Font resource id used by refreshPaint. 0 means no font is loaded.
     */
    private var typeFacePath = 0

    private val mShapePaint = Paint()
    /**
     * When set, refreshPaint uses this typeface in preference to typeFacePath.
     */
    private var typeFace: Typeface? = null

    /**
     * Pixels per layout unit. mUnitSizeY is always derived as aspectY / aspectX * mUnitSizeX, so
     * with the default 2 by 2 seats a 20 px unit is 20 px high.
     */
    private var mUnitSizeX = 0f
    private var mUnitSizeY = 0f

    /**
     * Size of a seat image in layout units. Bitmaps are scaled to fit aspectX by aspectY units.
     */
    private var aspectX = 2f
    private var aspectY = 2f

    /**
     * -1 when no current passenger is set. setSeatForCurrent stores its seat under this key.
     */
    private var currentPassengerNumber = -1

    private var currentPassenger: Passenger? = null
    private var passengers: List<Passenger> = mutableListOf()

    /**
     * Smallest positive y of a seat that has a matching style definition, and 0 when none exists.
     * getSeatY only shifts rows below firstVisibleSeat + 1.
     */
    private var firstVisibleSeat = 0
    private var firstSeatDifference = 0 // how much the NAV_SEAT rows are out of Y sequence by
    /**
     * Highest row number parsed from an NS seat designator by getSeatRow.
     */
    private var mLastRow = 0 // highest row number found in the layout

    /**
     * Style definitions matched to seats by seat group or seat type. Their scaled bitmaps and
     * paints are cached on them and reloaded when the unit size changes.
     */
    private var seatGroupDefinitions = listOf<StyledSeatGroup>()
    /**
     * Each rule can veto a seat for the current passenger. A veto draws the seat as occupied and
     * ignores taps on it.
     */
    private var seatGroupRules = mutableListOf<SeatGroupRule>()

    /**
     * Passed to every seat group rule together with the passenger and seat.
     */
    private var selectedSSRs = listOf<SSR>()

    /**
     * Per compartment, the column used for row labels, with x = center and y = width - center.
     * onDraw reads only x.
     */
    private var mRowPosition = mutableMapOf<String, Point>()
    /**
     * Per compartment, firstVisibleSeat minus its dead space. It is subtracted from each corrected
     * y when drawing, measuring and filling the grid.
     */
    private var mCompRowDeadSpace = mutableMapOf<String, Float>()

    // seat types whose height is not counted in the layout
    private var deadSpaceTypes = listOf<String>()

    /**
     * Availability values that getSeatGroupDefinitionForSeat styles with the occupied definition.
     * The values are matched exactly, so case matters.
     */
    private val reservedStates = listOf(
        "RESERVED",
        "HELD_FOR_ANOTHER_SESSION",
        "RESTRICTED",
        "CHECKED_IN",
        "FLEET_BLOCKED",
        "NOT_VISIBLE"
    )

    /**
     * Held availability values. A seat in one of these states gets the normal style unless it is
     * among the current selections, in which case it gets the "inactive" style.
     */
    private val heldStates = listOf(
        "RESERVED_FOR_PNR",
        "HELD_FOR_THIS_SESSION"
    )

    /**
     * Removes every run of capital letters and parses what is left. "102C" gives 102 and "12AB"
     * gives 12. A null seat or designator returns -1 early, as does any text that is not a number
     * afterwards, such as a lowercase letter or an empty result.
     */
    public fun getSeatRow(seat: Seat?): Int {
        // extracts the row number from a designator such as 2A or 102C
        return try {
            Pattern.compile("[A-Z]+").matcher(seat?.seatDesignator ?: return -1).replaceAll("")
                .toInt()
        } catch (e: NumberFormatException) {
            Log.d("SeatRow", "Could not parse seat row")
            -1
        }
    }

    /**
     * Returns "" for a null passenger. Otherwise the initials are resolved against the full
     * passenger list.
     */
    public fun getInitialsForPax(paxData: Passenger?): String {
        return paxData?.initialsOrType(context, passengers) ?: ""
    }

    /**
     * Set on ACTION_DOWN and cleared on cancel or up, so a tap is only acted on when up follows
     * down without a cancel in between.
     */
    private var isPressing = false

    /**
     * Converts touch pixels to grid cells by dividing by the unit size. For example, x 57 with a
     * 20 px unit gives column 2. Down, cancel and up are consumed and trigger a redraw; any other
     * action, including moves, returns false with no redraw.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val x = event.x
        val y = event.y
        val intX = floor(x.toDouble() / mUnitSizeX).toInt()
        val intY = floor(y.toDouble() / mUnitSizeY).toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                isPressing = true
            }

            MotionEvent.ACTION_CANCEL -> {
                isPressing = false
            }

            MotionEvent.ACTION_UP -> {
                if (isPressing) {
                    clickSeat(intX, intY)
                }
                isPressing = false
            }

            else -> return false
        }

        invalidate()
        return true
    }

    /**
     * The grid holds a seat only in the top-left cell of its image, but the image covers several
     * cells. The tapped cell is tried first, then cells to the left, above, up-left and two rows
     * up and left, in that order. The first cell holding an NS seat (or an LS seat for some of
     * these checks) goes to selectIfAvailable. A tap that finds none is ignored. Example: a seat
     * stored at (4,6) tapped in cell (5,7) is matched by the (intX-1, intY-1) check.
     */
    public fun clickSeat(intX: Int, intY: Int) {
        if (getSeat(intX, intY)?.seatType != "NS" && getSeat(intX, intY)?.seatType != "LS") {
            if (getSeat(intX - 1, intY)?.seatType != "NS" && getSeat(
                    intX - 1,
                    intY
                )?.seatType != "LS"
            ) {
                if (getSeat(intX, intY - 1)?.seatType != "NS" && getSeat(
                        intX - 1,
                        intY
                    )?.seatType != "LS"
                ) {
                    if (getSeat(intX - 1, intY - 1)?.seatType != "NS" && getSeat(
                            intX - 1,
                            intY
                        )?.seatType != "LS"
                    ) {
                        if (getSeat(intX - 1, intY - 2)?.seatType != "NS" && getSeat(
                                intX - 1,
                                intY - 2
                            )?.seatType != "LS"
                        ) {
                            return
                        }
                        selectIfAvailable(getSeat(intX - 1, intY - 2))
                        return
                    }
                    selectIfAvailable(getSeat(intX - 1, intY - 1))
                    return
                }
                selectIfAvailable(getSeat(intX, intY - 1))
                return
            }
            selectIfAvailable(getSeat(intX - 1, intY))
            return
        }
        selectIfAvailable(getSeat(intX, intY))
    }

    /**
     * Returns null for any cell outside the grid, including the negative indices produced by the
     * neighbour checks in clickSeat.
     */
    private fun getSeat(x: Int, y: Int): Seat? {
        return if (x >= 0 && y >= 0 && x < mSeatGrid.size && y < mSeatGrid[x].size) mSeatGrid[x][y] else null
    }

    /**
     * Takes the bitmap cached on the first definition flagged as selected, and loads it at the
     * current unit size if none is cached yet.
     */
    private fun getSeatSelectedBitmap(): Bitmap {
        return seatGroupDefinitions.find { it.selected }?.seatBitMap
            ?: loadScaledBitmapForSeat(null, false, true)
            ?: throw Exception("Missing selected resource")
    }

    /**
     * Non-equipment seats are matched by seat group, while equipment and null seats are matched by
     * seat type. When no definition has a cached bitmap, one is loaded.
     */
    private fun getBitmapForSeat(seat: Seat?): Bitmap {
        val def =
            if (seat != null && !seat.isEquipment())
                seatGroupDefinitions.find { it.seatGroups.contains(seat.seatGroup) }
            else seatGroupDefinitions.find { it.seatType == seat?.seatType }
        return def?.seatBitMap ?: loadScaledBitmapForSeat(seat)
    }

    /**
     * Used by initSeatSelector to find the first visible row. "Open" is compared
     * case-insensitively, whereas held and reserved states need an exact match. For each state, a
     * definition for the seat's own group is tried first and then a catch-all definition with
     * group -1. A seat in a listed state with no match returns null. Only seats outside these
     * states fall through to matching on a non-normal seat type.
     */
    private fun getSeatGroupDefinitionForSeat(seat: Seat?): StyledSeatGroup? {
        // open seat, or held seat that is not among the current selections
        if (seat?.seatAvailability.equals("Open", true) || (heldStates.contains(seat?.seatAvailability) && mSelectedSeats.values.find { it?.seatDesignator != null && it.seatDesignator == seat?.seatDesignator } == null)) {
            return seatGroupDefinitions.find {
                it.seatGroups.contains(
                    seat?.seatGroup
                ) && it.seatType == "NormalSeat" && !it.occupied && !it.selected && !it.seatResource.contains(
                    "inactive"
                )
            } ?: seatGroupDefinitions.find {
                it.seatGroups.contains(
                    -1
                ) && it.seatType == "NormalSeat" && !it.occupied && !it.selected && !it.seatResource.contains(
                    "inactive"
                )
            }
        }

        // held seat that is among the current selections
        if (heldStates.contains(seat?.seatAvailability)) {
            return seatGroupDefinitions.find {
                it.seatGroups.contains(
                    seat?.seatGroup
                ) && it.seatType == "NormalSeat" && it.seatResource.contains("inactive")
            } ?: seatGroupDefinitions.find {
                it.seatGroups.contains(
                    -1
                ) && it.seatType == "NormalSeat" && it.seatResource.contains("inactive")
            }
            // For "reserved" states, use the occupied seat resource only.
        } else if (reservedStates.contains(seat?.seatAvailability)) {
            return seatGroupDefinitions.find {
                it.seatGroups.contains(
                    seat?.seatGroup
                ) && it.seatType == "NormalSeat" && it.occupied
            } ?: seatGroupDefinitions.find {
                it.seatGroups.contains(
                    -1
                ) && it.seatType == "NormalSeat" && it.occupied
            }
        }

        // non standard seat
        return seatGroupDefinitions.find { it.seatType != "NormalSeat" && it.seatType == seat?.seatType }
    }

    /**
     * The first definition flagged as occupied supplies the bitmap used for every seat that cannot
     * be chosen.
     */
    private fun getOccupiedBitmap(): Bitmap {
        return seatGroupDefinitions.find { it.occupied }?.seatBitMap ?: loadScaledBitmapForSeat(
            null, isOccupied = true
        ) ?: throw Exception("Missing occupied resource")
    }


    /**
     * Accepts every seat; the seat argument is not read.
     */
    public fun isChildAllowed(seat: Seat?): Boolean {
        return true
    }

    /**
     * Passengers travelling with someone, or of type CHD, can only take seats that allow infants.
     * If the seat is already in the selection map, the tap only matters when it is the current
     * passenger's own seat, and it is then reported with a null seat to deselect it; seats held by
     * other passengers are ignored. Otherwise, open, held and reserved-for-PNR seats (in any of
     * several spellings) are reported unless a rule vetoes them. Nothing is reported without a
     * current passenger.
     */
    public fun selectIfAvailable(seat: Seat?) {
        if (currentPassenger?.travellingWith != null || currentPassenger?.paxType.equals("CHD")) {
            if (seat != null && !seat.isInfantAllowed()) {
                return
            }
        }
        if (isSeatHeld(seat)) {
            if (mSelectedSeats[currentPassengerNumber]?.seatDesignator == seat?.seatDesignator && currentPassenger != null) {
                mOnSeatClickedListener?.onSeatClicked(
                    null,
                    mResponse?.getCompartmentDesignatorForSeat(seat),
                    currentPassenger!!
                )
                return
            }
        } else if (seat?.seatAvailability.equals("Open", true) || seat?.seatAvailability.equals(
                "HeldForThisSession",
                true
            ) || seat?.seatAvailability.equals("ReservedForPNR", true) ||
            seat?.seatAvailability.equals("Held_For_This_Session", true) ||
            seat?.seatAvailability.equals("Reserved_For_PNR", true)
        ) {
            if (seat != null && seatGroupRules.any { !it.isSeatAvailable(currentPassenger, seat, selectedSSRs) }) {
                return
            }
            if (currentPassenger != null) {
                mOnSeatClickedListener?.onSeatClicked(
                    seat,
                    mResponse?.getCompartmentDesignatorForSeat(seat),
                    currentPassenger!!
                )
            }
        }
    }


    /**
     * True when any passenger's selection has this designator, not only the current passenger's.
     */
    public fun isSeatHeld(seat: Seat?): Boolean {
        return mSelectedSeats.values.find { it?.seatDesignator == seat?.seatDesignator } != null
    }


    /**
     * Draws an available seat with its currency symbol and price centred one unit right of its
     * left edge, at one unit and at 1.5 units down, which puts them mid-image for 2-unit-wide
     * seats. The seat is drawn as occupied when it does not allow infants for a restricted
     * passenger, or when a rule vetoes it. Any other availability is always drawn as occupied.
     */
    private fun drawSeat(canvas: Canvas, seat: Seat, def: StyledSeatGroup, left: Float, top: Float) {
        if (seat.seatAvailability.equals("Open", true) ||
            seat.seatAvailability.equals("Held_For_This_Session", true) ||
            seat.seatAvailability.equals("ReservedForPNR", true) ||
            seat.seatAvailability.equals("Reserved_For_PNR", true)
        ) {

            // if it is a special pax, draw an occupied seat
            if (!seat.isInfantAllowed() && currentPassenger?.travellingWith != null) {
                canvas.drawBitmap(
                    getOccupiedBitmap(),
                    left,
                    top,
                    mPaint
                )
                return
            }

            if (!seat.isInfantAllowed() && currentPassenger?.paxType.equals("CHD")) {
                canvas.drawBitmap(
                    getOccupiedBitmap(),
                    left,
                    top,
                    mPaint
                )
                return
            }

            for (r in seatGroupRules) {
                if (!r.isSeatAvailable(currentPassenger, seat, selectedSSRs)) {
                    canvas.drawBitmap(
                        getOccupiedBitmap(),
                        left,
                        top,
                        mPaint
                    )
                    return
                }
            }

            // A blank or missing currency code falls back to EUR. A non-blank code that is not an
            // ISO 4217 code makes Currency.getInstance throw.
            val symbol = Currency.getInstance(
                mResponse?.getPriceCurrencyForSeat(seat, currentPassenger?.passengerNumber)
                    ?.ifBlank { "EUR" } ?: "EUR"
            )?.symbol ?: "€"

            canvas.drawBitmap(
                def.seatBitMap!!,
                left,
                top,
                mPaint
            )
            canvas.drawText(
                symbol,
                (left + mUnitSizeX),
                (top + mUnitSizeY),
                mTextPaintWhite
            )
            canvas.drawText(
                "${mResponse?.getPriceForSeatFlyOne(seat, currentPassenger)?.toString()}",
                (left + mUnitSizeX),
                (top + mUnitSizeY) + (mUnitSizeY / 2),
                mTextPaintWhite
            )
        } else {
            canvas.drawBitmap(getOccupiedBitmap(), left, top, mPaint)
        }
    }

    /**
     * Works in two passes: every compartment seat is drawn by its type first, and selections are
     * drawn on top afterwards. A seat with no matching definition is skipped by the
     * return@forEach, and types not listed in the when are not drawn at all.
     */
    @SuppressLint("LongLogTag")
    public override fun onDraw(canvas: Canvas) {
        // Before layout the unit sizes may be zero, so nothing is drawn.
        if (width == 0 || height == 0) {
            // not laid out yet
            return
        }


        // draw in original seat position
        mCompartments.forEach { compartment ->
            compartment.seats.forEach { seat ->
                val startRow = mCompColPadding[compartment.compartmentDesignator] ?: 0f
                // startRow holds the compartment's horizontal offset and startCol its vertical
                // one.
                val startCol = mCompRowPadding[compartment.compartmentDesignator] ?: 0f
                val customOffset = mCompRowDeadSpace[compartment.compartmentDesignator] ?: 0f
                val def = seatGroupDefinitions.find {
                    it.seatGroups.contains(seat.seatGroup) || (it.seatType != "NS" && it.seatType == seat.seatType)
                } ?: return@forEach

                val left = (seat.x + startRow) * mUnitSizeX
                // Example: a seat at corrected y 5, with row padding 30 and dead-space offset 1,
                // is drawn at (5 + 30 - 1) * mUnitSizeY, that is 34 units down.
                val top = (getSeatY(seat.y) + startCol - customOffset) * mUnitSizeY
                when (seat.seatType) {
                    "NS" -> {
                        drawSeat(canvas = canvas, seat = seat, def = def, left = left, top = top)
                    }

                    "LR" -> {
                        // Labels are drawn only for rows at or below corrected y 0, since the
                        // header row at -2 goes to the nav header instead.
                        if (getSeatY(seat.y) > -1) {
                            canvas.drawText(
                                seat.seatDesignator,
                                (mRowPosition[compartment.compartmentDesignator]!!.x + startRow) * mUnitSizeX + mUnitSizeX,
                                top + mUnitSizeY + (mUnitSizeY / 2),
                                mTextPaint
                            )
                        }
                    }

                    "LV" -> {
                        canvas.drawRect(
                            left,
                            top,
                            left + (seat.width * mUnitSizeX),
                            top + (seat.height * mUnitSizeY),
                            mShapePaint
                        )
                        // The icon is offset by half the block size minus one unit, which centres
                        // a 2-unit icon. For example, a block 4 units wide gets its icon 1 unit in
                        // from the left edge.
                        canvas.drawBitmap(
                            getBitmapForSeat(seat),
                            left + ((seat.width / 2f) - 1) * mUnitSizeX,
                            top + ((seat.height / 2f) - 1) * mUnitSizeY,
                            mPaint
                        )
                    }

                    "GY", "BH", "WG" -> {
                        canvas.drawRect(
                            left,
                            top,
                            left + (seat.width * mUnitSizeX),
                            top + (seat.height * mUnitSizeY),
                            mShapePaint
                        )
                    }

                    "EX" -> {
                        if (def.displayAsShape) {
                            canvas.drawRect(
                                left,
                                top,
                                left + (seat.width * mUnitSizeX),
                                top + (seat.height * mUnitSizeY),
                                mShapePaint
                            )
                        }
                    }
                }
            }
        }


        // re-draw over anything that has been selected
        for (passengerNumber in mSelectedSeats.keys) {
            val s = mSelectedSeats[passengerNumber]
            // An x of 0 is taken to mean the selection carries no layout data, so it is replaced
            // with the seat looked up by designator in the response, or with null if no seat
            // matches.
            if (s?.x == 0) {
                mSelectedSeats[passengerNumber] = mResponse?.getSeatByDesignator(
                    mSelectedSeats[passengerNumber]?.seatDesignator
                )
            }

            val seat = mSelectedSeats[passengerNumber] ?: continue
            var startRowSelected = 0f
            var startColSelected = 0f
            var custDeadSpaceSelected = 0f

            // The offsets come from the compartment containing the designator; if several
            // compartments contain it, the last one wins.
            for (compartment in mCompartments) {
                if (compartment.seats.find { it.seatDesignator == seat.seatDesignator } == null) continue
                startRowSelected = mCompColPadding[compartment.compartmentDesignator] ?: 0f
                startColSelected = mCompRowPadding[compartment.compartmentDesignator] ?: 0f
                custDeadSpaceSelected = mCompRowDeadSpace[compartment.compartmentDesignator] ?: 0f
            }

            val left = (seat.x + startRowSelected) * mUnitSizeX
            val top =
                (getSeatY(seat.y) + startColSelected - custDeadSpaceSelected) * mUnitSizeY
            // Selections of passengers who are not in the active list are drawn as occupied,
            // without initials.
            if (passengers.find { it.passengerNumber == passengerNumber } != null) {
                canvas.drawBitmap(getSeatSelectedBitmap(), left, top, mPaint)
                canvas.drawText(
                    getInitialsForPax(passengers.find { it.passengerNumber == passengerNumber }),
                    left + mUnitSizeX,
                    top + mUnitSizeY + (mUnitSizeY / 2),
                    mTextPaintWhite
                )
            } else {
                canvas.drawBitmap(getOccupiedBitmap(), left, top, mPaint)
            }
        }
    }


    /**
     * Unit height and seat bitmaps are refreshed only when a seat map is loaded and the unit width
     * is new or the unit height is still unset. For example, a 360 px width with mWidth 18 gives
     * 20 px per unit. The view height is set exactly to the lowest seat bottom, computed below.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        val previousUnitSizeX = mUnitSizeX
        mUnitSizeX = specSize.toFloat() / mWidth
        // a seat map set before the canvas was first measured, or a new width, gets its unit height and seat images now
        if ((mUnitSizeY == 0f || mUnitSizeX != previousUnitSizeX) && mUnitSizeX > 0f && mCompartments.isNotEmpty()) {
            mUnitSizeY = aspectY / aspectX * mUnitSizeX
            loadAllSeatBitmaps()
        }
        mNavHeader?.setUnitSize(
            mUnitSizeX,
            resources.getDimension(R.dimen.text_normal),
            R.color.textColor,
            R.color.bg_window_dark
        )

        if (mHeaderChecker == null) {
            // The Handler is bound to the thread running onMeasure. The first header check runs
            // after one second, and run() then reposts itself every 500 ms.
            mHeaderChecker = Handler()
            mHeaderChecker?.postDelayed(this, 1000)
            mNavHeader?.invalidate()
        }

        // The height runs to the bottom of the lowest seat of any compartment, after row
        // correction, its padding and its dead-space offset.
        var yOffset = 0f
        for (compartment in mCompartments) {
            val startRow = mCompRowPadding[compartment.compartmentDesignator] ?: 0f
            val customOffset =
                mCompRowDeadSpace[compartment.compartmentDesignator] ?: 0f
            for (seat in compartment.seats) {
                // seat images are aspectY units high
                val seatHeight = if (seat.seatType == "NS") aspectY else seat.height.toFloat()
                val totalY = getSeatY(seat.y) + startRow + seatHeight
                yOffset = maxOf(yOffset, (totalY - customOffset) * mUnitSizeY)
            }
        }

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                if (mCompartments.isEmpty()) {
                    ceil(mHeight.toDouble() * mUnitSizeY).toInt()
                } else {
                    yOffset.toInt()
                },
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Called on construction and from setTypeFacePath. The two text paints differ only in colour,
     * and shapes are filled opaque light grey.
     */
    @SuppressWarnings("MagicNumber")
    public fun refreshPaint() {
        mPaint.apply {
            isFilterBitmap = true
        }

        val typeFaceLoaded = typeFace ?: if (typeFacePath != 0) {
            ResourcesCompat.getFont(context, typeFacePath)
        } else {
            null
        }
        mTextPaint.apply {
            textAlign = Paint.Align.CENTER
            color = Color.BLACK
            if (typeFaceLoaded != null) {
                typeface = typeFaceLoaded
            }
            isAntiAlias = true
            textSize = resources.getDimension(R.dimen.seat_picker_text_size)
        }

        mTextPaintWhite.apply {
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
            if (typeFaceLoaded != null) {
                typeface = typeFaceLoaded
            }
            isAntiAlias = true
            textSize = resources.getDimension(R.dimen.seat_picker_text_size)
        }

        mShapePaint.apply {
            setARGB(255, 229, 229, 229)
        }
    }

    /**
     * Walks the definitions in order and loads the bitmap for the first one that matches,
     * replacing the cached bitmap. The checks are: occupied flag, selected flag, seat type (other
     * than NS and LS), then seat group, where a null seat matches group -1. Only the group branch
     * recycles a previous bitmap first. When nothing matches, the occupied bitmap is returned.
     */
    private fun loadScaledBitmapForSeat(
        seat: Seat? = null,
        isOccupied: Boolean = false,
        isCurrentSeat: Boolean = false
    ): Bitmap {
        val scaledWidth = mUnitSizeX * aspectX
        val scaledHeight = mUnitSizeY * aspectY
        seatGroupDefinitions.forEach { definition ->
            when {
                isOccupied && definition.occupied -> {
                    definition.seatBitMap = loadScaledBitmap(
                        scaledWidth,
                        scaledHeight,
                        definition.seatResource
                    )
                    return definition.seatBitMap!!
                }

                isCurrentSeat && definition.selected -> {
                    definition.seatBitMap = loadScaledBitmap(
                        scaledWidth,
                        scaledHeight,
                        definition.seatResource
                    )
                    return definition.seatBitMap!!
                }

                definition.seatType != "NS" && definition.seatType != "LS" && definition.seatType == seat?.seatType -> { // match by seat type
                    definition.seatBitMap = loadScaledBitmap(
                        scaledWidth,
                        scaledHeight,
                        definition.seatResource
                    )
                    return definition.seatBitMap!!
                }

                definition.seatGroups.contains(seat?.seatGroup ?: -1) -> { // match by seat group
                    if (definition.seatBitMap == null) {
                        definition.seatBitMap = loadScaledBitmap(
                            scaledWidth,
                            scaledHeight,
                            definition.seatResource
                        )
                    } else {
                        if (definition.seatBitMap?.isRecycled == true) {
                            definition.seatBitMap = loadScaledBitmap(
                                scaledWidth,
                                scaledHeight,
                                definition.seatResource
                            )
                        } else {
                            definition.seatBitMap?.recycle()
                            definition.seatBitMap = loadScaledBitmap(
                                scaledWidth,
                                scaledHeight,
                                definition.seatResource
                            )
                        }
                    }
                    return definition.seatBitMap!!
                }
            }
        }

        return getOccupiedBitmap()
    }

    /**
     * Bitmaps are sized from the unit size, so every definition with a resource is reloaded
     * whenever the unit size changes. A bitmap that has not already been recycled is recycled
     * before it is replaced.
     */
    private fun loadAllSeatBitmaps() {
        val scaledWidth = mUnitSizeX * aspectX
        val scaledHeight = mUnitSizeY * aspectY

        seatGroupDefinitions.forEach { definition ->
            if (definition.seatResource.isNotEmpty()) {
                if (definition.seatBitMap == null) {
                    definition.seatBitMap =
                        loadScaledBitmap(scaledWidth, scaledHeight, definition.seatResource)
                } else {
                    if (definition.seatBitMap?.isRecycled == true) {
                        definition.seatBitMap =
                            loadScaledBitmap(scaledWidth, scaledHeight, definition.seatResource)
                    } else {
                        definition.seatBitMap?.recycle()
                        definition.seatBitMap =
                            loadScaledBitmap(scaledWidth, scaledHeight, definition.seatResource)
                    }
                }
            }
        }
    }

    /**
     * Definitions with a colour reference of 0 keep their current paint.
     */
    private fun loadAllSeatColors() {
        seatGroupDefinitions.forEach { definition ->
            if (definition.shapeColorRef != 0) {
                definition.shapePaint = Paint().apply {
                    color =
                        resources.getColor(definition.shapeColorRef, null)
                }
            }
        }
    }

    /**
     * Uses the same matching order as loadScaledBitmapForSeat, but builds a fill Paint from the
     * definition's colour. Falls back to the shared grey shape paint.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun loadPaintForSeat(
        seat: Seat?,
        isOccupied: Boolean,
        isCurrentSeat: Boolean
    ): Paint {
        seatGroupDefinitions.forEach { definition ->
            when {
                isOccupied && definition.occupied -> {
                    definition.shapePaint = Paint().apply {
                        color =
                            resources.getColor(definition.shapeColorRef, null)
                    }
                    return definition.shapePaint!!
                }

                isCurrentSeat && definition.selected -> {
                    definition.shapePaint = Paint().apply {
                        color =
                            resources.getColor(definition.shapeColorRef, null)
                    }
                    return definition.shapePaint!!
                }

                definition.seatType != "NS" && definition.seatType != "LS" && definition.seatType == seat?.seatType -> { // match by seat type
                    definition.shapePaint = Paint().apply {
                        color =
                            resources.getColor(definition.shapeColorRef, null)
                    }
                    return definition.shapePaint!!
                }

                definition.seatGroups.contains(seat?.seatGroup ?: -1) -> { // match by seat group
                    definition.shapePaint = Paint().apply {
                        color =
                            resources.getColor(definition.shapeColorRef, null)
                    }
                    return definition.shapePaint!!
                }
            }
        }

        return mShapePaint
    }

    /**
     * The resource string is decoded as a file path. If decoding fails, the ic_seat_occupied
     * drawable is used instead. One scale, the smaller of the width and height ratios, keeps the
     * aspect ratio and makes the image fit the box. For example, a 100x80 image in a 40x40 box
     * gets min(0.4, 0.5) and becomes 40x32.
     */
    private fun loadScaledBitmap(
        maxWidth: Float,
        maxHeight: Float,
        resourceId: String
    ): Bitmap {
        val bmOriginal = BitmapFactory.decodeFile(resourceId)
        val bitmap = bmOriginal ?: BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_seat_occupied
        )

        val width = bitmap.width
        val height = bitmap.height
        var scale = maxWidth / width
        val yScale = maxHeight / height
        if (scale > yScale) {
            scale = yScale
        }
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
        bitmap.recycle()
        return scaledBitmap
    }

    /**
     * The passenger must have a passenger number, because the !! throws otherwise.
     */
    public fun passengerSwitch(passenger: Passenger) {
        this.currentPassenger = passenger
        this.currentPassengerNumber = passenger.passengerNumber!!
        this.invalidate()
    }

    /**
     * Keeps the caller's map object itself, so later writes by setSeatForCurrent, clearSeats or
     * setSeatResponse affect that same map.
     */
    public fun updateSelection(selectedSeats: MutableMap<Int, Seat?>) {
        this.mSelectedSeats = selectedSeats
        this.invalidate()
    }

    /**
     * Rebuilds all layout state from a response: the row correction, per-compartment offsets, the
     * seat grid, header labels and the row-label columns. Style definitions and dead-space types
     * must already be set.
     */
    public fun initSeatSelector(seatAvailability: SeatAvailability) {
        this.mResponse = seatAvailability
        this.firstVisibleSeat = 0

        // first row that has a seat with a matching group definition
        seatAvailability.compartments.flatMap { it.seats }.sortedBy { it.y }.forEach {
            if (firstVisibleSeat == 0 && it.y >= 0) {
                if (getSeatGroupDefinitionForSeat(seat = it) != null) {
                    firstVisibleSeat = it.y
                }
            }
        }


        // difference between the first normal seat row and the first visible row
        val minY = if (seatAvailability.compartments.isNotEmpty()) {
            seatAvailability.compartments.flatMap { it.seats }
                .filter { it.seatType == "NS" }.minOf { it.y }
        } else 0
        // Example: with firstVisibleSeat 3 and the first NS row at 7, the difference is 7 - 4 = 3.
        // getSeatY then moves y 7 to 4, directly after row 3.
        val firstPastEndCorrect = firstVisibleSeat + 1
        firstSeatDifference = if (minY > firstPastEndCorrect) (minY - firstPastEndCorrect) else 0

        // get the compartments
        mCompartments = seatAvailability.compartments

        // highest row number, updated while filling the grid
        mLastRow = 0

        // reset the layout state
        mHeight = 0
        mCompColPadding = mutableMapOf<String, Float>()
        mCompRowPadding = mutableMapOf<String, Float>()
        mRowPosition = mutableMapOf<String, Point>()
        // Example: two compartments, 20 long with 2 units of dead space and 15 long with none.
        // They get row paddings -2 and 18, and mHeight reaches 33 before ROW_PADDING is added.
        for (compartment in mCompartments) {
            val totalDeadSpace =
                compartment.seats.filter { deadSpaceTypes.contains(it.seatType) }
                    .sumOf { it.height }
            mCompRowPadding[compartment.compartmentDesignator] =
                mHeight.toFloat() - totalDeadSpace
            mCompRowDeadSpace[compartment.compartmentDesignator] =
                firstVisibleSeat.toFloat() - totalDeadSpace
            mHeight += compartment.length - totalDeadSpace

            if (mWidth < compartment.width) {
                mWidth = compartment.width
            }
        }
        mHeight += ROW_PADDING

        // Adjust for row centering.
        for (compartment in mCompartments) {
            // Example: a widest width of 14, a compartment 10 wide and an aspectX of 2 give an
            // offset of 2 units.
            mCompColPadding[compartment.compartmentDesignator] =
                (mWidth - compartment.width) / aspectX
        }

        // Before the first layout measuredWidth is 0, so both unit sizes come out as 0 here.
        mUnitSizeX = measuredWidth.toFloat() / mWidth
        mUnitSizeY = aspectY / aspectX * mUnitSizeX

        // The grid is indexed [x][y]. Only NS seats are stored, each in the single cell at its
        // image's top-left corner.
        mSeatGrid = Array(mWidth) { Array(mHeight) { null } }

        mCompartmentHeader = HashMap()

        for (compartment in mCompartments) {
            val rowHeaders: MutableList<SeatPickerHeaderObject> = mutableListOf()

            val hasFrontAisle = compartment.seats.any { it.isAisleSeat() }

            val hasSingleAisleRow =
                compartment.seats.any { it.isAisleSeat() && it.isWindowSeat() }
            // determines the x coordinate to split the layout visually, so the front headers of the aisle are more or less in the center (if there is a double aisle layout)
            var center = if (hasFrontAisle && !hasSingleAisleRow) -1 else
                (compartment.seats.filter {
                    getSeatY(it.y) == getSeatY(
                        compartment.seats.first().y
                    )
                }.run { minOf { it.x } + maxOf { it.x } } / 2) + 2

            compartment.seats.forEach {
                if (it.seatType == "NS") {
                    val xPos = it.x
                    // The float offsets are truncated to whole cells here, while onDraw uses them
                    // unrounded.
                    val yPos = getSeatY(it.y) - (mCompRowDeadSpace[compartment.compartmentDesignator]?.toInt() ?: 0)
                    val adjustedXPos = xPos + mCompColPadding[compartment.compartmentDesignator]!!.toInt()
                    val adjustedYPos = yPos + mCompRowPadding[compartment.compartmentDesignator]!!.toInt()
                    mSeatGrid[adjustedXPos][adjustedYPos] = it


                    // The first aisle seat with a two-character designator that does not end in
                    // "1" and does not contain "11" sets the centre two units to its right.
                    if (!hasSingleAisleRow && (it.isAisleSeat()) && center == -1 && !it.seatDesignator.contains(
                            "11"
                        ) && !it.seatDesignator.endsWith("1") && it.seatDesignator.length == 2
                    ) {
                        center = it.x + 2
                    }

                    // A designator that cannot be parsed yields -1, which never raises mLastRow.
                    val seatRow = getSeatRow(it)
                    if (seatRow > mLastRow) {
                        mLastRow = seatRow
                    }
                } else if (it.seatType == "LR" && getSeatY(it.y) == -2) { // specific characteristic of a header row
                    val s = SeatPickerHeaderObject(
                        it.seatDesignator,
                        it.x.toFloat() + mCompColPadding[compartment.compartmentDesignator]!!
                    )
                    rowHeaders.add(s)
                }
            }

            mCompartmentHeader[compartment.compartmentDesignator] = rowHeaders
            // onDraw places row labels one unit right of center plus the horizontal offset.
            mRowPosition[compartment.compartmentDesignator] =
                Point(center, compartment.width - center)
        }

        // unmeasured, the seat images have no size yet: onMeasure loads them
        if (mUnitSizeX > 0) loadAllSeatBitmaps()
        loadAllSeatColors()

        this.invalidate()
    }

    /**
     * Must be called before setSeatResponse, since layout, bitmap loading and first-row detection
     * all read these definitions.
     */
    public fun setStyledSeatGroups(styledSeatGroups: List<StyledSeatGroup>) {
        this.seatGroupDefinitions = styledSeatGroups
    }

    /**
     * Seat types whose heights are summed as dead space per compartment in initSeatSelector. Must
     * be set before setSeatResponse.
     */
    public fun setDeadSpaceTypes(types: List<String>) {
        this.deadSpaceTypes = types
    }

    public fun setNavHeader(mNavHeader: SeatPickerInnerHeader?) {
        this.mNavHeader = mNavHeader
    }

    public fun setOnSeatClickedListener(mOnSeatClickedListener: OnSeatClickedListener?) {
        this.mOnSeatClickedListener = mOnSeatClickedListener
    }

    /**
     * Without a current passenger, the seat is stored under key -1.
     */
    public fun setSeatForCurrent(selectedSeat: Seat?) {
        mSelectedSeats[currentPassengerNumber] = selectedSeat
        this.invalidate()
    }

    /**
     * Empties whichever map is currently held, which is the caller's map after updateSelection.
     */
    public fun clearSeats() {
        mSelectedSeats.clear()
        this.invalidate()
    }

    /**
     * Unit heights and bitmaps are not recomputed here; the new size is used by the next
     * initSeatSelector or onMeasure.
     */
    public fun setSeatSize(aspectX: Float, aspectY: Float) {
        this.aspectX = aspectX
        this.aspectY = aspectY
    }

    /**
     * Reloads the paints at once so the next draw uses the font.
     */
    public fun setTypeFacePath(typeFacePath: Int) {
        this.typeFacePath = typeFacePath
        refreshPaint()
    }

    /**
     * Scans compartments from last to first and shows the header of the lowest one whose top,
     * minus ROW_PADDING in pixels, the parent ScrollView has scrolled past. For example, a row
     * padding of 18 with a 20 px unit gives (18 - 2) * 20 = 320 px. When none qualifies, the
     * header is left unchanged. The parent is cast to ScrollView, so the canvas must sit directly
     * inside one.
     */
    public override fun run() {
        mNavHeader?.let {
            for (compIndex in mCompartments.size.minus(1) downTo 0) {
                val comp = mCompartments[compIndex]
                val minHeight =
                    (mCompRowPadding[comp.compartmentDesignator]!! - ROW_PADDING) * mUnitSizeY

                if ((parent as ScrollView).scrollY >= minHeight) {
                    mNavHeader?.setContent(mCompartmentHeader[comp.compartmentDesignator])
                    mNavHeader?.invalidate()
                    if (!quitting) {
                        mHeaderChecker?.postDelayed(this, 500)
                    }
                    return
                }
            }
        }

        if (!quitting) {
            mHeaderChecker?.postDelayed(this, 500)
        }
    }

    /**
     * Rows after firstVisibleSeat + 1 move up by firstSeatDifference; earlier rows, including
     * negative header rows, are unchanged.
     */
    private fun getSeatY(y: Int): Int {
        return if (y > (firstVisibleSeat + 1)) (y - firstSeatDifference) else y
    }

    /**
     * Layout is rebuilt first, and held seats are then re-resolved by designator against the new
     * response, so they carry its coordinates; unknown designators become null. Keys absent from
     * heldSeats keep their earlier values. requestLayout is needed because the view height depends
     * on the new layout.
     */
    public fun setSeatResponse(
        response: SeatAvailability,
        heldSeats: Map<Int, Seat?>,
        currentPassenger: Passenger?,
        activePassengers: List<Passenger>,
        selectedSSRs: List<SSR>
    ) {
        this.initSeatSelector(response)

        heldSeats.keys.forEach { i ->
            val seat = heldSeats[i]
            this.mSelectedSeats[i] =
                mResponse?.getSeatByDesignator(seat?.seatDesignator)
        }
        this.currentPassengerNumber = currentPassenger?.passengerNumber ?: -1
        this.currentPassenger = currentPassenger
        this.passengers = activePassengers
        this.selectedSSRs = selectedSSRs

        requestLayout()
        invalidate()
    }

    public companion object {
        /**
         * Extra layout units added below the last compartment. run() also subtracts it from each
         * compartment's top when deciding which header to show.
         */
        public const val ROW_PADDING: Int = 2

        public fun createCanvas(context: Context): SeatViewCanvas {
            return SeatViewCanvas(context)
        }
    }

    /**
     * Paints are ready before the first draw, using the default typeface until a font is set.
     */
    init {
        refreshPaint()
    }
}
