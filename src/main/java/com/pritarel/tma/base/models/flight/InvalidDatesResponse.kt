package com.pritarel.tma.base.models.flight

/** The answer of getInvalidDates; the app reads none of its fields. */
class InvalidDatesResponse
