package com.pritarel.tma.base.models.content

/** An entry of the aircraft types collection; the app reads none of its fields. */
class AircraftType
