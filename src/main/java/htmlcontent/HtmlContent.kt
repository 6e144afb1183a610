package htmlcontent

import android.webkit.WebView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/** How a content body is shown: as formatted text, or in a WebView. */
enum class HtmlContentType { HTML, WEBVIEW }

/** Shows [html] as formatted text or in a WebView; [baseUrl] resolves the page's relative links. */
@Composable
fun HtmlContent(modifier: Modifier, type: HtmlContentType, html: String, baseUrl: String?) {
    when (type) {
        HtmlContentType.HTML -> AndroidView(
            factory = { TextView(it) },
            modifier = modifier,
            update = { it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) },
        )
        HtmlContentType.WEBVIEW -> AndroidView(
            factory = { WebView(it) },
            modifier = modifier,
            update = { it.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null) },
        )
    }
}
