/*
 * Holds a User and a UserDao_Impl for a later call: invoke hands both, with its g3.a_2 argument,
 * to updateOnConnection (switchId 0), deleteOnConnection (1) or insertOnConnection (any other
 * value).
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.user.User;

public final class UserSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final UserDao_Impl dao;
    public final User user;

    public UserSaveAction(UserDao_Impl userDao_Impl, User user, int i) {
        this.switchId = i;
        this.dao = userDao_Impl;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        // Insert is the fallback, so 2 and every other id outside 0 and 1 run insertOnConnection.
        switch (this.switchId) {
            case 0:
                g3.a_2 it = (g3.a_2) obj;
                return UserDao_Impl.updateOnConnection(this.dao, this.user, it);
            case 1:
                g3.a_2 it2 = (g3.a_2) obj;
                return UserDao_Impl.deleteOnConnection(this.dao, this.user, it2);
            default:
                g3.a_2 it3 = (g3.a_2) obj;
                return UserDao_Impl.insertOnConnection(this.dao, this.user, it3);
        }
    }
}
