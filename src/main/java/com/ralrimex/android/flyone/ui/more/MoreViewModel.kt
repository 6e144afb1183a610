/*
 * Builds the state for the More screen. When uiState gains a collector, a background coroutine
 * loads titles and tags from string arrays in the user's chosen language. It pairs each title with
 * the first content item whose type equals the tag at the same index, then publishes the items
 * together with a display name. Click intents later only set or clear selectedItem in the same
 * MutableStateFlow, and every write goes through update.
 */
package com.ralrimex.android.flyone.ui.more

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.pritarel.tma.base.models.content.ContentFirestore
import com.ralrimex.android.flyone.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.list.ComposeListContent
import app.repository.ContentRepository
import app.repository.UserRepository
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class MoreViewModel @Inject constructor(
    application: Application,
    private val userRepository: UserRepository,
    private val contentRepository: ContentRepository,
) : AndroidViewModel(application) {

    /**
     * Private mutable source. update applies each change atomically, so the IO loader and intent
     * handling cannot overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(MoreUiState())
    /**
     * onStart reruns loadInitialData whenever sharing restarts, which happens when the last
     * subscriber has been gone for over 1000 ms and a new one arrives; shorter gaps keep the
     * upstream and its loaded data alive.
     */
    val uiState: StateFlow<MoreUiState> = _uiState
        .onStart { loadInitialData() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), MoreUiState())

    /**
     * Reads the language preference, defaulting to the device language, and returns a context
     * whose resources resolve in that locale; only a copy of the configuration is changed, so the
     * application's own resources stay as they are.
     */
    private fun getLocalizedContext(): Context {
        val app = getApplication<Application>()
        val language = PreferenceManager.getDefaultSharedPreferences(app).getString(
            app.getString(
                R.string.preference_language,
            ),
            Locale.getDefault().language,
        )
        // The inner fallback applies only if getString returns null; a stored "de", for example,
        // yields German resources.
        val locale = Locale.forLanguageTag(language ?: Locale.getDefault().language)
        val lc = Configuration(app.resources.configuration)
        lc.setLocale(locale)
        return app.createConfigurationContext(lc)
    }

    /**
     * Returns the guest string when logged out, or when the cached user, its first profile or that
     * profile's name.first is missing.
     */
    private fun getUsername(): String {
        val app = getApplication<Application>()
        return if (userRepository.isLoggedIn()) {
            val user = userRepository.userLiveData.value?.data
            user?.profiles?.firstOrNull()?.name?.first ?: app.getString(R.string.guest)
        } else {
            app.getString(R.string.guest)
        }
    }

    private fun loadInitialData() = viewModelScope.launch(Dispatchers.IO) {
        val localizedContext = getLocalizedContext()
        // Titles and tags are parallel arrays matched by index, so a title with no tag at its
        // index gets a null content tag.
        val localizedTitles = localizedContext.resources.getStringArray(R.array.more_info_titles)
        val tags = localizedContext.resources.getStringArray(R.array.more_info_tags)
        // Keeps only content whose type is one of the tags, so the per-item lookup below scans a
        // shorter list.
        val relevantContent = contentRepository.contentItems.filter { it.type in tags }
        val items = localizedTitles.mapIndexed { index, title ->
            val content = tags.getOrNull(index)
            // An item with no matching content gets an empty ContentFirestore instead of null, so
            // its title is still listed.
            MoreItem(
                composeListContent = ComposeListContent(title, content, null, 999),
                moreContent = relevantContent.firstOrNull { it.type == content }
                    ?: ContentFirestore(),
            )
        }
        // The username is read here on the IO dispatcher and written in the same update as the
        // items, so both appear together.
        _uiState.update { it.copy(username = getUsername(), moreItems = items) }
    }

    /**
     * The selection lives in state so the UI can react to the chosen item, and UnselectItem resets
     * it to null.
     */
    fun handleIntent(intent: MoreIntent) {
        when (intent) {
            is MoreIntent.ItemClicked -> {
                _uiState.update { it.copy(selectedItem = intent.item) }
            }

            is MoreIntent.UnselectItem -> {
                _uiState.update { it.copy(selectedItem = null) }
            }
        }
    }
}
