/*
 * Runs one task chosen by an integer opcode on a single stored payload, as a no-argument function
 * whose result is that task's value or Unit. Opcodes cover lifecycle observer registration,
 * running a Runnable or Callable, compiling a SQL statement, refreshing booking add-on panels,
 * building a SQLite open helper, building a polymorphic serial descriptor, listing classpath
 * roots, sizing a memory cache, enqueuing a work chain and resetting scheduled jobs. The object
 * keeps no state beyond payload and opcode, so every invoke recomputes its branch. A payload of
 * the wrong type for its opcode fails with ClassCastException, and any opcode outside 0 to 28
 * treats the payload as a List and returns its size.
 */
package app.dispatch

import android.app.ActivityManager
import android.app.job.JobScheduler
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.lifecycle.e1_2
import androidx.lifecycle.t0_2
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.ralrimex.android.flyone.push_notifications.FCMMessagingService
import com.ralrimex.android.flyone.ui.booking.addons.panel.BaggagePanel
import com.ralrimex.android.flyone.ui.booking.addons.panel.JourneyBasedPanel
import com.ralrimex.android.flyone.ui.booking.addons.panel.MealsPanel
import com.ralrimex.android.flyone.ui.booking.addons.panel.SeatPanel
import com.ralrimex.android.flyone.ui.booking.addons.panel.SegmentBasedPanel
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.CyberSourceDialog
import com.ralrimex.android.flyone.ui.dialog.CallbackDispatcher
import com.ralrimex.android.flyone.ui.more.onUnselectItem
import com.ralrimex.android.flyone.ui.signup.SwitchFunction
import com.ralrimex.android.flyone.ui.trips.MyBookingFragment
import compat.ContextCompat
import deps.DepsModuleB
import descriptor.BuiltDescriptor
import descriptor.ClassStructureKind
import descriptor.ContextualDescriptor
import descriptor.Descriptor
import descriptor.DescriptorBuilder
import descriptor.OpenPolymorphicKind
import drawable.DelegatingDrawableCallback
import imaging.RequestScope
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import jobs.Api34Jobs
import jobs.JobSchedulerHelper
import kotlin.reflect.KClass
import loader.LoaderConfig
import memorycache.BoundedCache
import memorycache.CompositeCache
import memorycache.OverflowCache
import painter.DrawablePainter
import pathconv.FilePaths
import ref.TaggedRef
import resource.LazyResource
import resourcefs.ArchiveOpener
import resourcefs.ClasspathFileSystem
import serial.BaseClassSerializer
import serialsupport.DescriptorSupport
import sqlitehelper.DatabaseOpenHelper
import sqlitehelper.OpenHelperConfig
import sqlstore.ConnectionFactory
import workops.ChainProcessing
import workops.ChainValidation
import workruntime.FareTabClickListener
import workruntime.Scheduling
import workruntime.WorkChain

/**
 * Shared initializer that runs one of several tasks on [payload], chosen by [opcode].
 */
class Dispatcher(
    val payload: Any?,
    val opcode: Int
) : () -> Any? {
    /**
     * Nothing is cached between calls: invoking twice with opcode 17 builds two separate open
     * helpers, and opcode 27 opens two connections.
     */
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                val owner = payload as LifecycleHost
                // The branch yields Unit rather than the result of this registration call.
                owner.lifecycle.a(HostObserver(owner, 0))
                Unit
            }
            1 -> SnapshotStateObserver.b(payload as SnapshotStateObserver)
            2 -> t0_2.h(payload as e1_2)
            3 -> (payload as Runnable).run()
            4 -> (payload as Callable<*>).call()
            5 -> {
                // Each invoke compiles a new statement against the RoomDatabase stored in the
                // statement object and returns it.
                val statement = payload as SharedSQLiteStatement
                val query = statement.b()
                (statement.a as RoomDatabase).compileStatement(query)
            }
            // Opcodes 6 to 10 each refresh one panel type, and the payload must be exactly that
            // panel's class.
            6 -> BaggagePanel.refreshSelections(payload as BaggagePanel)
            7 -> JourneyBasedPanel.refreshSelections(payload as JourneyBasedPanel)
            8 -> MealsPanel.refreshSelections(payload as MealsPanel)
            9 -> SeatPanel.refreshSelections(payload as SeatPanel)
            10 -> SegmentBasedPanel.refreshSelections(payload as SegmentBasedPanel)
            11 -> FCMMessagingService.createImageLoader(payload as FCMMessagingService)
            12 -> CyberSourceDialog.completeDialog(payload as CyberSourceDialog)
            13 -> onUnselectItem(payload as Function1<*, *>)
            14 -> MyBookingFragment.onLoginDialogSignUp(payload as MyBookingFragment)
            15 -> (payload as RequestScope).loader.cacheLazy.value
            16 -> ShaderBrushSpan.a(payload as ShaderBrushSpan)
            17 -> {
                val builder = payload as OpenHelperConfig
                val databaseFile = builder.name
                val logicFor: SQLiteOpenHelper
                // Example: name "app.db" with useNoBackupDirectory true gives the absolute path of
                // app.db inside noBackupFilesDir. A null name or a false flag passes builder.name
                // through unchanged.
                if (databaseFile != null && builder.useNoBackupDirectory) {
                    val file = File(builder.context.noBackupFilesDir, databaseFile)
                    logicFor = DatabaseOpenHelper(builder.context, file.absolutePath, TaggedRef(6), builder.callback, builder.openFlag)
                } else {
                    logicFor = DatabaseOpenHelper(builder.context, builder.name, TaggedRef(6), builder.callback, builder.openFlag)
                }
                // Applied after the if/else so the write-ahead logging setting reaches the helper
                // from either branch.
                logicFor.setWriteAheadLoggingEnabled(builder.walEnabled)
                logicFor
            }
            18 -> {
                val plugin = payload as BaseClassSerializer
                val domain = OpenPolymorphicKind
                val typeParameters = emptyArray<Descriptor>()
                // The CallbackDispatcher with opcode 13 is the builder action that fills in the
                // descriptor's elements.
                val builderAction = CallbackDispatcher(plugin, 13)
                val serialName = "kotlinx.serialization.Polymorphic"
                if (serialName.isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (domain.equals(ClassStructureKind)) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val elementBuilder = DescriptorBuilder(serialName)
                // The builder action must run before BuiltDescriptor is created, because the
                // element count is read from elementNames afterwards.
                builderAction.invoke(elementBuilder)
                val descriptor = BuiltDescriptor(
                    serialName,
                    domain,
                    elementBuilder.elementNames.size,
                    typeParameters.toList(),
                    elementBuilder
                )
                // Wraps the built descriptor together with the serializer's base class, which is
                // cast to KClass.
                ContextualDescriptor(descriptor, plugin.baseClass as KClass<*>)
            }
            19 -> {
                val classpathReader = payload as ClasspathFileSystem
                // Plain directories on the classpath
                val helpers = Collections.list(classpathReader.classLoader.getResources(""))
                    .mapNotNull { url ->
                        if (url.protocol == "file") {
                            // Only entries with the file protocol are kept from getResources("");
                            // each is paired with the reader's own file system and its local path.
                            Pair(classpathReader.fileSystem, FilePaths.fromFile(File(url.toURI())))
                        } else {
                            null
                        }
                    }

                // Jar archives, found through their manifests
                val zipClasspaths = Collections.list(classpathReader.classLoader.getResources("META-INF/MANIFEST.MF"))
                    .mapNotNull { manifestUrl ->
                        val urlString = manifestUrl.toString()
                        // Example: "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF" passes this test.
                        // Its last "!" marks the archive end, and substring(4, zipIndex) drops
                        // "jar:" to leave "file:/libs/a.jar" for URI.create.
                        if (urlString.startsWith("jar:file:")) {
                            // The search starts at the last character, so it finds the final "!"
                            // in the URL.
                            val anchorIndex = urlString.lastIndex
                            val zipIndex = urlString.lastIndexOf("!", anchorIndex)
                            if (zipIndex != -1) {
                                val zipPath = FilePaths.fromFile(File(URI.create(urlString.substring(4, zipIndex))))
                                // Every archive is opened on the reader's file system and paired
                                // with the shared root path, not with a path inside the archive.
                                Pair(
                                    ArchiveOpener.open(zipPath, classpathReader.fileSystem, SwitchFunction(6)),
                                    ClasspathFileSystem.rootPath
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }

                // Directories come first, then archives. The result is an empty list when neither
                // kind is found.
                helpers + zipClasspaths
            }
            20 -> {
                val serialDescriptor = payload as BuiltDescriptor
                DescriptorSupport.derive(serialDescriptor, serialDescriptor.parameterDescriptors)
            }
            21 -> {
                val painter = payload as DrawablePainter
                DelegatingDrawableCallback(painter, 2)
            }
            22 -> DepsModuleB.resolve(payload as Pair<*, *>)
            23 -> {
                val context = (payload as LoaderConfig).context as Context
                val percentage = try {
                    val activityManager = ContextCompat.getSystemService(
                        context,
                        ActivityManager::class.java
                    )!!
                    // Low-RAM devices get 15 percent of the memory class, others 20 percent. Any
                    // exception, including the one from !! when the service is missing, falls back
                    // to 20 percent.
                    if (activityManager.isLowRamDevice) 0.15 else 0.2
                } catch (e: Exception) {
                    0.2
                }
                // The negated comparisons also reject NaN, since every comparison with NaN is
                // false.
                if (!(0.0 <= percentage) || !(percentage <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                // A single OverflowCache instance is given to both the bounded cache and the
                // composite, so the two share it.
                val byteArrayPool = OverflowCache(0)
                // Example: memoryClass 256 at 20 percent gives 0.2 × 256 × 1024 × 1024 = 53687091
                // bytes after truncation. On any exception the size is computed as if the memory
                // class were 256.
                val maxSize = try {
                    val activityManager = ContextCompat.getSystemService(
                        context,
                        ActivityManager::class.java
                    )!!
                    val manifestData = context.applicationInfo
                    // When this flag bit is set in applicationInfo.flags, largeMemoryClass is used
                    // instead of memoryClass.
                    val memCache = if ((manifestData.flags and 1048576) != 0) {
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }
                    (percentage * memCache * 1024 * 1024).toLong()
                } catch (e: Exception) {
                    (percentage * 256 * 1024 * 1024).toLong()
                }
                val memoryCache = BoundedCache(maxSize, byteArrayPool)
                CompositeCache(memoryCache, byteArrayPool)
            }
            24 -> {
                val chain = payload as WorkChain
                val manager = chain.manager
                // Cycle check: the chain's own ids are copied into a set, and the chain is
                // rejected if any of them appears among its prerequisite ids. Example: ids {A, B}
                // with prerequisites {C} passes, while prerequisites {B} throws.
                val pending = HashSet<String>()
                pending.addAll(chain.ids)
                val prerequisites = WorkChain.prerequisiteIds(chain)
                // A chain has cycles when one of its own ids is also among its prerequisites
                var hasCycles = false
                val iterator = pending.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        pending.removeAll(chain.ids)
                        break
                    }
                    if (prerequisites.contains(iterator.next())) {
                        hasCycles = true
                        break
                    }
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($chain)")
                }
                val database = manager.database
                val configuration = manager.configuration
                // Validation and processing share one transaction. The success mark is set only
                // after both finish, so if either throws, endTransaction runs without it and
                // nothing is committed.
                database.beginTransaction()
                val needsScheduling = try {
                    ChainValidation.validate(database, configuration, chain)
                    val processed = ChainProcessing.process(chain)
                    database.setTransactionSuccessful()
                    processed
                } finally {
                    database.endTransaction()
                }
                // Rescheduling happens only when processing reports work to schedule, and only
                // after the transaction has been closed.
                if (needsScheduling) {
                    Scheduling.reschedule(configuration, manager.database, manager.schedulers)
                }
                Unit
            }
            25 -> {
                val task = payload as FareTabClickListener
                val workManager = task.database
                val context = task.context
                // From API 34 on, every job of the Api34Jobs scheduler is cancelled first. Jobs
                // listed by the system JobScheduler are then cancelled one by one by id.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Jobs.scheduler(context).cancelAll()
                }
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val intScheduler = JobSchedulerHelper.pendingJobs(context, scheduler)
                // A null or empty job list skips the loop.
                if (intScheduler != null && !intScheduler.isEmpty()) {
                    intScheduler.forEach { job ->
                        JobSchedulerHelper.cancelJob(scheduler, job.id)
                    }
                }
                val dao = workManager.g()
                val roomDatabase = dao.database
                // This check runs before the statement is taken or a transaction starts.
                roomDatabase.assertNotSuspendingTransaction()
                val resetStatement = dao.resetStatement
                val statement = resetStatement.a()
                // The outer finally passes the statement to resetStatement.i even when the update
                // or the transaction throws. The inner finally ends the transaction, which commits
                // only if executeUpdate returned.
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdate()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    resetStatement.i(statement)
                }
                // Rescheduling runs after the reset on every call, regardless of how many jobs
                // were cancelled.
                Scheduling.reschedule(task.configuration, workManager, task.schedulers)
                Unit
            }
            // Returns the payload unchanged.
            26 -> payload
            // The ":memory:" name asks SQLite for a private in-memory database, so each call gets
            // a new, empty one.
            27 -> (payload as ConnectionFactory).open(":memory:")
            28 -> LazyResource.compute(payload as LazyResource)
            else -> (payload as List<*>).size
        }
    }
}
