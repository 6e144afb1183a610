/*
 * Deferred setter that copies the stored enabled value into the handle's isEnabled when invoked.
 */
package app.compose

class SetEnabledLambda(private val handle: ObserverHandle, private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        handle.isEnabled = enabled
    }
}
