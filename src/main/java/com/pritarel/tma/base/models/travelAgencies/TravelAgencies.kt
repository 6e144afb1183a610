package com.pritarel.tma.base.models.travelAgencies

/** The answer of getTravelAgenciesInfo; the app reads none of its fields. */
class TravelAgencies
