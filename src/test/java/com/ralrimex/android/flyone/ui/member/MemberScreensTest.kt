/*
 * Robolectric tests that drive the member screens as a user would: log-in, the account screen,
 * traveller editing, password change and reset, sign-up, the club-offer dialogs, messages and web
 * pages. They run against a live HTTP backend whose base URL comes from the flyone.api.url system
 * property. A test first creates its account through the top-level call function, using a
 * client-credentials token from token(). It then starts the screens with Robolectric and reaches
 * their views by walking the fragment tree. Clicks idle the main looper, and results that arrive
 * asynchronously from the backend are waited for through await and until, so the account must
 * exist before any screen logs in with it.
 */
package com.ralrimex.android.flyone.ui.member

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.ralrimex.android.flyone.ui.base.WebViewActivity
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ralrimex.android.flyone.R
import app.dialog.DismissListener
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.user.User
import com.ralrimex.android.flyone.ui.dialog.countrypicker.Country
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.signup.SignUpActivity
import com.ralrimex.android.flyone.ui.signup.SignUpFragmentDialog
import com.google.android.material.textfield.TextInputLayout
import com.ralrimex.android.flyone.ui.messages.MessageDetailsDialogFragment
import com.ralrimex.android.flyone.ui.messages.MessagesFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.ralrimex.android.flyone.ui.password.ForgetPasswordFragmentDialog
import com.ralrimex.android.flyone.ui.password.ResetPasswordActivity
import com.ralrimex.android.flyone.ui.password.ResetPasswordFragment
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import com.ralrimex.passportScan.mrz.MrzRecord
import com.ralrimex.passportScan.mrz.MrzScannerActivity
import travel.document.Passport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.online
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.shown
import java.net.HttpURLConnection
import java.net.URL

/** The member screens as the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemberScreensTest {
    @get:Rule val leave = LeaveScreens()
    /**
     * The test application; it serves as the context for explicit intents and, through
     * shadowOf(app), records activities started from the application context.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * JUnit makes a new instance for each test method, so this runs once before every test.
     */
    init { online() }

    /**
     * Depth-first list of a manager's fragments, each followed by its own descendants, e.g. an
     * added A holding child B gives [A, B]; child managers are read only for fragments that are
     * added.
     */
    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else listOf() }

    /**
     * Because the list is in depth-first order, lastOrNull picks the deepest or most recently
     * listed match, which is the top dialog or screen; the result is null when none is present.
     */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager).filterIsInstance<T>().lastOrNull()

    /** The view of the last fragment of type T on screen, once it is there. */
    private inline fun <reified T : Fragment> FragmentActivity.view(): View = await { find<T>()?.view }

    /**
     * setup() takes the activity through create, start and resume, so its fragments and views
     * exist on return; a null intent starts it the way a launcher would, with no extras.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * The home once its start-up answer about upcoming trips is in, as a user sees it before using it: the guest
     * session that call fetched is then stored (a guest token landing after a log-in would replace the member's).
     */
    private fun home(): MainActivity = start(MainActivity::class.java).also { await<Any> { ViewModelProvider(it)[MainViewModel::class.java].bookingCards.value } }

    /**
     * The activity's own record is checked first and the application's second, because screens may
     * start activities from either context; reading nextStartedActivity consumes the intent, so
     * each started screen is returned only once.
     */
    private fun next(from: Activity): Intent = await { shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity }

    /**
     * Sets the text directly rather than sending key events, so text watchers still fire; the !!
     * fails the test when the id is not under root.
     */
    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id)!!.setText(text)

    /**
     * The looper is idled after the click so that work posted to the main thread, such as fragment
     * transactions and observers, has run before the next step inspects the screen.
     */
    private fun click(root: View, id: Int) { root.findViewById<View>(id)!!.performClick(); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Adapts a boolean check to await's nullable form: true becomes a non-null value and false
     * becomes null.
     */
    private fun until(condition: () -> Boolean) = await { condition().takeIf { it } }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    /** The name on the account screen, once the user has loaded. */
    private fun MemberActivity.name(): String = await { find<MyAccountFragment>()?.view?.let { text(it, R.id.tName) }?.ifEmpty { null } }

    /** The home's user button opens the profile picker. */
    private fun picker(main: MainActivity): View {
        // await resolves to the user button once shown yields it, and the click opens the picker
        // fragment.
        await { main.shown(R.id.layout_username) }.performClick()
        // The picker's view is returned so that callers can click its log-in, sign-up or
        // add-profile entries.
        return main.view<ProfilePickerView>()
    }

    /**
     * Paths are appended directly to this value, e.g. "oauth/token", so it must end with a slash;
     * the !! fails every test early when the property is missing.
     */
    private val api = System.getProperty("flyone.api.url")!!

    /**
     * The regex expects exactly one space after the colon, and \w+ stops at the first character
     * that is not a letter, digit or underscore; the !! throws when the answer holds no token.
     */
    private fun token() = Regex("\"access_token\": \"(\\w+)").find(call("oauth/token", "client_id=t&grant_type=client_credentials"))!!.groupValues[1]

    /** A member account made through the backend's own sign-up call. */
    private fun account(email: String, password: String, first: String, last: String) =
        call("api/v1/users", """{"username":"$email","password":"$password","profiles":[{"name":{"first":"$first","last":"$last"}}]}""", token())

    /** Logs in as the sign-up screen does when it hands over: MemberActivity with the new account's name and password. */
    private fun loggedIn(email: String, password: String = "Secret123"): MemberActivity {
        // The account must exist before the screen starts, because MemberActivity logs in with the
        // extras at once; every account made here is named Dan Rusu.
        account(email, password, "Dan", "Rusu")
        // The key_username and key_password extras carry the credentials to MemberActivity.
        val intent = Intent(app, MemberActivity::class.java).putExtra("key_username", email).putExtra("key_password", password)
        // name() waits until the account screen shows a non-empty name, so callers receive a
        // screen whose user has already loaded.
        return start(MemberActivity::class.java, intent).also { it.name() }
    }

    /**
     * Only top-level fragments are read, without their children; last() throws on an empty list
     * and requireView() throws before the view exists.
     */
    private fun MemberActivity.screen(): View = (supportFragmentManager.fragments.last()).requireView()

    @Test
    fun aMemberLogsInFromTheProfilePickerAndSeesTheAccount() {
        // Created before home() so the backend knows the account when the form submits.
        account("lia@example.com", "Secret123", "Lia", "Moraru")
        val main = home()
        // The click makes the home start MemberActivity, and next(main) collects that intent.
        click(picker(main), R.id.profile_picker_login)
        val member = start(MemberActivity::class.java, next(main))
        val login = member.view<LoginFragment>()
        type(login, R.id.field_username, "lia@example.com")
        type(login, R.id.field_password, "Secret123")
        click(login, R.id.button_log_in)
        // The account screen shows the first and last name joined by a space.
        assertEquals("Lia Moraru", member.name())
        // tMembershipExp shows the account's email.
        assertEquals("lia@example.com", text(member.view<MyAccountFragment>(), R.id.tMembershipExp))
    }

    @Test
    fun theMemberEditsTheOwnPhoneNumber() {
        val member = loggedIn("dan@example.com")
        // Tapping the name row opens EditInformationFragment for the member's own profile.
        click(member.screen(), R.id.layout_name)
        val edit = member.view<EditInformationFragment>()
        // the screen's own nationality only: the contact panel's is the sign-up's
        assertFalse(edit.findViewById<View>(R.id.input_layout_contact_nationality)!!.isShown)
        type(edit, R.id.input_contact_phone, "69123456")
        // The save button lives in the activity's toolbar, not inside the fragment, so it is
        // searched from the window's decor view.
        click(member.window.decorView, R.id.toolbar_right_button)
        // Saving closes the edit screen, so its removal marks the save as done.
        until { member.find<EditInformationFragment>() == null }
        // await repeats until the held user has a first phone; a user without one yields null and
        // keeps it waiting.
        assertEquals("69123456", await { member.loginViewModel.getUserData()!!.profiles[0].phones.firstOrNull() }.nationalNumber)
    }

    @Test
    fun theOwnPhoneNumberEditedKeepsItsCallingCode() {
        // The account is made here with an existing phone, since account() sends names only; the
        // calling code is stored as 373.
        call("api/v1/users", """{"username":"ilie@example.com","password":"Secret123","profiles":[{"name":{"first":"Ilie","last":"Rusu"},"phones":[{"nationalNumber":"69000000","countryCode":"373"}]}]}""", token())
        val intent = Intent(app, MemberActivity::class.java).putExtra("key_username", "ilie@example.com").putExtra("key_password", "Secret123")
        val member = start(MemberActivity::class.java, intent).also { it.name() }
        click(member.screen(), R.id.layout_name)
        type(member.view<EditInformationFragment>(), R.id.input_contact_phone, "69123456")
        click(member.window.decorView, R.id.toolbar_right_button)
        until { member.find<EditInformationFragment>() == null }
        // Waiting for the new national number keeps the test from reading the copy of the user
        // that still has the old one.
        val phone = await { member.loginViewModel.getUserData()!!.profiles[0].phones.firstOrNull()?.takeIf { it.nationalNumber == "69123456" } }
        // Only the national number was typed, so the stored calling code must still be 373.
        assertEquals("373", phone.countryCode)
    }

    @Test
    fun theOwnDetailsOpenedWhileTheUserHasNoProfileShowTheOneTheReloadBrings() {
        val member = loggedIn("iris@example.com")
        // the user as held before the reload answers, without a profile
        member.loginViewModel.getUserData()!!.profiles.clear()
        // The cast makes this call pick the showProfileInfo overload that takes a User?.
        member.showProfileInfo(null as User?)
        // ifEmpty turns an empty first-name field into null, so await keeps waiting until the
        // reloaded profile fills it with the Dan given by loggedIn.
        assertEquals("Dan", await { member.find<EditInformationFragment>()?.view?.let { text(it, R.id.input_pax_fn) }?.ifEmpty { null } })
    }

    @Test
    fun theAccountOfAUserWithoutAProfileShowsAndOpensTheOwnDetails() {
        val member = loggedIn("zoe@example.com")
        // The held user object itself loses its profiles, so the account screen receives a user
        // with an empty profile list.
        val user = member.loginViewModel.getUserData()!!.apply { profiles.clear() }
        // The result is handed straight to the fragment instead of waiting for a backend answer.
        member.find<MyAccountFragment>()!!.handleUserResults(Resource.success(user))
        // Without a profile, the email is still shown in tMembershipExp.
        assertEquals("zoe@example.com", text(member.screen(), R.id.tMembershipExp))
        click(member.screen(), R.id.layout_name)
        // The test passes once the edit screen's view appears.
        member.view<EditInformationFragment>()
    }

    @Test
    fun theAccountScreenRecreatedByTheSystemShowsTheUserAgain() {
        account("olga@example.com", "Secret123", "Olga", "Rusu")
        val intent = Intent(app, MemberActivity::class.java).putExtra("key_username", "olga@example.com").putExtra("key_password", "Secret123")
        // The controller is kept so the same activity can be recreated later.
        val screen = Robolectric.buildActivity(MemberActivity::class.java, intent).setup()
        // Waiting for the name makes the recreate happen after the user has loaded.
        screen.get().name()
        // as when the device is turned
        screen.recreate()
        // After recreate, get() returns the new activity instance, whose name must load again.
        assertEquals("Olga Rusu", screen.get().name())
    }

    @Test
    fun aTravellerIsAddedEditedAndDeleted() {
        val member = loggedIn("ana@example.com")
        // tAddNew opens an empty EditInformationFragment for a new traveller.
        click(member.screen(), R.id.tAddNew)
        val edit = member.view<EditInformationFragment>()
        type(edit, R.id.input_pax_fn, "Ion")
        type(edit, R.id.input_pax_ln, "Rusu")
        click(member.window.decorView, R.id.toolbar_right_button)
        // The added traveller is read at index 1, after the list's first row; the result is null
        // while the fragment, its view or the row is missing.
        fun row(i: Int): View? = member.find<MyAccountFragment>()?.view?.findViewById<RecyclerView>(R.id.my_account_profile_list)?.getChildAt(i)
        fun name() = row(1)?.let { text(it, R.id.profile_picker_row_name) }
        // Tapping the new row opens a fresh EditInformationFragment for that traveller.
        await { row(1) }.performClick()
        // The edit view must differ from the first one, so typing cannot land in the add screen
        // still being removed.
        type(await { member.find<EditInformationFragment>()?.takeIf { it.view != null && it.view !== edit }?.view }, R.id.input_pax_ln, "Popa")
        click(member.window.decorView, R.id.toolbar_right_button)
        // Waiting for a name other than Ion Rusu skips the row that still shows the old last name.
        assertEquals("Ion Popa", await { name()?.takeIf { it != "Ion Rusu" } })
        row(1)!!.performClick()
        // Deleting from the traveller's edit screen removes the profile.
        click(member.view<EditInformationFragment>(), R.id.edit_delete_profile)
        // The traveller count string formatted with "1" is the text expected once the added
        // traveller is gone.
        val one = member.getString(R.string.travellers, "1")
        until { text(member.screen(), R.id.tFamilyFriend) == one }
    }

    @Test
    fun aPassportScannedRightAfterTheCameraIsAllowedFillsTheTravellersPassport() {
        val member = loggedIn("vera@example.com")
        click(member.screen(), R.id.tAddNew)
        val edit = member.view<EditInformationFragment>()
        // The scan button asks for the camera permission before opening the scanner.
        click(edit, R.id.scan_passport_button)
        // the camera allowed when the app asks for it; the scanner then opens and reads a passport
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is handed to the activity's permission callback directly, under request code
        // 9988.
        member.onRequestPermissionsResult(9988, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The intent the activity starts after the grant must target the MRZ scanner.
        val scanner = next(member)
        assertEquals(MrzScannerActivity::class.java.name, scanner.component?.className)
        // A Passport built from a parsed two-line machine-readable zone, joined by a newline.
        val passport = Passport(MrzRecord.parse("P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\nL898902C36UTO7408122F1204159ZE184226B<<<<<10"))
        // Delivers RESULT_OK with the passport under the MRZ_RESULT_CODE extra, as the scanner's
        // result to the member screen.
        shadowOf(member).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("MRZ_RESULT_CODE", passport))
        // Idled so that the result's handling has filled the form before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The passport number field must show the number taken from the scanned record.
        assertEquals("L898902C3", text(edit, R.id.input_passport_number))
    }

    @Test
    fun thePasswordIsChangedWithTheCurrentOne() {
        val member = loggedIn("eva@example.com")
        click(member.screen(), R.id.layout_password)
        val form = member.view<ChangePasswordFragment>()
        type(form, R.id.field_current_password, "Secret123")
        type(form, R.id.field_new_password, "Newer1234")
        type(form, R.id.field_confirm_password, "Newer1234")
        click(form, R.id.button_confirm)
        // The form closes only on a successful change, so its removal marks the change as done.
        until { member.find<ChangePasswordFragment>() == null }
        assertTrue(member.find<MyAccountFragment>() != null)
        // The new password is checked with a password grant made straight to the backend.
        assertTrue(call("oauth/token", "grant_type=password&username=eva@example.com&password=Newer1234").contains("access_token"))
    }

    /**
     * Only androidx AlertDialogs that are still showing are matched, so a dismissed one is never
     * returned.
     */
    private fun alert() = await { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }

    @Test
    fun theLoginFormTellsABadUsernameAndAWrongPassword() {
        account("tom@example.com", "Secret123", "Tom", "Ursu")
        // Started with no intent, the member screen shows the log-in form.
        val member = start(MemberActivity::class.java)
        val login = member.view<LoginFragment>()
        // a tap on the username's info icon, at the field's end, tells the requirements
        val username = login.findViewById<EditText>(R.id.field_username)!!
        // Only an up event is sent, at x one pixel inside the field's right coordinate and y 1.
        username.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, username.right - 1f, 1f, 0))
        assertEquals(member.getString(R.string.error_username_requirements), alert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Dismissed so that the later alert() lookup finds only the log-in error.
        alert().dismiss()
        // tom is not an email, so the form shows the requirements error and keeps the button
        // disabled.
        type(login, R.id.field_username, "tom")
        type(login, R.id.field_password, "Secret123")
        assertEquals(member.getString(R.string.error_username_requirements), error(login, R.id.text_input_layout_login))
        assertFalse(login.findViewById<View>(R.id.button_log_in)!!.isEnabled)
        type(login, R.id.field_username, "tom@example.com")
        type(login, R.id.field_password, "Wrong1234")
        // A well-formed username clears the error even though the password is wrong.
        assertNull(error(login, R.id.text_input_layout_login))
        click(login, R.id.button_log_in)
        // The backend's rejection shows an alert; only its non-empty message is checked, not its
        // wording.
        assertTrue(alert().findViewById<TextView>(android.R.id.message)!!.text.isNotEmpty())
        assertTrue(member.find<LoginFragment>() != null)
        assertFalse(member.loginViewModel.isLoggedIn())
    }

    @Test
    fun theMemberLogsOutAfterConfirming() {
        val member = loggedIn("max@example.com")
        // On the account screen, the toolbar's right button asks to log out through an alert.
        click(member.window.decorView, R.id.toolbar_right_button)
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming finishes the member screen.
        until { member.isFinishing }
        assertFalse(member.loginViewModel.isLoggedIn())
    }

    /**
     * The date, nationality and prefix fields get both a tag and matching text, e.g. Date(0) is
     * the epoch shown as 01 Jan 1970; confirm defaults to password, and the form is returned for
     * chaining.
     */
    private fun fillSignUp(form: View, password: String, confirm: String = password, email: String = "mara@example.com"): View {
        type(form, R.id.input_pax_fn, "Mara")
        type(form, R.id.input_pax_ln, "Lungu")
        form.findViewById<EditText>(R.id.input_pax_dob)!!.apply { tag = java.util.Date(0); setText("01 Jan 1970") }
        form.findViewById<EditText>(R.id.input_contact_nationality)!!.apply { tag = "MD"; setText("Moldova") }
        form.findViewById<EditText>(R.id.input_contact_prefix)!!.apply { tag = Country("Moldova", "MD", "+373"); setText("+373") }
        type(form, R.id.input_contact_phone, "69111222")
        type(form, R.id.input_contact_email, email)
        type(form, R.id.field_password, password)
        type(form, R.id.field_confirm_password, confirm)
        return form
    }

    /**
     * Returns the layout's error as a String, or null when none is set.
     */
    private fun error(root: View, layout: Int) = root.findViewById<TextInputLayout>(layout)!!.error?.toString()

    @Test
    fun aNewMemberSignsUpFromTheProfilePickerAndIsLoggedIn() {
        val main = home()
        // The sign-up entry makes the home start SignUpActivity.
        click(picker(main), R.id.profile_picker_signup)
        val signUp = start(SignUpActivity::class.java, next(main))
        // The sign-up fields sit in the activity's layout, so the decor view serves as the form
        // root.
        val form = fillSignUp(signUp.window.decorView, "Secret123")
        click(form, R.id.button_sign_up)
        // A successful sign-up hands over to MemberActivity, which logs in with the new account.
        val member = start(MemberActivity::class.java, next(signUp))
        // Mara Lungu are the names fillSignUp typed.
        assertEquals("Mara Lungu", member.name())
    }

    @Test
    fun theLoginScreenOpensTheForgottenPasswordPage() {
        val member = start(MemberActivity::class.java)
        click(member.view<LoginFragment>(), R.id.text_forget_password)
        // The forgotten-password link opens a ContentFragmentDialog whose WebView loads the page.
        val web = member.view<ContentFragmentDialog>().findViewById<android.webkit.WebView>(R.id.webContent)!!
        // The shadow records the last URL given to the WebView, which must equal the configured
        // forgot_password_url.
        assertEquals(member.getString(R.string.forgot_password_url), await { shadowOf(web).lastLoadedUrl })
    }

    @Test
    fun theForgottenPasswordDialogOpensAndSendsItsRequest() {
        val member = start(MemberActivity::class.java)
        // nothing in the app opens it: shown as its build() makes it, over the log-in screen
        ForgetPasswordFragmentDialog.build().show(member.supportFragmentManager, ForgetPasswordFragmentDialog.tag)
        val form = member.view<ForgetPasswordFragmentDialog>()
        // a username as the form takes it (six to thirty letters or digits), which the backend knows no account by
        type(form, R.id.field_username, "zoeciobanu")
        type(form, R.id.field_first_name, "Zoe")
        type(form, R.id.field_last_name, "Ciobanu")
        click(form, R.id.button_reset_password)
        // The backend rejects the unknown user, and the dialog shows the default error message.
        assertEquals(member.getString(R.string.error_message_default), alert().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theWebPageClosesFromItsBarsBackArrow() {
        // opened as the account's help opens it
        val web = start(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra("EXTRA_URL", app.getString(R.string.url_help)).putExtra("EXTRA_TITLE", app.getString(R.string.help)))
        // The back arrow is found among the toolbar's children as the visible ImageButton whose
        // drawable is the navigation icon itself; single() fails when none or several match.
        val bar = web.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is ImageButton && it.isShown && it.drawable === bar.navigationIcon }.performClick()
        // Tapping the arrow finishes the web screen.
        assertTrue(web.isFinishing)
    }

    @Test
    fun theMailedResetLinkOpensTheResetScreenThatSetsANewPassword() {
        account("ida@example.com", "Secret123", "Ida", "Popa")
        // Asks the backend to mail a reset link; names must match the account's names.
        call("api/v1/users/password/reset_link", """{"username":"ida@example.com","firstname":"Ida","lastname":"Popa"}""", token())
        // The outbox is fetched with a GET and may hold earlier mails, so the last link found is
        // taken as this test's.
        val mailed = Regex("\"link\": \"([^\"]+)").findAll(URL(api + "stub/outbox").readText()).last().groupValues[1]
        // the link opens what the manifest registers for it
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(mailed)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves the activity the manifest registers for the link; the !! fails when none
        // matches.
        val opened = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(ResetPasswordActivity::class.java.name, opened)
        // The resolved class is set on the intent so Robolectric can build that activity with the
        // link's data.
        val reset = start(ResetPasswordActivity::class.java, link.setClassName(app, opened))
        val form = reset.view<ResetPasswordFragment>()
        type(form, R.id.field_password, "Fresh1234")
        type(form, R.id.field_confirm_password, "Fresh1234")
        click(form, R.id.button_reset_password)
        // A successful reset sends the user to MainActivity.
        assertEquals(MainActivity::class.java.name, next(reset).component!!.className)
        // The backend accepts a password grant with the new password.
        assertTrue(call("oauth/token", "grant_type=password&username=ida@example.com&password=Fresh1234").contains("access_token"))
    }

    @Test
    fun theResetButtonTurnsOnOnceBothPasswordsAreTyped() {
        // The link targets ResetPasswordActivity explicitly; only the button's state is checked,
        // and no request is sent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://flyone.test/reset-password?token=t1")).setClass(app, ResetPasswordActivity::class.java)
        val form = start(ResetPasswordActivity::class.java, link).view<ResetPasswordFragment>()
        val button = form.findViewById<View>(R.id.button_reset_password)!!
        assertFalse(button.isEnabled)
        type(form, R.id.field_password, "Fresh1234")
        // One typed password is not enough to enable the button.
        assertFalse(button.isEnabled)
        type(form, R.id.field_confirm_password, "Fresh1234")
        assertTrue(button.isEnabled)
    }

    @Test
    fun theHomeMessagesIconListsTheMessagesAndOpensOne() {
        // Started without home(), so the start-up booking answer is not awaited.
        val main = start(MainActivity::class.java)
        await { main.shown(R.id.toolbar_messages_icon) }.performClick()
        // Waits for the messages list to show its first row.
        val row = await { main.find<MessagesFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0) }
        val title = text(row, R.id.tv_title)
        row.performClick()
        // The details dialog must show the same title as the tapped row; empty text keeps await
        // waiting.
        assertEquals(title, await { text(main.view<MessageDetailsDialogFragment>(), R.id.dialog_title).ifEmpty { null } })
    }

    @Test
    fun theClubOfferLogInDialogLogsTheMemberIn() {
        account("eli@example.com", "Secret123", "Eli", "Stan")
        val main = home()
        // A guest's start-up, as the splash screen runs it, leaves the dialog open until the log-in.
        ViewModelProvider(main)[MainViewModel::class.java].loginAtStartup(main)
        var done = false
        // The dialog's last callback receives a Boolean, and done keeps its value.
        LoginFragmentDialog.build(true, {}) { done = it }.show(main.supportFragmentManager, "logindialog")
        val login = main.view<LoginFragmentDialog>()
        // Showing the dialog alone must not report done.
        assertFalse(done)
        type(login, R.id.field_username, "eli@example.com")
        type(login, R.id.field_password, "Secret123")
        click(login, R.id.button_log_in)
        // Both the callback and the dialog's removal are awaited, since either may come first.
        until { done && main.find<LoginFragmentDialog>() == null }
        // The LoginViewModel scoped to the home activity holds the logged-in user's details.
        assertEquals("Eli", ViewModelProvider(main)[LoginViewModel::class.java].getUserData()!!.profiles[0].name.first)
    }

    @Test
    fun theClubOfferLogInDialogStaysOpenWhenTheMembersDetailsDoNotLoad() {
        // The new account's id is read from the sign-up answer and names the user path that is
        // slowed.
        val id = Regex("\"id\": \"([\\w-]+)").find(account("ivo@example.com", "Secret123", "Ivo", "Stan"))!!.groupValues[1]
        val main = home()
        ViewModelProvider(main)[MainViewModel::class.java].loginAtStartup(main)
        var done = false
        LoginFragmentDialog.build(true, {}) { done = it }.show(main.supportFragmentManager, "logindialog")
        val login = main.view<LoginFragmentDialog>()
        type(login, R.id.field_username, "ivo@example.com")
        type(login, R.id.field_password, "Secret123")
        // the member's details, fetched after the log-in, answer later than the app waits for them
        call("stub/slow?path=/api/v1/users/$id&seconds=12", "")
        click(login, R.id.button_log_in)
        // The LiveData carrying the user-details result, read after the log-in has been sent.
        val users = ViewModelProvider(main)[LoginViewModel::class.java].getUserResult()
        // Waiting for ERROR means the details request gave up.
        until { users.value?.status == Resource.Status.ERROR }
        // Idled so that observers of the error have run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(done)
        assertTrue(main.find<LoginFragmentDialog>() != null)
        // logging in again loads them, and only that closes the dialog
        click(login, R.id.button_log_in)
        until { done && main.find<LoginFragmentDialog>() == null }
        // The second attempt delivers the member's details to the same LiveData.
        assertEquals("Ivo", users.value!!.data!!.profiles[0].name.first)
    }

    @Test
    fun aDialogClosedByTheUserTellsItsDismissListenerWithTheIdItWasRegisteredWith() {
        val main = home()
        val told = mutableListOf<Int>()
        // The third argument is null here; the listener is registered with callback id 7.
        LoginFragmentDialog.build(true, {}, null).apply {
            setOnDialogFragmentDismissListener(object : DismissListener {
                override fun onDialogFragmentDismiss(callBackId: Int) { told += callBackId }
            }, 7)
        }.show(main.supportFragmentManager, "logindialog")
        // dialog_left_control closes the dialog as a user would.
        click(main.view<LoginFragmentDialog>(), R.id.dialog_left_control)
        until { main.find<LoginFragmentDialog>() == null }
        // listOf(7) proves the listener ran exactly once, with the registered id.
        assertEquals(listOf(7), told)
    }

    @Test
    fun theClubOfferSignUpDialogRegistersAndLogsTheMemberIn() {
        val main = home()
        var done = false
        // The dialog's callback receives a Boolean, and done keeps its value.
        SignUpFragmentDialog.build(null) { done = it }.show(main.supportFragmentManager, "signupdialog")
        click(fillSignUp(main.view<SignUpFragmentDialog>(), "Secret123", email = "nia@example.com"), R.id.button_sign_up)
        // the registration's success modal: continue logs the new member in
        await { (main.supportFragmentManager.findFragmentByTag("DeleteProfileDialog") as? DialogFragment)?.dialog?.findViewById<View>(R.id.purple_button) }.performClick()
        until { done && main.find<SignUpFragmentDialog>() == null }
        // Mara is the first name fillSignUp typed.
        assertEquals("Mara", ViewModelProvider(main)[LoginViewModel::class.java].getUserData()!!.profiles[0].name.first)
    }

    @Test
    fun theClubOfferSignUpDialogStaysOpenWhenTheNewMembersDetailsDoNotLoad() {
        val main = home()
        var done = false
        SignUpFragmentDialog.build(null) { done = it }.show(main.supportFragmentManager, "signupdialog")
        click(fillSignUp(main.view<SignUpFragmentDialog>(), "Secret123", email = "noa@example.com"), R.id.button_sign_up)
        // Awaited first, because the modal appears only after the backend has created the account
        // that the token request below needs.
        val proceed = await { (main.supportFragmentManager.findFragmentByTag("DeleteProfileDialog") as? DialogFragment)?.dialog?.findViewById<View>(R.id.purple_button) }
        // the new member's details, fetched after the log-in that continue makes, answer later than the app waits for them
        val id = Regex("\"sub\": \"([\\w-]+)").find(call("oauth/token", "grant_type=password&username=noa@example.com&password=Secret123"))!!.groupValues[1]
        call("stub/slow?path=/api/v1/users/$id&seconds=12", "")
        // Continue logs the new member in and fetches the slowed details.
        proceed.performClick()
        val users = ViewModelProvider(main)[LoginViewModel::class.java].getUserResult()
        until { users.value?.status == Resource.Status.ERROR }
        // Idled so that observers of the error have run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(done)
        assertTrue(main.find<SignUpFragmentDialog>() != null)
    }

    @Test
    fun signUpNeedsEveryFieldAStrongPasswordAndItsConfirmation() {
        val signUp = start(SignUpActivity::class.java)
        // An empty form keeps the button disabled.
        assertFalse(signUp.findViewById<View>(R.id.button_sign_up)!!.isEnabled)
        // Two cases: a password the requirements reject, and a confirmation that differs by one
        // digit.
        for ((password, confirm, message) in listOf(Triple("secret123", "secret123", R.string.error_password_not_meet_requirement),
                Triple("Secret123", "Secret124", R.string.error_passwords_mismatch))) {
            val form = fillSignUp(signUp.window.decorView, password, confirm)
            // A filled form enables the button; the password rules are checked only when it is
            // tapped.
            assertTrue(form.findViewById<View>(R.id.button_sign_up)!!.isEnabled)
            click(form, R.id.button_sign_up)
            // Both errors appear under the confirm-password layout.
            assertEquals(signUp.getString(message), error(form, R.id.text_input_layout_confirm_password))
            // No activity is started; reading the value also consumes any intent that might have
            // been recorded.
            assertNull(shadowOf(signUp).nextStartedActivity)
        }
    }

    @Test
    fun aPasswordChangeNeedsTheCurrentPasswordAStrongOneAndItsConfirmation() {
        val member = loggedIn("rob@example.com")
        click(member.screen(), R.id.layout_password)
        val form = member.view<ChangePasswordFragment>()
        // Each case retypes all three fields, so the previous case's values cannot leak in; each
        // pair names the layout that must show the error and the error's text.
        for ((fields, expected) in listOf(
                listOf("", "Newer1234", "Newer1234") to (R.id.text_input_current_password to R.string.error_field_empty),
                listOf("Secret123", "newer1234", "newer1234") to (R.id.text_input_new_password to R.string.error_password_not_meet_requirement),
                listOf("Secret123", "Newer1234", "Newer12345") to (R.id.text_input_confirm_password to R.string.error_passwords_mismatch))) {
            type(form, R.id.field_current_password, fields[0])
            type(form, R.id.field_new_password, fields[1])
            type(form, R.id.field_confirm_password, fields[2])
            click(form, R.id.button_confirm)
            assertEquals(member.getString(expected.second), error(form, expected.first))
            // A failed check leaves the form open.
            assertTrue(member.find<ChangePasswordFragment>() != null)
        }
    }

    @Test
    fun aTravellerNeedsBothNamesInEnglishLetters() {
        val member = loggedIn("kim@example.com")
        click(member.screen(), R.id.tAddNew)
        val edit = member.view<EditInformationFragment>()
        // Two cases: a digit in the first name, then an empty last name, each with its own layout
        // and error.
        for ((names, expected) in listOf(("Ion2" to "Rusu") to (R.id.input_layout_pax_fn to R.string.error_name_english_letter_only),
                ("Ion" to "") to (R.id.input_layout_pax_ln to R.string.error_last_name_missing))) {
            type(edit, R.id.input_pax_fn, names.first)
            type(edit, R.id.input_pax_ln, names.second)
            // The save button sits in the activity's toolbar.
            click(member.window.decorView, R.id.toolbar_right_button)
            assertEquals(member.getString(expected.second), error(edit, expected.first))
            assertTrue(member.find<EditInformationFragment>() != null)
        }
    }

    @Test
    fun aLoggedOutTravellerIsAddedFromTheProfilePicker() {
        val main = start(MainActivity::class.java)
        // With no member logged in, add_profile starts MemberActivity straight into the traveller
        // form.
        click(picker(main), R.id.add_profile)
        val member = start(MemberActivity::class.java, next(main))
        val edit = member.view<EditInformationFragment>()
        type(edit, R.id.input_pax_fn, "Vlad")
        type(edit, R.id.input_pax_ln, "Cojocaru")
        click(member.window.decorView, R.id.toolbar_right_button)
        // For a guest, saving the traveller finishes the member screen.
        until { member.isFinishing }
        val picker = main.find<ProfilePickerView>()!!
        // Called directly so the picker reloads its list, as it would when the home resumed.
        picker.onResume()
        val list = picker.requireView().findViewById<RecyclerView>(R.id.profile_picker_list)!!
        // Measured and laid out by hand, with an unspecified measure and a 320 by 400 frame, so
        // the RecyclerView creates its rows.
        list.measure(0, 0); list.layout(0, 0, 320, 400)
        assertEquals("Vlad Cojocaru", text(list.getChildAt(0), R.id.profile_picker_row_name))
    }
}

/** A POST of [body] to the backend stand-in's [path], as the member tests set up their accounts. */
internal fun call(path: String, body: String, token: String? = null): String {
    // The base URL must end with a slash, since the path is appended directly.
    val c = URL(System.getProperty("flyone.api.url")!! + path).openConnection() as HttpURLConnection
    // Setting doOutput is needed before a request body can be written.
    c.requestMethod = "POST"; c.doOutput = true
    // A bearer token is sent only when one is given; the sign-up and reset calls use the client
    // token.
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    // No Content-Type header is set; the body is written as UTF-8 bytes, Kotlin's default for
    // toByteArray.
    c.outputStream.use { it.write(body.toByteArray()) }
    // HttpURLConnection throws on an error status when its input stream is read, so any non-2xx
    // answer fails the calling test.
    return c.inputStream.bufferedReader().readText()
}
