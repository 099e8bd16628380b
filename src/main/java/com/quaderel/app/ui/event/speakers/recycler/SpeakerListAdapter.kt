/*
 * Shows a sectioned list of speakers in a RecyclerView, where each SpeakerListItem is either a
 * section header or a speaker row. Assigning itemList diffs the old list against the new one with
 * DiffUtil and sends the resulting moves, inserts and changes to the adapter instead of redrawing
 * everything. onCreateViewHolder picks a layout from the item's view type, and onBindViewHolder
 * casts the item to match its holder, so each item's viewType must agree with its subclass.
 */
package com.quaderel.app.ui.event.speakers.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.speakers.SpeakerDomainModel
import pl.icevents.events.R
import app.ui.TitleViewHolder
import speakerlist.SpeakerListItem
import speakerlist.SpeakerListItem.SectionItem
import speakerlist.SpeakerListItem.SpeakerItem
import kotlin.properties.Delegates

class SpeakerListAdapter(
    _onSpeakerClickListener: ((SpeakerDomainModel) -> (Unit))
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val onSpeakerClickListener = _onSpeakerClickListener

    /**
     * The observable callback runs after the new list is stored, so getItemCount already returns
     * the new size while DiffUtil is dispatching updates.
     */
    var itemList by Delegates.observable<List<SpeakerListItem>>(mutableListOf()) { _, old, new ->
        dispatchDiff(old, new)
    }

    private fun dispatchDiff(old: List<SpeakerListItem>, new: List<SpeakerListItem>) {
        val diffCb = SpeakerDiffCallback(old, new)
        // The diff is computed synchronously on whichever thread assigned itemList.
        val res = DiffUtil.calculateDiff(diffCb)
        res.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int) = itemList[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is SpeakerViewHolder -> holder.bind((itemList[position] as SpeakerItem).speaker, onSpeakerClickListener)
            is TitleViewHolder -> holder.setTitle((itemList[position] as SectionItem).title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        SpeakerListItem.VIEW_TYPE_SECTION -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false))
        SpeakerListItem.VIEW_TYPE_SPEAKER -> SpeakerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_speaker, parent, false))
        else -> throw IllegalArgumentException("Unknown type!")
    }

    private class SpeakerDiffCallback(private val oldList: List<SpeakerListItem>, private val newList: List<SpeakerListItem>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Headers match by title and speakers by id, and a header never matches a speaker. For
         * example, a renamed section counts as one removal plus one insertion, not as a change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return if (old is SectionItem && new is SectionItem) {
                old.title == new.title
            } else if (old is SpeakerItem && new is SpeakerItem) {
                old.speaker.id == new.speaker.id
            } else {
                false
            }
        }

        /**
         * Relies on the items' equals, so a speaker whose fields changed gets rebound in place.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
    }
}
