/*
 * Turns an ImageSource into a Compose Painter by its concrete type: bitmaps become a BitmapPainter
 * with the given filter quality, drawables are loaded through the context's resources and mutated
 * so the painter's changes stay off shared drawable state, and anything else gets an
 * UnsupportedPainter.
 */
package app.painter

import android.content.Context
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import app.drawable.DrawablePainter
import app.image.BitmapSource
import app.image.DrawableLoader
import app.image.DrawableSource
import app.image.ImageSource

object PainterFactory {
    fun toPainter(imageSource: ImageSource, context: Context, filterQuality: FilterQuality): Painter {
        if (imageSource is BitmapSource) {
            return BitmapPainter(imageSource.bitmap.asImageBitmap(), filterQuality = filterQuality)
        }
        if (imageSource is DrawableSource) {
            return DrawablePainter(DrawableLoader.loadDrawable(imageSource, context.getResources()).mutate())
        }
        return UnsupportedPainter(imageSource)
    }
}
