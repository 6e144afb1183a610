/*
 * Composables that show a Content item in a bottom sheet. ContentBottomSheet sets up the
 * TMABottomSheet frame and passes the content to BottomSheetContent. BottomSheetContent builds one
 * scrolling column with the image carousel first and the HTML body second. CarouselImages pages
 * through the image strings and hands each one to CarouselImage.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import htmlcontent.HtmlContent
import htmlcontent.HtmlContentType
import icons.AppIcons
import app.theme.ThemeLocal

/**
 * Full height bottom sheet that presents a [Content]: an image carousel
 * followed by its body, rendered as HTML or in a WebView depending on the type.
 */
@Composable
public fun ContentBottomSheet(
    content: Content,
    icon: ImageVector,
    onConfirm: (Content) -> Unit,
    onSelect: (String) -> Unit = {},
    onDismiss: () -> Unit,
) {
    // SheetType.Large gives the full-height sheet; the header icon is always the app logo, while
    // the caller's icon becomes the close icon.
    TMABottomSheet(
        title = content.title,
        sheetType = SheetType.Large,
        icon = AppIcons.logo,
        closeIcon = icon,
        onHide = { onConfirm(content) }, showHandle = false,
        onShow = onDismiss,
        backgroundColor = MaterialTheme.colorScheme.background,
        contentColor = ThemeLocal.current.getColors().content,
    ) {
        BottomSheetContent(content = content, onSelect = onSelect)
    }
}

@Composable
public fun BottomSheetContent(content: Content, onSelect: (String) -> Unit) {
    Box {
        // The carousel and body are items of one lazy column, so they scroll together as one list.
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface),
            contentPadding = PaddingValues(vertical = 16.dp),
        ) {
            item { CarouselImages(content.images) }
            item {
                // Only a type of exactly "webview" (case-sensitive) selects WEBVIEW rendering; any
                // other value, such as "WebView" or "Destination", falls back to HTML.
                HtmlContent(
                    Modifier.padding(horizontal = 16.dp),
                    if (content.type == "webview") HtmlContentType.WEBVIEW else HtmlContentType.HTML,
                    content.html,
                    null,
                )
            }
        }
        if (content.type == "Destination") {
        }
    }
}

@Composable
public fun CarouselImages(images: List<String>, modifier: Modifier = Modifier) {
    // The page count is read through a lambda, so the pager follows images.size; an empty list
    // gives zero pages and no page is composed.
    val pagerState = rememberPagerState(pageCount = { images.size })
    // The 16 dp horizontal content padding lets the edges of neighbouring pages show beside the
    // current one, with no spacing between pages.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSpacing = 0.dp,
    ) { page ->
        CarouselImage(images[page])
    }
}
