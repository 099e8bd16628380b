/*
 * Shared DiffUtil callback for inbox items: two rows are the same item when their message ids
 * match, and they count as changed when the messages differ by equals.
 */
package app.inbox.ui

import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.UIMapper
import inbox.InboxMessageListItem

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InboxMessageListItem>() {
    override fun areContentsTheSame(
        oldItem: InboxMessageListItem,
        newItem: InboxMessageListItem
    ): Boolean {
        return oldItem.message == newItem.message
    }

    override fun areItemsTheSame(
        oldItem: InboxMessageListItem,
        newItem: InboxMessageListItem
    ): Boolean {
        return oldItem.message.id == newItem.message.id
    }

    override fun getChangePayload(
        oldItem: InboxMessageListItem,
        newItem: InboxMessageListItem
    ): Any? {
        // The adapter reads this value as a list of InboxItemChange and applies each entry.
        return UIMapper.getCalendarDiffs(oldItem.message, newItem.message)
    }
}

fun getDiffCallback(): DiffUtil.ItemCallback<InboxMessageListItem> {
    return DIFF_CALLBACK
}
