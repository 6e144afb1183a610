/*
 * Gathers many unrelated callbacks into one class that implements several interfaces and
 * dispatches on kind, an integer fixed at construction, to choose which cast of target and which
 * body to run. Each interface method assumes target has the type its kind expects, and a wrong
 * pairing throws ClassCastException at the cast, so whoever creates an instance must match kind
 * and target. Besides the dispatchers, it holds an HTTP upload routine that posts gzip-compressed
 * JSON and turns failures into status codes. It also holds SQLite jobs for dropped-event counts
 * and expired events, and a continuation that waits on auth and token tasks.
 */
package app.repository

import android.content.Context
import android.util.Log
import auth.AuthTokenProvider
import backend.CctBackend
import callbacks.ResultMapper
import callbacks.Thunk
import callcontext.ContextClient
import callcontext.ContextOptions
import callcontext.TokenContinuation
import cct.BatchedRequest
import cct.LogResponse
import cleanup.MetricsResetJob
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.encoders.EncodingException
import coroutines.BackgroundJob
import coroutines.DeferredValue
import dbframework.FrameworkOpenHelper
import dbhelper.OpenHelper
import dbhelper.OpenHelperConfiguration
import dbhelper.OpenHelperFactory
import encoding.EncoderConfig
import encoding.JsonEncoderContext
import functions.ObjectConsumer
import functions.ObjectFunction
import future.AsyncTask2
import futures.FutureCompleter
import futures.FutureResolver
import guard.CriticalSection
import mapping.MappedValue
import metrics.ClientMetrics
import metrics.DropReason
import network.ConnectionInstrumentation
import results.ResolvedValue
import results.SourceValue
import runtime.UploadContext
import scheduling.ContextUploadJob
import security.DefaultTokenSource
import store.ActiveContextsQuery
import store.EventDatabase
import store.MultiArgCallback
import streams.ValueConsumer
import tasks.ContinuationAdapter
import tokens.TokenSource
import transport.UploadRequest
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** Runs one of several wrapped callbacks and tasks, chosen by [kind]. */
class MultiTaskHandler : ObjectConsumer, FutureResolver, ValueConsumer, Continuation<Any?, Any?>, ObjectFunction,
    SuccessContinuation<Any?, Any?>, OpenHelperFactory, CriticalSection {
    /**
     * target is stored as Any; its real type must match what the methods used with this kind cast
     * it to.
     */
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * options is not kept; kind is fixed at 7 and target must be a ContextClient, the type
     * then(task) casts it to.
     */
    constructor(target: ContextClient, options: ContextOptions) {
        this.kind = 7
        this.target = target
    }

    /**
     * Selects the branch in accept, apply and execute; values not matched there fall to each
     * when's else branch.
     */
    val kind: Int
    val target: Any

    /**
     * target must be a DeferredValue; a completion handler that receives completer and the job is
     * registered on it, and a fixed string is returned.
     */
    override fun attach(completer: FutureCompleter): Any {
        val job: BackgroundJob = target as DeferredValue
        job.onCompletion(ModelErrorCallback(7, completer, job))
        return "Deferred.asListenableFuture"
    }

    /**
     * Kinds 0, 2 and 4 invoke target as ModelConsumer, 1 and 3 as ModelErrorCallback, 9 as Thunk,
     * and every other kind as ResultMapper.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> {
                (target as ModelConsumer)(obj)
            }
            1 -> {
                (target as ModelErrorCallback)(obj)
            }
            2 -> {
                (target as ModelConsumer)(obj)
            }
            3 -> {
                (target as ModelErrorCallback)(obj)
            }
            4 -> {
                (target as ModelConsumer)(obj)
            }
            9 -> {
                (target as Thunk)(obj)
            }
            else -> {
                (target as ResultMapper)(obj)
            }
        }
    }

    /**
     * Kind 8 invokes target as Thunk and requires a MappedValue result; any other kind uses
     * ResultMapper and requires an AsyncTask2, so a result of another type throws
     * ClassCastException.
     */
    override fun apply(obj: Any): Any? {
        return when (kind) {
            8 -> (target as Thunk)(obj) as MappedValue
            else -> (target as ResultMapper)(obj) as AsyncTask2
        }
    }

    /**
     * target must be a Context; a null or empty database name is rejected with
     * IllegalArgumentException before any helper is built.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val context: Context = target as Context
        val name: String? = configuration.name
        val callback = configuration.callback
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    /**
     * Posts the batched payload to request.url and builds the result from a status code, a URL
     * that is set only for redirects, and a wait time. Failures while writing the body become
     * results instead of being thrown, but an IOException from opening the connection or reading
     * the response propagates.
     */
    @Throws(IOException::class)
    fun send(request: UploadRequest): com.google.crypto.tink.shaded.protobuf.d_2 {
        val backend: CctBackend = target as CctBackend
        val requestUrl: URL = request.url as URL
        val tag = com.bumptech.glide.d_2.K("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", requestUrl))
        }
        val connection = requestUrl.openConnection()
        ConnectionInstrumentation.instrument(connection)
        val urlConnection: HttpURLConnection = connection as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        urlConnection.setConnectTimeout(30000)
        urlConnection.setReadTimeout(backend.readTimeout)
        urlConnection.setDoOutput(true)
        // Redirects are not followed automatically, so that a 301, 302 or 307 can be handed back
        // with its Location.
        urlConnection.setInstanceFollowRedirects(false)
        urlConnection.setRequestMethod("POST")
        urlConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The body is gzip-compressed below, so this header must match it.
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a non-null key.
        val apiKey: String? = request.apiKey as String?
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Write failures map to status codes without a retry: ConnectException and
        // UnknownHostException give 500, while EncodingException and any other IOException give
        // 400. The first two must be caught before IOException, since they are its subclasses.
        try {
            // The request body is written as gzip-compressed JSON.
            urlConnection.getOutputStream().use { outStream ->
                GZIPOutputStream(outStream).use { gzipStream ->
                    val encoder = backend.dataEncoder
                    val payload = request.payload as BatchedRequest
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val config = encoder.config as EncoderConfig
                    // The JSON context takes the encoder's object and value encoders, its fallback
                    // encoder and its null-skipping flag.
                    val encoderContext = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    encoderContext.encode(payload)
                    // finish and flush must run before the gzip stream is closed by use, or JSON
                    // still held in the BufferedWriter would never reach the compressed body.
                    encoderContext.finish()
                    encoderContext.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            com.bumptech.glide.d_2.C(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return com.google.crypto.tink.shaded.protobuf.d_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            com.bumptech.glide.d_2.C(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return com.google.crypto.tink.shaded.protobuf.d_2(500, null, 0L)
        } catch (e: EncodingException) {
            com.bumptech.glide.d_2.C(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return com.google.crypto.tink.shaded.protobuf.d_2(400, null, 0L)
        } catch (e: IOException) {
            com.bumptech.glide.d_2.C(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return com.google.crypto.tink.shaded.protobuf.d_2(400, null, 0L)
        }
        // getResponseCode waits for the server reply; an IOException thrown here is outside the
        // try and reaches the caller.
        val responseCode: Int = urlConnection.getResponseCode()
        val statusTag = com.bumptech.glide.d_2.K("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        com.bumptech.glide.d_2.q("CctTransportBackend", "Content-Type: %s", urlConnection.getHeaderField("Content-Type"))
        com.bumptech.glide.d_2.q("CctTransportBackend", "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"))
        // Only 301, 302 and 307 count as redirects; on the other path any code but 200 is returned
        // with no URL and zero wait, e.g. a 404 gives 404, null and 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return com.google.crypto.tink.shaded.protobuf.d_2(responseCode, null, 0L)
            }
            // Only a 200 body is parsed; it is unwrapped with GZIPInputStream only when the server
            // labels it gzip, and nextRequestWaitMillis from the JSON becomes the wait value.
            return urlConnection.getInputStream().use { inputStream ->
                val responseStream: InputStream =
                    if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                responseStream.use { stream ->
                    val nextRequestWaitMillis: Long =
                        LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                    com.google.crypto.tink.shaded.protobuf.d_2(responseCode, null, nextRequestWaitMillis)
                }
            }
        }
        // Redirects hand the new location back to the caller.
        return com.google.crypto.tink.shaded.protobuf.d_2(responseCode, URL(urlConnection.getHeaderField("Location")), 0L)
    }

    /**
     * Kinds 16, 17 and 18 run database jobs on an EventDatabase; every other kind treats target as
     * a ContextUploadJob and schedules an upload for each active context.
     */
    override fun execute(): Any? {
        return when (kind) {
            16 -> {
                val store = target as EventDatabase
                val initialCount = ClientMetrics.initialCount
                val builder = com.google.firebase.messaging.v_2()
                builder.b = null
                builder.c = ArrayList<Any?>()
                builder.d = null
                builder.a = ""
                // hashMap and builder start empty and are handed to the row callback together with
                // the store; the callback's result, cast to ClientMetrics, is what this branch
                // returns.
                val hashMap = HashMap<Any?, Any?>()
                val sqLiteDatabase = store.getDatabase()
                // The transaction is marked successful only after the cursor callback returns, so
                // an exception ends it without committing.
                sqLiteDatabase.beginTransaction()
                try {
                    val metrics = EventDatabase.withCursor(
                        sqLiteDatabase.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MultiArgCallback(store, hashMap, builder, 2)
                    ) as ClientMetrics
                    sqLiteDatabase.setTransactionSuccessful()
                    metrics
                } finally {
                    sqLiteDatabase.endTransaction()
                }
            }
            17 -> {
                val store = target as EventDatabase
                // Events older than now minus maxEventAgeMs expire; e.g. with a time of 1,000,000
                // and maxEventAgeMs of 600,000, events stamped before 400,000 are counted and
                // deleted.
                val cutoff: Long = store.clock.time() - store.config.maxEventAgeMs
                val sqLiteDatabase = store.getDatabase()
                sqLiteDatabase.beginTransaction()
                try {
                    // The count query and the delete share one args array, so both use the same
                    // cutoff.
                    val args = arrayOf(cutoff.toString())
                    val cursor = sqLiteDatabase.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Count the expired events per transport before they are deleted.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Counting and deleting happen in one transaction, so the dropped-event
                    // records and the deletion commit together; the number of deleted rows is
                    // returned.
                    val deleted = sqLiteDatabase.delete("events", "timestamp_ms < ?", args)
                    sqLiteDatabase.setTransactionSuccessful()
                    deleted
                } finally {
                    sqLiteDatabase.endTransaction()
                }
            }
            18 -> {
                val store = (target as MetricsResetJob).metricsStore as EventDatabase
                val sqLiteDatabase = store.getDatabase()
                sqLiteDatabase.beginTransaction()
                try {
                    // Both statements share one transaction, so a reset either clears the dropped
                    // counts and stamps last_metrics_upload_ms or does neither.
                    sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
                    sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time())
                        .execute()
                    sqLiteDatabase.setTransactionSuccessful()
                } finally {
                    sqLiteDatabase.endTransaction()
                }
                // This job returns null.
                null
            }
            else -> {
                val job = target as ContextUploadJob
                // The result of inTransaction must be an Iterable of UploadContext; each context
                // is passed to schedule with the fixed arguments 1 and false.
                for (uploadContext in (job.eventStore as EventDatabase).inTransaction(ActiveContextsQuery()) as Iterable<UploadContext>) {
                    (job.uploadRequest as UploadRequest).schedule(uploadContext, 1, false)
                }
                null
            }
        }
    }

    /**
     * Ignores the incoming task and starts an auth task and a token task on the provider's
     * executor, each replaced by an already-completed null task when its provider is absent.
     * whenAll waits for both before the combining callback runs; if either fails, that callback is
     * skipped and the returned task fails.
     */
    override fun then(task: Task<Any?>): Any? {
        val provider = (target as ContextClient).contextProvider
        val executor: Executor = provider.executor
        val authProvider = provider.authProvider.get() as AuthTokenProvider?
        val authTask: Task<*> = if (authProvider == null) {
            Tasks.forResult<Any?>(null)
        } else {
            (authProvider as FirebaseAuth).b(false).continueWith(executor, ContinuationAdapter(12))
        }
        val tokenSource = provider.tokenSource.get() as TokenSource?
        val tokenTask: Task<*> = if (tokenSource == null) {
            Tasks.forResult<Any?>(null)
        } else {
            (tokenSource as DefaultTokenSource).getToken(false).onSuccessTask(executor, TokenContinuation(provider))
        }
        return Tasks.whenAll(authTask, tokenTask).onSuccessTask(executor, MultiArgCallback(provider, authTask, tokenTask, 6))
    }

    /**
     * Returns an already-completed task that holds target; obj must be a SourceValue, or the cast
     * throws.
     */
    override fun then(obj: Any?): Task<Any?> {
        val resolvedValue: ResolvedValue = target as ResolvedValue
        val sourceValue: SourceValue = obj as SourceValue
        return Tasks.forResult<Any?>(resolvedValue)
    }
}
