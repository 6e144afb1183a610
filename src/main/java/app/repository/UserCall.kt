/*
 * Registers a user when kind is 0 and otherwise updates the stored user's data; only a
 * registration result is written to the user DAO.
 */
package app.repository

import com.pritarel.tma.base.data.remote.RemoteConfig
import io.reactivex.Single
import com.pritarel.tma.base.models.user.User

/**
 * Single [NetworkResource] for user registration and update.
 * [kind] selects operation: 0=Register, any other value=Update.
 */
fun UserCall(repository: UserRepository, user: User, config: RemoteConfig, kind: Int): NetworkResource<User> = object : NetworkResource<User>(config) {
    override fun createCall(): Single<*> = when (kind) {
        // Registration needs no user id; an update sends only the first profile and throws
        // IndexOutOfBoundsException if user.profiles is empty.
        0 -> repository.tmaService.register(user, remoteConfig.defaultHeaderMap())
        else -> repository.tmaService.updateUserData(
            repository.preferencesHelper.accessToken.sub,
            user.profiles[0],
            remoteConfig.defaultHeaderMap()
        )
    }

    // Only kind 1 gets a blank User; 0 and all other values fall back to the base default.
    override fun newItem(): User = when (kind) {
        1 -> User()
        else -> super.newItem()
    }

    override fun onCallResult(item: User) {
        when (kind) {
            0 -> repository.userDao.insert(item)
            else -> {}
        }
    }
}
