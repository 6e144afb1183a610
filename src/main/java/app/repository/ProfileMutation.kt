/*
 * Sends one profile change, which is add, delete or update depending on kind, for the user named
 * by the stored token.
 */
package app.repository

import com.pritarel.tma.base.data.remote.RemoteConfig
import io.reactivex.Single
import com.pritarel.tma.base.models.user.Profile

/**
 * Single [NetworkResource] for profile mutations. [kind] selects operation:
 * 0=Add, 1=Delete, any other value=Update.
 */
fun ProfileMutation(repository: UserRepository, profile: Profile, config: RemoteConfig, kind: Int): NetworkResource<Profile> = object : NetworkResource<Profile>(config) {
    override fun createCall(): Single<*> {
        // Reads sub from the stored token, so a login must have stored one first.
        val userId = repository.preferencesHelper.accessToken.sub
        val headers = remoteConfig.defaultHeaderMap()
        return when (kind) {
            0 -> repository.tmaService.addProfile(userId, profile, headers)
            // Delete and update need profile.id; a null id throws NullPointerException through !!
            // before any request is built.
            1 -> repository.tmaService.deleteProfile(userId, profile.id!!, headers)
            else -> repository.tmaService.updateProfile(userId, profile.id!!, profile, headers)
        }
    }

    override fun newItem(): Profile = Profile()

    // Nothing from the response is stored locally.
    override fun onCallResult(item: Profile) {}
}
