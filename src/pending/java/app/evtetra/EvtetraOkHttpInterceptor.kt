/*
 * Tags outgoing requests with a Marker when auto-marking is on and finishes that marker with the
 * request's result, error or cancellation. intercept creates the marker, stores it in markers
 * under its id and sends a copy of the request carrying that id in the X-EVTETRA-ANDROID header.
 * When call.b returns or throws, the marker is completed or failed and then removed. cancelRequest
 * reads the same header back to find and finish the marker. It only finds a stored one between
 * intercept's store and remove.
 */
package app.evtetra

import app.agent.AgentTracker
import app.animation.Marker
import app.animation.Phase
import app.headers.HeaderExtensions
import app.log.Logger
import app.network.NetworkUtil
import sk.e0
import sk.r_2
import sk.s_2
import sk.z
import xk.f_2
import java.util.concurrent.ConcurrentHashMap

object EvtetraOkHttpInterceptor : s_2 {
    /**
     * Keyed by marker id, which is also the X-EVTETRA-ANDROID header value; this single object
     * serves every call, which is why the map is concurrent.
     */
    val markers = ConcurrentHashMap<String, Marker>()

    fun cancelRequest(request: z) {
        // Cancel the marker that belongs to the request
        val client = request.c
        val url = request.a?.i

        // A request with no URL is ignored silently, while one without the header is logged as a
        // warning below.
        if (url == null) {
            return
        }

        val calledFrom = NetworkUtil.urlForLog(url)
        val id = client.f("X-EVTETRA-ANDROID")

        if (id == null) {
            Logger.warn(
                "${calledFrom}No marker found for cancelled OkHttp3 request with: 'url' "
            )
            return
        }

        // When no stored marker has this id, a new marker is built from the URL and headers and
        // goes through the same cancel steps.
        val marker = markers[id] ?: AgentTracker.createMarker(
            url,
            NetworkUtil.toHeaderMap(HeaderExtensions.toPairs(client)),
            2
        )

        marker?.let {
            // Markers with status code 3 are not finished here but are still removed from the map.
            if (it.status.code != 3) {
                if (!arrayOf(
                        Phase.ENDING,
                        Phase.ENDED
                    ).contains(it.phase)
                ) {
                    // Only a marker not already ENDING or ENDED is moved to ENDING, has its timer
                    // stopped and is finished with "Cancelled request".
                    it.phase = Phase.ENDING
                    it.timer.stop()
                    it.finish(
                        null, null, null, null, null, "Cancelled request", it.metadata
                    )
                } else {
                    Logger.error("Can't cancel HTTPMarker. HTTPMarker was already cancelled")
                }
            }

            // Removal by id happens whatever the status or phase was.
            markers.remove(it.id)
        }
    }

    override fun intercept(chain: r_2): e0 {
        val call = (chain as f_2)
        val req = call.e
        val markerHeader = req.c.f("X-EVTETRA-ANDROID")

        val urlString = req.a.i
        val calledFrom = NetworkUtil.urlForLog(urlString)

        // A null config counts as mode 0, so auto-marking stays off.
        val autoMark = (AgentTracker.config?.autoMarkMode ?: 0) == 1

        var marker: Marker? = null
        var request = req

        // A request that already carries the X-EVTETRA-ANDROID header is left unmarked, so an
        // existing id is never replaced.
        if (autoMark && markerHeader == null && !NetworkUtil.isUrlIgnored(urlString)) {
            if (!NetworkUtil.isTaggedHeader(markerHeader) && !NetworkUtil.isTaggedUrl(urlString)) {
                marker = AgentTracker.createMarker(
                    urlString,
                    NetworkUtil.toHeaderMap(HeaderExtensions.toPairs(req.c)),
                    2
                )

                if (marker != null) {
                    val id = marker.id
                    Logger.debug("${calledFrom}Automatically marked OkHttp3 request with: `url` ")
                    markers[id] = marker
                    // The header goes onto a rebuilt copy, and that copy is what gets sent and
                    // later passed to fail.
                    request = req.b().h(
                        "X-EVTETRA-ANDROID",
                        id
                    ).d()
                } else {
                    Logger.error("${calledFrom}Failed to automatically mark OkHttp3 request with: `url` ")
                }
            } else {
                Logger.debug("${calledFrom}Skipped already tagged OkHttp3 request with: `url` ")
            }
        } else {
            Logger.debug("${calledFrom}Ignored OkHttp3 request with: `url` ")
        }

        return try {
            val res = call.b(request)

            Logger.debug("${calledFrom}Finishing OkHttp3 request with: `url` ")

            marker?.let {
                it.complete(res)
                // The two-argument remove drops the entry only if the id still maps to this same
                // marker.
                markers.remove(it.id, it)
            }

            res
        } catch (e: Exception) {
            Logger.debug("Finishing OkHttp3 request with: `url` $calledFrom, `error` ${e.message}")

            marker?.let {
                it.fail(request, e)
                markers.remove(it.id, it)
            }

            // The exception is rethrown after the marker records it, so callers still see the
            // failure.
            throw e
        }
    }
}
