/*
 * Shows tag rows in a RecyclerView, inflating each from item_tag_picker and binding it with the
 * event colors and check-change callback given at construction. DiffUtil compares items through
 * DIFF_CALLBACK, which keys rows on both their Checked/Unchecked variant and their tag id. Partial
 * rebinds with payloads take the same full bind as normal ones.
 */
package com.quaderel.app.ui.event.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import pl.icevents.events.R

class EventTagPickerAdapter(
    private val _eventColors: EventColorsDomainModel,
    private val _onCheckChangeListener: (ProfileTagDomainModel, Boolean) -> Unit,
) :
    ListAdapter<TagListItem, EventTagPickerViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventTagPickerViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tag_picker, parent, false)
        return EventTagPickerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: EventTagPickerViewHolder, position: Int) {
        // The row is bound only when getItem yields an item at that position.
        getItem(position)?.let {
            holder.bind(it, _eventColors, _onCheckChangeListener)
        }
    }

    /**
     * Payloads are ignored, so every partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        holder: EventTagPickerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        this.onBindViewHolder(holder, position)
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TagListItem>() {
            // Items match only when both are the same variant with equal tag ids, e.g. Checked(id
            // 5) against Unchecked(id 5) is false, so toggling a tag is diffed as a removal plus
            // an insertion rather than a change.
            override fun areItemsTheSame(
                oldItem: TagListItem,
                newItem: TagListItem
            ) = oldItem is TagListItem.Checked && newItem is TagListItem.Checked
                        && newItem.tag.id == oldItem.tag.id ||
                    oldItem is TagListItem.Unchecked && newItem is TagListItem.Unchecked
                    && newItem.tag.id == oldItem.tag.id

            override fun areContentsTheSame(
                oldItem: TagListItem,
                newItem: TagListItem
            ): Boolean {
                val isOldCheckedType = oldItem is TagListItem.Checked
                val isNewCheckedType = oldItem is TagListItem.Unchecked
                // The four branches together return true whenever the tag ids match, whichever
                // variant either side is; DiffUtil asks this only for pairs areItemsTheSame
                // accepted.
                return (isOldCheckedType && newItem is TagListItem.Checked && newItem.tag.id == oldItem.tag.id
                        || (isNewCheckedType && newItem is TagListItem.Unchecked && newItem.tag.id == oldItem.tag.id)
                        || (isOldCheckedType && newItem is TagListItem.Unchecked && newItem.tag.id == oldItem.tag.id)
                        || (isNewCheckedType && newItem is TagListItem.Checked && newItem.tag.id == oldItem.tag.id))
            }
        }
    }
}
