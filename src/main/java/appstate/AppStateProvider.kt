package appstate

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.Dimens
import app.theme.DimensLocal
import app.theme.LocalAppTypography
import app.theme.ThemeLocal
import app.theme.ThemeState
import designsystem.AppTypography

/**
 * Hands the theme state, typography and dimensions down to the content and wraps it in
 * MaterialTheme, with the dark scheme when the system is dark.
 */
@Composable
fun AppStateProvider(
  themeState: ThemeState,
  typography: AppTypography,
  paddingDimens: Dimens,
  isSystemInDarkTheme: Boolean,
  content: @Composable () -> Unit,
) {
  CompositionLocalProvider(
    ThemeLocal.themeState provides themeState,
    DimensLocal provides paddingDimens,
    LocalAppTypography provides typography,
  ) {
    MaterialTheme(
      colorScheme = if (isSystemInDarkTheme) themeState.darkColorScheme else themeState.lightColorScheme,
      typography = typography.typography,
      content = content,
    )
  }
}
