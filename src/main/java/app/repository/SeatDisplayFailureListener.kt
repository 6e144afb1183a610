/*
 * On any failure of a Google Play services task, falls back to caching the seat image through
 * SeatImageRepository. The exception itself is ignored.
 */
package app.repository

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.pritarel.tma.base.models.seats.SeatDisplay

class SeatDisplayFailureListener(
    private val owner: SeatImageRepository,
    private val seatDisplay: SeatDisplay,
    private val context: Context
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        SeatImageRepository.cacheSeatImage(seatDisplay, context)
    }
}
