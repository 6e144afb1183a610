/*
 * Shows one remote image in Compose as a full-width ImageView 200 dp tall, with centre crop
 * cutting the image to fill that box.
 */
package app.bottomsheet

import android.widget.ImageView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

/** One page of the carousel: the image at [url], loaded by Glide. */
@Composable
fun CarouselImage(url: String, modifier: Modifier = Modifier) {
    // The view is made once. Update loads url into it again, so a new url replaces the earlier
    // image.
    AndroidView(
        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier = modifier.fillMaxWidth().height(200.dp),
        update = { Glide.with(it).load(url).into(it) },
    )
}
