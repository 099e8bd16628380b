/*
 * Shows attachments in a RecyclerView through ListAdapter, which compares each submitted list with
 * the previous one using diffCallback and updates only the rows that changed. Every row gets the
 * same event colours and host callbacks, which are passed at construction and handed to
 * AttachmentViewHolder on bind.
 */
package com.quaderel.app.ui.event.bravano.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R

class AttachmentsAdapter(
    private val _eventColors: EventColorsDomainModel,
    private val _hostCallbacks: AttachmentHostCallbacks
): ListAdapter<AttachmentDomainModel, AttachmentViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        getItem(position)?.let { attachment -> holder.bind(attachment, _eventColors, _hostCallbacks) }
    }

    // Payloads are ignored; the whole item is bound again
    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_agenda_session_attachment, parent, false)
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AttachmentDomainModel>() {

            override fun areItemsTheSame(
                oldItem: AttachmentDomainModel,
                newItem: AttachmentDomainModel
            ): Boolean {
                // Identity is the id alone, so an attachment whose name or size changed under the
                // same id is treated as the same row and rebound, not removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AttachmentDomainModel, newItem: AttachmentDomainModel): Boolean {
                // Uses equals; a false result leads to a rebind of that row.
                return oldItem == newItem
            }
        }
    }

    interface AttachmentHostCallbacks {
        fun onAttachmentViewClicked(attachment: AttachmentDomainModel)
        fun onAttachmentDownloadClicked(attachment: AttachmentDomainModel)
    }
}
