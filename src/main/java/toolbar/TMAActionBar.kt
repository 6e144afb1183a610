/*
 * Builds a centered top app bar from a title, a navigation slot and an action area, with colors
 * taken from ThemeLocal unless the caller passes its own. TMAActionBar hands its title to
 * TMAActionBarTitle, its flags, icon, callbacks and label to TMAActionBarNavIcon, and its icon and
 * overflow maps to AirlineTopBarActions. The navigation slot shows one of two layouts, or nothing,
 * depending on two boolean flags.
 */
package toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import icons.AppIcons
import app.theme.ThemeLocal

/**
 * Center-aligned top app bar with a title, a navigation slot and actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TMAActionBar(
    containerColor: Color = ThemeLocal.current.getColors().containerColor,
    contentColor: Color = ThemeLocal.current.getColors().contentColor,
    titleColor: Color = ThemeLocal.current.getColors().contentColor,
    title: String?,
    navIconContentDescription: String? = null,
    navIconContentColor: Color? = ThemeLocal.current.getColors().contentColor,
    navigationEnabled: Boolean = false,
    navigationIcon: ImageVector = AppIcons.DefaultNavigationIcon,
    onNavigationIconClick: () -> Unit = {},
    actionsEnabled : Boolean = false,
    onProfileClick: () -> Unit = {},
    actions: Map<String, ImageVector> = emptyMap(),
    overflowItems: Map<String, () -> Unit> = emptyMap(),
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
) {
    // The scrolledContainerColor is set to the same containerColor, so the bar keeps one
    // background color when content scrolls beneath it. The default pinnedScrollBehavior keeps the
    // bar in place rather than collapsing it.
    CenterAlignedTopAppBar(
        title = {
            TMAActionBarTitle(navIconContentColor, title, titleColor)
        },
        navigationIcon = {
            TMAActionBarNavIcon(
                navigationEnabled = actionsEnabled,
                actionsEnabled = navigationEnabled,
                icon = navigationIcon,
                tint = contentColor,
                onBackOrCloseClick = onProfileClick,
                onProfileClick = onNavigationIconClick,
                label = navIconContentDescription,
                labelColor = titleColor
            )
        },
        actions = {
            AirlineTopBarActions(
                icons = actions,
                tint = contentColor,
                actions = overflowItems
            )
        },
        modifier = Modifier,
        windowInsets = TopAppBarDefaults.windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = containerColor,
            navigationIconContentColor = contentColor,
            titleContentColor = titleColor,
            actionIconContentColor = contentColor
        ),
        scrollBehavior = scrollBehavior
    )
}

/**
 * Navigation slot of the action bar: a back/close button, or an icon button followed by a label.
 */
@Composable
fun TMAActionBarNavIcon(
    navigationEnabled: Boolean,
    actionsEnabled: Boolean,
    icon: ImageVector,
    tint: Color,
    onBackOrCloseClick: () -> Unit,
    onProfileClick: () -> Unit,
    label: String?,
    labelColor: Color
) {
    // The flags are checked in order, so when both are true only this first branch is shown. When
    // both are false the navigation slot stays empty.
    if (navigationEnabled) {
        IconButton(
            onClick = onBackOrCloseClick,
            modifier = Modifier.padding(0.dp)
        ) {
            // This branch always draws the fixed profile icon and ignores the icon parameter, so a
            // custom navigation icon appears only in the second branch.
            Icon(AppIcons.profile, "Profile", tint = tint)
        }
    } else if (actionsEnabled) {
        // The second layout puts the icon button and the label side by side in a row. The label is
        // never shown on its own, without the button.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
           Column(
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start
           ) {
               IconButton(
                   onClick = onProfileClick,
                   modifier = Modifier.padding(0.dp)
               ) {
                   Icon(
                       imageVector = icon,
                       contentDescription = null,
                       tint = tint
                   )
               }
           }
            // Aligning this column to CenterVertically lines the label up with the middle of the
            // icon button, even though the row itself aligns to the top.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                // A null label becomes an empty string, so the Text is still composed with no
                // visible characters.
                Text(
                    text = label ?: "",
                    color = labelColor,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

    }
}

/**
 * Action bar title content
 */
@Composable
fun TMAActionBarTitle(
    color: Color?,
    title: String?,
    titleColor: Color
) {
    // The row wraps the title so that, with a null title, the slot still exists but renders
    // nothing.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // The title Text uses titleColor; the color parameter is not read here.
        title?.let {
            Text(
                text = it,
                color = titleColor,
                modifier = Modifier,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
