/*
 * Displays a session's attachments in a RecyclerView: callers submit lists to this ListAdapter,
 * which diffs them with DIFF_CALLBACK and binds each item into an AgendaAttachmentViewHolder. The
 * event colors and the click and share callbacks are fixed at construction and handed to every
 * holder on bind.
 */
package com.quaderel.app.ui.event.agenda.session

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import agenda.attachment.AgendaAttachmentViewHolder
import pl.icevents.events.R

class AttachmentsAdapter(
    private val eventColors: EventColorsDomainModel,
    private val callbacks: AttachmentCallbacks
) : ListAdapter<AgendaSessionAttachmentDomainModel, AgendaAttachmentViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AgendaSessionAttachmentDomainModel>() {

            override fun areItemsTheSame(
                oldItem: AgendaSessionAttachmentDomainModel,
                newItem: AgendaSessionAttachmentDomainModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: AgendaSessionAttachmentDomainModel,
                newItem: AgendaSessionAttachmentDomainModel
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    /**
     * The adapter never calls these itself; it passes the implementation to each holder in bind.
     */
    interface AttachmentCallbacks {
        fun onAttachmentClick(attachment: AgendaSessionAttachmentDomainModel)
        fun onAttachmentShare(attachment: AgendaSessionAttachmentDomainModel)
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself; the
     * parent is still given so the layout params from the item layout apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgendaAttachmentViewHolder =
        AgendaAttachmentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_agenda_session_attachment,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: AgendaAttachmentViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it, eventColors, callbacks)
        }
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole item exactly as a full bind
     * does.
     */
    override fun onBindViewHolder(
        holder: AgendaAttachmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }

}
