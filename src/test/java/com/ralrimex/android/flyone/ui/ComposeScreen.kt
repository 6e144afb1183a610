package com.ralrimex.android.flyone.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.splash.SplActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the compose screens of [activity] and of its open dialogs and sheets show, as a screen reader
 * reads it (the compose test libraries are not on the class path), and taps on it.
 */
class ComposeScreen(private val activity: Activity) {

    companion object {
        /** Starts the app as its launcher does: the splash screen loads the content and data, then opens MainActivity. */
        fun startApp(): MainActivity {
            val splash = Robolectric.buildActivity(SplActivity::class.java).setup().get()
            ComposeScreen(splash).apply { repeat(30) { if (shadowOf(splash).peekNextStartedActivity() == null) settle() } }
            return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        }
    }

    /** Lets the app's background work and the frames that it asks for run. */
    fun settle(times: Int = 1) = repeat(times) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun windows(): List<View> = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun roots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun nodes() = windows().flatMap(::roots).flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun SemanticsNode.described() = text() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString()

    /** The texts shown, in order. */
    fun texts(): List<String> = nodes().map { it.text() }.filter { it.isNotEmpty() }

    /** Taps the element that reads [label], or, with no label, the [index]th button that shows only an icon. */
    fun tap(label: String? = null, index: Int = 0) {
        val taps = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val node = if (label != null) taps.first { label in it.text() } else taps.filter { it.described().isEmpty() }[index]
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Settles until [text] shows, for at most about ten seconds. */
    fun waitFor(text: String) {
        repeat(25) { if (texts().any { text in it }) return; settle() }
        throw AssertionError("\"$text\" not shown in ${texts()}")
    }
}
