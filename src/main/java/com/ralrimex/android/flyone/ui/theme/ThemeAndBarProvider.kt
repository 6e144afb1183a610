/*
 * Supplies the app's client-specific look: two color palettes, bottom navigation entries, a fixed
 * step-progress bar and a theme wrapper that hands everything to AppStateProvider. Everything
 * lives in the companion object, so callers use it without creating an instance. ClientTheme
 * builds a ThemeState from the palettes, a typography from bundled fonts and default dimensions,
 * then passes them with the content to AppStateProvider. The navigation list and ClientBrineNex
 * read theme values from the composition, so their tints follow whatever theme is in effect where
 * they are called.
 */
package com.ralrimex.android.flyone.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AirplaneTicket
import androidx.compose.material.icons.filled.AirplanemodeActive
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font

import com.ralrimex.android.flyone.R

import designsystem.AppTypography
import app.theme.ColorPalette
import app.theme.CustomFonts
import app.theme.Dimens
import app.theme.LightColorScheme
import app.theme.ThemeLocal
import app.theme.ThemeState

import app.navigation.BottomNavigationItem

import brinenex.BrineNex
import brinenex.Step as BrineNexStep

import appstate.AppStateProvider

/**
 * The class holds no state and no instance members; every member is in the companion.
 */
class ThemeAndBarProvider {
    /**
     * The two palettes here are created once, when the companion is first accessed, and are shared
     * by every ClientTheme call.
     */
    companion object{
        /**
         * The ten colors are passed by position, so their order must match ColorPalette's
         * constructor parameters; reordering them would silently swap color roles.
         */
        val lightColors = ColorPalette(
            Color(0xFF234398),
            Color(0xFFFFFFFF),
            Color(0xFF0095DA),
            Color(0xFF283033),
            Color(0xFF234398),
            Color(0xFF0095DA),
            Color(0xFF283033),
            Color(0xFF6B737F),
            Color(0xFF2E7D32),
            Color(0xFFEA9C1F)
        )

        /**
         * Holds the same ten values in the same order as lightColors, so whichever palette
         * ThemeState picks for isDark, the ColorPalette colors come out identical.
         */
        val darkColors = ColorPalette(
            Color(0xFF234398),
            Color(0xFFFFFFFF),
            Color(0xFF0095DA),
            Color(0xFF283033),
            Color(0xFF234398),
            Color(0xFF0095DA),
            Color(0xFF283033),
            Color(0xFF6B737F),
            Color(0xFF2E7D32),
            Color(0xFFEA9C1F)
        )
        /**
         * Must be called from a composable, because stringResource and MaterialTheme.colorScheme
         * read the current composition; each call builds a new list of four items. Only the home
         * label comes from a string resource, and the others are fixed English text. Only "book"
         * has highlighted set and only "more" has isMenu set. Every tint is the primary color of
         * the MaterialTheme active at the call site.
         */
        @Composable
        fun clientNavigationItems() = listOf(
            BottomNavigationItem(
                route = "home",
                icon = R.drawable.ic_home_icon_disabled,
                selectedIcon = R.drawable.ic_home_icon_selected,
                label = stringResource(id = R.string.tabs_home),
                index = 0,
                highlighted = false,
                isMenu = false,
                iconTint = MaterialTheme.colorScheme.primary
            ),
            BottomNavigationItem(
                route = "book",
                icon = R.drawable.ic_book_flight_disabled,
                selectedIcon = R.drawable.ic_book_flight_icon_selected,
                label = "Book",
                index = 1,
                highlighted = true,
                isMenu = false,
                iconTint = MaterialTheme.colorScheme.primary
            ),
            BottomNavigationItem(
                route = "mytrips",
                icon = R.drawable.ic_my_trips_disabled,
                selectedIcon = R.drawable.ic_my_trips_icon_selected,
                label = "My Trips",
                index = 2,
                highlighted = false,
                isMenu = false,
                iconTint = MaterialTheme.colorScheme.primary
            ),
            BottomNavigationItem(
                route = "more",
                icon = R.drawable.ic_more_disabled,
                selectedIcon = R.drawable.ic_more_selected,
                label = "More",
                index = 4,
                highlighted = false,
                isMenu = true,
                iconTint = MaterialTheme.colorScheme.primary
            )
        )

        /**
         * The steps, their no-op click handlers and selectedIndex 2 are fixed here. BrineNex has no
         * miles toggle, so onMilesToggled is not handed on.
         */
        @Composable
        fun ClientBrineNex(onMilesToggled: (Boolean) -> Unit) {
            // Six steps are passed, and each tint is read from ThemeLocal.themeState at call time,
            // so the bar follows whichever ThemeState is current where ClientBrineNex is composed.
            // showProgress is always true here.
            BrineNex(
                showProgress = true,
                steps = listOf(
                    BrineNexStep(
                        icon = Icons.Filled.Search,
                        iconTint = ThemeLocal.themeState.current.getColors().iconColor,
                        label = "Search",
                        onClick = {},
                        index = 0,
                    ),
                    BrineNexStep(
                        icon = Icons.Filled.AirplanemodeActive,
                        iconTint = ThemeLocal.themeState.current.getColors().iconColor,
                        label = "Flight",
                        onClick = {},
                        index = 1,
                    ),
                    BrineNexStep(
                        icon = Icons.Filled.AirplaneTicket,
                        iconTint = ThemeLocal.themeState.current.getColors().iconColor,
                        label = "Hotel",
                        onClick = {},
                        index = 2,
                    ),
                    BrineNexStep(
                        icon = Icons.Filled.MonetizationOn,
                        iconTint = ThemeLocal.themeState.current.getColors().iconColor,
                        label = "Payment",
                        onClick = {},
                        index = 3,
                    ),
                    BrineNexStep(
                        icon = Icons.Filled.AirplaneTicket,
                        iconTint = ThemeLocal.themeState.current.getColors().iconColor,
                        label = "Hotel",
                        onClick = {},
                        index = 4,
                    ),
                    BrineNexStep(
                        icon = Icons.Filled.AirplaneTicket,
                        iconTint = ThemeLocal.themeState.current.getColors().iconColor,
                        label = "Hotel",
                        onClick = {},
                        index = 5,
                    ),
                ),
                onBackClick = {},
                onBackToIndexClick = {},
                selectedIndex = 2,
                onStepClick = {}
            )
        }

        /**
         * isDark defaults to true and is not taken from the system setting. The system setting
         * only feeds forceLight (inverted) and AppStateProvider, so a caller wanting
         * system-driven dark mode must pass it as isDark.
         */
        @Composable
        fun ClientTheme(
            isDark: Boolean = true,
            isSystemDark: Boolean = isSystemInDarkTheme(),
            content: @Composable () -> Unit
        ) {
            // A new ThemeState is built on each call. lightScheme's primary repeats the first
            // color of both palettes, and accent and highlight both take the same value as the
            // palettes' third color.
            val themeState = ThemeState(
                lightColors = lightColors,
                darkColors = darkColors,
                lightScheme = LightColorScheme(
                    primary = Color(0xFF234398),
                    primaryContainer = Color(0xFF677394),
                    accent = Color(0xFF0095DA),
                    highlight = Color(0xFF0095DA),
                    background = Color(0xFFF7F7FF)
                ),
                forceLight = !isSystemDark,
                isDark = isDark,
            )
            // The thin slot takes the light Montserrat file, and four weights in all are handed to
            // AppTypography through CustomFonts. Each R.font reference must exist as a font
            // resource, or the code does not compile.
            val typography = AppTypography(
                CustomFonts(
                    thin = Font(R.font.montserrat_light),
                    regular = Font(R.font.montserrat_regular),
                    medium = Font(R.font.montserrat_medium),
                    bold = Font(R.font.montserrat_bold)
                )
            )
            // Default Dimens with no overrides, handed on as paddingDimens.
            val dimens = Dimens()

            // isSystemDark reaches AppStateProvider directly as well as through forceLight. As a
            // result, the provider gets the raw system value while ThemeState gets its inverse:
            // for example, a system in dark mode yields isSystemInDarkTheme = true and forceLight
            // = false.
            AppStateProvider(
                themeState = themeState,
                typography = typography,
                paddingDimens = dimens,
                isSystemInDarkTheme = isSystemDark,
                content = content,
            )
        }
    }
}
