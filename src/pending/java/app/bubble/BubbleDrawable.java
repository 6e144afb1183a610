/*
 * Drawable that draws a tinted bubble shape with a shadow over it. draw renders the mask, fills it
 * with the tint color, then paints the shadow on top. Bounds are forwarded to both inner drawables
 * and padding comes from the mask. Setting alpha or a color filter throws, so callers must not use
 * them.
 */
package app.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import eu.flyone.android.R;

import compat.ContextCompat;

public final class BubbleDrawable extends Drawable {
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;

    /**
     * Starts white; TextBubble changes it through updateBubbleColor.
     */
    public int tint = Color.WHITE;

    public BubbleDrawable(Context context) {
        maskDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
        shadowDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    @Override
    public void draw(Canvas canvas) {
        maskDrawable.draw(canvas);
        // SRC_IN keeps the tint only where pixels already exist on the canvas, taking their alpha,
        // so after the mask step the color follows the mask's shape.
        canvas.drawColor(tint, PorterDuff.Mode.SRC_IN);
        // Drawn after the tint so that the shadow itself stays untinted.
        shadowDrawable.draw(canvas);
    }

    @Override
    public void setBounds(Rect bounds) {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setAlpha(int alpha) {
        // Any alpha change throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return maskDrawable.getPadding(padding);
    }
}
