/*
 * When invoked, ignores its argument and caches the seat image through SeatImageRepository if the
 * target file does not exist yet.
 */
package app.repository

import android.content.Context
import com.pritarel.tma.base.models.seats.SeatDisplay
import java.io.File

class FileExistsCallback(
    private val file: File,
    private val owner: SeatImageRepository,
    private val seatDisplay: SeatDisplay,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (!file.exists()) {
            SeatImageRepository.cacheSeatImage(seatDisplay, context)
        }
    }
}
