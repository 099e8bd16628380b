/*
 * Paged RecyclerView adapter for an inbox thread, with one row layout for the current user's
 * messages and another for everyone else's. getItemViewType chooses the layout by author id,
 * onCreateViewHolder inflates the matching holder, and a full bind passes the callbacks to every
 * row but the event colors only to own messages. When DiffUtil supplies a payload, only the listed
 * field changes are applied to the holder already on screen.
 */
package app.inbox.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import inbox.InboxMessageDomainModel
import inbox.InboxMessageListItem
import androidx.paging.PagedListAdapter
import pl.icevents.events.R

class InboxThreadAdapter(
    private val callbacks: InboxThreadCallbacks,
    private val currentUserId: String,
    private val eventColors: EventColorsDomainModel?
) : PagedListAdapter<InboxMessageListItem, InboxViewHolder>(getDiffCallback()) {

    interface InboxThreadCallbacks {
        fun onItemClicked(message: InboxMessageDomainModel)

        fun onPersonClicked(person: IPerson)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        return when (viewType) {
            MY_MESSAGE_ID -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_inbox_message, parent, false)

                MyMessageViewHolder(view)
            }
            OTHER_MESSAGE_ID -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_someones_inbox_message, parent, false)

                OtherMessageViewHolder(view)
            }
            else -> {
                // Unreachable with the shown getItemViewType, which only returns the two
                // constants; error throws IllegalStateException.
                error("Unknown view type in inbox thread!")
            }
        }
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        // getItem of a paged list may return null for a placeholder, and it is handed to the
        // holder's bind unchanged.
        val item = getItem(position)

        when (holder) {
            is MyMessageViewHolder -> holder.bind(item, callbacks, eventColors)
            is OtherMessageViewHolder -> holder.bind(item, callbacks)
        }
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and it is cast to the list built by the diff
            // callback's getChangePayload.
            val changes = (payloads[0] as List<InboxItemChange>)
            changes.forEach { applyPayload(holder, it) }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * User changes reach only other people's rows and State changes only own rows; the safe casts
     * skip any other holder silently.
     */
    private fun applyPayload(holder: InboxViewHolder, payload: InboxItemChange) {
        when (payload) {
            is InboxItemChange.Message -> holder.setMessage(payload.message)
            is InboxItemChange.Timestamp -> holder.setTimestamp(payload.timestamp)
            is InboxItemChange.User -> {
                (holder as? OtherMessageViewHolder)?.bindUser(payload.user)
            }
            is InboxItemChange.State -> {
                (holder as? MyMessageViewHolder)?.bindState(payload.state)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or missing author yields a null id, which never equals the non-null
        // currentUserId, so such rows use the other-message layout.
        val authorId = getItem(position)?.message?.user?.id

        return if (authorId == currentUserId) MY_MESSAGE_ID else OTHER_MESSAGE_ID
    }

    companion object {
        private const val MY_MESSAGE_ID = 0
        private const val OTHER_MESSAGE_ID = 1
    }
}
