/*
 * Shows paged inbox threads in a RecyclerView. diffCallback compares old and new items, and when
 * only some fields differ, its payload (a list of ThreadChange) reaches the three-argument
 * onBindViewHolder, which updates just those views on the ThreadViewHolder. With no payload, the
 * holder is fully bound and given the click listener.
 */
package inbox2

import android.view.LayoutInflater
import android.view.ViewGroup
import inbox.InboxItemUIModel
import pl.icevents.events.R

/**
 * Inflates [ThreadViewHolder] item layout and
 * attaches its data in order to display inbox threads.
 */
class ThreadAdapter(private val _onThreadClickListener: (InboxItemUIModel) -> Unit) :
    androidx.paging.PagedListAdapter<InboxItemUIModel, ThreadViewHolder>(
        diffCallback
    ) {

    /**
     * Method that applies corresponding changes to a given [ThreadViewHolder] item,
     * depending on what sort of [change] it `is`.
     */
    private fun applyChange(holder: ThreadViewHolder, change: ThreadChange) {
        // Each change updates only its own view, and the rest of the row keeps what it last
        // showed.
        when (change) {
            is ThreadChange.Message -> holder.setMessage(change.message)
            is ThreadChange.Name -> holder.setName(change.name)
            is ThreadChange.User -> holder.setAvatar(change.user)
            is ThreadChange.Timestamp -> holder.setTimestamp(change.timestamp)
            is ThreadChange.ReadState -> holder.updateTypeface(change.isRead)
        }
    }

    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int) {
        // For a placeholder row getItem returns null, and bind then returns without touching the
        // views.
        holder.bind(getItem(position), _onThreadClickListener)
    }

    override fun onBindViewHolder(
        holder: ThreadViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is applied, and the cast assumes it is the ThreadChange list
            // that diffCallback's getChangePayload produces.
            @Suppress("UNCHECKED_CAST")
            val changes = payloads[0] as List<ThreadChange>

            for (change in changes) {
                applyChange(holder, change)
            }
        } else {
            // no payload: full bind
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThreadViewHolder {

        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_inbox_thread,
            parent,
            false
        )

        return ThreadViewHolder(itemView)
    }
}
