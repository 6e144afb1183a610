/*
 * Hosts the login, account, profile-editing, password-change and club-membership screens in one
 * fragment container, and picks the first screen in init from an intent extra and the login state.
 * Observers on the LoginViewModel's LiveData route results back into the UI: a successful login
 * triggers a user fetch, user results go to whichever fragment is showing, and update signals
 * trigger refetches. The currentFragment field records the screen on display, and both initToolbar
 * and the back handler branch on its type, so every show method that commits a fragment assigns it
 * before calling initToolbar. Passport scanning asks for camera permission when needed, then
 * launches MrzScannerActivity and hands any scanned Passport to the view model.
 */
package com.ralrimex.android.flyone.ui.member

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.preference.PreferenceManager
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.authentification.AccessToken
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.User
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ActivityLoginBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseActivity
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.utils.PaxPassportScan
import com.ralrimex.android.flyone.utils.ScanableActivity
import com.ralrimex.passportScan.mrz.MrzScannerActivity
import app.date.DateUtils
import travel.document.Passport
import app.scan.ScanHint
import java.util.Currency
import java.util.Date

class MemberActivity : FOBindingBaseActivity<ActivityLoginBinding>(), ScanableActivity {

    /**
     * Activity-scoped view model; init attaches its observers to this activity's lifecycle and
     * onDestroy calls clean on it.
     */
    val loginViewModel: LoginViewModel by viewModels()
    /**
     * Typed as Any and read through is-checks in handleUserResult, initToolbar and
     * onBackPressedFunc; reading it before assignment throws, and init always assigns it through
     * one of its show calls.
     */
    private lateinit var currentFragment: Any
    /**
     * Local tag passed straight to the private onActivityResult from launcher callbacks; it is
     * never handed to the system.
     */
    private val REQUEST_CODE_SCAN = 2345

    /**
     * Stays noProfileId unless the intent carries a profile id; onBackPressedFunc uses it to
     * choose between returning to the account screen and finishing.
     */
    private var profileToEditVal: Long = noProfileId
    /**
     * Enabled from construction, so every back press, including the toolbar home arrow, runs
     * onBackPressedFunc instead of the default finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedFunc()
        }
    }

    /**
     * Sets scan data only for RESULT_OK with non-null data whose "MRZ_RESULT_CODE" extra casts to
     * Passport; the safe cast yields null for any other type, so a missing or wrong extra leaves
     * the view model untouched, and a found Passport is wrapped with -1.
     */
    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        when(requestCode) {
            REQUEST_CODE_SCAN -> {
                result.data?.let { data ->
                    if (result.resultCode == RESULT_OK) {
                        data.extras?.get("MRZ_RESULT_CODE")?.let {
                            it as? Passport
                        }?.let {
                            loginViewModel.setScannedData(
                                PaxPassportScan(-1, it)
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * On SUCCESS the user is fetched again; that result comes back through the getUserResult
     * observer into handleUserResult, not here.
     */
    private fun handleLoginResult(result: Resource<AccessToken>) {
        when (result.status) {
            Resource.Status.ERROR -> handleError(
                result.error,
                R.string.error_title_login,
                R.string.error_wrong_email_or_password
            )
            Resource.Status.SUCCESS -> {
                loginViewModel.getUser(true)
            }
        }
    }

    /**
     * Every status other than ERROR goes back through the dispatcher, which from
     * ChangePasswordFragment leads onBackPressedFunc to showProfile(true).
     */
    private fun handleUpdatePasswordResult(result: Resource<User>) {
        when (result.status) {
            Resource.Status.ERROR -> handleError(
                result.error,
                R.string.error_title_login,
                R.string.error_wrong_email_or_password
            )
            else -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Only LoginFragment and MyAccountFragment receive user results; while any other fragment is
     * current the result is dropped.
     */
    private fun handleUserResult(result: Resource<User?>?) {
        when(currentFragment) {
            is LoginFragment -> {
                (currentFragment as LoginFragment).run {
                    handleUserProfile(result)
                }
            }
            is MyAccountFragment -> {
                (currentFragment as MyAccountFragment).run {
                    handleUserResults(result)
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Tied to this activity as lifecycle owner, so the callback is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // A missing extra yields noProfileId, which leads to the login or account screen below.
        intent.getLongExtra(profileToEdit, noProfileId).run {
            profileToEditVal = this
        }

        // Null login results are skipped, so handleLoginResult always receives a Resource.
        loginViewModel.getLoginResult().observe(this) { result ->
            result?.let {
                handleLoginResult(it)
            }
        }
        loginViewModel.getUserResult().observe(this) { result: Resource<User?>? -> handleUserResult(result) }
        // A profile-list update refetches the profiles and a user-data update refetches the user,
        // whose result then reaches handleUserResult.
        loginViewModel.getUserProfileListUpdated().observe(this) { loginViewModel.getUserProfiles() }
        loginViewModel.getUserDataUpdated().observe(this) { loginViewModel.getUser(true) }
        loginViewModel.getShowLoadingDialog().observe(this) { showProgressDialog(it) }
        loginViewModel.getUpdateUserPassword().observe(this) { handleUpdatePasswordResult(it) }

        setSupportActionBar(binding.layoutAppbar.toolbar)
        // The action bar was set on the line above, so the non-null assertion holds here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Example: an intent extra of 5 opens the edit screen for getProfile("5") with allowEdit
        // true, and back then finishes; with no extra a logged-in user sees MyAccountFragment,
        // otherwise the login screen appears.
        if (profileToEditVal != noProfileId) {
            showProfileInfo(loginViewModel.getProfile(profileToEditVal.toString()), true)
        } else {
            if (loginViewModel.isLoggedIn())
                showProfile(true)
            else
                showLogin()
        }

    }

    override fun sessionExpired() {}

    override fun logout() {
        // Called through the base activity's logout hook and swaps back to the login screen.
        showLogin()
    }

    override fun setupViewBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    /**
     * Uses replace, so any fragments earlier stacked with add in the container are removed.
     */
    fun showLogin() {
        currentFragment = LoginFragment.newInstance()
        supportFragmentManager.commit {
            replace(R.id.fragment_container, currentFragment as LoginFragment)
        }
        initToolbar()
    }

    /**
     * The currency comes from the default shared preferences with "EUR" as fallback, and
     * Currency.getInstance rejects codes that are not ISO 4217.
     */
    fun showClubMembership(expiry: String) {
        val sp = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val currencyString = sp.getString(getString(R.string.preference_currency), "EUR")
        // If the parse gives null, the current time is used as expiry.
        val expiryDate = DateUtils.dateTimeFormat.parse(expiry) ?: Date()
        // With no current membership nothing is shown and currentFragment keeps its previous
        // value.
        loginViewModel.currentMembership()?.let {
            currentFragment = AccountClubFragment.newInstance(
                it,
                Currency.getInstance(currencyString),
                expiryDate
            )
            // Added on top of the current fragment without a back stack entry; back then calls
            // showProfile, whose replace clears it.
            supportFragmentManager.commit {
                add(R.id.fragment_container, currentFragment as AccountClubFragment)
            }
            initToolbar()
        }
    }

    fun showRegister() {}

    /**
     * Starts MainActivity with a fade transition and finishes this activity, so back from home
     * does not return here.
     */
    fun launchHome() {
        val returnToHome = Intent(this@MemberActivity, MainActivity::class.java)
        startActivity(returnToHome)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    fun showUpdatePassword() {
        currentFragment = ChangePasswordFragment.newInstance()
        supportFragmentManager.commit {
            add(R.id.fragment_container, currentFragment as ChangePasswordFragment)
        }
        initToolbar()
    }

    /**
     * A null Profile becomes an empty Profile(), whereas the User overload below passes null
     * through to newInstance.
     */
    fun showProfileInfo(profile: Profile? = null, allowEdit: Boolean = false) {
        currentFragment = EditInformationFragment.newInstance(profile ?: Profile())
        supportFragmentManager.commit {
            add(R.id.fragment_container, currentFragment as EditInformationFragment)
        }
        // allowEdit only matters for the title: when true, initToolbar leaves the existing title
        // text in place.
        initToolbar(allowEdit)
    }

    fun showProfileInfo(profile: User? = null, allowEdit: Boolean = false) {
        currentFragment = EditInformationFragment.newInstance(profile)
        supportFragmentManager.commit {
            add(R.id.fragment_container, currentFragment as EditInformationFragment)
        }
        initToolbar(allowEdit)
    }

    /**
     * Replace, unlike the add used by the profile, password and club screens, clears whatever the
     * container holds.
     */
    fun showProfile(allowEdit: Boolean = false) {
        currentFragment = MyAccountFragment.newInstance(allowEdit)
        supportFragmentManager.commit {
            replace(R.id.fragment_container, currentFragment as MyAccountFragment)
        }
        initToolbar()
    }

    /**
     * Sets the shared colours and back icon, then configures title, icons and right button by the
     * type of currentFragment, so it must run after currentFragment is assigned.
     */
    fun initToolbar(allowEdit: Boolean = false) {
        with(binding.layoutAppbar) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this@MemberActivity, R.color.bg_grey))
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent)
            toolbarTitle.setTextColor(ContextCompat.getColor(this@MemberActivity, R.color.settings_preference_title))
            when(currentFragment){

                is LoginFragment -> {
                    toolbarProfileIcon.visibility = View.GONE
                    toolbarSettingsIcon.visibility = View.GONE
                    toolbarRightButton.visibility = View.GONE
                    toolbarTitle.text = resources.getText(R.string.login)
                }

                is MyAccountFragment -> {
                    toolbarProfileIcon.visibility = View.GONE
                    toolbarSettingsIcon.visibility = View.GONE
                    toolbarTitle.text = resources.getText(R.string.myflyone)
                    with(toolbarRightButton) {
                        visibility = View.VISIBLE
                        text = resources.getText(R.string.log_out)
                        setTextColor(ContextCompat.getColor(this@MemberActivity, R.color.colorAccent))
                        // Ask for confirmation before logging out
                        setOnClickListener {
                            val title = getString(R.string.confirm_logout_title)
                            val message = getString(R.string.confirm_logout_message)
                            // The dialog cannot be cancelled by tapping outside, so only OK, which
                            // calls loginViewModel.logout, or Cancel closes it.
                            AlertDialog.Builder(ContextThemeWrapper(this@MemberActivity, R.style.TmaDialog))
                                .setMessage(message)
                                .setTitle(title)
                                .setCancelable(false)
                                .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                                    loginViewModel.logout()
                                }
                                .setNegativeButton(getString(android.R.string.cancel)) { _, _ -> }
                                .create()
                                .show()
                        }
                    }
                }

                is EditInformationFragment -> {
                    // With allowEdit true the title keeps its previous text.
                    if (!allowEdit)
                        toolbarTitle.text = resources.getText(R.string.personal_details)
                    with(toolbarRightButton) {
                        visibility = View.VISIBLE
                        text = resources.getText(R.string.save)
                    }
                    toolbarProfileIcon.visibility = View.GONE
                    toolbarSettingsIcon.visibility = View.GONE
                    with(toolbarRightButton) {
                        setTextColor(ContextCompat.getColor(this@MemberActivity, R.color.colorAccent))
                        // The profile is saved only when the fragment's validate returns true.
                        setOnClickListener {
                            (currentFragment as EditInformationFragment).run {
                                if (validate()) {
                                    saveProfile()
                                }
                            }
                        }
                    }
                }

                is ChangePasswordFragment -> {
                    // This branch and the club branch below hide only the right button; the
                    // profile and settings icons keep whatever state they had.
                    toolbarTitle.text = resources.getText(R.string.change_password_title)
                    toolbarRightButton.visibility = View.GONE
                }

                is AccountClubFragment -> {
                    toolbarTitle.text = resources.getText(R.string.flyone_club_name)
                    toolbarRightButton.visibility = View.GONE
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears view model state after the activity's own teardown.
        loginViewModel.clean()
    }

    /**
     * Example: editing from one's own account returns to MyAccountFragment, but an edit opened
     * with a profile id finishes the activity; password and club screens return to the account
     * screen, and login or account screens finish.
     */
    fun onBackPressedFunc() {
        when(currentFragment) {
            is EditInformationFragment -> {
                if (profileToEditVal == noProfileId)
                    showProfile(true)
                else
                    finish()
            }
            is ChangePasswordFragment -> {
                showProfile(true)
            }
            is AccountClubFragment -> {
                showProfile(true)
            }
            else -> finish()
        }
    }

    /**
     * The home arrow goes through the dispatcher so it behaves exactly like the system back
     * button.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when(item.itemId) {
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 9988 matches the request made in scanPassport; an empty grantResults, as when the
            // prompt is dismissed, gives null from firstOrNull and falls to the denial toast.
            9988 -> {
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> {
                        ScanHint.text = getString(R.string.passport_scan_tutorial)
                        // ScanHint is shared static state, so this 42f stays in effect
                        // for later scans that skip the density check.
                        ScanHint.textSize = 42f
                        activityLauncher.launchResult(Intent(this, MrzScannerActivity::class.java)) { result ->
                            onActivityResult(REQUEST_CODE_SCAN, result)
                        }
                    }
                    else -> {
                        Toast.makeText(this, "Camera permission denied", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * When the camera permission is denied, the scan resumes in onRequestPermissionsResult once
     * granted; otherwise the scanner starts at once.
     */
    override fun scanPassport(requestID:Int) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                9988
            )
        } else {
            // Devices with density up to 2.0 get 36f. Above that, the text size keeps whatever
            // value ScanHint last held.
            if (resources.displayMetrics.density <= 2) {
                ScanHint.textSize = 36f
            }
            ScanHint.text = getString(R.string.passport_scan_tutorial)
            val scanPassportIntent = Intent(this, MrzScannerActivity::class.java)

            activityLauncher.launchResult(scanPassportIntent) { result ->
                onActivityResult(REQUEST_CODE_SCAN, result)
            }
        }
    }


    companion object {
        /**
         * noProfileId is the default for a missing intent extra; profileToEdit is the Long extra
         * key read in init.
         */
        const val noProfileId = -2L
        const val newProfileId = -1L
        const val profileToEdit = "profiletoedit"
    }
}
