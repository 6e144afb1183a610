/*
 * Binds each message of the submitted list into an inflated row with its title, description, date
 * and, when it has one, a picture loaded by Glide. The DIFF callback lets ListAdapter match rows
 * by message id and redraw a row only when the message no longer equals its old copy, so
 * submitting a freshly synced list leaves unchanged rows in place.
 */
package com.ralrimex.android.flyone.ui.messages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pritarel.tma.base.models.push.MessageEntity
import com.ralrimex.android.flyone.databinding.ViewMessagesItemBinding
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.show

/** Rows of the messages screen; a tap hands the message to [onClick]. */
class MessagesAdapter(
    private val onClick: (MessageEntity) -> Unit
) : ListAdapter<MessageEntity, MessagesAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ViewMessagesItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ViewMessagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = getItem(position)
        holder.binding.apply {
            tvTitle.text = message.title
            tvDescription.text = message.description
            tvDate.text = message.dateTime
            // The image is never null but may be empty: then the row shows no picture.
            if (message.image.isEmpty()) {
                itemImage.hide()
            } else {
                itemImage.show()
                Glide.with(itemImage).load(message.image).into(itemImage)
            }
            // The listener captures this row's message, so a recycled holder gets a new listener
            // on each bind and never reports the message it showed before.
            root.setOnClickListener { onClick(message) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<MessageEntity>() {
            // Same id means the same row, so an edited message is animated as an update rather
            // than as a removal and an insertion.
            override fun areItemsTheSame(oldItem: MessageEntity, newItem: MessageEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MessageEntity, newItem: MessageEntity) =
                oldItem == newItem
        }
    }
}
