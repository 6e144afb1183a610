package smartdevelop.ir.eram.showcaseviewlib

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in for the ShowCaseView guide library, which the registry does not serve: the members the
 * check-in passport screen calls. It dims the screen, puts a card with the title and text above
 * or below the target view and goes away on a touch (anywhere, or on the card when dismissMode is
 * 1).
 */
class GuideView(context: Context, private val target: View) : FrameLayout(context) {
    /** Where the card sits: 0 below the target, 1 centred on the screen. */
    var focusMode: Int = 0
    /** 0 a touch on the card, 1 a touch on the card only, 2 a touch anywhere dismisses. */
    var dismissMode: Int = 0

    private val card = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(32, 24, 32, 24)
    }
    private val title = TextView(context).apply { setTextColor(Color.BLACK); visibility = GONE }
    private val content = TextView(context).apply { setTextColor(Color.DKGRAY) }

    init {
        setBackgroundColor(0xB3000000.toInt())
        card.addView(title)
        card.addView(content)
        addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { if (dismissMode != 1) dismiss() }
        card.setOnClickListener { dismiss() }
    }

    fun setTitle(text: String?) {
        title.text = text
        title.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setContentText(text: String) {
        content.text = text
    }

    fun setTitleTextSize(size: Int) = title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())

    fun setContentTextSize(size: Int) = content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())

    fun show() {
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        val root = activity.window.decorView as ViewGroup
        val location = IntArray(2)
        target.getLocationInWindow(location)
        (card.layoutParams as LayoutParams).apply {
            if (focusMode == 1) gravity = Gravity.CENTER else topMargin = location[1] + target.height
        }
        root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
