/*
 * Draws a scanning overlay on the camera preview from the framing rectangle, crop rectangle and
 * rotation that cameraManager reports at each draw. onDraw copies those values and the canvas size
 * into the shared drawState. It then paints in a fixed order: a dim mask outside the frame, a thin
 * outline with one divider line, thick corner brackets, the ScanHint text and a 150-pixel person
 * icon, each turned to match the rotation. One Paint held in drawState is reused by every section
 * and every draw, so each section sets the color, width or text settings it needs before drawing.
 */
package com.ralrimex.passportScan.mrz

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.camera.CameraController
import app.camera.DisplayOrientation
import app.ocr.PreviewState
import app.scan.ScanHint
import app.text.TextLines
import app.ui.ViewfinderGeometry
import androidx.core.content.ContextCompat
import com.ralrimex.android.flyone.R
import ocr.ResultText

class ViewfinderView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Read once at the start of each onDraw. While it is null, or while it returns a null framing
     * or crop rectangle, onDraw paints nothing.
     */
    var cameraManager: CameraController? = null

    /**
     * Holds the per-draw state under fixed slot names. surfaceHolder carries the view's Context
     * and bitmap carries the shared anti-aliased Paint, and onDraw casts both back. pixelData
     * carries the rotation and is overwritten from cameraManager before any drawing reads it.
     */
    private val drawState = PreviewState().apply {
        surfaceHolder = context
        bitmap = Paint(Paint.ANTI_ALIAS_FLAG)
        pixelData = DisplayOrientation.LEFT
    }

    internal var words: List<String>? = null

    internal var resultText: ResultText? = null
    internal var regionBoundingBoxes: List<Rect>? = null
    internal var textlineBoundingBoxes: List<Rect>? = null
    internal var stripBoundingBoxes: List<Rect>? = null
    internal var wordBoundingBoxes: List<Rect>? = null
    internal var characterBoundingBoxes: List<Rect>? = null

    override fun onDraw(canvas: Canvas) {
        // A local copy lets Kotlin smart-cast the mutable property to non-null for the calls
        // below.
        val cameraManager = cameraManager
        val cnt = drawState.surfaceHolder as Context
        val paint = drawState.bitmap as Paint
        drawState.run {
            this.canvas = canvas
            frameWidth = this.canvas.width
            frameHeight = this.canvas.height
            Rect()
            if (cameraManager != null) {
                previewSize = cameraManager.getFramingRect()
                cameraParams = cameraManager.getPreviewCropRect()
                pixelData = cameraManager.getRotation()
                // previewSize holds the framing rectangle that every section below is positioned
                // against; cameraParams is only checked for null here.
                if (previewSize != null && cameraParams != null) {

                    val canvas = this.canvas
                    val width = frameWidth
                    val height = frameHeight
                    // The four mask rectangles cover the top band, the left and right strips and
                    // the bottom band. The side strips and the bottom band start one pixel past
                    // right and bottom, so with top 100 and bottom 500 the side strips span y 100
                    // to 501 and the bottom band starts at 501.
                    paint.color = ContextCompat.getColor(cnt, R.color.viewfinder_mask)
                    canvas.drawRect(0f, 0f, width.toFloat(), previewSize!!.top.toFloat(), paint)
                    canvas.drawRect(
                        0f,
                        previewSize!!.top.toFloat(),
                        previewSize!!.left.toFloat(),
                        (previewSize!!.bottom + 1).toFloat(),
                        paint
                    )
                    canvas.drawRect(
                        (previewSize!!.right + 1).toFloat(),
                        previewSize!!.top.toFloat(),
                        width.toFloat(),
                        (previewSize!!.bottom + 1).toFloat(),
                        paint
                    )
                    canvas.drawRect(
                        0f,
                        (previewSize!!.bottom + 1).toFloat(),
                        width.toFloat(),
                        height.toFloat(),
                        paint
                    )

                    val canvas1 = this.canvas
                    val rect = previewSize!!
                    val r = cnt
                    paint.alpha = 0
                    paint.strokeWidth = 3f
                    paint.color = ContextCompat.getColor(r, android.R.color.black)
                    // Each rotation gives six points: 0 to 3 are the top-left, top-right,
                    // bottom-left and bottom-right corners of the outline, and 4 to 5 are one
                    // divider line. The outline is the framing rectangle stretched on one side:
                    // for RIGHT out to frameWidth minus edgeOffset, for LEFT back to edgeOffset,
                    // for UP up to y 200 and for DOWN down to frameHeight minus 200. The divider
                    // runs along the rectangle's own edge on that side.
                    val size = when (pixelData) {
                        DisplayOrientation.RIGHT -> {
                            listOf(
                                Point(rect.left, rect.top),
                                Point(frameWidth - ViewfinderGeometry.edgeOffset(frameWidth, rect.width()), rect.top),
                                Point(rect.left, rect.bottom),
                                Point(frameWidth - ViewfinderGeometry.edgeOffset(frameWidth, rect.width()), rect.bottom),
                                Point(rect.right, rect.top),
                                Point(rect.right, rect.bottom),
                            )
                        }

                        DisplayOrientation.LEFT -> {
                            listOf(
                                Point(ViewfinderGeometry.edgeOffset(frameWidth, rect.width()), rect.top),
                                Point(rect.right, rect.top),
                                Point(ViewfinderGeometry.edgeOffset(frameWidth, rect.width()), rect.bottom),
                                Point(rect.right, rect.bottom),
                                Point(rect.left, rect.top),
                                Point(rect.left, rect.bottom),
                            )
                        }

                        DisplayOrientation.UP -> {
                            listOf(
                                Point(rect.left, 200),
                                Point(rect.right, 200),
                                Point(rect.left, rect.bottom),
                                Point(rect.right, rect.bottom),
                                Point(rect.left, rect.top),
                                Point(rect.right, rect.top),
                            )
                        }

                        DisplayOrientation.DOWN -> {
                            listOf(
                                Point(rect.left, rect.top),
                                Point(rect.right, rect.top),
                                Point(rect.left, frameHeight - 200),
                                Point(rect.right, frameHeight - 200),
                                Point(rect.left, rect.bottom),
                                Point(rect.right, rect.bottom),
                            )
                        }

                    }
                    // Draws five segments from the six points: 0-1 top, 0-2 left, 1-3 right, 2-3
                    // bottom and 4-5 the divider.
                    canvas1.drawLines(
                        floatArrayOf(
                            size[0].x.toFloat(),
                            size[0].y.toFloat(),
                            size[1].x.toFloat(),
                            size[1].y.toFloat(),
                            size[0].x.toFloat(),
                            size[0].y.toFloat(),
                            size[2].x.toFloat(),
                            size[2].y.toFloat(),
                            size[1].x.toFloat(),
                            size[1].y.toFloat(),
                            size[3].x.toFloat(),
                            size[3].y.toFloat(),
                            size[2].x.toFloat(),
                            size[2].y.toFloat(),
                            size[3].x.toFloat(),
                            size[3].y.toFloat(),
                            size[4].x.toFloat(),
                            size[4].y.toFloat(),
                            size[5].x.toFloat(),
                            size[5].y.toFloat()
                        ), paint
                    )

                    // Corner brackets are 100-pixel strokes set 22.5 pixels outside the outline
                    // and starting 27.5 pixels past the corner. With a 10-pixel stroke each line
                    // covers 5 pixels either side of its path, so a horizontal at y - 22.5 covers
                    // y - 27.5 to y - 17.5 and meets the vertical starting at y - 27.5 flush at
                    // the outer edge. The top pair uses point 0's y for both ends, so points 0 and
                    // 1 must share a y.
                    paint.strokeWidth = 10f
                    paint.color = ContextCompat.getColor(r, R.color.viewfinder_corners)
                    canvas1.drawLines(
                        floatArrayOf(
                            size[0].x.toFloat() - 27.5f,
                            size[0].y.toFloat() - 22.5f,
                            size[0].x.toFloat() - 27.5f + 100,
                            size[0].y.toFloat() - 22.5f,
                            size[1].x.toFloat() + 27.5f,
                            size[0].y.toFloat() - 22.5f,
                            size[1].x.toFloat() + 27.5f - 100,
                            size[0].y.toFloat() - 22.5f,
                        ), paint
                    )
                    canvas1.drawLines(
                        floatArrayOf(
                            size[2].x.toFloat() - 27.5f,
                            size[2].y.toFloat() + 22.5f,
                            size[2].x.toFloat() - 27.5f + 100,
                            size[2].y.toFloat() + 22.5f,
                            size[3].x.toFloat() + 27.5f,
                            size[2].y.toFloat() + 22.5f,
                            size[3].x.toFloat() + 27.5f - 100,
                            size[2].y.toFloat() + 22.5f,
                        ), paint
                    )

                    // The vertical strokes run down from the top-left corner and up from the
                    // bottom-left corner, both at point 0's x; the next call does the same on the
                    // right at point 1's x.
                    canvas1.drawLines(
                        floatArrayOf(
                            size[0].x.toFloat() - 22.5f,
                            size[0].y.toFloat() - 27.5f,
                            size[0].x.toFloat() - 22.5f,
                            size[0].y.toFloat() - 27.5f + 100,
                            size[0].x.toFloat() - 22.5f,
                            size[2].y.toFloat() + 27.5f,
                            size[0].x.toFloat() - 22.5f,
                            size[2].y.toFloat() + 27.5f - 100,
                        ), paint
                    )

                    canvas1.drawLines(
                        floatArrayOf(
                            size[1].x.toFloat() + 22.5f,
                            size[1].y.toFloat() - 27.5f,
                            size[1].x.toFloat() + 22.5f,
                            size[1].y.toFloat() - 27.5f + 100,
                            size[1].x.toFloat() + 22.5f,
                            size[3].y.toFloat() + 27.5f,
                            size[1].x.toFloat() + 22.5f,
                            size[3].y.toFloat() + 27.5f - 100,
                        ), paint
                    )


                    val canvas2 = this.canvas
                    val rect1 = previewSize!!
                    val r1 = cnt
                    paint.color = ContextCompat.getColor(r1, android.R.color.black)
                    paint.textSize = ScanHint.textSize
                    paint.style =  Paint.Style.FILL
                    paint.textAlign = Paint.Align.CENTER
                    val airport = ScanHint.text
                    var line1 = airport
                    var line2 = ""

                    canvas2.run {
                        save()
                        val x: Float
                        val y: Float

                        // The text anchor sits 180 pixels from the frame's center, on the side
                        // opposite the stretched outline. The canvas is rotated about that anchor
                        // by 90 for RIGHT, -90 for LEFT and 180 for DOWN. In UP and DOWN line2
                        // stays empty, so the second drawText paints nothing.
                        when (pixelData) {
                            DisplayOrientation.UP -> {
                                x = rect1.centerX().toFloat()
                                y = rect1.centerY().toFloat() + 180
                            }

                            DisplayOrientation.RIGHT -> {
                                val rot =
                                    rect1.centerX().toFloat() - 180 to rect1.centerY().toFloat()
                                x = rot.first
                                y = rot.second
                                rotate(90f, x, y)
                                // The sideways cases break the hint into two lines with
                                // TextLines.split and read indexes 0 and 1, so split must return
                                // at least two entries.
                                TextLines.split(airport).let {
                                    line1 = it[0]
                                    line2 = it[1]
                                }
                            }

                            DisplayOrientation.LEFT -> {
                                val rot =
                                    rect1.centerX().toFloat() + 180 to rect1.centerY().toFloat()
                                x = rot.first
                                y = rot.second
                                rotate(-90f, x, y)
                                TextLines.split(airport).let {
                                    line1 = it[0]
                                    line2 = it[1]
                                }
                            }

                            DisplayOrientation.DOWN -> {
                                x = rect1.centerX().toFloat()
                                y = rect1.centerY().toFloat() - 180
                                rotate(180f, x, y)
                            }

                        }
                        drawText(line1, x, y, paint)
                        // The second line sits 60 pixels below the first in rotated coordinates,
                        // so it turns with the text.
                        drawText(line2, x, y + 60, paint)
                        // restore undoes the rotation, so the icon section starts from an
                        // unrotated canvas.
                        restore()
                    }


                    val canvas3 = this.canvas
                    val rect2 = previewSize!!
                    val frameHeight = frameHeight
                    val frameWidth = frameWidth
                    canvas3.run {
                        save()
                        val x: Int
                        val y: Int
                        // The icon is 150 by 150, and each rotation turns it about its own center
                        // at x + 75, y + 75.
                        val size = 150
                        when (pixelData) {
                            DisplayOrientation.UP -> {
                                x = rect2.left + 80
                                // UP centers the icon vertically between y 200 and the frame top.
                                // With top 600, y is 400 / 2 + 125 = 325, so the center is at 400.
                                y = (rect2.top - 200) / 2 +125
                            }

                            DisplayOrientation.RIGHT -> {
                                // RIGHT centers the icon between the frame's right edge and
                                // frameWidth minus edgeOffset. With frameWidth 1000, right 700 and
                                // edgeOffset 100, x is (1000 - 700 - 100) / 2 - 75 + 700 = 725,
                                // putting the center at 800. Integer division drops odd halves.
                                x = (frameWidth - (rect2.right) - ViewfinderGeometry.edgeOffset(frameWidth, rect2.width())) / 2 -75 +rect2.right
                                y = rect2.top + 80
                                rotate(90f, x+75f, y+75f)
                            }

                            DisplayOrientation.DOWN -> {
                                x = rect2.right - 230
                                // DOWN mirrors UP: the icon is centered vertically between the
                                // frame bottom and frameHeight minus 200. It sits 80 pixels in
                                // from the right edge, as UP is 80 in from the left.
                                y = rect2.bottom + (frameHeight - rect2.bottom - 200) / 2 -75
                                rotate(180f, x+75f, y+75f)
                            }

                            DisplayOrientation.LEFT -> {
                                // LEFT mirrors RIGHT: the icon is centered between edgeOffset and
                                // the frame's left edge. It sits 80 pixels up from the bottom, as
                                // RIGHT is 80 down from the top.
                                x = (rect2.left - ViewfinderGeometry.edgeOffset(frameWidth, rect2.width())) / 2  -75 + ViewfinderGeometry.edgeOffset(frameWidth, rect2.width())
                                y = rect2.bottom - 230
                                rotate(-90f, x+75f, y+75f)
                            }

                        }
                        // The drawable is loaded and bounded on every draw, and draw uses the
                        // current canvas matrix, so the rotation above applies to it.
                        val drawable = resources.getDrawable(R.drawable.person, null).apply {
                            setBounds(x, y, x + size, y + size)
                        }
                        drawable.draw(this)

                        restore()
                    }


                }
            }

        }
    }

    fun setBitmap(bitmap: Bitmap) {
        drawState.run {

        }
    }


}
