/*
 * Sets the shared done flag to true when invoked; the collector and the throwable are not read.
 */
package app.compose

import kotlin.jvm.internal.Ref.BooleanRef

class SuspendFlagLambda(private val done: BooleanRef) {
    suspend operator fun invoke(collector: ak.j<*>, e: Throwable?) {
        done.element = true
    }
}
