/*
 * Checks under Robolectric that NetworkLiveData, when told the connection is lost, both stores
 * that state and delivers it to an observer of a resumed owner.
 */
package app.location

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Uses a plain Application instead of the app's own application class.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class NetworkLiveDataTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    // As FOBaseActivity.checkInternet does: the state held is pushed to the screen's observer.
    @Test
    fun updateConnectedPushesTheStateToTheObserver() {
        val context = RuntimeEnvironment.getApplication()
        val live = NetworkLiveData(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Only an owner that is at least STARTED gets values, so it is moved straight to RESUMED.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val seen = mutableListOf<Boolean>()
        live.observe(owner) { seen.add(it) }

        live.updateConnected(false)
        // Runs any work queued on the main looper, so a value posted rather than set reaches the
        // observer before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(live.isConnected)
        assertEquals(false, seen.last())
    }
}
