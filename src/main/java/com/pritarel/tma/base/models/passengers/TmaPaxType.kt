package com.pritarel.tma.base.models.passengers

/** The passenger types: adult, child and infant; the name is the code the API uses. */
enum class TmaPaxType {
    ADT,
    CHD,
    INF
}
