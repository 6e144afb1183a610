/*
 * Plain data record for one piece of sheet content; ContentBottomSheet reads its title, type, html
 * and images to build the sheet.
 */
package app.bottomsheet

public data class Content(
    val id: String,
    val code: String,
    val language: String,
    val type: String,
    val endDate: String?,
    val startDate: String?,
    val travelStart: String?,
    val travelEnd: String?,
    val html: String,
    val images: ArrayList<String>,
    val promoCode: String,
    val title: String,
    val summary: String?,
)
