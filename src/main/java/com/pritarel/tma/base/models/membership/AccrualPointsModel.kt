/*
 * Carries a points count, two passenger integers and a nullable program number.
 */
package com.pritarel.tma.base.models.membership

data class AccrualPointsModel(
    val points: Int,
    val passengerId: Int,
    val passengerNumber: Int,
    val programNumber: String?,
)
