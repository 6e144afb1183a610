package com.ralrimex.android.flyone

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightFragment
import com.ralrimex.android.flyone.ui.home.HomeFragment
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.more.MoreFragmentCompose
import com.ralrimex.android.flyone.ui.trips.MyTripsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * The host's part of README's start command (build/start.py): starts the app as a device does, from
 * the manifest's launcher activity, follows the activities it starts up to MainActivity's home with the
 * texts and stations loaded, then opens each tab of the bottom navigation, waiting a minute at most for
 * each (it asserts nothing: it tells what did not come). Keeps a PNG of each screen in target/start and
 * prints the texts it shows.
 * Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val out = File("target/start").apply { mkdirs() }
    private var shots = 0
    private val told = mutableSetOf<ConnectivityManager.NetworkCallback>()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The device's network: the default one, with internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // As a device does before the launcher, the manifest's content providers start.
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            println("== starting ${type.simpleName}")
            val started = Robolectric.buildActivity(type, intent).setup().get()
            activity = started
            // It starts the next activity, finishes, or is the home with the texts and stations loaded.
            intent = await("${type.simpleName} to hand over or show the home") {
                shadowOf(started).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                    ?: Intent().takeIf { started.isFinishing || home(started) }
            }
            show(started)
            if (intent?.component == null) intent = null
        }
        val main = activity as? MainActivity ?: return
        val bar = find(main.window.decorView) ?: return
        val tabs = mapOf(R.id.tab_home to HomeFragment::class.java, R.id.tab_book_trip to SearchFlightFragment::class.java,
            R.id.tab_my_trips to MyTripsFragment::class.java, R.id.tab_more to MoreFragmentCompose::class.java)
        for (i in 0 until bar.menu.size()) {
            val item = bar.menu.getItem(i)
            println("== tab ${item.title}")
            bar.selectedItemId = item.itemId
            await("the ${item.title} tab's screen") { shown(main)?.takeIf { it.javaClass == tabs[item.itemId] } }
            show(main)
        }
    }

    /** The screen in MainActivity's container, once it has started and shows. */
    private fun shown(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.takeIf { it.isResumed && it.isVisible }

    /** MainActivity showing the home, with the texts and the stations (named in those texts) loaded. */
    private fun home(activity: Activity): Boolean {
        if (activity !is MainActivity) return false
        val model = ViewModelProvider(activity)[MainViewModel::class.java]
        return model.localizationRepository.translations.isNotEmpty() && model.stationRepository.stations.isNotEmpty() &&
            shown(activity) is HomeFragment
    }

    /**
     * Lets the main thread run what the app's background work posted, until [ready] gives something (a
     * minute at most; then it tells what did not come and gives null). As a device's connectivity
     * service does, tells each new default-network callback that the network is up.
     */
    private fun <T> await(what: String, ready: () -> T?): T? {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val end = System.nanoTime() + 60_000_000_000
        while (System.nanoTime() < end) {
            for (callback in shadowOf(connectivity).networkCallbacks - told) {
                told += callback
                callback.onAvailable(connectivity.activeNetwork!!)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ready()?.let { return it }
            Thread.sleep(50)
        }
        println("== no $what within a minute")
        return null
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        texts(root)
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(out, "%02d-%s.png".format(shots++, activity.javaClass.simpleName))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screen: $file")
        }
    }

    private fun texts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("   text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }

    private fun find(view: View): BottomNavigationView? = when (view) {
        is BottomNavigationView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
