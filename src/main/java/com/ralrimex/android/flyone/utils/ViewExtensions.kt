package com.ralrimex.android.flyone.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.ralrimex.android.flyone.R
import java.io.File
import java.io.FileOutputStream

/**
 * Sets the visibility of the View to [View.VISIBLE]
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Sets the visibility of the View to [View.INVISIBLE]
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Sets the visibility of the View to [View.GONE]
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.dismisss() {}

/**
 * Applies insets to the side margins of the view.
 */
fun View.applySideInsets(
    @WindowInsetsCompat.Type.InsetsType typeMask: Int = WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    handleIme: Boolean = false
) {
    applyEdgeToEdgeInsets(typeMask, handleIme, ::applySideInsetsBlock)
}

private fun applySideInsetsBlock(marginLayoutParams: MarginLayoutParams, insets: InsetsAccumulator) {
    with(marginLayoutParams) {
        leftMargin = insets.left
        rightMargin = insets.right
    }
}

/**
 * Applies insets to the side and bottom margins of the view.
 */
fun View.applyBottomAndSideInsets(
    @WindowInsetsCompat.Type.InsetsType typeMask: Int = WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    handleIme: Boolean = false
) {
    applyEdgeToEdgeInsets(typeMask, handleIme, ::applyBottomAndSideInsetsBlock)
}

private fun applyBottomAndSideInsetsBlock(marginLayoutParams: MarginLayoutParams, insets: InsetsAccumulator) {
    with(marginLayoutParams) {
        leftMargin = insets.left
        rightMargin = insets.right
        bottomMargin = insets.bottom
    }
}

/**
 * Applies insets to the side and top margins of the view.
 */
fun View.applyTopAndSideInsets(
    @WindowInsetsCompat.Type.InsetsType typeMask: Int = WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    handleIme: Boolean = false
) {
    applyEdgeToEdgeInsets(typeMask, handleIme, ::applyTopAndSideInsetsBlock)
}

private fun applyTopAndSideInsetsBlock(marginLayoutParams: MarginLayoutParams, insets: InsetsAccumulator) {
    with(marginLayoutParams) {
        leftMargin = insets.left
        rightMargin = insets.right
        topMargin = insets.top
    }
}

/**
 * Applies insets to the margins of the view.
 * The initial margins are remembered in the view's tags on first use.
 */
fun View.applyEdgeToEdgeInsets(
    @WindowInsetsCompat.Type.InsetsType typeMask: Int = WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    handleIme: Boolean = false,
    block: (MarginLayoutParams, InsetsAccumulator) -> Unit
) {
    // Replaces any insets listener already on the view, so calling this again overrides the
    // previous typeMask and block.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        // Obtain an accumulation of the insets by type
        val insetsAccumulator: InsetsAccumulator = insets.getInsets(typeMask).run {
            // Initial margins are stored in tags on the first pass. Later dispatches build from
            // those, not from margins an earlier pass already changed.
            InsetsAccumulator(
                top = if (view.getTag(R.id.initial_margin_top) != null) {
                    view.getTag(R.id.initial_margin_top) as Int
                } else {
                    // A view without MarginLayoutParams records 0 here.
                    view.setTag(R.id.initial_margin_top, (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                    (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
                },
                topByInset = top,
                start = if (view.getTag(R.id.initial_margin_start) != null) {
                    view.getTag(R.id.initial_margin_start) as Int
                } else {
                    view.setTag(R.id.initial_margin_start, (view.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
                    (view.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
                },
                startByInset = left,
                end = if (view.getTag(R.id.initial_margin_end) != null) {
                    view.getTag(R.id.initial_margin_end) as Int
                } else {
                    view.setTag(R.id.initial_margin_end, (view.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0)
                    (view.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0
                },
                endByInset = right,
                bottom = if (view.getTag(R.id.initial_margin_bottom) != null) {
                    view.getTag(R.id.initial_margin_bottom) as Int
                } else {
                    view.setTag(R.id.initial_margin_bottom, (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                    (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                },
                bottomByInset = bottom,
            )
        }

        // Update the margins of the view
        view.updateLayoutParams<MarginLayoutParams> {
            block(this, insetsAccumulator)
        }

        // Pass the insets on when requested, otherwise consume them
        if (handleIme) {
            insets
        } else {
            WindowInsetsCompat.CONSUMED
        }
    }
}

fun View.shareScreenshot(context: Context?, fileName: String, titleRes: Int) {
    // A null context returns without drawing or sharing.
    if (context == null) return
    var bitmap: Bitmap? = null
    var canvas: Canvas? = null

    // Ensure the view has been laid out
    if (width > 0 && height > 0) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas = bitmap?.let { Canvas(it) }
        // Paints the background first, or black when there is none, then draws the view on top.
        val bgDrawable = background
        bgDrawable?.let {
            canvas?.let { safeCanvas ->
                it.draw(safeCanvas)
            }
        } ?: canvas?.drawColor(Color.BLACK)
        canvas?.let { this.draw(it) }
    } else {
        Log.e("MyApp", "Cannot create bitmap with width or height <= 0")
    }

    try {
        bitmap?.let {
            // Reuses the same file name in the external cache directory, overwriting any earlier
            // screenshot.
            val imagePath = File(context.externalCacheDir, fileName)
            val fos = FileOutputStream(imagePath)
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // NEW_TASK lets the chooser start from a context that is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Grants the receiving app read access to the shared URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val shareUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", imagePath)
                putExtra(Intent.EXTRA_STREAM, shareUri)
                setType("image/png")
            }
            context.startActivity(Intent.createChooser(shareIntent, context.getString(titleRes)))
        } ?: Log.e("MyApp", "Bitmap is null")
    } catch (e: Exception) {
        // Failures are only printed; nothing is shared and the caller is not told.
        e.printStackTrace()
    }
}

/** Hides the soft keyboard that this fragment's view holds; does nothing without a view. */
fun Fragment.hideKeyboard() {
    val root = view ?: return
    (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(root.windowToken, 0)
}

/** Clears the focus of whichever view of this fragment holds it; does nothing without a view. */
fun Fragment.clearFocus() {
    view?.findFocus()?.clearFocus()
}

/** Gives this view the focus and opens the soft keyboard on it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Runs [action] each time this view is clicked. */
fun View.setClickListener(action: () -> Unit) {
    setOnClickListener { action() }
}
