package com.ralrimex.android.flyone.ui.member

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The member screens as the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemberScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val told = mutableSetOf<ConnectivityManager.NetworkCallback>()

    init {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun settle(rounds: Int = 4) = repeat(rounds) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        for (callback in shadowOf(connectivity).networkCallbacks - told) {
            told += callback
            callback.onAvailable(connectivity.activeNetwork!!)
        }
        Thread.sleep(150)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else listOf() }

    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager).filterIsInstance<T>().lastOrNull()

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id)!!.setText(text)

    private fun click(root: View, id: Int) { root.findViewById<View>(id)!!.performClick(); settle() }

    /** A member account made through the backend's own sign-up call. */
    private fun account(email: String, password: String, first: String, last: String) {
        val api = System.getProperty("flyone.api.url")!!
        fun call(path: String, body: String, token: String? = null): String {
            val c = URL(api + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            c.outputStream.use { it.write(body.toByteArray()) }
            return c.inputStream.bufferedReader().readText()
        }
        val token = Regex("\"access_token\": \"(\\w+)").find(call("oauth/token", "client_id=t&grant_type=client_credentials"))!!.groupValues[1]
        call("api/v1/users", """{"username":"$email","password":"$password","profiles":[{"name":{"first":"$first","last":"$last"}}]}""", token)
    }

    /** Logs in as the sign-up screen does when it hands over: MemberActivity with the new account's name and password. */
    private fun loggedIn(email: String, password: String = "Secret123"): MemberActivity {
        account(email, password, "Dan", "Rusu")
        val intent = Intent(app, MemberActivity::class.java).putExtra("key_username", email).putExtra("key_password", password)
        return start(MemberActivity::class.java, intent).also { settle() }
    }

    private fun MemberActivity.screen(): View = (supportFragmentManager.fragments.last()).requireView()

    @Test
    fun aMemberLogsInFromTheProfilePickerAndSeesTheAccount() {
        account("lia@example.com", "Secret123", "Lia", "Moraru")
        val main = start(MainActivity::class.java)
        main.handleUserClicked()
        settle()
        click(main.find<ProfilePickerView>()!!.requireView(), R.id.profile_picker_login)
        val member = start(MemberActivity::class.java, next(main))
        val login = member.find<LoginFragment>()!!.requireView()
        type(login, R.id.field_username, "lia@example.com")
        type(login, R.id.field_password, "Secret123")
        click(login, R.id.button_log_in)
        settle()
        val account = member.find<MyAccountFragment>()!!.requireView()
        assertEquals("Lia Moraru", account.findViewById<TextView>(R.id.tName)!!.text.toString())
        assertEquals("lia@example.com", account.findViewById<TextView>(R.id.tMembershipExp)!!.text.toString())
    }

    @Test
    fun theMemberEditsTheOwnPhoneNumber() {
        val member = loggedIn("dan@example.com")
        click(member.screen(), R.id.layout_name)
        val edit = member.find<EditInformationFragment>()!!.requireView()
        type(edit, R.id.input_contact_phone, "69123456")
        click(member.window.decorView, R.id.toolbar_right_button)
        settle()
        assertTrue(member.find<EditInformationFragment>() == null)
        assertEquals("69123456", member.loginViewModel.getUserData()!!.profiles[0].phones[0].nationalNumber)
    }

    @Test
    fun aTravellerIsAddedEditedAndDeleted() {
        val member = loggedIn("ana@example.com")
        click(member.screen(), R.id.tAddNew)
        val edit = member.find<EditInformationFragment>()!!.requireView()
        type(edit, R.id.input_pax_fn, "Ion")
        type(edit, R.id.input_pax_ln, "Rusu")
        click(member.window.decorView, R.id.toolbar_right_button)
        settle()
        fun row(i: Int) = member.find<MyAccountFragment>()!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.my_account_profile_list)!!.getChildAt(i)
        row(1).performClick()
        settle()
        type(member.find<EditInformationFragment>()!!.requireView(), R.id.input_pax_ln, "Popa")
        click(member.window.decorView, R.id.toolbar_right_button)
        settle()
        assertEquals("Ion Popa", row(1).findViewById<TextView>(R.id.profile_picker_row_name)!!.text.toString())
        row(1).performClick()
        settle()
        click(member.find<EditInformationFragment>()!!.requireView(), R.id.edit_delete_profile)
        settle()
        assertEquals(member.getString(R.string.travellers, "1"), member.find<MyAccountFragment>()!!.requireView().findViewById<TextView>(R.id.tFamilyFriend)!!.text.toString())
    }

    @Test
    fun thePasswordIsChangedWithTheCurrentOne() {
        val member = loggedIn("eva@example.com")
        click(member.screen(), R.id.layout_password)
        val form = member.find<ChangePasswordFragment>()!!.requireView()
        type(form, R.id.field_current_password, "Secret123")
        type(form, R.id.field_new_password, "Newer1234")
        type(form, R.id.field_confirm_password, "Newer1234")
        click(form, R.id.button_confirm)
        settle()
        assertTrue(member.find<ChangePasswordFragment>() == null)
        assertTrue(member.find<MyAccountFragment>() != null)
    }
}
