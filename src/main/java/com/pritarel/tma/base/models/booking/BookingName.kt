/*
 * Gson maps the two names to the JSON keys firstName and lastName.
 */
package com.pritarel.tma.base.models.booking

import com.google.gson.annotations.SerializedName

data class BookingName(
  @SerializedName("firstName")
  val firstName: String,
  @SerializedName("lastName")
  val lastName: String
)
