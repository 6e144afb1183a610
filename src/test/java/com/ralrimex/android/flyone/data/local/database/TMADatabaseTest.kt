/*
 * Runs the DAOs of TMADatabase against a fresh in-memory Room database under Robolectric, covering
 * users, booking cards, bookings, localizations and push messages. setUp builds the database
 * before each test and tearDown closes it after, so no rows carry from one test into the next.
 * Each test writes rows through a DAO and reads them back through the same DAO, checking lookups
 * by id, per-user selection, in-place updates and deletes. The card helper fills a booking card's
 * required fields, so a test varies only its reference and owner.
 */
package com.ralrimex.android.flyone.data.local.database

import android.app.Application
import androidx.room.Room
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardButtons
import com.pritarel.tma.base.models.booking.BookingCardJourney
import com.pritarel.tma.base.models.booking.BookingName
import com.pritarel.tma.base.models.firestore.LocalizationsFireStore
import com.pritarel.tma.base.models.push.MessageEntity
import com.pritarel.tma.base.models.user.Membership
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.TravelDocument
import com.pritarel.tma.base.models.user.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TMADatabaseTest {

    private lateinit var db: TMADatabase

    @Before
    fun setUp() {
        // The DAO calls below run directly on the test's thread, which Robolectric treats as the
        // main thread; without allowMainThreadQueries Room refuses them.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TMADatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Closing an in-memory database drops all its rows.
     */
    @After
    fun tearDown() = db.close()

    /**
     * The journey id is built from the reference so that each card gets its own journey; the last
     * name "Doe" is what the per-user test reads back.
     */
    private fun card(reference: String, userId: String) = BookingCard(
        reference = reference,
        name = "Doe",
        journey = BookingCardJourney("1", "$reference-J1", listOf()),
        bookingCardButtons = BookingCardButtons(false, true, true, false, false, false),
        checkedIn = false,
        checkedInEndDate = "",
        checkedInStartDate = "",
        departed = false,
        departureTerminal = null,
        userId = userId,
        bookingName = BookingName("John", "Doe"),
    )

    @Test
    fun userKeepsItsProfilesAndMembershipAndIsUpdatedInPlace() {
        // The isPassport assertion below expects the document type "P" to count as a passport.
        val profile = Profile(id = "p1", email = "a@b.c", travelDocuments = arrayListOf(TravelDocument(documentType = "P", documentNumber = "X1")))
        val user = User(id = "u1", username = "john", profiles = arrayListOf(profile), membership = Membership(tier = "GOLD"))
        val dao = db.userDao()

        dao.insert(user)
        // exist returns a count: 1 for the stored id and 0 for an id that was never inserted.
        assertEquals(1, dao.exist("u1"))
        assertEquals(0, dao.exist("u2"))
        val found = dao.findById("u1")
        assertEquals("GOLD", found.membership?.tier)
        assertEquals(true, found.profiles[0].travelDocuments[0].isPassport)
        // A field that was never set, here roles, comes back as null after the round trip.
        assertNull(found.roles)

        // Updating with the same id replaces the row in place, so the count stays at 1 and only
        // the username changes.
        dao.update(user.copy(username = "jane"))
        assertEquals(1, dao.count())
        assertEquals("jane", dao.findById("u1").username)
        assertNull(dao.findById("u2"))
    }

    @Test
    fun bookingCardsAreSelectedAndDeletedPerUser() {
        val dao = db.bookingCardDao()
        dao.insertAll(arrayListOf(card("ABC123", "u1"), card("DEF456", "u2"), card("GHI789", "u1")))

        // The result is sorted because the test does not rely on the order in which getAllById
        // returns the cards.
        assertEquals(listOf("ABC123", "GHI789"), dao.getAllById("u1").map { it.reference }.sorted())
        // For "u1" the test expects only the card stored under another user, DEF456.
        assertEquals(listOf("DEF456"), dao.getAnonymousBookings("u1").map { it.reference })
        assertEquals("Doe", dao.findById("DEF456").bookingName?.lastName)

        // Only the cards of "u1" go; the card of "u2" stays.
        dao.deleteByUserId("u1")
        assertEquals(listOf("DEF456"), dao.getAll().map { it.reference })
    }

    @Test
    fun bookingIsFoundByReferenceAndUser() {
        val dao = db.bookingDao()
        dao.insertAll(arrayListOf(Booking(reference = "ABC123", userId = "u1"), Booking(reference = "DEF456", userId = "u2")))

        assertEquals("u1", dao.findById("ABC123")?.userId)
        assertEquals(listOf("DEF456"), dao.getAllById("u2").map { it.reference })
        dao.deleteByReference("ABC123")
        assertNull(dao.findById("ABC123"))
    }

    @Test
    fun collectionSyncReplacesStoredRows() {
        val dao = db.localizationDAO()
        dao.insertAll(arrayListOf(LocalizationsFireStore("en", mutableMapOf("hello" to "Hello"))))
        // The sync pattern: delete every row, then insert the new set, so only the "ro" row is
        // left afterwards.
        dao.deleteAll()
        dao.insertAll(arrayListOf(LocalizationsFireStore("ro", mutableMapOf("hello" to "Salut"))))

        assertEquals(listOf(LocalizationsFireStore("ro", mutableMapOf("hello" to "Salut"))), dao.getAll())
    }

    @Test
    fun messageFlowEmitsTheStoredMessage() = runBlocking {
        val dao = db.messagesDao()
        dao.insertAll(listOf(MessageEntity("m1", "Title", "Text", "", "2024-01-01T10:00:00")))

        // first() takes the flow's first emission; for an id with no row that emission is null.
        assertEquals("Title", dao.getMessageById("m1").first()?.title)
        assertNull(dao.getMessageById("m2").first())
    }
}
