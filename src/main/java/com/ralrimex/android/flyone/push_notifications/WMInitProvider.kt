/*
 * Initializes WorkManager with Hilt's worker factory when the app process starts, so workers such
 * as SendFcmTokenWorker get their constructor dependencies. onCreate gets the singleton
 * HiltWorkerFactory through an entry point on the application, builds a Configuration around it
 * and initializes WorkManager. If WorkManager was already initialized, the earlier configuration
 * is kept, and the log line shows which factory is in use. The provider serves no data.
 */
package com.ralrimex.android.flyone.push_notifications

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class WMInitProvider : ContentProvider() {
    /**
     * Gives code that Hilt does not construct, such as this provider, access to the
     * singleton-scoped HiltWorkerFactory.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WMEntryPoint {
        fun workerFactory(): HiltWorkerFactory
    }

    override fun onCreate(): Boolean {
        // Returning true when there is no context still reports that the provider was created, but
        // WorkManager is not set up here.
        val context = this.context ?: return true
        val appContext = context.applicationContext ?: return true
        val entryPoint = EntryPointAccessors.fromApplication(appContext, WMEntryPoint::class.java)
        val factory: HiltWorkerFactory = entryPoint.workerFactory()
        val config = Configuration.Builder().setWorkerFactory(factory).build()

        try {
            // Initialize WorkManager with the Hilt worker factory
            WorkManager.initialize(appContext, config)
        } catch (e: IllegalStateException) {
            // WorkManager was already initialized; ignore.
        }

        // Log which worker factory is in use.
        val wm = WorkManager.getInstance(appContext)
        // If an earlier initialization won, this logs that configuration's factory class instead
        // of HiltWorkerFactory.
        Log.i("WMInit", "WorkerFactory in use: ${wm.configuration.workerFactory::class.java.name}")
        return true
    }
    // Boilerplate
    override fun insert(uri: Uri, values: ContentValues?) = null
    /**
     * The data operations return null or 0, so nothing is stored or served.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, so: String?) = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null
}
