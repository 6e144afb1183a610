/*
 * Parses, formats and compares date-time strings with SimpleDateFormat, TimeZone, Calendar and
 * OffsetDateTime, all as companion-object members. Each shared formatter field has a factory
 * function of the same name that builds a new SimpleDateFormat on each call; the methods here use
 * the factory functions or new formatters rather than the shared fields, so a SimpleDateFormat's
 * mutable zone and parse state stay with the call that made it. Server timestamps go through
 * parseTimeWithTZ, which picks a UTC or offset-aware pattern, and the resulting Date feeds the
 * from-now differences and the time-window checks. Zone-aware durations come from
 * calculateDuration, whose result Date carries the length of the duration in its epoch millis, and
 * getDisplayedDuration and the from-now getters take that value apart into days, hours and
 * minutes.
 */
package com.pritarel.tma.base.models.utils

import app.date.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TMADateUtils {
    companion object {
        /**
         * The Z pattern letter expects an RFC 822 offset such as +0100 after the seconds.
         */
        val SERVER_DATE_FORMAT_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ssZ"
        /**
         * Has no zone field, so the formatter's zone decides which instant the text means: the
         * device zone unless a caller sets another.
         */
        val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        val DATE_HOUR_MINUTES = "HH:mm"
        val DATE_FULL = "yyyy-MM-dd"
        /**
         * A 12-hour clock with an am/pm marker, such as 3:05 PM in an English locale.
         */
        val HOUR_FORMAT = "h:mm a"

        private const val PATTERN_Firebase = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * Read once when the class loads, so formatFirebase keeps this locale even if the default
         * locale changes later.
         */
        private var locale: Locale = Locale.getDefault()
        /**
         * The field is built once and shared by every caller; the function of the same name
         * returns a new instance on each call.
         */
        var formatLongDate = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault())
        fun formatLongDate(): SimpleDateFormat = SimpleDateFormat(
            SERVER_DATE_FORMAT,
            Locale.getDefault()
        )

        val TIMEZONE_UTC: TimeZone = TimeZone.getTimeZone("UTC")
        /**
         * Text without an offset is read as UTC wall time: 10:00:00 becomes 10:00 UTC, whatever
         * the device zone.
         */
        var formatLongDateInUTC = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        fun formatLongDateInUTC(): SimpleDateFormat = SimpleDateFormat(
            SERVER_DATE_FORMAT,
            Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        var formatLongDateTimeZone =
            SimpleDateFormat(SERVER_DATE_FORMAT_TIMEZONE, Locale.getDefault())

        fun formatLongDateTimeZone(): SimpleDateFormat = SimpleDateFormat(
            SERVER_DATE_FORMAT_TIMEZONE,
            Locale.getDefault()
        )

        /**
         * Weekday, day and month names come from the device locale at class load, so the output
         * language follows that locale.
         */
        var formatCalendarDate = SimpleDateFormat("EE dd MMM", Locale.getDefault())

        fun formatCalendarDate(): SimpleDateFormat = SimpleDateFormat("EE dd MMM", Locale.getDefault())

        var formatDisplayBirthday = SimpleDateFormat("EE dd MMM", Locale.getDefault())

        fun formatDisplayBirthday(): SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

        var formatBookingCard = SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault())

        fun formatBookingCard(): SimpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault())

        fun formatCreditCard(): SimpleDateFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())

        var longDateFormat = SimpleDateFormat("EE, MMM dd, yyyy", Locale.getDefault())
        var productExpiryFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
        /**
         * Two-digit month and two-digit year, separated by a slash.
         */
        var membershipExpiryFormat = SimpleDateFormat("MM/yy", Locale.getDefault())
        /**
         * Formats in the zone held by DateUtils.utcZone instead of the device zone.
         */
        val formatDDMonthYYYY = SimpleDateFormat("d MMMM, yyyy", Locale.getDefault()).apply {
            timeZone = DateUtils.utcZone
        }

        var formatServerBirthday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        fun formatServerBirthday(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        var formatServerDepartureDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        fun formatServerDepartureDate(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        /**
         * Same pattern as SERVER_DATE_FORMAT, but fixed to UTC and using the locale captured at
         * class load.
         */
        val formatFirebase: SimpleDateFormat = SimpleDateFormat(PATTERN_Firebase, locale).apply {
            timeZone = TIMEZONE_UTC
        }

        /**
         * Text that parseTimeWithTZ cannot read counts as a difference of 0 and gives "0m". For a
         * time 5h 7m ahead the result is "5h 7m"; for 45 minutes ahead it is "45m".
         */
        fun calculateDifferenceFromNowInDaysHoursMinutes(time: String): String {
            val diffInMillis = parseTimeWithTZ(time)?.let { it.time - Date().time } ?: 0L
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            // Strips the whole days, then the whole hours: 26h 30m gives days 1, remainder 2h 30m,
            // hours 2 and minutes 30.
            val remainder = diffInMillis - TimeUnit.DAYS.toMillis(days)
            val hours = TimeUnit.MILLISECONDS.toHours(remainder)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(remainder - TimeUnit.HOURS.toMillis(hours))
            // Any whole day with leftover hours or minutes counts as the next day. 1 day 2h 5m
            // shows "2 days".
            if (days > 0) {
                return "${if (hours > 0 || minutes > 0) days + 1 else days} days"
            }
            if (days < 1 && hours > 0) {
                return "${hours}h ${minutes}m"
            }
            return "${minutes}m"
        }

        /**
         * The same split as the method above, but only hours are rounded: 30 minutes stays down
         * and 31 rounds up, so 2h 30m gives "2h", 2h 31m gives "3h", and 1 day 3h 10m gives "1d
         * 3h".
         */
        fun calculateDifferenceFromNowIntHoursAndMinutes(time: String): String {
            val diffInMillis = parseTimeWithTZ(time)?.let { it.time - Date().time } ?: 0L
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            val remainder = diffInMillis - TimeUnit.DAYS.toMillis(days)
            val hours = TimeUnit.MILLISECONDS.toHours(remainder)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(remainder - TimeUnit.HOURS.toMillis(hours))
            // Hours are rounded up after half an hour
            if (days > 0) {
                return "${days}d ${if (minutes > 30) hours + 1 else hours}h"
            }
            if (hours > 0) {
                return "${if (minutes > 30) hours + 1 else hours}h"
            }
            return "${minutes}m"
        }

        /**
         * Gives the absolute gap, so the order of the arguments does not matter; TimeUnit
         * truncates, so 10:00 and 13:59 give 3. If either string does not parse, the result is 0.
         */
        fun calculateDifferenceInHours(first: String, second: String): Long {
            val parsedTime1 = parseTimeWithTZ(first) ?: return 0
            val parsedTime2 = parseTimeWithTZ(second) ?: return 0
            val diffInMillis = abs(parsedTime2.time - parsedTime1.time)
            return TimeUnit.MILLISECONDS.toHours(diffInMillis)
        }

        /**
         * The returned Date is a length of time, not an instant: its epoch millis equal (arrival −
         * departure) − (arrival offset − departure offset). A calendar's timeInMillis equals the
         * Date it holds whatever its zone, so the zones act only through the offsets. For example,
         * instants 4h apart with departure at +1h and arrival at +3h give 4h − 2h = 2h. If the
         * adjusted arrival is earlier, the millis are negative.
         */
        fun calculateDuration(
            timeZoneDeparture: TimeZone,
            timeZoneArrival: TimeZone,
            timeDeparture: Date,
            timeArrival: Date
        ): Date {
            val departure = GregorianCalendar(timeZoneDeparture)
            val arrival = GregorianCalendar(timeZoneArrival)
            departure.time = timeDeparture
            arrival.time = timeArrival

            // Offsets are the ones in force at the arrival and departure instants, so a flight in
            // the other season gets that season's offsets.
            val arrivalOffset = if (timeZoneArrival.inDaylightTime(timeArrival))
                timeZoneArrival.rawOffset + timeZoneArrival.dstSavings else timeZoneArrival.rawOffset
            val departureOffset = if (timeZoneDeparture.inDaylightTime(timeDeparture))
                timeZoneDeparture.rawOffset + timeZoneDeparture.dstSavings else timeZoneDeparture.rawOffset

            // Each instant gets the other side's offset added; when the two are subtracted, this
            // removes the offset difference.
            val arrivalTime = arrival.timeInMillis + departureOffset
            val departureTime = departure.timeInMillis + arrivalOffset

            return Date(arrivalTime - departureTime)
        }

        /**
         * The text is read as UTC wall time and then shifted back by the zone's offset, so the
         * result is the gap from now until that wall-clock time in timeZone. Parse failures throw
         * ParseException.
         */
        @Throws(ParseException::class)
        fun calculateDurationFromNow(timeZone: TimeZone, time: String): Date {
            val nowInGMT: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

            var offsetMs = timeZone.rawOffset
            // The daylight check parses the text in the target zone, so the offset is the one in
            // force at that moment.
            if (timeZone.inDaylightTime(parseTime(time, SERVER_DATE_FORMAT, timeZone))) {
                offsetMs += timeZone.dstSavings
            }
            // Integer division keeps whole hours, and negating turns the offset into the shift to
            // apply: +2h (7,200,000 ms) gives −2, so 12:00 read as UTC becomes 10:00 UTC, which is
            // 12:00 local.
            val offset = offsetMs / 1000 / 60 / 60 * -1 //Difference from the GTM

            val parseDate = formatLongDateInUTC().parse(time)
            val endTimePlusOffset = Calendar.getInstance()
            endTimePlusOffset.time = parseDate
            endTimePlusOffset.add(Calendar.HOUR_OF_DAY, offset)

            return Date(endTimePlusOffset.timeInMillis - nowInGMT.timeInMillis)
        }

        /**
         * Formats epoch millis in the device zone; a null time or a blank pattern gives "".
         */
        @JvmStatic
        fun formatTime(time: Long?, format: String): String {
            if (time == null || format.isBlank()) return ""
            return SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
        }

        /**
         * Blank input gives ""; otherwise initialFormat's pattern and zone decide which instant is
         * meant, and format's pattern and zone decide the output text.
         */
        @Throws(ParseException::class)
        fun formatTimeString(
            inputDateStr: String?,
            initialFormat: SimpleDateFormat,
            format: SimpleDateFormat
        ): String {
            if (inputDateStr.isNullOrBlank()) return ""
            return format.format(initialFormat.parse(inputDateStr) ?: Date())
        }

        /**
         * Reads server text that carries an offset and writes it in the device zone: with HH:mm,
         * 10:00:00+0200 on a UTC device gives "08:00". A blank input or pattern gives "".
         */
        @Throws(ParseException::class)
        fun formatTimeWithTimezone(inputDateStr: String?, format: String): String {
            if (inputDateStr.isNullOrBlank() || format.isBlank()) return ""
            val outputSdf = SimpleDateFormat(format, Locale.getDefault())
            return outputSdf.format(formatLongDateTimeZone().parse(inputDateStr) ?: Date())
        }

        /**
         * Passes the parsed time as the departure and now as the arrival, so the result is
         * positive once time is in the past; it is truncated to whole days and is affected by the
         * offset gap between the departure zone and the device zone.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun getDaysDifferenceFromNow(
            timeZoneDeparture: TimeZone,
            time: String,
            format: SimpleDateFormat
        ): Long {
            return TimeUnit.MILLISECONDS.toDays(
                calculateDuration(
                    timeZoneDeparture,
                    TimeZone.getDefault(),
                    format.parse(time),
                    Date()
                ).time
            )
        }

        @Throws(ParseException::class)
        fun getDaysDifferenceToNowWithFormat(format: SimpleDateFormat, time: String): Long {
            // The sign is time minus now, so the result is positive for the future, and TimeUnit
            // truncates toward zero: 36h ahead gives 1 and 12h ago gives 0.
            return TimeUnit.MILLISECONDS.toDays(
                format.parse(time)?.let { it.time - Date().time } ?: 0L
            )
        }

        fun getDaysDifferenceToNowWithoutFormat(time: Long): Long {
            // time is epoch millis, and the result follows the same sign and truncation rules as
            // the method above.
            return TimeUnit.MILLISECONDS.toDays(time - Date().time)
        }

        /**
         * Counts whole years from last until today, in the way an age is counted.
         */
        fun getDiffYears(last: Date): Int {
            val a: Calendar = Calendar.getInstance()
            val b: Calendar = Calendar.getInstance()
            a.time = last
            var diff: Int = b.get(Calendar.YEAR) - a.get(Calendar.YEAR)
            // Subtracts one when this year's anniversary has not come yet: a year gap of 30 with
            // last in month 8 and today in month 5 gives 29. The day is compared only when the
            // months are equal.
            if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(
                    Calendar.DATE
                )
            ) {
                diff--
            }
            return diff
        }

        @JvmStatic
        fun getDisplayedDuration(
            timeZoneFrom: TimeZone?,
            timeZoneTo: TimeZone?,
            timeFrom: String?,
            timeTo: String?,
            formatDay: String,
            formatHour: String,
            formatMinutes: String
        ): String {
            var time = ""
            // Any missing zone or blank time gives ""; both strings are read in the device zone
            // before calculateDuration applies the zone offsets.
            if (timeZoneFrom == null || timeZoneTo == null || timeFrom.isNullOrBlank() || timeTo.isNullOrBlank()) return time
            val parseDate = formatLongDate().parse(timeFrom)
            val parseDateTo = formatLongDate().parse(timeTo)
            val duration = calculateDuration(
                timeZoneFrom,
                timeZoneTo,
                parseDate,
                parseDateTo
            )
            // hours is the total, not the part within a day; the days branch takes off 24 per day,
            // so 26h 5m with suffixes d, h and m gives "1d 2h 05m".
            val days = TimeUnit.MILLISECONDS.toDays(duration.time)
            val hours = TimeUnit.MILLISECONDS.toHours(duration.time)
            // Minutes within the hour are found by taking the whole hours away from the total
            // minutes; single digits get a leading zero, so 7 becomes "07".
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration.time) - 60 * hours
            val minHandle = "$minutes".let { if (it.length == 1) "0$it" else it }
            if (days > 0) {
                time = "${days}${formatDay} ${hours - 24 * days}${formatHour} $minHandle$formatMinutes"
            } else if (hours > 0) {
                time = "${hours}${formatHour} $minHandle$formatMinutes"
            } else {
                // Under one hour the result has a space before the minutes suffix: 45 minutes
                // gives "45 m".
                time = "$minHandle $formatMinutes"
            }
            return time
        }

        @JvmStatic
        fun getHoursAndMinutesDifferenceFromNow(
            inPrefix: String,
            timeZoneDeparture: TimeZone,
            time: String
        ): String {
            // Measures from now in the device zone to time in the departure zone; the hours and
            // minutes are taken as absolute values, so past and future times give the same text.
            val duration =
                calculateDuration(TimeZone.getDefault(), timeZoneDeparture, Date(), formatLongDate().parse(time))
            val hours = abs(TimeUnit.MILLISECONDS.toHours(duration.time))
            val minutes = abs(TimeUnit.MILLISECONDS.toMinutes(duration.time) % 60)
            val days = abs(TimeUnit.MILLISECONDS.toDays(hours))
            var result = ""

            // Beyond 24 whole hours the method drops the relative text and writes time itself with
            // the booking-card pattern; 24h 59m still gives "<prefix> 24h 59m".
            if (hours > 24) {
                val localFormat = formatBookingCard()
                val pattern = localFormat.toPattern()
                // Reparses time in the device zone with the server pattern before writing it.
                return formatTime(time, pattern)
            }

            result = "${inPrefix} $hours"
            result += "h "
            result += minutes
            result += "m"
            return result
        }

        @JvmStatic
        fun getHoursDifferenceFromNow(timeZoneDeparture: TimeZone, time: String): Long {
            // Same direction as getDaysDifferenceFromNow, so the result is positive when time has
            // passed; it is truncated to whole hours.
            return TimeUnit.MILLISECONDS.toHours(
                calculateDuration(
                    timeZoneDeparture,
                    TimeZone.getDefault(),
                    formatLongDate().parse(time),
                    Date()
                ).time
            )
        }

        /* API Date format */
        fun getMinuteDifferencToNowWithTimezone(timeZoneDeparture: TimeZone, time: String): Long {
            // The sign is time minus now, so the result is positive for the future and truncated
            // to whole minutes; text that does not parse gives 0. timeZoneDeparture is not read.
            return TimeUnit.MILLISECONDS.toMinutes(
                parseTimeWithTZ(time)?.let { it.time - Date().time } ?: 0L
            )
        }

        /* API Date format */
        fun getMinuteDifferenceFromNowWithTimezone(time: String): Long {
            // The opposite sign to the method above: the result is positive once time has passed.
            return TimeUnit.MILLISECONDS.toMinutes(
                parseTimeWithTZ(time)?.let { Date().time - it.time } ?: 0L
            )
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun getMinutesDifferenceFromNow(timeZoneDeparture: TimeZone, time: String): Long {
            // Same as getHoursDifferenceFromNow, but in whole minutes.
            return TimeUnit.MILLISECONDS.toMinutes(
                calculateDuration(
                    timeZoneDeparture,
                    TimeZone.getDefault(),
                    formatLongDate().parse(time),
                    Date()
                ).time
            )
        }

        /**
         * Get the time before the departure date
         *
         * @param minutesBefore Minutes before new time
         * @param inputDateStr Date to make calcules
         * @param oldFormat Format of the inputDateStr
         * @param newFormat Format for return String
         * @param timezone Time zone of the nw time
         * @return Desired String format for time
         */
        @Throws(ParseException::class)
        fun getTimeMinutesBefore(
            minutesBefore: Long,
            inputDateStr: String?,
            oldFormat: String,
            newFormat: String,
            timezone: TimeZone = TimeZone.getDefault()
        ): String {
            // The input is read as wall time in timezone and the output is written in the device
            // zone: with minutesBefore 90, an input of 10:00:00 in the device zone and the pattern
            // HH:mm, the result is "08:30". A negative minutesBefore moves the time later.
            if (inputDateStr.isNullOrBlank() || newFormat.isBlank()) return ""
            val inputSdf = SimpleDateFormat(oldFormat, Locale.getDefault())
            val outputSdf = SimpleDateFormat(newFormat, Locale.getDefault())
            inputSdf.timeZone = timezone
            val date = inputSdf.parse(inputDateStr)
            val difference = TimeUnit.MINUTES.toMillis(minutesBefore)
            return date?.time?.minus(difference)?.let { outputSdf.format(Date(it)) }
                ?: ""
        }

        /**
         * Calendar.after compares epoch millis, so the zones given to the two calendars do not
         * change the result; the text is read in the device zone. Empty text gives false, and text
         * that does not parse throws ParseException.
         */
        fun isAfterNow(timeZoneDeparture: TimeZone, time: String): Boolean {
            if (time.isEmpty()) return false
            val before = GregorianCalendar(timeZoneDeparture)
            before.time = formatLongDate().parse(time)

            val currentTime = GregorianCalendar(TimeZone.getDefault())
            currentTime.time = Date()

            // Calculate and compare the departure time
            return before.after(currentTime)
        }

        /* API Date format */
        fun isAfterNowWithTimeZone(time: String): Boolean {
            // Text that does not parse gives false, as it does in isBeforeNowWithTimeZone.
            val parsed = parseTimeWithTZ(time)
            return parsed?.after(Date()) ?: false
        }

        @Throws(ParseException::class)
        fun isBefore(timeZoneDeparture: TimeZone, time: String): Boolean {
            // The mirror of isAfterNow: true only when the parsed instant is earlier than now.
            if (time.isEmpty()) return false
            val before = GregorianCalendar(timeZoneDeparture)
            before.time = formatLongDate().parse(time) ?: Date()
            val currentTime = GregorianCalendar(TimeZone.getDefault())
            currentTime.time = Date()

            // Calculate and compare the departure time
            return before.before(currentTime)
        }

        /**
         * The UTC zone of the new formatter is replaced, so the text is read as wall time in
         * timezone; text that does not parse throws ParseException.
         */
        fun isBeforeNow(time: String, timezone: TimeZone): Boolean {
            val formatter = formatLongDateInUTC()
            formatter.timeZone = timezone
            val parsed = formatter.parse(time)
            return parsed?.before(Date()) ?: false
        }

        /* API Date format */
        fun isBeforeNowWithTimeZone(time: String): Boolean{
            val parsed = parseTimeWithTZ(time)
            return parsed?.before(Date()) ?: false
        }

        /**
         * Needs an explicit offset, such as +02:00 or Z. Invalid text is printed and gives false,
         * and an instant equal to now also gives false.
         */
        fun isDateInFutureForIsoOffsetDate(date: String): Boolean {
            return try {
                val dateTime = OffsetDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                dateTime.isAfter(OffsetDateTime.now())
            } catch (e: Exception) {
                println("Invalid date format: ${e.message}")
                false
            }
        }

        fun isDateInPastForIsoOffsetDate(date: String): Boolean {
            return try {
                val dateTime = OffsetDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                dateTime.isBefore(OffsetDateTime.now())
            } catch (e: Exception) {
                println("Invalid date format: ${e.message}")
                false
            }
        }

        /* API Date format */
        fun isWithin24Hours(time: String): Boolean {
            // True only while now lies strictly between time and time plus 24h, that is, the time
            // passed less than a day ago: 10h ago gives true and a future time gives false.
            val parseDate = parseTimeWithTZ(time)
            val futureDate: Calendar = Calendar.getInstance()
            if (parseDate != null) {
                futureDate.time = parseDate
            } else {
                return false
            }
            futureDate.add(Calendar.HOUR_OF_DAY, 24)
            if (Date().after(parseDate) && Date().before(futureDate.time)) return true
            return false
        }

        /* API Date format */
        fun isWithinXHoursBefore(time: String, hours: Int): Boolean {
            // True only while now lies strictly within the hours before time: with hours 3, a time
            // 2h ahead gives true and one 4h ahead gives false.
            val parseDate = parseTimeWithTZ(time)
            val futureDate: Calendar = Calendar.getInstance()
            if (parseDate != null) {
                futureDate.time = parseDate
            } else {
                return false
            }
            futureDate.add(Calendar.HOUR_OF_DAY, -1 * hours)
            if (Date().after(futureDate.time) && Date().before(parseDate)) return true
            return false
        }

        /* API Date format */
        fun isXHoursAfter(time: String, hours: Int): Boolean {
            // True once now is later than time plus hours; a negative hours moves the boundary
            // before time.
            val parseDate = parseTimeWithTZ(time)
            val futureDate: Calendar = Calendar.getInstance()
            if (parseDate != null) {
                futureDate.time = parseDate
            } else {
                return false
            }
            futureDate.add(Calendar.HOUR_OF_DAY, hours)
            return Date().after(futureDate.time)
        }

        /* API Date format */
        fun isXHoursBefore(time: String, hours: Int): Boolean {
            // True from hours before time onward, including after time itself has passed: with
            // hours 2, a time 1h ahead gives true and one 3h ahead gives false.
            val parseDate = parseTimeWithTZ(time)
            val futureDate: Calendar = Calendar.getInstance()
            if (parseDate != null) {
                futureDate.time = parseDate
            } else {
                return false
            }
            futureDate.add(Calendar.HOUR_OF_DAY, -1 * hours)
            return Date().after(futureDate.time)
        }

        /* API Date format */
        fun over24HoursPassed(time: String): Boolean {
            // If the text does not parse, the calendar keeps the current time, so now is compared
            // with now plus 24h and the result is false.
            val parseDate = parseTimeWithTZ(time)
            val futureDate: Calendar = Calendar.getInstance()
            if (parseDate != null) {
                futureDate.time = parseDate
            }
            futureDate.add(Calendar.HOUR_OF_DAY, 24)
            return Date().after(futureDate.time)
        }

        /**
         *
         * There are several API date formats
         */
        fun parseTimeWithTZ(time: String): Date? {
            return try {
                // Text ending in Z or z, or shorter than 20 characters, is read as UTC without an
                // offset. parse(String) reads from the start and ignores trailing text, so a final
                // Z is skipped. Longer text, such as text ending in +0200, goes through the offset
                // pattern. Any exception gives null.
                val formatter = if (time.endsWith("Z", true) || time.length < 20) formatLongDateInUTC() else formatLongDateTimeZone()
                formatter.parse(time)
            } catch (e: Exception){
                null
            }
        }

        fun sitecoreDateFormatter(): SimpleDateFormat {
            // Minute precision, with the US locale and UTC set on both the calendar and the zone;
            // each call returns a new instance.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US)
            sdf.calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf
        }

        /**
         * Get a Date from an string
         *
         * @param inputDateStr String to process
         * @param format Format of the inputDateStr
         * @param timezone Time zone as reference
         * @return a Date?
         */
        fun parseDate(
            inputDateStr: String?,
            format: String,
            timezone: TimeZone? = null
        ): Date? {
            // Blank input or a blank pattern gives the current time instead of null, while text
            // that does not parse gives null. A null timezone keeps the device zone.
            if (inputDateStr.isNullOrBlank() || format.isBlank()) return Date()
            val inputSdf = SimpleDateFormat(format, Locale.getDefault())

            if (timezone != null) {
                inputSdf.timeZone = timezone
            }

            try {
                return inputSdf.parse(inputDateStr)
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Get a Date from an string
         *
         * @param inputDateStr String to process
         * @param format Format of the inputDateStr
         * @param timezone Time zone as reference
         * @return a Date
         */
        fun parseTime(
            inputDateStr: String?,
            format: String,
            timezone: TimeZone? = null
        ): Date {
            // Same as parseDate, but text that does not parse throws ParseException instead of
            // returning null.
            if (inputDateStr.isNullOrBlank() || format.isBlank()) return Date()
            val inputSdf = SimpleDateFormat(format, Locale.getDefault())

            if (timezone != null) {
                inputSdf.timeZone = timezone
            }
            return inputSdf.parse(inputDateStr)
        }

        /**
         * Change the format of a String.
         *
         * @param inputDateStr String to process
         * @param format Format for return String
         * @return the inputDateStr in the format
         */
        @JvmStatic
        fun formatTime(inputDateStr: String?, format: String): String {
            // Reads the text with the server pattern in the device zone; text that does not parse
            // throws ParseException.
            if (inputDateStr.isNullOrBlank() || format.isBlank()) return ""
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            return sdf.format(formatLongDate().parse(inputDateStr))
        }

        /**
         * Change the format of a String.
         *
         * @param inputDateStr String to process
         * @param format Format for return String
         * @param timezone Time zone as reference
         * @return the inputDateStr in the format
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun formatTime(
            inputDateStr: String?,
            format: String,
            timezone: TimeZone = TimeZone.getDefault()
        ): String {
            // The input is read as wall time in timezone and the output is written in the device
            // zone: with timezone UTC on a device at +2h, 10:00:00 and HH:mm give "12:00".
            if (inputDateStr.isNullOrBlank() || format.isBlank()) return ""
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            val inputSdf = formatLongDate()
            inputSdf.timeZone = timezone
            return sdf.format(inputSdf.parse(inputDateStr))
        }

        /**
         * Change the format of a String from oldFormat to newFormat.
         *
         * @param inputDateStr String to process
         * @param oldFormat Format of the inputDateStr
         * @param newFormat Format for return String
         * @param timezone Time zone as reference
         * @return the inputDateStr in the newFormat
         */
        @JvmStatic
        fun formatTime(
            inputDateStr: String?,
            oldFormat: String,
            newFormat: String,
            timezone: TimeZone = TimeZone.getDefault()
        ): String {
            // Only newFormat is checked for blank. The input is read in timezone and written in
            // the device zone, and text that does not parse throws ParseException.
            if (inputDateStr.isNullOrBlank() || newFormat.isBlank()) return ""
            val inputSdf = SimpleDateFormat(oldFormat, Locale.getDefault())
            val outputSdf = SimpleDateFormat(newFormat, Locale.getDefault())
            inputSdf.timeZone = timezone
            return outputSdf.format(inputSdf.parse(inputDateStr))
        }

        /**
         * Get a Date from an string
         *
         * @param inputDateStr String to process
         * @param format Format of the inputDateStr
         * @param timezone Time zone as reference
         * @return a Date?
         */
        fun parseDate(
            inputDateStr: String?,
            format: SimpleDateFormat,
            timezone: TimeZone? = null
        ): Date? {
            // Blank input gives the current time. Setting timezone changes the caller's formatter,
            // which keeps that zone for later calls. Text that does not parse gives null.
            if (inputDateStr.isNullOrBlank()) return Date()

            if (timezone != null) {
                format.timeZone = timezone
            }

            try {
                return format.parse(inputDateStr)
            } catch (e: Exception) {
                return null
            }
        }
    }
}
