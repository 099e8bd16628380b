/*
 * Shows a list of meetings and section titles through a ListAdapter, which uses DIFF_CALLBACK to
 * work out changes between submitted lists. The isAccepted flag, fixed when the adapter is built,
 * picks one layout and one bind method for every meeting row, so accepted and pending lists each
 * need their own adapter. onBindViewHolder branches on the item type and hands the component info,
 * colors and host callbacks to the view holder. The host implements PelraVanMeetingCallbacks, and
 * the holder receives it on each bind.
 */
package com.quaderel.app.ui.event.pelravan.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pelravan.model.PelraVanListItem
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R

class PelraVanMeetingAdapter(
    private val pelraVanComponentInfo: ComponentInfoDomainModel.PelraVan,
    private val isAccepted: Boolean,
    private val eventColors: EventColorsDomainModel,
    private val hostCallbacks: PelraVanMeetingCallbacks
) : ListAdapter<PelraVanListItem, PelraVanMeetingViewHolder>(DIFF_CALLBACK) {

    /**
     * viewType is ignored, so section rows inflate the same layout as meeting rows; only the bind
     * call differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PelraVanMeetingViewHolder {
        val view = if (isAccepted) {
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_business_meeting_accepted,
                parent,
                false
            )
        } else {
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_business_meeting_pending,
                parent,
                false
            )
        }
        return PelraVanMeetingViewHolder(view)
    }

    override fun onBindViewHolder(holder: PelraVanMeetingViewHolder, position: Int) {
        when (val listItem = getItem(position)) {
            is PelraVanListItem.MeetingItem -> {
                // Accepted meetings are bound from the item's unpacked fields plus the event
                // colors, while pending meetings get the whole item and no colors.
                if (isAccepted) {
                    holder.bindAcceptedMeeting(
                        meeting = listItem.meeting,
                        currentUserId = listItem.currentUserId,
                        formattedTimeRange = listItem.formattedTimeRange,
                        pelraVanComponentInfo = pelraVanComponentInfo,
                        hostCallbacks = hostCallbacks,
                        eventColors = eventColors
                    )
                } else {
                    holder.bindPendingMeeting(
                        meetingItem = listItem,
                        pelraVanComponentInfo = pelraVanComponentInfo,
                        hostCallbacks = hostCallbacks
                    )
                }
            }
            is PelraVanListItem.SectionItem -> {
                // The section title binding also receives isAccepted, so the same title can be
                // drawn differently in the two lists.
                holder.bindSectionTitle(listItem.title, isAccepted)
            }
        }
    }

    /**
     * Payloads are ignored, so every partial change triggers a full rebind of the row.
     */
    override fun onBindViewHolder(
        holder: PelraVanMeetingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }

    interface PelraVanMeetingCallbacks {
        fun onMeetingDetails(meeting: PelraVanMeetingDomainModel)

        fun onMeetingCancel(meeting: PelraVanMeetingDomainModel)

        fun onMeetingAccept(meeting: PelraVanMeetingDomainModel)

        fun onUserClicked(user: UserDomainModel)

        fun onMeetingRemove(meeting: PelraVanMeetingDomainModel)

        fun onMeetingReject(meeting: PelraVanMeetingDomainModel)

        fun onMessageSent(message: String)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PelraVanListItem>() {
            // Two section items never have the same contents, so a section whose title matches in
            // both lists is rebound each time a list is submitted. For example, resubmitting
            // [section "A", meeting 7] unchanged rebinds the "A" row but leaves meeting 7 alone
            // when its meeting data is equal.
            override fun areContentsTheSame(oldItem: PelraVanListItem, newItem: PelraVanListItem): Boolean {
                // compare meeting data
                return if (oldItem is PelraVanListItem.MeetingItem && newItem is PelraVanListItem.MeetingItem) {
                    oldItem.meeting == newItem.meeting
                } else {
                    false
                }
            }

            // Items of different kinds never match, so a position that changes from a section to a
            // meeting is treated as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: PelraVanListItem, newItem: PelraVanListItem): Boolean {
                // compare meeting IDs for MeetingItems, section titles for SectionItems
                return when {
                    oldItem is PelraVanListItem.SectionItem && newItem is PelraVanListItem.SectionItem -> {
                        oldItem.title == newItem.title
                    }
                    oldItem is PelraVanListItem.MeetingItem && newItem is PelraVanListItem.MeetingItem -> {
                        oldItem.meeting.id == newItem.meeting.id
                    }
                    else -> false
                }
            }
        }
    }
}
