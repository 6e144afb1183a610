package com.ralrimex.android.flyone.ui.member

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pritarel.tma.base.models.user.Membership
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The club memberships offered on select-flight, priced in the chosen currency, and a member's club card. */
@RunWith(RobolectricTestRunner::class)
class AccountClubTest {
    @get:Rule val leave = LeaveScreens()
    private val app = RuntimeEnvironment.getApplication()
    private val api = System.getProperty("flyone.api.url")!!

    private fun settle() = repeat(4) { Thread.sleep(150); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    private fun call(path: String, body: String, token: String? = null): String {
        val c = URL(api + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun theMembershipsLoadWithTheirFeesAndTheMemberSeesTheClubCard() {
        val token = Regex("\"access_token\": \"(\\w+)").find(call("oauth/token", "client_id=t&grant_type=client_credentials"))!!.groupValues[1]
        call("api/v1/users", """{"username":"club@example.com","password":"Secret123","profiles":[{"name":{"first":"Ion","last":"Rusu"}}]}""", token)
        val intent = Intent(app, MemberActivity::class.java).putExtra("key_username", "club@example.com").putExtra("key_password", "Secret123")
        val member = Robolectric.buildActivity(MemberActivity::class.java, intent).setup().get().also { settle(); settle() }

        val select = ViewModelProvider(member)[SelectFlightViewModel::class.java]
        assertTrue(select.shouldLoadMembership())
        select.loadMemberships("USD")
        settle()
        val plus = select.membershipsList().first { it.code == "VCP" }
        assertEquals("USD", plus.feePrice.currency)
        assertEquals(0, BigDecimal("106.92").compareTo(plus.feePrice.total))

        // the user as the backend answers it after a paid booking holding the VCP fee
        member.loginViewModel.getUserData()!!.membership = Membership(tier = "VCP", expires = "2099-01-01T00:00:00")
        member.showClubMembership("2099-01-01T00:00:00")
        settle()
        val card = member.supportFragmentManager.fragments.filterIsInstance<AccountClubFragment>().single().requireView()
        assertEquals("FlyOne Club+", card.findViewById<TextView>(R.id.club_panel_title)!!.text.toString())
        assertEquals(3, card.findViewById<ViewGroup>(R.id.tabs)!!.childCount)
    }
}
