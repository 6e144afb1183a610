package app.analytics

/** What a check-in event reports: the booking, the journey and the checked-in passengers. */
class CheckInParams(val bookingId: String?, val journeyReference: String?, val passengerIds: Array<String>)
