/*
 * Runnable that completes a coroutine continuation with a future's outcome. Kind 0 reads the value
 * through k0.h_2.g, while other kinds call future.get() themselves. A cancelled future leads to
 * continuation.h(null) instead of a resume. An ExecutionException resumes the continuation with
 * its cause.
 */
package future

import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FutureResumer<T>(
  val future: da.d_2<T>,
  val continuation: xj.l_2<T>,
  val kind: Int,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        if (future.isCancelled) {
          // Cancellation skips reading the value, since a cancelled future has none.
          continuation.h(null)
        } else {
          try {
            continuation.resume(k0.h_2.g(future))
          } catch (e: ExecutionException) {
            // Unwraps the ExecutionException so the continuation sees the original failure.
            continuation.resumeWithException(e.cause!!)
          }
        }
      }
      else -> {
        if (future.isCancelled) {
          continuation.h(null)
          // Returns early so the blocking get below never runs on a cancelled future.
          return
        }
        try {
          // Waits for the result, restoring the interrupt flag afterwards
          var interrupted = false
          var value: T
          try {
            // An interrupt does not abort the wait; the loop retries get until it yields a value
            // or throws ExecutionException.
            while (true) {
              try {
                value = future.get()
                break
              } catch (e: InterruptedException) {
                interrupted = true
              }
            }
          } finally {
            // Restored in finally so the interrupt flag is set again even when get ends with
            // ExecutionException.
            if (interrupted) {
              Thread.currentThread().interrupt()
            }
          }
          continuation.resume(value)
        } catch (e: ExecutionException) {
          continuation.resumeWithException(e.cause!!)
        }
      }
    }
  }
}
