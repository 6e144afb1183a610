package app.payment

/** Card number prefixes (BINs) of Uzcard cards. */
object UzcardBins {
    @JvmField
    val uzcardBin: List<String> = listOf("8600")
}
