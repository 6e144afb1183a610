package app.payment

/** Card number prefixes (BINs) of Humo cards. */
object HumoBins {
    @JvmField
    val humoBin: List<String> = listOf("9860")
}
