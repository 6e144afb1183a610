/*
 * Collects thin wrappers over Android bitmap, location, scrolling, menu, receiver and service
 * APIs, plus a few helpers with their own version checks. Most members call a method added in API
 * level 26 without a version check, so those must only be reached on 26 or higher. The one
 * stateful member, isInstantApp2, caches its answer in the two object fields, keyed by application
 * context and guarded by the object's lock.
 */
package app.compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.location.Location
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.ViewConfiguration
import config.ScreenLayoutCompat
import content.ContextCompat
import platform.BuildCompat
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

object ApiCompat {
    /**
     * The application context the cached instant-app answer belongs to, compared by identity.
     */
    var cachedContext: Context? = null
    var cachedInstantApp: Boolean? = null

    fun createAdaptiveIcon(bitmap: Bitmap): Icon {
        return Icon.createWithAdaptiveBitmap(bitmap)
    }

    /**
     * Copies two screen-layout bit groups from newConfig into targetConfig when they differ
     * between the old and new configurations: the bits under mask 3, then those under mask 0xc.
     * The new bits are ORed in, so bits already set in the target stay set. Example: old 0x1, new
     * 0x2 and target 0x1 give 0x1 or 0x2 = 0x3. If old and new share the same masked bits, the
     * target is left untouched.
     */
    fun copyScreenLayoutBits(oldConfig: Configuration, newConfig: Configuration, targetConfig: Configuration) {
        val oldLayout = ScreenLayoutCompat.getFlags(oldConfig)
        val newLayout = ScreenLayoutCompat.getFlags(newConfig)
        if ((oldLayout and 3) != (newLayout and 3)) {
            val current = ScreenLayoutCompat.getFlags(targetConfig)
            val newBits = newLayout and 3
            ScreenLayoutCompat.setFlags(targetConfig, current or newBits)
        }
        val oldSizeLayout = ScreenLayoutCompat.getFlags(oldConfig)
        val newSizeLayout = ScreenLayoutCompat.getFlags(newConfig)
        if ((oldSizeLayout and 0xc) != (newSizeLayout and 0xc)) {
            val current = ScreenLayoutCompat.getFlags(targetConfig)
            val newBits = newSizeLayout and 0xc
            ScreenLayoutCompat.setFlags(targetConfig, current or newBits)
        }
    }

    /**
     * Returns the allocation size, falling back to width × height × bytes per pixel if that call
     * throws. Example: a 100 × 50 RGB_565 bitmap gives 100 × 50 × 2 = 10000. Any config not
     * listed, such as ARGB_8888, counts as 4 bytes.
     */
    fun getBitmapByteCount(bitmap: Bitmap): Int {
        if (bitmap.isRecycled) {
            throw IllegalStateException("Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}")
        }
        try {
            return bitmap.allocationByteCount
        } catch (e: Exception) {
            return bitmap.width * bitmap.height * when {
                bitmap.config == Bitmap.Config.ALPHA_8 -> 1
                bitmap.config == Bitmap.Config.RGB_565 || bitmap.config == Bitmap.Config.ARGB_4444 -> 2
                // The version check comes first, so the RGBA_F16 constant, added in API 26, is
                // never touched on older releases.
                Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16 -> 8
                else -> 4
            }
        }
    }

    /**
     * Same recycled check and computation as getBitmapByteCount.
     */
    fun getBitmapMemorySize(bitmap: Bitmap): Int {
        if (bitmap.isRecycled) {
            throw IllegalStateException("Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}")
        }
        try {
            return bitmap.allocationByteCount
        } catch (e: Exception) {
            return bitmap.width * bitmap.height * when {
                bitmap.config == Bitmap.Config.ALPHA_8 -> 1
                bitmap.config == Bitmap.Config.RGB_565 || bitmap.config == Bitmap.Config.ARGB_4444 -> 2
                Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16 -> 8
                else -> 4
            }
        }
    }

    /**
     * Each platform accuracy getter's value only carries meaning when the matching has... method
     * returns true.
     */
    fun getBearingAccuracy(location: Location): Float {
        return location.bearingAccuracyDegrees
    }

    /**
     * Both scroll-factor getters read ViewConfiguration values added in API 26.
     */
    fun getScaledHorizontalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledHorizontalScrollFactor
    }

    fun getScaledVerticalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledVerticalScrollFactor
    }

    fun getSpeedAccuracy(location: Location): Float {
        return location.speedAccuracyMetersPerSecond
    }

    fun getVerticalAccuracy(location: Location): Float {
        return location.verticalAccuracyMeters
    }

    fun hasBearingAccuracy(location: Location): Boolean {
        return location.hasBearingAccuracy()
    }

    fun hasSpeedAccuracy(location: Location): Boolean {
        return location.hasSpeedAccuracy()
    }

    fun hasVerticalAccuracy(location: Location): Boolean {
        return location.hasVerticalAccuracy()
    }

    /**
     * On API 26 and later it opens a directory stream and stops at the first entry instead of
     * listing every file; use closes the stream, also on the early return. Below 26, a null from
     * listFiles, as for a missing path or a non-directory, counts as empty, whereas the stream
     * path throws for such a path.
     */
    fun isDirectoryEmpty(directory: File): Boolean {
        if (Build.VERSION.SDK_INT >= 26) {
            val path = Paths.get(directory.absolutePath)
            Files.newDirectoryStream(path).use { stream ->
                return stream.firstOrNull() == null
            }
        } else {
            val files = directory.listFiles()
            return files == null || files.isEmpty()
        }
    }

    /**
     * This and isHardwareConfig perform the same test. The version check guards the HARDWARE
     * constant, added in API 26, and a null config gives false.
     */
    fun supportsHardwareConfig(config: Bitmap.Config?): Boolean {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
    }

    fun isHardwareConfig(config: Bitmap.Config?): Boolean {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
    }

    /**
     * Returns the cached answer when it was computed for the same application context. Otherwise
     * it clears the cache and recomputes, through PackageManager when BuildCompat.isAtLeastO() is
     * true, or else by probing the class loader, and then records the context. Synchronized so the
     * two cache fields are read and written together.
     */
    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        val applicationContext = context.applicationContext
        if (cachedContext != null && cachedInstantApp != null && cachedContext === applicationContext) {
            return cachedInstantApp!!
        }
        cachedInstantApp = null
        if (BuildCompat.isAtLeastO()) {
            val packageManager = applicationContext.packageManager
            cachedInstantApp = packageManager.isInstantApp
        } else {
            try {
                // Finding the class counts as running as an instant app, and
                // ClassNotFoundException counts as not. Any other exception from loadClass
                // propagates and leaves the cache cleared.
                context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                cachedInstantApp = true
            } catch (e: ClassNotFoundException) {
                cachedInstantApp = false
            }
        }
        cachedContext = applicationContext
        return cachedInstantApp!!
    }

    /**
     * Chooses between two registerReceiver overloads by the options bits. With the bit of value 4
     * set and no permission given, the permission comes from
     * ContextCompat.obtainAndCheckReceiverPermission and the overload without flags is used.
     * Otherwise the flags overload receives only the bit of value 1. Example: options 5 with a
     * null permission takes the first path, options 5 with a permission passes flags 1, and
     * options 6 with a permission passes flags 0.
     */
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, broadcastPermission: String?, handler: Handler?, options: Int): Intent? {
        if ((options and 4) != 0 && broadcastPermission == null) {
            val permission = ContextCompat.obtainAndCheckReceiverPermission(context)
            return context.registerReceiver(receiver, filter, permission, handler)
        }
        return context.registerReceiver(receiver, filter, broadcastPermission, handler, options and 1)
    }

    /**
     * Unlike registerReceiverCompat, this passes options to the flags overload unchanged.
     */
    fun registerReceiverDirect(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, broadcastPermission: String?, handler: Handler?, options: Int): Intent? {
        return context.registerReceiver(receiver, filter, broadcastPermission, handler, options)
    }

    /**
     * This and the other menu setters forward to MenuItem methods added in API 26, with no version
     * check.
     */
    fun setMenuAlphabeticShortcut(item: MenuItem, shortcut: Char, modifiers: Int) {
        item.setAlphabeticShortcut(shortcut, modifiers)
    }

    fun setMenuContentDescription(item: MenuItem, description: CharSequence?) {
        item.setContentDescription(description)
    }

    fun setMenuIconTintList(item: MenuItem, tintList: ColorStateList?) {
        item.setIconTintList(tintList)
    }

    fun setMenuIconTintMode(item: MenuItem, tintMode: PorterDuff.Mode?) {
        item.setIconTintMode(tintMode)
    }

    fun setMenuNumericShortcut(item: MenuItem, shortcut: Char, modifiers: Int) {
        item.setNumericShortcut(shortcut, modifiers)
    }

    fun setMenuTooltipText(item: MenuItem, tooltipText: CharSequence?) {
        item.setTooltipText(tooltipText)
    }

    /**
     * Passes a possibly null intent straight to startForegroundService, an API 26 method.
     */
    fun startForegroundServiceCompat(context: Context, intent: Intent?) {
        context.startForegroundService(intent)
    }
}
