/*
 * The bubble is inflated with no parent, and the layout must have a RotationLayout as the root's
 * first child, holding the amu_text view. The constructor starts with a white bubble and a dark
 * text style. updateBubbleColor stores the new tint in the shared BubbleDrawable, installs it as
 * the background, and copies its padding onto the root view so the content sits inside the
 * bubble's edges.
 */
package app.bubble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.maps.android.ui.RotationLayout;

import eu.flyone.android.R;

/**
 * Inflates a text bubble view and gives it a tinted bubble background.
 */
public final class TextBubble {

    public final Context context;
    public final BubbleDrawable bubbleDrawable;
    public final ViewGroup bubbleView;
    public final RotationLayout rotationLayout;
    public final TextView textView;

    public int unusedLevel;

    public TextBubble(FragmentActivity context) {
        this.context = context;
        bubbleDrawable = new BubbleDrawable(context);
        // With a null parent the view is attached nowhere; whoever uses it must add it to a
        // hierarchy or render it.
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(context).
                inflate(R.layout.amu_text_bubble, null);
        bubbleView = (ViewGroup) view;
        // This cast throws ClassCastException if the first child is not a RotationLayout.
        rotationLayout = (RotationLayout) bubbleView.getChildAt(0);
        textView = rotationLayout.findViewById(R.id.amu_text);

        updateBubbleColor(Color.WHITE);
        // The text view is null when the layout has no amu_text id, and the text style is then
        // skipped.
        if (textView != null) {
            textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    public void updateBubbleColor(int color) {
        // The same drawable instance is reused, so the new tint shows on its next draw.
        bubbleDrawable.tint = color;

        bubbleView.setBackgroundDrawable(bubbleDrawable);
        final Drawable backgroundDrawable = bubbleDrawable;
        if (backgroundDrawable != null) {
            final Rect padding = new Rect();
            backgroundDrawable.getPadding(padding);
            // Rect starts at zero, so a mask with no padding leaves the view's padding at zero;
            // the boolean from getPadding is ignored.
            bubbleView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        } else {
            bubbleView.setPadding(0, 0, 0, 0);
        }
    }
}
