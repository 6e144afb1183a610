/*
 * Checks that SingleLiveEvent hands each value to one observer only: the first one registered gets
 * every value, and later ones on the same owner get none.
 */
package app.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The event needs no application of the app's own.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe drops the main-thread checks, so the test can move the state by hand.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueReachesOnlyTheFirstObserverOnce() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observe(owner) { first.add(it) }
        event.observe(owner) { second.add(it) }

        event.setValue("a")
        // setValue delivers at once, so "a" reaches the first observer before "b" replaces it.
        event.setValue("b")

        assertEquals(listOf("a", "b"), first)
        // The second observer was active for both values yet got neither.
        assertEquals(emptyList<String>(), second)
        // A new observer does not get the value that was already handled.
        val late = mutableListOf<String>()
        event.observe(owner) { late.add(it) }
        assertEquals(emptyList<String>(), late)
    }
}
