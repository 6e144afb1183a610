/*
 * Converts complex Room column values to and from text, mostly JSON written and read by Gson, plus
 * plain date text from DateUtils. Each stored type has a writer (object to String) and a reader
 * (String to object), and each reader must accept whatever its partner writes. The pairs differ in
 * how a missing value is stored and read back. Some write an empty string and read it as null,
 * some store the JSON text null, and some substitute an empty list or map, a default-constructed
 * object, zero or the current date. The date list reader retries with two fixed date formats
 * before giving up.
 */
package com.pritarel.tma.base.data.local.database

import androidx.room.TypeConverter
import app.date.DateUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.pritarel.tma.base.models.boardingpass.BPService
import com.pritarel.tma.base.models.boardingpass.BoardingPassPassenger
import com.pritarel.tma.base.models.boardingpass.SegmentationInfo
import com.pritarel.tma.base.models.booking.BookingCardButtons
import com.pritarel.tma.base.models.booking.BookingCardJourney
import com.pritarel.tma.base.models.booking.BookingComment
import com.pritarel.tma.base.models.booking.BookingJourney
import com.pritarel.tma.base.models.booking.BookingName
import com.pritarel.tma.base.models.booking.BookingPassenger
import com.pritarel.tma.base.models.booking.Eticket
import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.booking.JourneyInfo
import com.pritarel.tma.base.models.booking.MMBAllowance
import com.pritarel.tma.base.models.booking.PaymentObject
import com.pritarel.tma.base.models.booking.RecordLocator
import com.pritarel.tma.base.models.content.DeepLink
import com.pritarel.tma.base.models.content.DeepLinkText
import com.pritarel.tma.base.models.country.State
import com.pritarel.tma.base.models.flight.FlightInfo
import com.pritarel.tma.base.models.flight.Price
import com.pritarel.tma.base.models.flight.SegmentInfo
import com.pritarel.tma.base.models.flight.Ticket
import com.pritarel.tma.base.models.flight.TicketTypeInfo
import com.pritarel.tma.base.models.installments.InstallmentFlow
import com.pritarel.tma.base.models.insurance.Listing
import com.pritarel.tma.base.models.seats.SeatDisplay
import com.pritarel.tma.base.models.seats.SeatLogic
import com.pritarel.tma.base.models.seats.SeatsForSegment
import com.pritarel.tma.base.models.shared.AdditionalContent
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.PaxBag
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRFireStoreComboSettings
import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.pritarel.tma.base.models.station.Coordinate
import com.pritarel.tma.base.models.station.Images
import com.pritarel.tma.base.models.station.Route
import com.pritarel.tma.base.models.timatic.TimaticValidation
import com.pritarel.tma.base.models.user.Address
import com.pritarel.tma.base.models.user.ContactAddress
import com.pritarel.tma.base.models.user.Membership
import com.pritarel.tma.base.models.user.Name
import com.pritarel.tma.base.models.user.Organization
import com.pritarel.tma.base.models.user.Phone
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.TravelDocument
import com.pritarel.tma.base.models.user.UserPreferences
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

/**
 * Type converters for Room.
 *
 * Room does not support storing complex types (like ArrayList<Passenger> or ArrayList<Journey>) directly.
 * We serialize them with Gson into JSON strings, and deserialize them back to their object form when needed.
 */
class TMATypeConverters {

    /**
     * Default-configured Gson shared by most converters below; its default date text is what the
     * date list pair writes and first tries to read. The seats pair builds a fresh default Gson on
     * every call instead.
     */
    private val gson: Gson = Gson()

    /**
     * A null list is written as the JSON text null, not SQL NULL, so arrayBPServiceToObjectArray
     * hands that text to Gson and gets null back.
     */
    @TypeConverter
    fun BPServiceArrayToString(list: ArrayList<BPService>?): String = gson.toJson(list)
    /**
     * Reads what FlyoneButtonsToString writes: SQL NULL and the empty string both come back as
     * null, and any other text is parsed as a BookingCardButtons object.
     */
    @TypeConverter
    fun FlyoneButtonsObject(value: String?): BookingCardButtons? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, object : TypeToken<BookingCardButtons>() {}.type)
    }
    /**
     * A missing value is stored as an empty string rather than SQL NULL, and the reader above maps
     * that empty string back to null.
     */
    @TypeConverter
    fun FlyoneButtonsToString(value: BookingCardButtons?): String = if (value != null) gson.toJson(value) else ""
    /**
     * An empty list is stored as [] and reads back as an empty list through
     * additionalContentStringtoObjectArray.
     */
    @TypeConverter
    fun additionalContentArrayToString(data: ArrayList<AdditionalContent>): String = gson.toJson(data)
    @TypeConverter
    fun additionalContentStringtoObjectArray(value: String?): ArrayList<AdditionalContent> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // AdditionalContent elements instead of generic maps.
        val returnObject = object : TypeToken<ArrayList<AdditionalContent>>() {}.type
        // Only SQL NULL is special-cased and gives a new empty list; every other value, the empty
        // string included, goes to Gson.
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    /**
     * Uses the same empty-string convention as the BookingCardButtons pair, with addressToString
     * writing the empty string for null.
     */
    @TypeConverter
    fun addressObject(value: String?): Address? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, object : TypeToken<Address>() {}.type)
    }
    @TypeConverter
    fun addressToString(value: Address?): String = if (value != null) gson.toJson(value) else ""
    /**
     * SQL NULL gives an empty list, but the text null stored for a null list goes through Gson and
     * comes back as null. Callers can therefore see either an empty list or null.
     */
    @TypeConverter
    fun arrayBPServiceToObjectArray(value: String?): java.util.ArrayList<BPService>? {
        val returnObject = object : TypeToken<java.util.ArrayList<BPService>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    /**
     * Partner of journeyInfoArrayToString; it turns a JSON array into JourneyInfo objects.
     */
    @TypeConverter
    fun arrayJourneyInfoToObjectArray(value: String?): ArrayList<JourneyInfo> {
        val returnObject = object : TypeToken<ArrayList<JourneyInfo>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    /**
     * Partner of stringArrayToString for ArrayList<String> columns. The List<String> type has its
     * own pair, primArrayStringtoObjectArray and primStringArrayToString.
     */
    @TypeConverter
    fun arrayStringtoObjectArray(value: String?): ArrayList<String> {
        val returnObject = object : TypeToken<ArrayList<String>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    /**
     * Gson writes a BigDecimal as a bare JSON number, so 12.50 is stored as the text 12.50 and
     * parsed back with its scale. SQL NULL reads as BigDecimal.ZERO.
     */
    @TypeConverter
    fun balanceDueObject(value: String?): BigDecimal {
        return if (value != null) gson.fromJson(value, object : TypeToken<BigDecimal>() {}.type) else BigDecimal.ZERO
    }
    /**
     * A null amount is stored as the text 0, so after a round trip it reads back as zero rather
     * than null, the same as the SQL NULL branch above.
     */
    @TypeConverter
    fun balanceDueToString(value: BigDecimal?): String = if (value != null) gson.toJson(value) else "0"
    @TypeConverter
    fun boardingPassPassengerString(passenger: BoardingPassPassenger): String = gson.toJson(passenger)
    /**
     * SQL NULL gives a default-constructed BoardingPassPassenger instead of null; any other text
     * goes to Gson.
     */
    @TypeConverter
    fun boardingPassPassengerStringtoObject(json: String?): BoardingPassPassenger {
        val returnObject = object : TypeToken<BoardingPassPassenger>() {}.type
        return if (json == null) BoardingPassPassenger() else gson.fromJson(json, returnObject)
    }
    /**
     * A null list is stored as the text null, and the reader below turns that back into an empty
     * list.
     */
    @TypeConverter
    fun bookingCommentsArrayToString(journey: ArrayList<BookingComment>?): String = gson.toJson(journey)
    @TypeConverter
    fun bookingCommentsStringToObjectArray(value: String?): ArrayList<BookingComment> {
        val returnObject = object : TypeToken<ArrayList<BookingComment>>() {}.type
        // The elvis covers both SQL NULL and Gson returning null, for example for the stored text
        // null, so both give an empty list.
        return value?.let { gson.fromJson<ArrayList<BookingComment>>(it, returnObject) } ?: ArrayList()
    }
    @TypeConverter
    fun bookingJourneyArrayToString(list: ArrayList<BookingJourney>): String = gson.toJson(list)
    /**
     * Partner of bookingJourneyArrayToString; SQL NULL gives a new empty list.
     */
    @TypeConverter
    fun bookingJourneyStringtoObjectArray(value: String?): ArrayList<BookingJourney> {
        val returnObject = object : TypeToken<ArrayList<BookingJourney>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    /**
     * Follows the empty-string convention: bookingNameToString writes the empty string for null,
     * and this reads it or SQL NULL back as null.
     */
    @TypeConverter
    fun bookingNameObject(value: String?): BookingName? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, object : TypeToken<BookingName>() {}.type)
    }
    @TypeConverter
    fun bookingNameToString(value: BookingName?): String = if (value != null) gson.toJson(value) else ""
    @TypeConverter
    fun bookingPassengerArrayToString(list: ArrayList<BookingPassenger>): String = gson.toJson(list)
    /**
     * Partner of bookingPassengerArrayToString; SQL NULL gives a new empty list.
     */
    @TypeConverter
    fun bookingPassengerStringtoObjectArray(value: String?): ArrayList<BookingPassenger> {
        val returnObject = object : TypeToken<ArrayList<BookingPassenger>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    /**
     * SQL NULL returns early with an empty map, and the elvis also turns a null Gson result into
     * an empty map.
     */
    @TypeConverter
        fun carrierBaggageToObject(value: String?): Map<String, String> {
            if (value == null) return emptyMap()
            val returnObject = object : TypeToken<Map<String, String>>() {}.type
            return gson.fromJson(value, returnObject) ?: emptyMap()
        }
    @TypeConverter
    fun carrierBaggageToString(map: Map<String, String>): String = gson.toJson(map)
    /**
     * Array<String> in the token makes Gson read each JSON array value into a String[], so
     * {"X":["a","b"]} reads as X mapped to a two-element array.
     */
    @TypeConverter
    fun carrierFaresToObject(value: String?): Map<String, Array<String>> {
        if (value == null) return emptyMap()
        val returnObject = object : TypeToken<Map<String, Array<String>>>() {}.type
        return gson.fromJson(value, returnObject) ?: emptyMap()
    }
    @TypeConverter
    fun carrierFaresToString(map: Map<String, Array<String>>): String = gson.toJson(map)
    /**
     * Falls back to a default-constructed SSRFireStoreComboSettings both for SQL NULL and when
     * Gson yields null.
     */
    @TypeConverter
    fun comboSettingsToObjectArray(value: String?): SSRFireStoreComboSettings {
        val returnObject = object : TypeToken<SSRFireStoreComboSettings>() {}.type
        return if (value == null) SSRFireStoreComboSettings() else gson.fromJson(value, returnObject) ?: SSRFireStoreComboSettings()
    }
    @TypeConverter
    fun compoSettingsToString(comboSettings: SSRFireStoreComboSettings): String = gson.toJson(comboSettings)
    /**
     * SQL NULL gives the read-only list from emptyList(), so callers cannot treat the result as a
     * mutable list in that case.
     */
    @TypeConverter
    fun contactAddressToObjectList(value: String?): List<ContactAddress> {
        val returnObject = object : TypeToken<List<ContactAddress>>() {}.type
        return if (value == null) emptyList() else gson.fromJson(value, returnObject)
    }
    @TypeConverter
    fun contactAddressToString(arrays: List<ContactAddress>): String {
        return gson.toJson(arrays)
    }
    /**
     * Passes the text straight to Gson with no fallback, so the result depends only on what
     * coordinateToString stored.
     */
    @TypeConverter
    fun coordinateStringtoObjectArray(json: String?): Coordinate {
        val returnObject = object : TypeToken<Coordinate>() {}.type
        return gson.fromJson(json, returnObject)
    }
    @TypeConverter
    fun coordinateToString(coordinate: Coordinate): String = gson.toJson(coordinate)
    /**
     * A default DeepLinkText replaces both SQL NULL and a null Gson result.
     */
    @TypeConverter
    fun deepLinkTextToObjectArray(value: String?): DeepLinkText {
        val returnObject = object : TypeToken<DeepLinkText>() {}.type
        return if (value == null) DeepLinkText() else gson.fromJson(value, returnObject) ?: DeepLinkText()
    }
    /**
     * A missing value is written as the JSON of a default DeepLinkText, so reads return a default
     * object rather than null. The elvis takes effect only when the value is null.
     */
    @TypeConverter
    fun deepLinkTextToString(value: DeepLinkText?): String = (if (value != null) gson.toJson(value) else null) ?: gson.toJson(
        DeepLinkText()
    )
    @TypeConverter
    fun deepLinkToObjectArray(value: String?): DeepLink {
        val returnObject = object : TypeToken<DeepLink>() {}.type
        return if (value == null) DeepLink() else gson.fromJson(value, returnObject) ?: DeepLink()
    }
    @TypeConverter
    fun deepLinkToString(value: DeepLink?): String = (if (value != null) gson.toJson(value) else null) ?: gson.toJson(DeepLink())
    @TypeConverter
    fun endStartDateToObjectArray(value: String?): Date {
        // SQL NULL reads as the current time at the moment of reading, so repeated reads differ.
        // Reading relies on DateUtils.parseDate accepting the text DateUtils.dateTimeMillisFormat writes.
        return if (value == null) Date()
        else DateUtils.parseDate(value)
    }
    /**
     * Stores formatted date text, not JSON, so endStartDateToObjectArray must parse the same
     * format. Changing dateTimeMillisFormat changes how existing rows are read.
     */
    @TypeConverter
    fun endStartDateToString(date: Date): String {
        return DateUtils.dateTimeMillisFormat.format(date)
    }
    @TypeConverter
    fun eticketArrayToString(data: ArrayList<Eticket>): String = gson.toJson(data)
    /**
     * Partner of eticketArrayToString; SQL NULL gives a new empty list.
     */
    @TypeConverter
    fun eticketStringtoObjectArray(value: String?): ArrayList<Eticket> {
        val returnObject = object : TypeToken<ArrayList<Eticket>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    /**
     * A null list becomes the empty string, which feeStringToObjectArray reads back as an empty
     * list.
     */
    @TypeConverter
    fun feeObjectsToString(value: ArrayList<FeeObject>?): String {
        return if (value == null) "" else gson.toJson(value)
    }
    @TypeConverter
    fun feeStringToObjectArray(value: String?): ArrayList<FeeObject> {
        val returnObject = object : TypeToken<ArrayList<FeeObject>>() {}.type
        // The empty string gives an empty list directly. SQL NULL goes to Gson, which returns null
        // for null input, and the elvis turns that into an empty list too.
        return if (value != null && value.isEmpty()) ArrayList() else (gson.fromJson(value, returnObject) ?: ArrayList())
    }
    @TypeConverter
    fun feesToObjectArray(value: String?): Map<String, Double> {
        // The token asks for a HashMap, so key order is not kept, and JSON numbers come back as
        // Double: {"tax":5} reads as tax mapped to 5.0.
        val returnObject = object : TypeToken<HashMap<String, Double>>() {}.type
        // The inner return exits with emptyMap() for SQL NULL before the if expression produces a
        // value; the outer else only runs for non-null text.
        return if (value == null) return emptyMap() else gson.fromJson(value, returnObject) ?: emptyMap()
    }
    /**
     * Gson writes each Double with its decimal part, so 5.0 is stored as 5.0.
     */
    @TypeConverter
    fun feesToString(map: Map<String, Double>): String = gson.toJson(map)
    /**
     * Passes the text straight to Gson with no fallback, unlike the readers that supply a default
     * object.
     */
    @TypeConverter
    fun flightInfoObject(json: String?): FlightInfo {
        val returnObject = object : TypeToken<FlightInfo>() {}.type
        return gson.fromJson(json, returnObject)
    }
    @TypeConverter
    fun flightInfoToString(obj: FlightInfo): String = gson.toJson(obj)
    /**
     * A default InstallmentFlow replaces both SQL NULL and a null Gson result.
     */
    @TypeConverter
    fun flowToObjectArray(value: String?): InstallmentFlow {
        val returnObject = object : TypeToken<InstallmentFlow>() {}.type
        return if (value == null) InstallmentFlow() else gson.fromJson(value, returnObject) ?: InstallmentFlow()
    }
    @TypeConverter
    fun flowToString(installmentFlow: InstallmentFlow): String = gson.toJson(installmentFlow)
    /**
     * Follows the empty-string convention used with flyoneJourneyToString.
     */
    @TypeConverter
    fun flyoneJourneyObject(value: String?): BookingCardJourney? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, object : TypeToken<BookingCardJourney>() {}.type)
    }
    @TypeConverter
    fun flyoneJourneyToString(value: BookingCardJourney?): String = if (value != null) gson.toJson(value) else ""
    /**
     * A default Images object replaces both SQL NULL and a null Gson result.
     */
    @TypeConverter
    fun imagesToObjectArray(value: String?): Images {
        val returnObject = object : TypeToken<Images>() {}.type
        return if (value == null) Images() else gson.fromJson(value, returnObject) ?: Images()
    }
    @TypeConverter
    fun imagesToString(map: Images): String = gson.toJson(map)
    /**
     * The Int value type makes Gson read each JSON number as an Integer, so {"3":2} reads as 3
     * mapped to 2. SQL NULL returns emptyMap() through the inner return.
     */
    @TypeConverter
    fun installmentsToObjectArray(value: String?): Map<String, Int> {
        val returnObject = object : TypeToken<Map<String, Int>>() {}.type
        return if (value == null) return emptyMap() else gson.fromJson(value, returnObject) ?: emptyMap()
    }
    @TypeConverter
    fun installmentsToString(map: Map<String, Int>): String = gson.toJson(map)
    @TypeConverter
    fun journeyArrayToString(list: ArrayList<Journey>): String = gson.toJson(list)
    @TypeConverter
    fun journeyInfoArrayToString(arrays: ArrayList<JourneyInfo>): String = gson.toJson(arrays)
    /**
     * Passes the text straight to Gson with no fallback for SQL NULL or empty text.
     */
    @TypeConverter
    fun journeyObject(value: String?): Journey = gson.fromJson(value, object : TypeToken<Journey>() {}.type)
    @TypeConverter
    fun journeyStringtoObjectArray(value: String?): ArrayList<Journey> {
        val returnObject = object : TypeToken<ArrayList<Journey>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    @TypeConverter
    fun journeyToString(obj: Journey): String = gson.toJson(obj)
    /**
     * Reads the JSON array written by either listing writer below, since both produce the same
     * array text.
     */
    @TypeConverter
    fun listingStringtoObjectArray(value: String?): ArrayList<Listing> {
        val returnObject = object : TypeToken<ArrayList<Listing>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    @TypeConverter
    fun listingsArrayToString(listings: ArrayList<Listing>): String = gson.toJson(listings)
    /**
     * Handles values declared as List<Listing>, while listingsArrayToString handles
     * ArrayList<Listing>; the stored JSON is identical.
     */
    @TypeConverter
    fun listingsToString(list: List<Listing>): String = gson.toJson(list)
    /**
     * The cast only restates the nullable result type. Reading follows the empty-string convention
     * that membershipArrayToString writes.
     */
    @TypeConverter
    fun memberShipStringtoObjectArray(value: String?): Membership? {
        val returnObject = object : TypeToken<Membership>() {}.type
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, returnObject) as Membership?
    }
    @TypeConverter
    fun membershipArrayToString(membership: Membership?): String {
        return if (membership != null) gson.toJson(membership) else ""
    }
    /**
     * Follows the empty-string convention used with mmbAllowanceToString.
     */
    @TypeConverter
    fun mmbAllowanceObject(value: String?): MMBAllowance? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, object : TypeToken<MMBAllowance>() {}.type)
    }
    @TypeConverter
    fun mmbAllowanceToString(value: MMBAllowance?): String = if (value != null) gson.toJson(value) else ""
    /**
     * Dates are written in the shared Gson's default date text, a month abbreviation, day, year
     * and time rather than a timestamp. The reader below must cope with that text.
     */
    @TypeConverter
    fun mutabableDateListToString(dates: List<Date>): String = gson.toJson(dates)
    @TypeConverter
    fun mutableDateListStringtoObjectArray(json: String?): List<Date> {
        // SQL NULL gives a new mutable empty list before any parsing.
        if (json == null) return ArrayList()
        val returnObject = object : TypeToken<List<Date>>() {}.type
        // Both the try path and the successful fallback path assign this before the final return;
        // the early return in the catch bypasses it.
        lateinit var result: List<Date>

        try {
            // First try the default Gson date format
            result = gson.fromJson(json, returnObject)
        } catch (e: JsonSyntaxException) {
            // If standard parsing fails, pick a format by whether the text contains AM/PM
            var parsed: List<Date>? = null

            // Format with AM/PM (12-hour with AM/PM)
            val amPmGson = GsonBuilder()
                .setDateFormat("MMM dd, yyyy hh:mm:ss a")
                .create()

            // Format with 24-hour time
            val defaultGson = GsonBuilder()
                .setDateFormat("MMM dd, yyyy HH:mm:ss")
                .create()

            // Only JsonSyntaxException is caught here and in the outer try, so other exceptions
            // from Gson propagate to the caller.
            try {
                // The check is case-sensitive. ["Mar 07, 2021 09:15:00 PM"] contains PM and uses
                // the 12-hour format, while ["Mar 07, 2021 21:15:00"] uses the 24-hour one.
                parsed = if (json.contains("AM", ignoreCase = false) || json.contains("PM", ignoreCase = false)) {
                    amPmGson.fromJson(json, returnObject)
                } else {
                    defaultGson.fromJson(json, returnObject)
                }
            } catch (ignored: JsonSyntaxException) {
                // If the chosen format fails too, return an empty list
                return ArrayList()
            }

            // Reached only when the chosen fallback parse succeeded, so parsed holds its result.
            result = parsed!!
        }

        // Holds the default-format parse if it succeeded, otherwise the fallback parse.
        return result
    }
    /**
     * Name and Organization readers below pass text straight to Gson with no fallback for SQL
     * NULL.
     */
    @TypeConverter
    fun nameObject(value: String?): Name = gson.fromJson(value, object : TypeToken<Name>() {}.type)
    @TypeConverter
    fun nameToString(obj: Name): String = gson.toJson(obj)
    @TypeConverter
    fun organisationObject(value: String?): Organization = gson.fromJson(value, object : TypeToken<Organization>() {}.type)
    @TypeConverter
    fun organisationToString(obj: Organization): String = gson.toJson(obj)
    @TypeConverter
    fun passengerArrayToString(list: ArrayList<Passenger>): String = gson.toJson(list)
    /**
     * Reads a single Passenger straight through Gson; passengerStringtoObjectArray handles lists.
     */
    @TypeConverter
    fun passengerObject(value: String?): Passenger = gson.fromJson(value, object : TypeToken<Passenger>() {}.type)
    @TypeConverter
    fun passengerStringtoObjectArray(json: String?): ArrayList<Passenger> {
        val returnObject = object : TypeToken<ArrayList<Passenger>>() {}.type
        // As with the fees reader, the inner return exits with an empty list for SQL NULL.
        return if (json == null) return ArrayList() else gson.fromJson(json, returnObject)
    }
    @TypeConverter
    fun passengerToString(obj: Passenger): String = gson.toJson(obj)
    /**
     * A null list is stored as the empty string, not SQL NULL.
     */
    @TypeConverter
    fun paxBagsArrayToString(value: ArrayList<PaxBag>?): String {
        return if (value == null) "" else gson.toJson(value)
    }
    @TypeConverter
    fun paxBagsStringToObjectArray(value: String?): ArrayList<PaxBag>? {
        val returnObject = object : TypeToken<ArrayList<PaxBag>>() {}.type
        // SQL NULL gives an empty list. The empty string written for a null list goes to Gson,
        // which returns null for empty input, and the nullable return type lets that null through.
        return if (value == null) return ArrayList() else gson.fromJson(value, returnObject)
    }
    @TypeConverter
    fun paymentHistoriesToString(list: ArrayList<PaymentObject>): String = gson.toJson(list)
    @TypeConverter
    fun paymentStringToObjectArray(value: String?): ArrayList<PaymentObject> {
        val returnObject = object : TypeToken<ArrayList<PaymentObject>>() {}.type
        // A new empty list replaces both SQL NULL and a null Gson result.
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject) ?: ArrayList()
    }
    @TypeConverter
    fun phoneArrayToString(phones: ArrayList<Phone>): String = gson.toJson(phones)
    /**
     * Follows the empty-string convention used by phoneToString; the cast only restates the
     * nullable type.
     */
    @TypeConverter
    fun phoneObject(value: String?): Phone? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, object : TypeToken<Phone>() {}.type) as Phone?
    }
    /**
     * Partner of phoneArrayToString for whole lists, separate from the single-Phone pair.
     */
    @TypeConverter
    fun phoneStringtoObjectArray(json: String?): ArrayList<Phone> {
        val returnObject = object : TypeToken<ArrayList<Phone>>() {}.type
        return if (json == null) return ArrayList() else gson.fromJson(json, returnObject)
    }
    @TypeConverter
    fun phoneToString(phone: Phone?): String {
        return if (phone != null) gson.toJson(phone) else ""
    }
    /**
     * Passes the text straight to Gson with no fallback for SQL NULL.
     */
    @TypeConverter
    fun prepaidTypeStringToObject(json: String?): TicketTypeInfo {
        val returnObject = object : TypeToken<TicketTypeInfo>() {}.type
        return gson.fromJson(json, returnObject)
    }
    @TypeConverter
    fun prepaidTypeToString(ticket: TicketTypeInfo): String = gson.toJson(ticket)
    /**
     * Passes the text straight to Gson with no fallback for SQL NULL.
     */
    @TypeConverter
    fun priceObject(value: String?): Price = gson.fromJson(value, object : TypeToken<Price>() {}.type)
    @TypeConverter
    fun priceToString(price: Price): String = gson.toJson(price)
    /**
     * SQL NULL gives the read-only emptyList() rather than a new ArrayList.
     */
    @TypeConverter
    fun primArrayStringtoObjectArray(json: String?): List<String> {
        val returnObject = object : TypeToken<List<String>>() {}.type
        return if (json == null) return emptyList() else gson.fromJson(json, returnObject)
    }
    @TypeConverter
    fun primStringArrayToString(strings: List<String>): String = gson.toJson(strings)
    @TypeConverter
    fun profileArrayToString(profiles: ArrayList<Profile>): String = gson.toJson(profiles)
    /**
     * Partner of profileArrayToString; SQL NULL gives a new empty list.
     */
    @TypeConverter
    fun profileStringtoObjectArray(value: String?): ArrayList<Profile> {
        val returnObject = object : TypeToken<ArrayList<Profile>>() {}.type
        return if (value == null) return ArrayList() else gson.fromJson(value, returnObject)
    }
    @TypeConverter
    fun recordLocatorToObjectArray(value: String?): ArrayList<RecordLocator> {
        val returnObject = object : TypeToken<ArrayList<RecordLocator>>() {}.type
        // A new empty list replaces both SQL NULL and a null Gson result.
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject) ?: ArrayList()
    }
    @TypeConverter
    fun recordLocatorToString(list: ArrayList<RecordLocator>): String = gson.toJson(list)
    @TypeConverter
    fun routeArrayToString(routes: ArrayList<Route>): String = gson.toJson(routes)
    /**
     * Partner of routeArrayToString for ArrayList<Route>; routesToObjectArray handles List<Route>.
     */
    @TypeConverter
    fun routeStringtoObjectArray(json: String?): ArrayList<Route> {
        val returnObject = object : TypeToken<ArrayList<Route>>() {}.type
        return if (json == null) return ArrayList() else gson.fromJson(json, returnObject)
    }
    /**
     * Reads a JSON object whose values are string arrays, such as {"A":["B","C"]}. There is no
     * fallback for SQL NULL.
     */
    @TypeConverter
    fun routesMapStringToObject(json: String?): Map<String, ArrayList<String>> {
        val returnObject = object : TypeToken<Map<String, ArrayList<String>>>() {}.type
        return gson.fromJson(json, returnObject)
    }
    @TypeConverter
    fun routesMapToString(ticket: Map<String, ArrayList<String>>): String = gson.toJson(ticket)
    @TypeConverter
    fun routesToObjectArray(json: String?): List<Route> {
        val returnObject = object : TypeToken<List<Route>>() {}.type
        // SQL NULL gives emptyList() through the inner return, and the elvis covers a null Gson
        // result.
        return if (json == null) return emptyList() else gson.fromJson(json, returnObject) ?: emptyList()
    }
    @TypeConverter
    fun routesToString(list: List<Route>): String = gson.toJson(list)
    /**
     * A default SeatDisplay replaces both SQL NULL and a null Gson result.
     */
    @TypeConverter
    fun seatDisplayToObjectArray(value: String?): SeatDisplay {
        val returnObject = object : TypeToken<SeatDisplay>() {}.type
        return if (value == null) SeatDisplay() else gson.fromJson(value, returnObject) ?: SeatDisplay()
    }
    @TypeConverter
    fun seatDisplayToString(seatDisplay: SeatDisplay): String = gson.toJson(seatDisplay)
    /**
     * A default SeatLogic replaces both SQL NULL and a null Gson result.
     */
    @TypeConverter
    fun seatLogicToObjectArray(value: String?): SeatLogic {
        val returnObject = object : TypeToken<SeatLogic>() {}.type
        return if (value == null) SeatLogic() else gson.fromJson(value, returnObject) ?: SeatLogic()
    }
    @TypeConverter
    fun seatLogicToString(seatLogic: SeatLogic): String = gson.toJson(seatLogic)
    /**
     * A null list is stored as the empty string. The JSON comes from a new default Gson, which
     * writes the same text as the shared instance.
     */
    @TypeConverter
    fun seatsArrayToString(value: ArrayList<SeatsForSegment>?): String {
        return if (value == null) "" else Gson().toJson(value)
    }
    @TypeConverter
    fun seatsStringtoObjectArray(value: String?): ArrayList<SeatsForSegment> {
        val returnObject = object : TypeToken<ArrayList<SeatsForSegment>?>() {}.type
        // SQL NULL, the empty string and the exact text null all give a new empty list. The ? in
        // the type token does not change the Java type Gson sees.
        return if (value == null || value.isEmpty() || value == "null") {
            java.util.ArrayList()
        } else {
            Gson().fromJson(value, returnObject)
        }
    }
    /**
     * A null list is written as the text null, which the reader below turns into an empty list
     * through its elvis.
     */
    @TypeConverter
    fun sectionTimaticArrayToString(value: ArrayList<TimaticValidation.Section>?): String {
        return gson.toJson(value) // This returns a String representation of the object
    }
    @TypeConverter
    fun sectionTimaticStringToObjectArray(value: String?): ArrayList<TimaticValidation.Section> {
        val returnList = object : TypeToken<ArrayList<TimaticValidation.Section>>() {}.type
        return value?.let { gson.fromJson<ArrayList<TimaticValidation.Section>>(it, returnList) } ?: ArrayList()
    }
    @TypeConverter
    fun segmentInfoArrayToString(data: ArrayList<SegmentInfo>): String = gson.toJson(data)
    /**
     * Partner of segmentInfoArrayToString; SQL NULL gives a new empty list.
     */
    @TypeConverter
    fun segmentInfoStringtoObjectArray(value: String?): ArrayList<SegmentInfo> {
        val returnObject = object : TypeToken<ArrayList<SegmentInfo>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    /**
     * Partner of segmentationInfoArrayToString; SQL NULL gives a new empty list.
     */
    @TypeConverter
    fun segmentationArrayObject(value: String?): ArrayList<SegmentationInfo> {
        val returnObject = object : TypeToken<ArrayList<SegmentationInfo>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    @TypeConverter
    fun segmentationInfoArrayToString(obj: ArrayList<SegmentationInfo>): String = gson.toJson(obj)
    /**
     * A null list is stored as the empty string, which ssrStringtoObjectArray reads back as an
     * empty list.
     */
    @TypeConverter
    fun ssrArrayToString(value: ArrayList<SSR>?): String {
        return if (value == null) "" else gson.toJson(value)
    }
    @TypeConverter
    fun ssrStringtoObjectArray(value: String?): ArrayList<SSR> {
        val returnObject = object : TypeToken<ArrayList<SSR>?>() {}.type
        // The text null is matched ignoring case, so NULL also gives an empty list, unlike the
        // exact match in the seats reader.
        return if (value == null || value.equals("null", ignoreCase = true) || value.isEmpty()) ArrayList() else  gson.fromJson(value, returnObject) ?: ArrayList()
    }
    /**
     * SQL NULL gives emptyList() through the inner return, and the elvis covers a null Gson
     * result.
     */
    @TypeConverter
    fun statesListToObjectArray(value: String?): List<State> {
        val returnObject = object : TypeToken<List<State>>() {}.type
        return if (value == null) return emptyList() else gson.fromJson(value, returnObject) ?: emptyList()
    }
    @TypeConverter
    fun statesListToString(list: List<State>): String = gson.toJson(list)
    @TypeConverter
    fun stringArrayToString(strings: ArrayList<String>): String = gson.toJson(strings)
    @TypeConverter
    fun stringStringMutableMapToObjectArray(value: String?): MutableMap<String, String> {
        val returnObject = object : TypeToken<Map<String, String>>() {}.type
        // The token says Map, so Gson chooses the map class it builds; only SQL NULL or a null
        // Gson result produce a new LinkedHashMap.
        return if (value == null) LinkedHashMap() else gson.fromJson<MutableMap<String, String>>(value, returnObject) ?: LinkedHashMap()
    }
    @TypeConverter
    fun stringStringMutableMapToString(map: Map<String, String>): String = gson.toJson(map)
    @TypeConverter
    fun subGroupsToObjectArray(value: String?): List<SSRSubGroup> {
        val returnObject = object : TypeToken<List<SSRSubGroup>>() {}.type
        // SQL NULL and a null Gson result both give a new ArrayList, returned as List.
        return if (value == null) return ArrayList() else gson.fromJson(value, returnObject) ?: ArrayList()
    }
    @TypeConverter
    fun subGroupsToString(map: List<SSRSubGroup>): String = gson.toJson(map)
    /**
     * Passes the text straight to Gson with no fallback for SQL NULL.
     */
    @TypeConverter
    fun ticketStringtoObjectArray(json: String?): Ticket {
        val returnObject = object : TypeToken<Ticket>() {}.type
        return gson.fromJson(json, returnObject)
    }
    @TypeConverter
    fun ticketToString(ticket: Ticket): String = gson.toJson(ticket)
    @TypeConverter
    fun travelDocumentArrayToString(arrays: ArrayList<TravelDocument>): String = gson.toJson(arrays)
    /**
     * Partner of travelDocumentArrayToString; SQL NULL gives a new empty list.
     */
    @TypeConverter
    fun travelDocumentsToObjectArray(value: String?): ArrayList<TravelDocument> {
        val returnObject = object : TypeToken<ArrayList<TravelDocument>>() {}.type
        return if (value == null) ArrayList() else gson.fromJson(value, returnObject)
    }
    /**
     * Follows the empty-string convention used with userPreferencesToString; the cast only
     * restates the nullable type.
     */
    @TypeConverter
    fun userPreferenceObject(value: String?): UserPreferences? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, object : TypeToken<UserPreferences>() {}.type) as UserPreferences?
    }
    @TypeConverter
    fun userPreferencesToString(value: UserPreferences?): String = if (value != null) gson.toJson(value) else ""
}
