/*
 * Inflates or binds a message list item card, exposing its image, date, description and title
 * views. bind looks them up in that order and returns a binding only when all four exist. The
 * first missing view is named in a NullPointerException, and the root must be a CardView for the
 * final cast to pass.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralrimex.android.flyone.R;

public final class ViewMessagesItemBinding implements ViewBinding {
    public final ImageView itemImage;
    private final CardView rootView;
    public final TextView tvDate;
    public final TextView tvDescription;
    public final TextView tvTitle;

    private ViewMessagesItemBinding(CardView rootView2, ImageView itemImage2, TextView tvDate2, TextView tvDescription2, TextView tvTitle2) {
        this.rootView = rootView2;
        this.itemImage = itemImage2;
        this.tvDate = tvDate2;
        this.tvDescription = tvDescription2;
        this.tvTitle = tvTitle2;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ViewMessagesItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches through the inflater; the card is added to parent afterwards when
     * attachToParent is true, which needs a non-null parent.
     */
    public static ViewMessagesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_messages_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMessagesItemBinding bind(View rootView2) {
        // id holds the item image id until that view is found; each later step keeps its own idN
        // and copies it into id only on failure, so a missing description sets id to id3.
        int id = R.id.item_image;
        ImageView itemImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (itemImage2 != null) {
            int id2 = R.id.tv_date;
            TextView tvDate2 = (TextView) ViewBindings.findChildViewById(rootView2, id2);
            if (tvDate2 != null) {
                int id3 = R.id.tv_description;
                TextView tvDescription2 = (TextView) ViewBindings.findChildViewById(rootView2, id3);
                if (tvDescription2 != null) {
                    int id4 = R.id.tv_title;
                    TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id4);
                    if (tvTitle2 != null) {
                        return new ViewMessagesItemBinding((CardView) rootView2, itemImage2, tvDate2, tvDescription2, tvTitle2);
                    }
                    // The image, date and description were found; only the title is missing, so
                    // the message names tv_title.
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // On the image-missing path id is never reassigned, so it still names item_image.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
