package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.user.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The DAO for the User entity.
 */
public interface UserDao {

    void insert(User accessToken);

    void update(User accessToken);

    int count();

    /**
     * delete and deleteAll take a Continuation and return Object. The other methods return their
     * result directly.
     */
    Object delete(User model, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    int exist(String id);

    User findById(String id);
}
