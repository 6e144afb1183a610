package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.user.User;

import base.VoidResult;
import coroutine.ResumeCallback;

/**
 * The DAO for the User entity.
 */
public interface UserDao {

    void insert(User accessToken);

    void update(User accessToken);

    int count();

    /**
     * delete and deleteAll take a ResumeCallback and return Object. The other methods return their
     * result directly.
     */
    Object delete(User model, ResumeCallback<? super VoidResult> continuation);

    Object deleteAll(ResumeCallback<? super VoidResult> continuation);

    int exist(String id);

    User findById(String id);
}
