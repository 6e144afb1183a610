/*
 * Handles load failures selected by kind: every branch bumps the shared counter exactly once,
 * treating null as 0. Most kinds pass a label, the throwable's localized message and an uppercase
 * tag to f_2.y; kinds 2 and 7 write a debug log under MEMBERSHIPLOADING instead, and kind 1 only
 * counts. Any kind outside 0 to 12 is reported with the station loading label.
 */
package app.repository

import android.util.Log
import app.location.SingleLiveEvent
import com.pritarel.tma.base.models.Resource

class LoadErrorHandler(
    private val counter: SingleLiveEvent<Int>,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * The repository argument is ignored; only counter and kind are kept.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") contentRepository: ContentRepository,
        counter: SingleLiveEvent<Int>,
        kind: Int,
    ) : this(counter, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
                0 -> {
                // A null argument fails this non-null cast and throws before the counter moves;
                // the same holds for every Throwable kind.
                val throwable = p1 as Throwable
                // The count rises before reporting, so a throw from f_2.y still leaves the load
                // counted.
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading carriers ",
                    throwable.localizedMessage,
                    "CARRIERLOADING"
                )
            }
                1 -> {
                // Kind 1 takes a Resource rather than a Throwable and just advances the counter.
                val resource = p1 as Resource<*>
                counter.value = ((counter.value ?: 0) + 1)
            }
                2 -> {
                val throwable = p1 as Throwable
                // A null localizedMessage is concatenated as the text "null".
                Log.d(
                    "MEMBERSHIPLOADING",
                    "Loading membership error " + throwable.localizedMessage
                )
                // Kinds 2 and 7 log before counting, the reverse of the other branches.
                counter.value = ((counter.value ?: 0) + 1)
            }
                3 -> {
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading bookingclass error ",
                    throwable.localizedMessage,
                    "BOOKINGCLASSLOADING"
                )
            }
                4 -> {
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading content error ",
                    throwable.localizedMessage,
                    "CONTENTLOADING"
                )
            }
                5 -> {
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading fees error ",
                    throwable.localizedMessage,
                    "FEESLOADING"
                )
            }
                6 -> {
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading fares error ",
                    throwable.localizedMessage,
                    "FAREINFOLOADING"
                )
            }
                // Same log text and tag as kind 2.
                7 -> {
                val throwable = p1 as Throwable
                Log.d(
                    "MEMBERSHIPLOADING",
                    "Loading membership error " + throwable.localizedMessage
                )
                counter.value = ((counter.value ?: 0) + 1)
            }
                // Kinds 8 to 12 differ only in label and tag.
                8 -> {
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading countries ",
                    throwable.localizedMessage,
                    "COUNTRYLOADING"
                )
            }
                9 -> {
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading currencies ",
                    throwable.localizedMessage,
                    "CURRENCIESLOADING"
                )
            }
                10 -> {
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading seats ",
                    throwable.localizedMessage,
                    "SEATLOADING"
                )
            }
                11 -> {
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading ssrGroups ",
                    throwable.localizedMessage,
                    "SSRGROUPLOADING"
                )
            }
                12 -> {
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading ssrs ",
                    throwable.localizedMessage,
                    "SSRLOADING"
                )
            }
                else -> {
                // Negative kinds and kinds above 12 all land here with the stations label.
                val throwable = p1 as Throwable
                counter.value = ((counter.value ?: 0) + 1)
                androidx.compose.foundation.text.input.internal.f_2.y(
                    "Loading stations error ",
                    throwable.localizedMessage,
                    "STATIONLOADING"
                )
            }
            }
        // Returns Unit for every kind.
        return Unit
    }
}
