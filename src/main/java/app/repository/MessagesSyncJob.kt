/*
 * Fetches this device's messages in the saved language and emits a Resource to the collector. On
 * success the fetched list replaces every stored message and is emitted; on failure the stored
 * messages are emitted alongside the error.
 */
package app.repository

import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.push.MessageEntity
import com.pritarel.tma.base.models.push.toEntityModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ContentRepository.syncMessages(collector: FlowCollector<Resource<List<MessageEntity>>>) {
    try {
        val response = api.getMessages(
            deviceId = preferences.deviceId ?: "",
            language = translator.session.savedLanguage,
            headers = remoteConfig.defaultHeaderMap()
        )
        if (response.isSuccessful) {
            val list = (response.body() ?: emptyList()).map { it.toEntityModel() }
            messagesDao.deleteAll()
            messagesDao.insertAll(list)
            collector.emit(Resource.success(list))
        } else {
            collector.emit(
                Resource.error(
                    response,
                    messagesDao.getAll() ?: emptyList()
                )
            )
        }
    } catch (e: Exception) {
        // Exceptions from the request, the mapping or the database writes all land here. The
        // cached list may be null, and the error text prefers a non-empty localizedMessage, then
        // message, then "".
        collector.emit(
            Resource(
                Resource.Status.ERROR,
                messagesDao.getAll(),
                with(e) {
                    BaseError(
                        100,
                        100,
                        localizedMessage.takeIf { !it.isNullOrEmpty() } ?: message ?: ""
                    )
                },
                null
            )
        )
    }
}
