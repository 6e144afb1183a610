/*
 * Pairs a seat property type code with its boolean value.
 */
package com.pritarel.tma.base.models.seats

data class SeatProperty(
  val typeCode: String,
  val value: Boolean
)
