package com.pritarel.tma.base.models.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The flight as its marketing carrier sells it.
 */
@Parcelize
class MarketingFlightInfo : Parcelable
