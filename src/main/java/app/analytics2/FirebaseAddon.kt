/*
 * Mutable value holder pairing a numeric value with code and reference strings.
 */
package app.analytics2

data class FirebaseAddon(
    @JvmField var code: String,
    @JvmField var value: Double,
    @JvmField var reference: String
)
