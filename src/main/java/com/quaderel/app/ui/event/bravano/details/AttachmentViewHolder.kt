/*
 * Binds one attachment row, showing the file name, the formatted size, tinted icons and an action
 * chosen by content type, and routes row clicks to the host callbacks. The same content-type test
 * picks both the icon and the callback, so a row with the eye icon opens the view action and a row
 * with the download icon downloads.
 */
package com.quaderel.app.ui.event.bravano.details

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.util.ByteFormatter
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(
        attachment: AttachmentDomainModel,
        eventColors: EventColorsDomainModel,
        hostCallbacks: AttachmentsAdapter.AttachmentHostCallbacks
    ) {
        val fileName = attachment.fileName
        val size = attachment.size

        itemView.findViewById<TextView>(ViewIds.item_session_attachment_title_text_view).text = fileName
        itemView.findViewById<TextView>(ViewIds.item_session_attachment_size_text_view).apply {
            makeVisible()
            text = ByteFormatter.formatBytes(size)
        }
        // This is a substring test: a content type such as image/png shows the eye icon, while
        // application/pdf shows the download icon.
        itemView.findViewById<ImageView>(ViewIds.item_session_attachment_action_image_view).setImageResource(
            if (attachment.contentType.contains("image")) R.drawable.icon_eye
            else R.drawable.icon_download
        )

        // parseColor throws IllegalArgumentException for a string it cannot read, so binding fails
        // if mainColor is not a colour such as #RRGGBB.
        val mainColor = android.graphics.Color.parseColor(eventColors.mainColor)
        itemView.findViewById<ImageView>(ViewIds.item_session_attachment_action_image_view).imageTintList =
            ColorStateList.valueOf(mainColor)
        itemView.findViewById<ImageView>(ViewIds.item_session_attachment_icon_image_view).imageTintList =
            ColorStateList.valueOf(mainColor)

        // Set on every bind, replacing the listener of the attachment this recycled row held
        // before.
        itemView.setOnClickListener { onAttachmentClicked(attachment, hostCallbacks, it) }
    }

    private fun onAttachmentClicked(
        attachment: AttachmentDomainModel,
        hostCallbacks: AttachmentsAdapter.AttachmentHostCallbacks,
        view: View
    ) {
        if (attachment.contentType.contains("image")) {
            hostCallbacks.onAttachmentViewClicked(attachment)
        } else {
            hostCallbacks.onAttachmentDownloadClicked(attachment)
        }
    }
}
