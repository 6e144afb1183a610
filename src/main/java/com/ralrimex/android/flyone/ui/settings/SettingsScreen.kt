/*
 * Renders a Compose settings screen: a scrolling list with selector rows for language, currency
 * and metric, and switch rows for push notifications and GPS. SettingsScreen keeps three
 * remembered flags, and each flag opens one OptionSelectionDialog. A selector row's click sets its
 * flag. Picking an option sends a SettingsIntent through onIntent and clears the flag. Every shown
 * value is read from SettingsUiState, so a pick appears on screen only after the caller passes in
 * a new state. Both switch rows call the same onSwitchClick, so the callback alone does not say
 * which switch was tapped.
 */
package com.ralrimex.android.flyone.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pritarel.tma.base.models.currencies.Currency
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.theme.ThemeAndBarProvider
import app.theme.ThemeLocal
import app.ui.options.OptionSelectionDialog
import items.ItemBehavior
import items.OptionSelectionItem
import items.TrailingIcon
import items.TrailingSwitch
import texts.ItemTexts
import toolbar.TMAActionBar

/**
 * Dialog row used as itemContent by all three dialogs: a full-width row holding a radio button and
 * its label, with 12dp padding on every side.
 */
@Composable
fun DefaultOptionItem(modifier: Modifier = Modifier, text: String, selected: Boolean) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 12.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With onClick set to null the radio takes no taps of its own and only shows the selected
    // value passed in.
    RadioButton(
      selected,
      onClick = null,
      colors =
        RadioButtonDefaults.colors(
          selectedColor = ThemeLocal.current.getColors().primary,
        ),
    )
    Spacer(Modifier.width(16.dp))
    Text(text = text, style = MaterialTheme.typography.bodyMedium)
  }
}

@Preview
@Composable
fun OptionSelectionDialogPreview() {
  ThemeAndBarProvider.ClientTheme {}
}

/**
 * Row showing a title with its current value and a trailing arrow; in SettingsScreen its onClick
 * only opens a dialog.
 */
@Composable
fun SettingsItemSelector(title: String, value: String, onClick: () -> Unit) {
  OptionSelectionItem(
    modifier = Modifier.padding(horizontal = 4.dp),
    texts = ItemTexts(title = title, value = value),
    behavior = ItemBehavior(clickable = true),
    onClick = onClick,
    trailing = TrailingIcon(painterResource(R.drawable.ic_arrow_right)),
  )
}

/**
 * Switch row drawn without a divider. Its on/off state comes only from checked, and a tap calls
 * onCheckedChange with no new value, so the caller must work out and store the toggled state
 * itself.
 */
@Composable
fun SettingsItemSwitch(
  title: String,
  checked: Boolean,
  onCheckedChange: () -> Unit = {},
) {
  // Keyed on the checked state so the row is rebuilt when it flips
  key(checked) {
    OptionSelectionItem(
      modifier = Modifier.padding(horizontal = 4.dp),
      texts = ItemTexts(title = title),
      checked = checked,
      behavior = ItemBehavior(clickable = true),
      showDivider = false,
      onClick = onCheckedChange,
      trailing = TrailingSwitch(),
    )
  }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
  uiState: SettingsUiState,
  onIntent: (SettingsIntent) -> Unit,
  onLanguagePicked: (Pair<String, String>) -> Unit = {},
  onSwitchClick: () -> Unit = {},
  onBackClick: () -> Unit,
) {
  // Because these flags are held by remember and not rememberSaveable, an open dialog closes again
  // after a configuration change; dismiss, select and option click each reset the flag to false.
  var showLanguageDialog by remember { mutableStateOf(false) }
  var showCurrencyDialog by remember { mutableStateOf(false) }
  var showMetricDialog by remember { mutableStateOf(false) }
  Scaffold(
    topBar = {
      TMAActionBar(
        title = stringResource(R.string.title_activity_settings),
        navigationEnabled = true,
        onNavigationIconClick = { onBackClick() },
      )
    },
  ) { innerPadding ->
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .padding(innerPadding)
        .background(Color.White),
    ) {
      item {
        // Leaves an 8dp gap between the app bar and the first row.
        Spacer(Modifier.height(8.dp))
      }
      item {
        SettingsItemSelector(
          title = stringResource(R.string.preference_title_language),
          value = uiState.languageDisplay,
          onClick = { showLanguageDialog = true },
        )
      }
      item {
        SettingsItemSelector(
          title = stringResource(R.string.preference_title_currency),
          value = uiState.currency,
          onClick = { showCurrencyDialog = true },
        )
      }
      item {
        SettingsItemSelector(
          title = stringResource(R.string.preference_title_metric),
          value = uiState.metric,
          onClick = { showMetricDialog = true },
        )
      }
      // The notification row is added only when the state asks for it, while the GPS row below is
      // always listed.
      if (uiState.showPushNotificationSetting) {
        item {
          SettingsItemSwitch(
            title = stringResource(R.string.preference_title_notifications),
            checked = uiState.isPushNotificationEnabled,
            onCheckedChange = onSwitchClick,
          )
        }
      }
      item {
        SettingsItemSwitch(
          title = stringResource(R.string.preference_title_gps),
          checked = uiState.isGpsPermissionEnabled,
          onCheckedChange = onSwitchClick,
        )
      }
    }
  }
  // Language options are pairs whose first value is matched against uiState.language and used as
  // the key, and whose second value is the label shown; with no match, initialSelected is null and
  // no row starts selected.
  if (showLanguageDialog) {
    // A click first sends ChangeLanguage with the pair's first value, then passes the whole pair
    // to onLanguagePicked, and only then closes the dialog.
    OptionSelectionDialog(
      title = stringResource(R.string.preference_title_language),
      label = stringResource(R.string.cancel),
      options = uiState.availableLanguages,
      initialSelected = uiState.availableLanguages.firstOrNull{it.first == uiState.language},
      optionKey = { (it as Pair<*, *>).first!! },
      onOptionClick = {
        val language = it as Pair<String, String>
        onIntent(SettingsIntent.ChangeLanguage(language.first))
        onLanguagePicked(language)
        showLanguageDialog = false
      },
      onDismissRequest = { showLanguageDialog = false },
      onSelect = { showLanguageDialog = false },
      itemContent = { option, isSelected ->
        DefaultOptionItem(text = (option as Pair<*, *>).second.toString(), selected = isSelected)
      },
    )
  }
  // Currencies are matched and keyed by currencyCode3C, so uiState.currency must hold that code.
  // For example, with currency "EUR" the entry whose currencyCode3C is "EUR" starts selected; each
  // row shows only the code.
  if (showCurrencyDialog) {
    OptionSelectionDialog(
      title = stringResource(R.string.preference_title_currency),
      label = stringResource(R.string.cancel),
      options = uiState.availableCurrencies,
      initialSelected = uiState.availableCurrencies.firstOrNull { it.currencyCode3C == uiState.currency },
      optionKey = { (it as Currency).currencyCode3C },
      onOptionClick = {
        onIntent(SettingsIntent.ChangeCurrency((it as Currency).currencyCode3C))
        showCurrencyDialog = false
      },
      onDismissRequest = { showCurrencyDialog = false },
      onSelect = { showCurrencyDialog = false },
      itemContent = { option, isSelected ->
        DefaultOptionItem(text = (option as Currency).currencyCode3C, selected = isSelected)
      },
    )
  }
  // Metrics are plain strings that act as their own key, and uiState.metric is passed straight in
  // as the initial selection without checking that it is in availableMetrics.
  if (showMetricDialog) {
    OptionSelectionDialog(
      title = stringResource(R.string.preference_title_metric),
      label = stringResource(R.string.cancel),
      options = uiState.availableMetrics,
      initialSelected = uiState.metric,
      optionKey = { it },
      onOptionClick = {
        onIntent(SettingsIntent.ChangeMetric(it as String))
        showMetricDialog = false
      },
      onDismissRequest = { showMetricDialog = false },
      onSelect = { showMetricDialog = false },
      itemContent = { option, isSelected ->
        DefaultOptionItem(text = option as String, selected = isSelected)
      },
    )
  }
}

@Preview
@Composable
fun SettingsScreenPreview() {
  ThemeAndBarProvider.ClientTheme {}
}
