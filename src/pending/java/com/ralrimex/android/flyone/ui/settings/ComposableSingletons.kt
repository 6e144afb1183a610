/*
 * Keeps Compose lambdas for the settings screen as fields of nested singleton objects, so each
 * lambda is built once and then shared by every caller. The item lambdas turn a currency, a string
 * or a pair into a DefaultOptionItem with a selected flag. languageDialog passes
 * languageOptionItem to OptionSelectionDialog, so it needs that field.
 */
package com.ralrimex.android.flyone.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pritarel.tma.base.models.currencies.Currency
import app.ui.options.OptionSelectionDialog

internal object ComposableSingletons {

    /**
     * Groups the settings screen lambdas. defaultSettingsScreen renders SettingsScreen with a
     * fresh SettingsUiState and callbacks that do nothing.
     */
    internal object SettingsScreenKt {

        // Settings screen with a default state and no-op callbacks
        internal val defaultSettingsScreen: @Composable () -> Unit = {
            SettingsScreen(
                state = SettingsUiState(),
                reduce = {}, showLoading = {}
            )
        }

        // region Composable Lambdas
        // Item content lambdas

        internal val currencyOptionItem: @Composable (Currency, Boolean) -> Unit =
            { option: Currency, selected: Boolean ->
                DefaultOptionItem(
                    text = option.currencyCode3C,
                    isSelected = selected,
                )
            }

        /**
         * Declared on LazyItemScope so it can be passed straight as lazy list item content; it
         * adds a fixed 32 dp gap.
         */
        internal val topSpacerItem: @Composable LazyItemScope.() -> Unit =
            { Spacer(modifier = Modifier.height(32.dp)) }

        /**
         * Shows the string itself as the label, so two equal strings look the same.
         */
        internal val textOptionItem: @Composable (String, Boolean) -> Unit =
            { option: String, selected: Boolean ->
                DefaultOptionItem(
                    text = option,
                    isSelected = selected,
                )
            }

        /**
         * Shows only the second element; the first is never drawn and can serve as an id.
         */
        internal val pairOptionItem: @Composable (Pair<String, String>, Boolean) -> Unit =
            { option: Pair<String, String>, selected: Boolean ->
                DefaultOptionItem(
                    text = option.second,
                    isSelected = selected,
                )
            }

        /**
         * Same rendering as pairOptionItem. languageDialog keys its items by the first element
         * (the code) and labels them with the second. Its selected Pair equals the "en" option
         * because Pair compares by value.
         */
        internal val languageOptionItem: @Composable (Pair<String, String>, Boolean) -> Unit =
            { option: Pair<String, String>, selected: Boolean ->
                DefaultOptionItem(
                    text = option.second,
                    isSelected = selected,
                )
            }

        // Language selection dialog with a fixed set of languages
        internal val languageDialog: @Composable () -> Unit =
            {
                val options = listOf(
                    Pair("en", "English"),
                    Pair("ru", "Russian"),
                    Pair("it", "Italian"),
                )

                OptionSelectionDialog(
                    title = "Language",
                    closeButtonText = "Cancel",
                    options = options,
                    selectedOption = Pair(
                        "en",
                        "English",
                    ),
                    key = { it.first },
                    itemContent = languageOptionItem,
                )
            }
        // endregion
    }
}
