/*
 * Renders the More tab as a scaffold with an action bar over a lazy list built from
 * uiState.moreItems, plus a content bottom sheet drawn whenever uiState.selectedItem is non-null.
 * The screen holds no state of its own. Taps leave through callbacks: a row sends
 * MoreIntent.ItemClicked, confirming the sheet calls onItemAction, and dismissing it sends
 * MoreIntent.UnselectItem. The sheet therefore stays open until the caller's state drops
 * selectedItem. Two previews render guest and logged-in lists over empty ContentFirestore objects.
 */
package com.ralrimex.android.flyone.ui.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.bottomsheet.Content
import app.bottomsheet.ContentBottomSheet
import app.list.ComposeListContent
import app.listitem.ListItemDivider
import app.listitem.ListItemIcon
import app.listitem.MoreListItem
import app.theme.DimensLocal
import app.theme.ThemeLocal
import com.pritarel.tma.base.models.content.ContentFirestore
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.theme.ThemeAndBarProvider
import toolbar.TMAActionBar

/**
 * The action bar's nav icon uses the username as its content description and triggers onNavigate.
 * Both the actions map and the overflowItems map use the same "settings" key.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun MoreScreen(
    uiState: MoreUiState,
    onIntent: (MoreIntent) -> Unit = {},
    onNavigate: () -> Unit = {},
    onSettings: () -> Unit = {},
    onItemAction: (MoreItem) -> Unit = {},
) {
    // The scaffold's inner padding is used twice: once as contentPadding, and once in
    // consumeWindowInsets so descendants don't apply the same insets again. The list's own bottom
    // and screen padding come on top of it.
    Scaffold(
        topBar = {
            TMAActionBar(
                title = stringResource(id = R.string.tabs_more),
                navIconContentDescription = uiState.username,
                navigationEnabled = true,
                navigationIcon = ImageVector.vectorResource(id = R.drawable.ic_profile_light),
                onNavigationIconClick = onNavigate,
                actions = mapOf(
                    "settings" to ImageVector.vectorResource(id = R.drawable.ic_settings_light)
                ),
                overflowItems = mapOf(
                    "settings" to onSettings
                ),
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .consumeWindowInsets(padding)
                .padding(bottom = 48.dp)
                .padding(DimensLocal.current.screenPadding),
            contentPadding = padding,
        ) {
            // Rows are built by index rather than by item so each position can be compared with
            // lastIndex when deciding the divider.
            items(uiState.moreItems.size) { index ->
                val item = uiState.moreItems[index]

                // An item with null or empty text is not a clickable row but a 32dp gap, which
                // separates groups of entries.
                if (!item.composeListContent.text.isNullOrEmpty()) {

                    // The divider is hidden only at the last index, whatever kind of entry sits
                    // there. For the list [A, "", B], A (index 0 < 2) still draws a divider above
                    // the gap, and only B, at index 2, has none.
                    MoreListItem(
                        modifier = Modifier.fillMaxWidth(),
                        content = item.composeListContent,
                        // No divider below the last entry
                        divider = ListItemDivider(
                            enabled = index < uiState.moreItems.lastIndex,
                            tint = ThemeLocal.current.getColors().divider,
                        ),
                        onClick = {
                            onIntent(MoreIntent.ItemClicked(item))
                        },
                        icon = ListItemIcon(painterResource(id = R.drawable.ic_arrow_right_gray)),
                    )
                } else {
                    // A blank entry has no click handler, so it can never become the selected
                    // item.
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }
    }

    // The sheet sits outside the Scaffold so it is drawn over the whole screen. Content receives
    // moreContent fields positionally, so this argument order must match Content's parameter order
    // exactly.
    uiState.selectedItem?.let { item ->
        ContentBottomSheet(
            content = Content(
                item.moreContent.id,
                item.moreContent.code,
                item.moreContent.language,
                item.moreContent.type,
                item.moreContent.endDate,
                item.moreContent.startDate,
                item.moreContent.travelStart,
                item.moreContent.travelEnd,
                item.moreContent.html,
                item.moreContent.images,
                item.moreContent.promoCode,
                item.moreContent.title,
                item.moreContent.summary,
            ),
            icon = ImageVector.vectorResource(id = R.drawable.ic_share),
            onConfirm = { onItemAction(item) },
            onDismiss = {
                onIntent(MoreIntent.UnselectItem)
            }
        )
    }
}

/**
 * The preview passes only username and moreItems, and leaves every callback at its no-op default,
 * so taps in the preview do nothing.
 */
@Preview(name = "Guest", showBackground = true)
@Composable
fun MoreScreenGuestPreview() {
    // The preview is wrapped in the client theme because the screen reads MaterialTheme colours
    // and ThemeLocal/DimensLocal values while it composes.
    ThemeAndBarProvider.ClientTheme {
        MoreScreen(
            uiState = MoreUiState(
                username = "Guest",
                moreItems = listOf(
                    MoreItem(
                        composeListContent = ComposeListContent(
                            text = "Contacts"
                        ),
                        moreContent = ContentFirestore(),
                    ),
                    MoreItem(
                        composeListContent = ComposeListContent(
                            text = "About"
                        ),
                        moreContent = ContentFirestore()
                    ),
                ),
            ),
        )
    }
}

/**
 * This preview differs from the guest one only by its username and an extra first row. Every text
 * is non-empty, so no spacers appear and just the third row lacks a divider.
 */
@Preview(name = "Logged In", showBackground = true)
@Composable
fun MoreScreenLoggedInPreview() {
    // The preview uses the same theme wrapper so the list's colours and dimensions resolve as they
    // do in the app.
    ThemeAndBarProvider.ClientTheme {
        MoreScreen(
            uiState = MoreUiState(
                username = "Test",
                moreItems = listOf(
                    MoreItem(
                        composeListContent = ComposeListContent(
                            text = "My Bookings"
                        ),
                        moreContent = ContentFirestore(),
                    ),
                    MoreItem(
                        composeListContent = ComposeListContent(
                            text = "Contacts"
                        ),
                        moreContent = ContentFirestore()
                    ),
                    MoreItem(
                        composeListContent = ComposeListContent(
                            text = "About"
                        ),
                        moreContent = ContentFirestore()
                    ),
                ),
            ),
        )
    }
}
