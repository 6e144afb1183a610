/*
 * Backs the member login and profile screens, sending each request either to the server through
 * UserRepository's Rx streams when a user is logged in, or to local DAOs when not. Every remote
 * call subscribes on the io scheduler, observes on the main scheduler, raises showLoadingDialog
 * while it runs and writes its outcome into a LiveData. Most of those LiveData belong to the
 * repository, so any other holder of the same repository sees the same values. Each subscription
 * is added to disposables, which clean() tears down.
 */
package com.ralrimex.android.flyone.ui.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.User
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences
import com.ralrimex.android.flyone.utils.PaxPassportScan
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import app.repository.ProfilesFetch
import app.repository.ServiceCall
import app.repository.UserRepository
import app.repository.UserRepository.Companion.fetchUserData
import com.pritarel.tma.base.models.authentification.AccessToken
import app.repository.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val flyonePreferences: FlyonePreferences,
    private val userRepository: UserRepository,
    private val schedulersFacade: RxSchedulers,
    private val contentRepository: ContentRepository,
): ViewModel() {
    /**
     * Created on first use, which is the first subscription added or a call to clean().
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Starts as the repository's profilesLiveData. If setUserProfilesResult swaps it out,
     * getAllProfiles reads the new instance while getUserProfiles keeps writing the repository's.
     */
    private var userProfilesResult: MutableLiveData<Resource<ArrayList<Profile>?>> =
        userRepository.profilesLiveData

    private var userProfileListUpdated = MutableLiveData<Boolean>()

    private var userDataUpdated = MutableLiveData<Boolean>()

    private var showLoadingDialog = MutableLiveData<Boolean>()

    private var updateUserPassword = SingleLiveEvent<Resource<User>>()

    private val scannedData = SingleLiveEvent<Resource<PaxPassportScan>>()

    fun clean(){
        disposables.clear()
        // After dispose the container cannot be reused, and any later add disposes the new
        // subscription at once, so clean() belongs at the end of this ViewModel's use.
        disposables.dispose()
    }

    fun showPassportScan(): Boolean {
        return true
    }

    /**
     * Returns null when no membership code equals the user's tier. With no loaded user the tier is
     * null, so only a membership whose code is null would match.
     */
    fun currentMembership(): FlyoneCLubMembership? {
        return contentRepository.memberships.find {
            it.code == getUserData()?.membership?.tier
        }
    }

    fun isUserLoggedIn(): Boolean {
        return userRepository.isLoggedIn()
    }

    fun getScannedData(): SingleLiveEvent<Resource<PaxPassportScan>> {
        return scannedData
    }

    fun getSharedPreferences(): FlyonePreferences {
        return flyonePreferences
    }

    fun isLoggedIn(): Boolean {
        return userRepository.isLoggedIn()
    }

    fun getUserResult(): MutableLiveData<Resource<User?>> {
        return userRepository.userLiveData
    }

    fun getUserData(): User? {
        // Null until getUser has delivered a Resource that carries data.
        return userRepository.userLiveData.value?.data
    }

    /**
     * When logged in, a user with an empty id is not sent anywhere. When logged out, the local row
     * is updated directly on the calling thread.
     */
    fun saveUserData(user: User) {
        if (isLoggedIn()) {
            if (user.id.isNotEmpty()) updateUserData(user)
        } else {
            userRepository.userDao.update(user)
        }
    }

    /**
     * The flag goes true on subscribe and back to false in doFinally, after both success and
     * error. The result lands in the shared userLiveData that getUserResult exposes.
     */
    fun getUser(isSocialLogin: Boolean) {
        userRepository.fetchUserData()
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }
            .subscribe({ data ->
                userRepository.userLiveData.value = data
            }, {
                // The throwable becomes an error Resource, so observers handle both paths through
                // one type.
                userRepository.userLiveData.value =
                    Resource.error(it.localizedMessage)
            }).apply {
                disposables.add(this)
            }
    }

    fun getLoginResult(): MutableLiveData<Resource<AccessToken>?> {
        return userRepository.loginLiveData
    }

    fun getUserDataUpdated(): MutableLiveData<Boolean> {
        return this.userDataUpdated
    }

    /**
     * Swapping the instance leaves observers on the old one unaware of later updates, because
     * updateUserData writes to whatever instance is current.
     */
    fun setUserDataUpdated(userDataUpdated: MutableLiveData<Boolean>) {
        this.userDataUpdated = userDataUpdated
    }

    fun getShowLoadingDialog(): MutableLiveData<Boolean> {
        return this.showLoadingDialog
    }

    fun setShowLoadingDialog(showLoadingDialog: MutableLiveData<Boolean>) {
        this.showLoadingDialog = showLoadingDialog
    }

    fun getUserProfileListUpdated(): MutableLiveData<Boolean> {
        return this.userProfileListUpdated
    }

    fun setUserProfileListUpdated(userProfileListUpdated: MutableLiveData<Boolean>) {
        this.userProfileListUpdated = userProfileListUpdated
    }

    fun setUserProfilesResult(userProfilesResult: MutableLiveData<Resource<ArrayList<Profile>?>>) {
        this.userProfilesResult = userProfilesResult
    }

    fun getUserProfilesResult(): MutableLiveData<Resource<ArrayList<Profile>?>> {
        return userProfilesResult
    }

    /**
     * Logged in, this returns the cached profiles from the last getUserProfiles, or an empty list
     * if none have arrived. Logged out, it reads locally stored profiles.
     */
    fun getAllProfiles(): ArrayList<Profile> {
        if (userRepository.isLoggedIn()) {
            return (userProfilesResult.value?.data ?: arrayListOf())
        }
        return userRepository.loadProfiles()
    }

    fun setScannedData(scannedData: PaxPassportScan) {
        this.scannedData.value = Resource.success(scannedData)
    }

    fun getUpdateUserPassword(): SingleLiveEvent<Resource<User>> {
        return updateUserPassword
    }

    fun setUpdateUserPassword(updateUserPassword: SingleLiveEvent<Resource<User>>) {
        this.updateUserPassword = updateUserPassword
    }

    fun getUserProfiles() {
        // The unchecked cast in the success branch assumes ProfilesFetch emits a profile list
        // Resource.
        userRepository
            .let { ProfilesFetch(it, it.remoteConfig).load() }
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }
            .subscribe({ data ->
                userRepository.profilesLiveData.value = data as Resource<ArrayList<Profile>?>
            }, {
                userRepository.profilesLiveData.value =
                    Resource.error(it.localizedMessage)
            }).apply {
                disposables.add(this)
            }
    }

    fun getUserCredit(): MutableLiveData<Resource<Any?>?> {
        return userRepository.errorLiveData
    }

    fun getInsertLocalProfileResult(): MutableLiveData<Boolean> =
        userRepository.profileSavedLiveData

    /**
     * Does nothing when logged out. The result, or an error Resource, is written to the
     * repository's errorLiveData, which getUserCredit returns.
     */
    fun getUserWalletCredit(currency: String = "EUR") {
        if (isUserLoggedIn()) {
            ServiceCall(userRepository, currency, userRepository.remoteConfig, 5)
                .asSingle<Any?>()
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe { showLoadingDialog.value = true }
                .doFinally { showLoadingDialog.value = false }
                .subscribe({ data ->
                    userRepository.errorLiveData.value = data
                }, {
                    userRepository.errorLiveData.value =
                        Resource.error(it.localizedMessage)
                }).apply { disposables.add(this) }
        }
    }

    /**
     * The stored access token is reset before the request. There is no doFinally here: the loading
     * flag is cleared only on an unsuccessful Resource or an error, and after success it stays
     * true.
     */
    fun login(username: String, password: String, pushToken: String?, isNotificationPermissionGranted: Boolean) {
        userRepository.preferencesHelper.setAccessToken("")
        userRepository
            .login(username, password, pushToken ?: "", "")
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .subscribe({ data ->
                if (data.isSuccessful()) {
                    // The last user name is stored before loginLiveData is set, so an observer
                    // reacting to success already finds it in preferences.
                    flyonePreferences.setLastUserName(username)
                    // Push registration happens only in builds with PUSH_ENABLED, and only after a
                    // successful login.
                    if (BuildConfig.PUSH_ENABLED) {
                        subscribePushNotification(isNotificationPermissionGranted)
                    }
                } else {
                    showLoadingDialog.value = false
                }
                userRepository.loginLiveData.value = data
            }, {
                showLoadingDialog.value = false
                userRepository.loginLiveData.value =
                    Resource.error(it.localizedMessage)
            }).apply {
                disposables.add(this)
            }
    }

    fun logout() {
        userRepository.logout()
        // Setting null rather than an error lets observers tell "no login attempt" apart from a
        // failed one.
        userRepository.loginLiveData.value = null
    }

    fun getProfile(id: String): Profile? {
        // Logged in, the id is matched as a string against the cached remote profiles. Logged out,
        // it is parsed to Long for the local lookup, so "42" becomes 42L and a non-numeric id
        // throws NumberFormatException.
        if (isLoggedIn()) {
            val profiles = userRepository.profilesLiveData.value?.data
            return profiles?.find { profile ->
                profile.id == id
            }
        }
        return userRepository.getProfileById(id.toLong())
    }

    fun saveProfile(profile: Profile) {
        if (isLoggedIn()) {
            // Logged in, a profile with a non-empty id updates the server copy, and a null or
            // empty id creates a new one there.
            if (!profile.id.isNullOrEmpty()) {
                updateUserProfile(profile)
            } else {
                addUserProfile(profile)
            }
        } else {
            userRepository.saveProfile(profile)
        }
    }

    fun deleteProfile(profile: Profile) {
        // Logged in, the profile is deleted on the server. Logged out, the row is deleted through
        // the DAO on the calling thread.
        if (isLoggedIn()) {
            deleteUserProfile(profile)
        } else {
            userRepository.profileDao.delete(profile)
        }
    }

    private fun addUserProfile(profile: Profile) {
        userRepository.addProfile(profile)
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }
            .subscribe({
                // Success and error both set true, so the flag only tells observers to refresh and
                // does not say whether the call worked.
                userProfileListUpdated.value = true
            }, {
                userProfileListUpdated.value = true
            }).apply {
                disposables.add(this)
            }
    }

    private fun updateUserProfile(profile: Profile) {
        userRepository.updateProfile(profile)
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }
            .subscribe({
                // Same signal as addUserProfile: true after either outcome.
                userProfileListUpdated.value = true
            }, {
                userProfileListUpdated.value = true
            }).apply {
                disposables.add(this)
            }
    }

    private fun updateUserData(user: User) {
        userRepository.updateUser(user)
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }
            .subscribe({
                // userDataUpdated is set true on failure too, so screens cannot learn the outcome
                // from it.
                userDataUpdated.value = true
            }, {
                userDataUpdated.value = true
            }).apply {
                disposables.add(this)
            }
    }

    private fun deleteUserProfile(profile: Profile) {
        userRepository.deleteProfile(profile)
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }
            .subscribe({
                // The profile list signal fires whether or not the server delete succeeded.
                userProfileListUpdated.value = true
            }, {
                userProfileListUpdated.value = true
            }).apply {
                disposables.add(this)
            }
    }

    fun updatePassword(newPassword: String, oldPassword: String) {
        // The repository takes the new password first and the old one second, matching this
        // method's parameter order.
        userRepository.changePassword(newPassword, oldPassword)
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }
            .subscribe({ data ->
                updateUserPassword.value = data
            }, {
                // Failures arrive as an error Resource with the throwable's localized message, on
                // the same event that carries success.
                updateUserPassword.value = Resource.error(it.localizedMessage)
            }).apply {
                disposables.add(this)
            }
    }

    fun subscribePushNotification(isNotificationPermissionGranted: Boolean) {
        val appToken = contentRepository.preferences.fcmToken

        // Without a stored FCM token nothing is sent.
        if (appToken.isEmpty()) return

        // Sends the FCM token with the notification status in the background
        viewModelScope.launch{
            // The token is read again inside the coroutine and passed as the topic. viewModelScope
            // cancels the call if the ViewModel is cleared first.
            val topic = contentRepository.preferences.fcmToken
            // For example, a granted permission sends "ENABLE" and a denied one sends "DISABLE".
            val status = if (isNotificationPermissionGranted) "ENABLE" else "DISABLE"
            contentRepository.fetchRemote(topic, status)
        }
    }
}
