/*
 * Completion listener that ignores the finished task, whether it succeeded or failed.
 */
package app.location

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class NoOpCompleteListener : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // no-op
    }
}
