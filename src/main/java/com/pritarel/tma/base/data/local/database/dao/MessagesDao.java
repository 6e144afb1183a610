/*
 * Declares storage for MessageEntity records: batch insert from any List, read or delete all, and
 * a lookup by String key.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.push.MessageEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface MessagesDao {

    void insertAll(List<MessageEntity> messages);

    void deleteAll();

    List<MessageEntity> getAll();

    /**
     * getMessageById returns a Flow rather than an entity.
     */
    Flow<MessageEntity> getMessageById(String key);

}
