package com.pritarel.tma.base.models.passengers

/** Passenger types: adult, child and infant. */
enum class TmaPaxType { ADT, CHD, INF }
