package com.ralrimex.android.flyone.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import android.os.SystemClock
import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.splash.SplActivity
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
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
            return Robolectric.buildActivity(MainActivity::class.java, await { shadowOf(splash).nextStartedActivity }).setup().get()
        }
    }

    /** Lets the main thread run what the app's background work posted and the frames it asks for. */
    fun settle() {
        recompose()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * Announces state written outside composition (a tap) and runs compose's main dispatcher, as the
     * compose test rule does: that dispatcher is made once a JVM, and the run it posted is lost when the
     * looper is reset between tests, after which no screen would recompose.
     */
    private fun recompose() {
        Snapshot.sendApplyNotifications()
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val run = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
        (run as Choreographer.FrameCallback).doFrame(SystemClock.uptimeMillis() * 1_000_000)
    }

    private fun <T> until(read: () -> T?): T = await { recompose(); read() }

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

    /** Taps the element that reads [label], or, with no label, the [index]th button that shows only an icon, once it shows. */
    fun tap(label: String? = null, index: Int = 0) {
        val node = until {
            val taps = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            if (label != null) taps.firstOrNull { label in it.text() } else taps.filter { it.described().isEmpty() }.getOrNull(index)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Waits until [text] shows (a minute at most). */
    fun waitFor(text: String) {
        runCatching { until { texts().any { text in it }.takeIf { it } } }
            .onFailure { throw AssertionError("\"$text\" not shown in ${texts()}${if (activity.isDestroyed) " (activity destroyed)" else ""}") }
    }
}
