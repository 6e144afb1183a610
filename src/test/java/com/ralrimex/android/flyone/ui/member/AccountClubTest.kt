package com.ralrimex.android.flyone.ui.member

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pritarel.tma.base.models.user.Membership
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel
import com.ralrimex.android.flyone.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import java.math.BigDecimal

/** The club memberships offered on select-flight, priced in the chosen currency, and a member's club card. */
@RunWith(RobolectricTestRunner::class)
class AccountClubTest {
    @get:Rule val leave = LeaveScreens()
    private val app = RuntimeEnvironment.getApplication()

    /** A new member, logged in on the account screen as the sign-up screen hands over. */
    private fun member(email: String): MemberActivity {
        val token = Regex("\"access_token\": \"(\\w+)").find(call("oauth/token", "client_id=t&grant_type=client_credentials"))!!.groupValues[1]
        call("api/v1/users", """{"username":"$email","password":"Secret123","profiles":[{"name":{"first":"Ion","last":"Rusu"}}]}""", token)
        val intent = Intent(app, MemberActivity::class.java).putExtra("key_username", email).putExtra("key_password", "Secret123")
        return Robolectric.buildActivity(MemberActivity::class.java, intent).setup().get().also { m -> await<Any> { m.loginViewModel.getUserData() } }
    }

    @Test
    fun theStartUpLoadsTheMembershipThatAMembersClubCardShows() {
        val member = member("card@example.com")
        // the static data, as the splash screen starts it once the texts are in
        ViewModelProvider(member)[MainViewModel::class.java].loadLocalizations(member)
        // the member's tier, set again on each look: the account screen's own re-fetch of the user may land meanwhile
        assertEquals("VCP", await {
            member.loginViewModel.getUserData()!!.membership = Membership(tier = "VCP", expires = "2099-01-01T00:00:00")
            member.loginViewModel.currentMembership()
        }.code)
    }

    @Test
    fun theMembershipsLoadWithTheirFeesAndTheMemberSeesTheClubCard() {
        val member = member("club@example.com")

        val select = ViewModelProvider(member)[SelectFlightViewModel::class.java]
        assertTrue(select.shouldLoadMembership())
        select.loadMemberships("USD")
        val plus = await { select.membershipsList().firstOrNull { it.code == "VCP" && it.feePrice.currency == "USD" } }
        assertEquals(0, BigDecimal("106.92").compareTo(plus.feePrice.total))

        // the user as the backend answers it after a paid booking holding the VCP fee
        member.loginViewModel.getUserData()!!.membership = Membership(tier = "VCP", expires = "2099-01-01T00:00:00")
        member.showClubMembership("2099-01-01T00:00:00")
        val card = await { member.supportFragmentManager.fragments.filterIsInstance<AccountClubFragment>().singleOrNull()?.view }
        assertEquals("FlyOne Club+", card.findViewById<TextView>(R.id.club_panel_title)!!.text.toString())
        assertEquals(3, card.findViewById<ViewGroup>(R.id.tabs)!!.childCount)
    }
}
