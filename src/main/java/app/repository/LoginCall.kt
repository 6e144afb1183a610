/*
 * Logs in with a credentials map and keeps the returned AccessToken in the user repository's
 * preferences.
 */
package app.repository

import com.pritarel.tma.base.data.remote.RemoteConfig
import io.reactivex.Single
import com.pritarel.tma.base.models.authentification.AccessToken

fun LoginCall(repository: UserRepository, username: String, password: String, deviceId: String, type: String, config: RemoteConfig): NetworkResource<AccessToken> = object : NetworkResource<AccessToken>(config) {
    override fun createCall(): Single<*> {
        val clientId = remoteConfig.clientId
        val grantType = remoteConfig.grantType
        // grant_type and client_id come from remote config; the other four values are the
        // function's arguments.
        val credentials = HashMap<String, String>()
        credentials["grant_type"] = grantType
        credentials["username"] = username
        credentials["password"] = password
        credentials["client_id"] = clientId
        credentials["device_id"] = deviceId
        credentials["type"] = type
        return repository.tmaService.login(
            credentials,
            remoteConfig.defaultHeaderMap()
        )
    }

    // The default item is whatever token is currently stored.
    override fun newItem(): AccessToken = repository.preferencesHelper.accessToken

    // Overwriting the token means later calls that read accessToken.sub act for the newly
    // logged-in user.
    override fun onCallResult(item: AccessToken) {
        repository.preferencesHelper.accessToken = item
    }
}
