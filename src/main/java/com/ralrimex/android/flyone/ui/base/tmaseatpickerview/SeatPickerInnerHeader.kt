/*
 * setContent stores the labels, setUnitSize builds the paint and spacing, and onDraw fills the
 * background and draws each label at its scaled position. setUnitSize must be called before a draw
 * with items, because onDraw reads mTextPaint with !!.
 */
package com.ralrimex.android.flyone.ui.base.tmaseatpickerview

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

/*
 *    Draws a header row of indicator labels for the seat picker.
 */

class SeatPickerInnerHeader : View {

    private var mTextPaint: TextPaint? = null
    private var items: List<SeatPickerHeaderObject>? = null
    private var mBackgroundColor: Int = 0
    private var mTextSize: Float = 0.toFloat()
    private var mUnitSize: Float = 0.toFloat()
    private var HEIGHT_PADDING = 20f
    private var SIDE_PADDING = 25f

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setContent(items: List<SeatPickerHeaderObject>?) {
        // This does not invalidate the view, so new labels show only on the next redraw.
        this.items = items
    }

    /**
     * mTextColor and backgroundColor are colour resource ids, resolved through resources.getColor.
     */
    fun setUnitSize(mUnitSize: Float, mTextSize: Float, mTextColor: Int, backgroundColor: Int) {
        mTextPaint = TextPaint()
        mTextPaint!!.color = resources.getColor(mTextColor, null)
        this.mTextSize = mTextSize
        mTextPaint!!.textSize = mTextSize
        mTextPaint!!.isAntiAlias = true
        this.mBackgroundColor = backgroundColor
        this.mUnitSize = mUnitSize
        // The baseline sits two thirds of a unit down. For example, a unit of 30f gives 20f.
        this.HEIGHT_PADDING = mUnitSize / 3 + mUnitSize / 3
        this.SIDE_PADDING = mUnitSize
    }


    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(resources.getColor(mBackgroundColor, null))
        if (items != null) {
            items?.let {
                for (item in it) {
                    val indicator = item.indicator
                    // The left padding is one unit plus the column offset. For example, a unit of
                    // 30f and item.x 2.5f give 30 + 75 = 105f.
                    val x = SIDE_PADDING + item.x * mUnitSize
                    val y = HEIGHT_PADDING
                    canvas.drawText(indicator, x, y, mTextPaint!!)
                }
            }

        }
    }
}
