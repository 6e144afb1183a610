package com.ralrimex.android.flyone.ui.messages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ContentRepository
import app.repository.syncMessages
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.push.MessageEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/**
 * The messages list, synced from the server each time a collector starts after none collected (null
 * while the first sync loads; a screen that comes back, as after a tapped notification, gets a new
 * sync), and the one message that the details dialog was opened for.
 */
@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val messageId: String? =
        savedStateHandle.get<String>(MessageDetailsDialogFragment.NOTIFICATION_ID)

    val messages: StateFlow<Resource<List<MessageEntity>>?> =
        flow<Resource<List<MessageEntity>>> { contentRepository.syncMessages(this) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val messageDetails: StateFlow<MessageEntity?> =
        messages.map { resource -> resource?.data?.firstOrNull { it.id == messageId } }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)
}
