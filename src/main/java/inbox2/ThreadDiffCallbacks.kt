/*
 * Decides how the paged inbox list updates. Rows match by id and count as unchanged only when the
 * whole model is equal; otherwise they carry a field-by-field diff as payload.
 */
package inbox2

import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.UIMapper
import inbox.InboxItemUIModel

/**
 * DiffUtil.ItemCallback for inbox threads.
 * Its change payload from [getChangePayload] is a list of [ThreadChange].
 */
val diffCallback: DiffUtil.ItemCallback<InboxItemUIModel> = object : DiffUtil.ItemCallback<InboxItemUIModel>() {
    override fun areItemsTheSame(
        oldItem: InboxItemUIModel,
        newItem: InboxItemUIModel
    ): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: InboxItemUIModel,
        newItem: InboxItemUIModel
    ): Boolean =
        oldItem == newItem

    // Called only for items with matching ids whose contents differ, and its result becomes
    // payloads[0] in ThreadAdapter.
    override fun getChangePayload(
        oldItem: InboxItemUIModel,
        newItem: InboxItemUIModel
    ) = UIMapper.getThreadDiffs(oldItem, newItem)
}
