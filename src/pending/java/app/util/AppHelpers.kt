/*
 * Bundles small adapters behind several callback interfaces: they create empty collections, get a
 * `Mac` instance, choose between a local and a remote profile version, log profile install
 * results, and point media readers at a `ParcelFileDescriptor`. `processRegistrar` copies a
 * registrar's components and wraps the named ones in a `ComponentFactory`. The companion object
 * adds stateless calendar helpers. None of the instance methods share state, so they can be called
 * in any order.
 */
package app.util

import a7.ComponentFactory
import android.app.Activity
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.SparseIntArray
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.l_2
import com.google.gson.n_2
import com.google.gson.t_2
import fb.ComponentInfo
import g2.ListProvider
import hg.MonthYear
import hl.ByteStore
import n6.ResultSink
import qa.ModelCallback
import s2.ProfileCallback
import s7.ProfileDelegate
import s7.ProfileResult
import s7.VersionSource
import wh.BufferedSource
import z5.StateHolder
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Calendar
import java.util.Date
import javax.crypto.Mac

open class AppHelpers : ListProvider, l_2, t_2, n_2, ResultSink, ModelCallback, ProfileCallback, ProfileDelegate, StateHolder {

    /**
     * Each call returns a new, empty, mutable list, so callers never share one instance.
     */
    override fun createList(): Any {
        return ArrayList<Any>()
    }

    // Frame metrics are not collected here.
    fun add(activity: Activity) {}

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With no provider given, the default provider lookup of `Mac.getInstance` is used; a
        // missing algorithm throws `NoSuchAlgorithmException` either way.
        if (provider == null) {
            return Mac.getInstance(algorithm)
        }
        return Mac.getInstance(algorithm, provider)
    }

    /**
     * Worked cases: local 3 and remote 5 give 1, local 5 and remote 5 give -1, and both 0 give 0;
     * the chosen value goes in `selection` next to both versions.
     */
    override fun select(context: Context, moduleId: String, versions: VersionSource): ProfileResult {
        val result = ProfileResult()
        result.localVersion = versions.getLocalVersion(context, moduleId)
        val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        result.remoteVersion = remoteVersion
        val localVersion = result.localVersion
        // 0 when neither version exists, -1 when the local one is at least as new, else 1
        result.selection = if (localVersion == 0 && remoteVersion == 0) {
            0
        } else if (localVersion >= remoteVersion) {
            -1
        } else {
            1
        }
        return result
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(code: Int, data: Any?) {
        // Code 9, and any code outside this table, maps to an empty message.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Failures carry their cause as the data object.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        // Only codes 6, 7 and 8 log as errors; for these, `data` must be null or a `Throwable`,
        // because any other type makes the cast throw.
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, source: Any?) {
        // The source must be a `ParcelFileDescriptor`; any other type fails the cast, and a null
        // source throws.
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    fun getMetrics(): Array<SparseIntArray>? {
        return null
    }

    fun processRegistrar(registrar: ComponentRegistrar): List<ComponentInfo> {
        val list = ArrayList<ComponentInfo>()
        // The component list is cast unchecked, and its order is kept in the result.
        for (component in registrar.components as List<ComponentInfo>) {
            var current = component
            val name = component.name
            // Named components get their factory wrapped.
            if (name != null) {
                // Unnamed components are added unchanged; named ones are rebuilt with every field
                // copied and only the factory replaced.
                val factory = ComponentFactory(2, name, component)
                current = ComponentInfo(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents
                )
            }
            list.add(current)
        }
        return list
    }

    override fun initRetriever(retriever: MediaMetadataRetriever, source: Any?) {
        // This needs the same `ParcelFileDescriptor` source as `initExtractor`.
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    fun remove(activity: Activity): Array<SparseIntArray>? {
        return null
    }

    override fun o(): Any {
        return LinkedHashSet<Any>()
    }

    fun reset(): Array<SparseIntArray>? {
        return null
    }

    companion object {
        @JvmStatic
        fun isSameMonth(monthYear: MonthYear, calendar: Calendar): Boolean {
            // `Calendar.MONTH` is zero-based, so `monthYear.month` has to use the same numbering
            // for a match.
            return calendar.get(Calendar.MONTH) == monthYear.month && calendar.get(Calendar.YEAR) == monthYear.year
        }

        @JvmStatic
        fun createSource(size: Int): BufferedSource {
            // Buffer size is kept between 4096 and 1048576 bytes.
            val bounded = Math.min(1048576, Math.max(4096, size))
            // For example, a size of 100 becomes 4096, and 2000000 becomes 1048576.
            return BufferedSource(ByteStore(), bounded)
        }

        @JvmStatic
        fun isInRange(date: Date, minCal: Calendar, maxCal: Calendar?): Boolean {
            val minTime = minCal.time
            // The lower bound counts as inside and the upper bound does not; a null `maxCal`
            // throws once the lower check passes.
            return (date == minTime || date.after(minTime)) && date.before(maxCal!!.time)
        }

        @JvmStatic
        fun isSameDay(first: Calendar, second: Calendar): Boolean {
            // Only the calendar date is compared; the time of day and the time zone are ignored.
            return first.get(Calendar.MONTH) == second.get(Calendar.MONTH) && first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                    first.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH)
        }

        @JvmStatic
        fun setToNoon(cal: Calendar) {
            // This changes the passed calendar in place and keeps its date, so later same-day
            // comparisons are not affected by the hour.
            cal.set(Calendar.HOUR_OF_DAY, 12)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
        }
    }
}
