/*
 * Performs one of three unrelated calls, selected by mode, casting the owner to the repository
 * that mode needs. Only mode 2 reads a cached user; the other modes defer loadLocal to the base
 * class. saveLocal stores nothing for mode 0. Mode 1 replaces the owner's membership list with
 * translated names, and mode 2 inserts or updates the user.
 */
package app.repository

import app.sync.CallSync
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.pritarel.tma.base.models.user.User
import io.reactivex.Single

// mode 0 prices the cart, mode 1 loads the club memberships, mode 2 the user
class UserSync : CallSync {
    /**
     * Untyped; each branch casts it to the repository its mode expects.
     */
    private var owner: Any
    /**
     * Values are 0, 1 or 2, per the comment above. Owner must be BookingRepository,
     * ContentRepository or UserRepository respectively, or the casts throw.
     */
    private var mode: Int

    constructor(owner: Any, remoteConfig: RemoteConfig, mode: Int) : super(remoteConfig) {
        this.owner = owner
        this.mode = mode
    }

    override fun createCall(): Single<*> {
        // Any mode other than 0 or 1 falls through to the user branch.
        return if (mode == 0) {
            val bvm = (owner as BookingRepository)
            val request = bvm.cartRequest
            bvm.tmaService.priceCart(request, remoteConfig.defaultHeaderMap(), null)
        } else if (mode == 1) {
            val c = (owner as ContentRepository)
            c.api.getClubF1Membership(remoteConfig.defaultHeaderMap())
        } else {
            val ur = (owner as UserRepository)
            // The user id is the access token subject, which loadLocal also uses to find the
            // cached user.
            ur.tmaService.getUser(ur.preferencesHelper.getAccessToken().sub, remoteConfig.defaultHeaderMap())
        }
    }

    override fun loadLocal(): Any? {
        return if (mode == 2) {
            val ur = (owner as UserRepository)
            ur.userDao.findById(ur.preferencesHelper.getAccessToken().sub)
        } else {
            super.loadLocal()
        }
    }

    override fun saveLocal(result: Any) {
        when (mode) {
            1 -> {
                result as MutableList<*>
                val c = (owner as ContentRepository)
                // Each element must be a membership object, or the cast throws.
                val localizedList = result.map {
                    it as FlyoneCLubMembership
                    // A blank translation keeps the original name.
                    it.name = c.translator.getLocalized(it.name).ifBlank { it.name } ?: it.name
                    it
                }

                // An empty result keeps the previous memberships.
                if (localizedList.isNotEmpty()) {
                    c.memberships = localizedList
                }
            }
            2 -> {
                result as User
                val userDao = (owner as UserRepository).userDao
                // Keyed by the returned user's id: a count of zero inserts the user, and anything
                // else updates it.
                if (userDao.exist(result.id) == 0) {
                    userDao.insert(result)
                } else {
                    userDao.update(result)
                }
            }
        }
    }
}
