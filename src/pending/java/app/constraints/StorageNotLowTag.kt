/*
 * Defines a top-level tag value built by t_2.g from the tracker's name.
 */
package app.constraints

import t3.t_2

val agent_log_TAG: String = t_2.g("StorageNotLowTracker")
