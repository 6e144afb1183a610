/*
 * Inflates every generated binding class in the compiled databinding package and collects the
 * error of each one whose inflate throws. Each class is loaded by name, skipped unless it is a
 * ViewBinding, inflated through its static inflate method, and its root is read. All failures are
 * reported together in one assertion.
 */
package com.ralrimex.android.flyone.databinding

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import androidx.viewbinding.ViewBinding
import com.ralrimex.android.flyone.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /**
     * After the test, the rule destroys the activity built below.
     */
    @get:Rule val leave = LeaveScreens()

    /**
     * Every binding in the build finds all of its views in the layout it inflates; a data binding
     * goes through the app's mapper to its Impl.
     */
    @Test
    fun eachViewBindingBindsTheLayoutItInflates() {
        // An activity's inflater, which places the fragments that layouts name (the search form's map).
        val context = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory, so the classes must already be compiled
        // into target/classes.
        val dir = File("target/classes/com/ralrimex/android/flyone/databinding")
        val failures = mutableListOf<String>()
        var bound = 0
        // Sorting keeps the order of the failure list stable from run to run.
        dir.listFiles()!!.map { it.name }.filter { it.endsWith("Binding.class") }.sorted().forEach { file ->
            val type = Class.forName("com.ralrimex.android.flyone.databinding." + file.removeSuffix(".class"))
            if (!ViewBinding::class.java.isAssignableFrom(type)) {
                return@forEach
            }
            try {
                // The three-parameter inflate(inflater, parent, attachToParent) is called with
                // false; a layout whose root is a merge tag only has the two-parameter form, which
                // attaches to the given parent.
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, FrameLayout(context), false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                (binding as ViewBinding).root
                bound++
            } catch (e: InvocationTargetException) {
                // targetException is what inflate itself threw; any other exception is not caught
                // and ends the test at once.
                failures.add("${type.simpleName}: ${e.targetException}")
            }
        }
        assertEquals(emptyList<String>(), failures)
        // The count check makes an empty or wrong directory fail instead of passing with no
        // bindings.
        assert(bound > 100) { "only $bound bindings found" }
    }
}
