/*
 * Adapter for a list that mixes invitation rows and section titles, with each item's value serving
 * as its view type. Assigning a new list to itemList runs a DiffUtil comparison of the old and new
 * lists and dispatches the resulting updates to this adapter instead of a full refresh. Title rows
 * get the incoming or outgoing heading string, loaded once at construction. Invitation rows are
 * bound through InvitationViewHolder with the shared click listener and the optional colours.
 */
package com.quaderel.app.ui.widget.userlist.invitations

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.global.friends.invitations.InvitationsUserActions
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.friends3.InvitationStatus
import app.ui.TitleViewHolder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.icevents.events.R

class InvitationsAdapter(
    context: Context,
    private val _invitationClickListener: InvitationsUserActions,
    private val colors: EventColorsDomainModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private fun onItemListChanged(
            inst: InvitationsAdapter,
            old: List<InvitationStatus>,
            new: List<InvitationStatus>
        ) {
            inst.dispatchDiff(old, new)
        }
    }

    /**
     * This delegate calls onItemListChanged after every assignment. Changing the contents of the
     * current list in place fires nothing, so callers must assign a new list.
     */
    private class ItemListObservableProperty(initialValue: List<InvitationStatus>, private val owner: InvitationsAdapter) :
        ObservableProperty<List<InvitationStatus>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<InvitationStatus>,
            newValue: List<InvitationStatus>
        ) {
            onItemListChanged(owner, oldValue, newValue)
        }
    }

    /**
     * Starts empty, so the first assignment diffs against nothing and reports every item as
     * inserted.
     */
    var itemList by ItemListObservableProperty(arrayListOf(), this)
    private val incomingTitle = context.getString(R.string.friends_invitations)
    private val outgoingTitle = context.getString(R.string.friends_outgoing_invitations)

    private class InvitationsDiffCallback(private val oldList: List<InvitationStatus>,
                                          private val newList: List<InvitationStatus>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        // Items count as the same when their value, the view type, matches. So any two sent
        // invitations pair as one item, and differing users show up as a content change, not a
        // move.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldList = oldList[oldItemPosition]
            val newList = newList[newItemPosition]
            return oldList.value == newList.value
        }
    }

    /**
     * The diff is computed on the calling thread and then applied as insert, remove, move and
     * change notifications.
     */
    private fun dispatchDiff(oldList: List<InvitationStatus>, newList: List<InvitationStatus>) {
        val result = DiffUtil.calculateDiff(InvitationsDiffCallback(oldList, newList))
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The value doubles as the view type, which onCreateViewHolder maps to a title or invitation
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View types 0 and 1 are invitations, 2 and 3 are section titles
        when (itemList[position].value) {
            // Each cast relies on onCreateViewHolder having built the matching holder for the same
            // value.
            2 -> (holder as TitleViewHolder).setTitle(incomingTitle)

            3 -> (holder as TitleViewHolder).setTitle(outgoingTitle)

            0,
            1 -> (holder as InvitationViewHolder).bind(itemList[position], _invitationClickListener, colors)

            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2,
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_section,
                    parent, false
                )
                TitleViewHolder(view)
            }

            0,
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_friend_invitation,
                    parent, false
                )
                InvitationViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unknown type!")
        }
    }
}
