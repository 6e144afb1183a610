/*
 * Mutable holder pairing an event name with an optional message, attributes and error.
 */
package app.agent

import java.util.HashMap

class EventPayload(
    val eventName: String
) {
    var message: String? = null
    var attributes: HashMap<Any?, Any>? = null
    var throwable: Throwable? = null
}
