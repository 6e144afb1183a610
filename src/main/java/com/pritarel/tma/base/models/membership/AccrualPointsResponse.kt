package com.pritarel.tma.base.models.membership

/** The answer of getAccrualPoints; the app reads none of its fields. */
class AccrualPointsResponse
