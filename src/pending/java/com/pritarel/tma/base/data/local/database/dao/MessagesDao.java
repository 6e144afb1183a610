package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.push.MessageEntity;

import java.util.List;

import flow.DataFlow;

public interface MessagesDao {

    void insertAll(List<MessageEntity> messages);

    void deleteAll();

    List<MessageEntity> getAll();

    /**
     * getMessageById returns a DataFlow rather than an entity.
     */
    DataFlow getMessageById(String key);

}
