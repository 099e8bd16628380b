/*
 * Feeds a list that mixes section titles, agenda sessions and accepted meetings, and forwards taps
 * to HostCallbacks. getItemViewType turns each item kind into a number, and onCreateViewHolder
 * turns that number back into the matching layout and holder. onBindViewHolder checks the holder's
 * class and casts the item at that position to the kind that holder needs, so these mappings must
 * stay in step. The diff callback matches items by title or id and counts every match as changed,
 * so every item still in the list is bound again after each new list is submitted.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import agenda4.AgendaSessionDomainModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.TitleViewHolder
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleItem
import com.quaderel.app.ui.widget.session.SessionViewHolder
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R

class MyScheduleRecyclerAdapter(
    private val eventColors: EventColorsDomainModel,
    private val hostCallbacks: HostCallbacks,
) : ListAdapter<MyScheduleItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the cases in onCreateViewHolder. Section uses 0, session 1 and
        // meeting 2.
        return when (getItem(position)) {
            is MyScheduleItem.Session -> 1
            is MyScheduleItem.PelraVan -> 2
            is MyScheduleItem.Section -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only while the holder made for a view type matches that item kind.
        // A mismatch would throw ClassCastException.
        if (holder is TitleViewHolder) {
            val item = getItem(position) as MyScheduleItem.Section
            holder.setTitle(item.title)
        } else if (holder is MySchedulePelraVanViewHolder) {
            val item = getItem(position) as MyScheduleItem.PelraVan
            holder.bind(item.meeting, item.currentUserId, item.timeAndPlace, hostCallbacks)
        } else if (holder is SessionViewHolder) {
            val session = (getItem(position) as MyScheduleItem.Session).session
            holder.bind(
                session = session,
                eventColors = eventColors,
                selectable = true,
                onSessionClickListener = {
                    hostCallbacks.onSessionClick(it)
                },
                onSelectionChangeListener = {
                    hostCallbacks.onSessionBookmarkClick(session)
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are ignored and every partial update does a full bind.
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each type inflates its own layout without attaching it to parent, as RecyclerView
        // requires. Any other number throws.
        return when (viewType) {
            0 -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false))
            1 -> SessionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_session, parent, false))
            2 -> MySchedulePelraVanViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_business_meeting_accepted, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

    /**
     * Implemented by the host. Session taps reach it from SessionViewHolder, and person,
     * lets-talk, reschedule and cancel taps reach it from MySchedulePelraVanViewHolder.
     */
    interface HostCallbacks {
        fun onSessionClick(session: AgendaSessionDomainModel)
        fun onSessionBookmarkClick(session: AgendaSessionDomainModel)
        fun onPersonClick(userId: String)
        fun onLetsTalkClick(user: UserDomainModel)
        fun onRescheduleClick(meeting: PelraVanMeetingDomainModel)
        fun onCancelClick(meeting: PelraVanMeetingDomainModel)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MyScheduleItem> = object : DiffUtil.ItemCallback<MyScheduleItem>() {

            override fun areItemsTheSame(oldItem: MyScheduleItem, newItem: MyScheduleItem): Boolean {
                // Items of different kinds are never the same. Sections are matched by title, so
                // two sections with equal titles count as the same item.
                return if (oldItem is MyScheduleItem.Section && newItem is MyScheduleItem.Section) {
                    oldItem.title == newItem.title
                } else if (oldItem is MyScheduleItem.PelraVan && newItem is MyScheduleItem.PelraVan) {
                    oldItem.meeting.id == newItem.meeting.id
                } else if (oldItem is MyScheduleItem.Session && newItem is MyScheduleItem.Session) {
                    oldItem.session.id == newItem.session.id
                } else {
                    false
                }
            }

            override fun areContentsTheSame(oldItem: MyScheduleItem, newItem: MyScheduleItem): Boolean {
                // Always false, so every matched item is treated as changed and rebound.
                return false
            }
        }
    }
}
