/*
 * Adapts a flat list of section headers and sessions for a RecyclerView. Assigning itemList diffs
 * the old list against the new one and sends the resulting updates to the adapter. View type 0
 * builds a TitleViewHolder and type 1 a SessionViewHolder. Selection changes come back from each
 * row and are passed on together with their session.
 */
package com.quaderel.app.ui.widget.session

import agenda4.AgendaSessionDomainModel
import agenda4.ScheduleItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlin.properties.Delegates
import pl.icevents.events.R
import app.ui.TitleViewHolder

class SessionsRecyclerAdapter(
    private val _eventColors: EventColorsDomainModel,
    private val _onSessionClickListener: (AgendaSessionDomainModel) -> Unit,
    private val selectable: Boolean,
    private val onItemSelectionChangeListener: ((AgendaSessionDomainModel, Boolean) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Matches items by identity and by content so DiffUtil can tell moves and changes from
     * removals and inserts.
     */
    private class DiffCallback(
        private val oldList: List<ScheduleItem>,
        private val newList: List<ScheduleItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        // Sections match by title, sessions by id
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return if (oldItem is ScheduleItem.SectionItem && newItem is ScheduleItem.SectionItem) {
                oldItem.title == newItem.title
            } else if (oldItem is ScheduleItem.SessionItem && newItem is ScheduleItem.SessionItem) {
                oldItem.session.id == newItem.session.id
            } else false
        }

        /**
         * Relies on ScheduleItem equality; equal items are not rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * The observable callback fires after the new list is stored, so getItemCount already reports
     * the new size when the updates arrive. calculateDiff runs on the calling thread, and the
     * starting value is an empty list.
     */
    var itemList: List<ScheduleItem> by Delegates
        .observable(ArrayList()) {
                _, oldList, newList ->
            dispatchDiffUpdates(oldList, newList)
        }

    private fun dispatchDiffUpdates(
        oldList: List<ScheduleItem>,
        newList: List<ScheduleItem>
    ) {
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(oldList, newList)
        )
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return itemList.count()
    }

    override fun getItemViewType(position: Int): Int {
        // The returned type must be 0 or 1, or onCreateViewHolder throws.
        return itemList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SessionViewHolder) {
            // The cast relies on type 1 being used only for SessionItem entries; the same holds
            // for SectionItem at type 0.
            val session = (itemList[position] as ScheduleItem.SessionItem).session
            // Wraps the row's Boolean callback to add the session. With no listener given, taps
            // still flip the buttons but nothing is reported.
            holder.bind(session, _eventColors, selectable, _onSessionClickListener) { agenda ->
                onItemSelectionChangeListener?.invoke(session, agenda)
            }
        } else if (holder is TitleViewHolder) {
            holder.setTitle((itemList[position] as ScheduleItem.SectionItem).title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val holder = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section, parent, false)
                TitleViewHolder(holder)
            }

            1 -> {
                val holder = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_session, parent, false)
                SessionViewHolder(holder)
            }

            else -> throw IllegalArgumentException("Unknown type!")
        }
    }
}
