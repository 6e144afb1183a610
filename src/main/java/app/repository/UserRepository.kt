/*
 * Keeps the signed-in user's state in LiveData and connects profile and account operations to the
 * local DAOs, the token preferences and remote calls. Login state is worked out on demand from the
 * stored token. When logged in, profile reads use the held profiles; otherwise they use
 * profileDao. Network operations are returned as Single values built from helper call classes that
 * receive this repository.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.date.DateUtils
import app.location.PassengerTypeResolver
import app.location.RxSchedulers
import com.google.gson.JsonObject
import com.pritarel.tma.base.data.local.database.dao.ProfileDao
import com.pritarel.tma.base.data.local.database.dao.UserDao
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.authentification.AccessToken
import com.pritarel.tma.base.models.passengers.TmaPaxType
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.User
import io.reactivex.Single
import java.text.ParseException

class UserRepository(
    val tmaService: TMAService,
    manager: AuthManager,
    val userDao: UserDao,
    val profileDao: ProfileDao,
    val remoteConfig: RemoteConfig,
    val preferencesHelper: PreferencesHelper
) {

    val userLiveData = MutableLiveData<Resource<User?>>()

    val profilesLiveData = MutableLiveData<Resource<ArrayList<Profile>?>>()

    val profileSavedLiveData = MutableLiveData<Boolean>()

    val passwordChangeLiveData = MutableLiveData<Resource<User?>>()

    val sessionLiveData = MutableLiveData<BaseError?>()

    val errorLiveData = MutableLiveData<Resource<Any?>?>()


    /**
     * When logged in with no profiles held yet, this starts ProfilesFetch and returns an
     * empty list at once, so profiles appear only on a later call. When logged out, profiles come
     * from the local database.
     */
    fun loadProfiles(): ArrayList<Profile> {
        return if (isLoggedIn()) {
            val currentProfiles = profilesLiveData.value?.data
            if (currentProfiles == null) {
                ProfilesFetch(this, remoteConfig).load().subscribeOn(RxSchedulers.ioScheduler)
                    .subscribe({ @Suppress("UNCHECKED_CAST") profilesLiveData.postValue(it as Resource<ArrayList<Profile>?>) }, {})
                arrayListOf<Profile>()
            } else {
                getProfilesWithActiveFirst()
            }
        } else {
            ArrayList(profileDao.selectAll())
        }
    }

    /**
     * The user's first profile is put at index 0 of the held list. Example: held [B, C] with user
     * profiles [A] gives [A, B, C]; held empty gives [A]; held [A, B] is returned unchanged. The
     * insert changes the list stored in profilesLiveData itself, and the id check keeps later
     * calls from adding A again.
     */
    fun getProfilesWithActiveFirst(): ArrayList<Profile>{
        var returnedProfiles =  profilesLiveData.value?.data
        if (returnedProfiles == null){
            returnedProfiles = arrayListOf<Profile>()
        }
        if (returnedProfiles.isEmpty()){
            val user = userLiveData.value?.data
            val activeProfileFromUser = user?.profiles?.firstOrNull()
            if (activeProfileFromUser != null) {
                return arrayListOf(userLiveData.value?.data?.profiles?.get(0)!!)
            }
        }
        if (userLiveData.value?.data?.profiles?.isNotEmpty() == true && returnedProfiles.firstOrNull()?.id != userLiveData.value?.data?.profiles?.firstOrNull()?.id){
            returnedProfiles.add(0,userLiveData.value?.data?.profiles?.get(0)!!)
        }
        return returnedProfiles
    }


    fun getProfileById(id: Long): Profile {
        // The id is looked up as a string, and a default Profile is returned when nothing matches.
        return profileDao.findById(id.toString()) ?: Profile()
    }


    companion object {

        fun UserRepository.fetchUserData(): Single<Resource<User?>> {
            return UserSync(
                this,
                remoteConfig,
                2
            ).asSingle()
        }

    }

    @Throws(ParseException::class)
    fun filterByPaxType(paxType: TmaPaxType, minMaxHelper: PassengerTypeResolver): ArrayList<Profile> {
        // While logged in with no profiles fetched yet, loadProfiles gives an empty list, so
        // nothing matches. Profiles without a birth date match by the enum name; the rest are
        // classified from the birth date in epoch milliseconds. A malformed date throws
        // ParseException.
        return loadProfiles().filter {
            if (it.dateOfBirth.isNullOrEmpty()) {
                paxType.name == it.paxType
            } else {
                val date = DateUtils.dateFormat.parse(it.dateOfBirth)
                date != null && minMaxHelper.getPaxType(date.time) == paxType
            }
        } as ArrayList<Profile>
    }

    fun isLoggedIn(): Boolean {
        // Requires both a non-empty raw token string and a non-empty sub in the parsed token.
        return !preferencesHelper.stringAccessToken.isNullOrEmpty() && preferencesHelper.accessToken.sub.isNotEmpty()
    }

    /**
     * Clears the token and credentials before posting null to the user, session, error and
     * profiles LiveData; postValue delivers these asynchronously.
     */
    fun logout() {
        preferencesHelper.setAccessToken("")
        preferencesHelper.removeCredentials()
        userLiveData.postValue(null)
        sessionLiveData.postValue(null)
        errorLiveData.postValue(null)
        profilesLiveData.postValue(null)
    }

    /**
     * A positive primId updates the existing row and posts nothing. A new profile is inserted only
     * when no stored profile has the same first and last name, and the outcome is posted as true
     * or false.
     */
    fun saveProfile(profile: Profile) {
        if (profile.primId > 0) {
            profileDao.update(profile)
        } else if (profileDao.existProfileNameLastName(
                firstName = profile.name.first,
                lastName = profile.name.last
            ) == 0
        ) {
            profileDao.insert(profile)
            profileSavedLiveData.postValue(true)
        } else {
            profileSavedLiveData.postValue(false)
        }
    }

    fun changePassword(
        newPassword: String,
        currentPassword: String
    ): Single<Resource<User>> {
        var json_ = JsonObject()
        json_.addProperty("newPassword", newPassword)
        json_.addProperty("currentPassword", currentPassword)

        // The user is identified by the sub of the stored access token.
        return tmaService.updatePassword(
            preferencesHelper.accessToken.sub, json_, remoteConfig.defaultHeaderMap()
        ).map { Resource(it) }
    }

    val loginLiveData = MutableLiveData<Resource<AccessToken>?>()

    fun login(username: String, password: String, deviceId: String, type: String) =
        LoginCall(this, username, password, deviceId, type, remoteConfig).asSingle()

    /**
     * The three profile operations differ only in the integer passed to ProfileMutation.
     */
    fun addProfile(profile: Profile) = ProfileMutation(this, profile, remoteConfig, 0).asSingle()

    fun deleteProfile(profile: Profile) = ProfileMutation(this, profile, remoteConfig, 1).asSingle()

    fun updateProfile(profile: Profile) = ProfileMutation(this, profile, remoteConfig, 2).asSingle()

    fun updateUser(user: User) = UserCall(this, user, remoteConfig, 1).asSingle()
}
