/*
 * Fetches the stored user's profiles on every request and keeps no local copy: the database load
 * yields an empty list and the save step discards the result.
 */
package app.repository

import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.user.Profile
import okhttp3.Headers

fun ProfilesFetch(repository: UserRepository, config: RemoteConfig): NetworkBoundResource<ArrayList<Profile>> = object : NetworkBoundResource<ArrayList<Profile>>(config) {
    override fun shouldFetch(): Boolean = true

    override fun createCall() =
        repository.tmaService.getProfiles(
            repository.preferencesHelper.accessToken.sub,
            remoteConfig.defaultHeaderMap()
        )

    // Returns a new empty list, not stored rows.
    override fun loadFromDb(): ArrayList<Profile> = ArrayList()

    override fun saveCallResult(data: ArrayList<Profile>, headers: Headers) {}
}
